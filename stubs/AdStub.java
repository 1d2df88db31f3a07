/*
 * Stand-in for the ad hosts (see README): a plain stand-in, not an ad service. It answers just enough, in the formats
 * that the embedded ad library (com.jallatix.android) parses, for the library's own code to run:
 * - config.adservice.example (https) POST /mobisdk/02/cfg.htm (pid=...): the ad config JSON;
 * - sdk-server.example POST /sdk/default.js (the binary ad request): the banner HTML with its cache and ad-data
 *   markers and one click area for each action (1 browser, 2 APK, 3 phone, 4 in-app page); GET /img/..., /lp/...:
 *   the banner image, the landing pages and their image, with Content-Length; /apk/...: an APK by GET or POST, with
 *   Range;
 * - trc.tracker.example GET /trc/sdk/x.gif?ver=...: 200 and a 1x1 GIF (400, refused, without ver); GET /trc/sdk/seen
 *   lists the queries that x.gif received, one a line;
 * - m1.baidu.com GET /s?word=...: a plain result page naming the word.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class AdStub {
	static final String SDK = "http://sdk-server.example";
	static final String CONFIG = "{\"intervaltime\":\"4\",\"adanimation\":\"1\",\"adswitch\":true,"
			+ "\"baidu\":{\"baiduid\":\"jx01\",\"gurl\":\"\",\"url\":\"m1.baidu.com\"}}";
	static final byte[] GIF = { 'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, 0, 0, 0, -1, -1, -1, '!',
			(byte) 0xf9, 4, 1, 0, 0, 0, 0, ',', 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 'D', 1, 0, ';' };
	static final byte[] APK = apk();
	static final List<String> TRACKED = new ArrayList<>();
	static int served;

	static void register(Map<String, HttpHandler> hosts) {
		hosts.put("config.adservice.example", ex -> StubServer.send(ex, 200, "application/json", CONFIG));
		hosts.put("sdk-server.example", AdStub::sdk);
		hosts.put("trc.tracker.example", AdStub::tracker);
		hosts.put("m1.baidu.com", ex -> StubServer.send(ex, 200, "text/html; charset=utf-8",
				"<html><body>results for " + StubServer.query(ex).get("word") + "</body></html>"));
	}

	static void sdk(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.equals("/sdk/default.js")) {
			String pid = publisher(StubServer.body(ex));
			if (pid == null) {
				StubServer.send(ex, 400, "text/plain", "bad ad request");
			} else {
				StubServer.send(ex, 200, "text/html", banner(pid));
			}
		} else if (path.startsWith("/img/") || path.equals("/lp/l1.png")) {
			StubServer.send(ex, 200, "image/png", png(path.startsWith("/img/") ? new Color(0x1565c0) : new Color(0xef6c00)));
		} else if (path.equals("/lp/p1.html") || path.equals("/lp/p2.html")) {
			StubServer.send(ex, 200, "text/html", landing(path));
		} else if (path.endsWith(".apk")) {
			apkFile(ex);
		} else {
			StubServer.send(ex, 404, "text/plain", "not found");
		}
	}

	/** Reads the binary ad request (protocol 2) up to the publisher ID; null when it is not one. */
	static String publisher(byte[] body) {
		try {
			ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
			if (b.get() != 2) {
				return null;
			}
			b.getInt(); // width
			b.getInt(); // height
			str(b); // model
			str(b); // system version
			b.get(); // network
			String pid = str(b);
			return pid.isEmpty() ? null : pid;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String str(ByteBuffer b) {
		byte[] s = new byte[b.getInt()];
		b.get(s);
		return new String(s, StandardCharsets.UTF_8);
	}

	/** The banner page: its files to cache, its ad data, and one click area for each action. */
	static synchronized String banner(String pid) {
		String token = "t" + (++served);
		String ad = "&adid=101&adgroupid=11&token=" + token;
		String img = SDK + "/img/b1.png", lp = SDK + "/lp/p1.html";
		String show = enc("[{\"adid\":\"101\",\"adgroupid\":\"11\",\"token\":\"" + token + "\"}]");
		return "<html><body style=\"margin:0\"><script>\n"
				+ "var C=/*cache begin*/[]/*cache end*/;\n"
				+ "var D=/*ad_datas_begin*/[{\"banner\":\"" + img + "\",\"landingpage\":\"" + lp
				+ "\",\"cache_items\":[\"banner\",\"landingpage\"]}]/*ad_datas_end*/;\n"
				+ "</script><!-- " + pid + " -->\n"
				+ "<img src=\"" + img + "\" width=\"100%\" onload=\"ad.impressiontrack('" + show + "')\"\n"
				+ " onclick=\"ad.clickAd('lpg=" + enc(lp) + "&action=4" + ad + "')\">\n"
				+ "<a onclick=\"ad.clickAd('lpg=" + enc(lp) + "&action=1" + ad + "')\">web</a>\n"
				+ "<a onclick=\"ad.clickAd('lpg=" + enc(SDK + "/apk/app1.apk") + "&action=2" + ad + "')\">app</a>\n"
				+ "<a onclick=\"ad.clickAd('lpg=" + enc("tel://4001234567") + "&action=3" + ad + "')\">call</a>\n"
				+ "</body></html>";
	}

	/** A landing page: its own cache and ad-data markers, its image, and a link to the next page. */
	static String landing(String path) {
		String next = path.equals("/lp/p1.html") ? SDK + "/lp/p2.html" : SDK + "/lp/p1.html";
		return "<html><body><script>\n"
				+ "var C=/*cache begin*/[\"" + SDK + "/lp/l1.png\"]/*cache end*/;\n"
				+ "var D=/*ad_datas_begin*/[]/*ad_datas_end*/;\n"
				+ "</script><img src=\"" + SDK + "/lp/l1.png\">\n"
				+ "<a onclick=\"ad.onWebClickAd('lpg=" + enc(next) + "&action=4')\">next</a>\n"
				+ "<a onclick=\"ad.clickAd('lpg=" + enc("tel://4001234567") + "&action=3')\">call</a>\n"
				+ "</body></html>";
	}

	/** The APK, by GET or POST, from the requested Range's start on (206), or whole (200). */
	static void apkFile(HttpExchange ex) throws IOException {
		StubServer.body(ex);
		String range = ex.getRequestHeaders().getFirst("Range");
		int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
		if (from >= APK.length) {
			StubServer.send(ex, 416, "text/plain", "range not satisfiable");
			return;
		}
		if (from > 0) {
			ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (APK.length - 1) + "/" + APK.length);
		}
		StubServer.send(ex, from > 0 ? 206 : 200, "application/vnd.android.package-archive",
				java.util.Arrays.copyOfRange(APK, from, APK.length));
	}

	static void tracker(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.equals("/trc/sdk/seen")) {
			synchronized (TRACKED) {
				StubServer.send(ex, 200, "text/plain", String.join("\n", TRACKED));
			}
		} else if (path.equals("/trc/sdk/x.gif")) {
			synchronized (TRACKED) {
				TRACKED.add(ex.getRequestURI().getRawQuery());
			}
			if (StubServer.query(ex).containsKey("ver")) {
				StubServer.send(ex, 200, "image/gif", GIF);
			} else {
				StubServer.send(ex, 400, "text/plain", "not a track");
			}
		} else {
			StubServer.send(ex, 400, "text/plain", "not a track");
		}
	}

	static byte[] png(Color color) {
		BufferedImage image = new BufferedImage(480, 72, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(color);
		g.fillRect(0, 0, 480, 72);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(image, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	/** A stand-in APK: a zip holding a plain manifest entry. */
	static byte[] apk() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
			zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
			zip.write("<manifest package=\"com.example.app1\"/>".getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	static String enc(String s) {
		return java.net.URLEncoder.encode(s, StandardCharsets.UTF_8);
	}
}
