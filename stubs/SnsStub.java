/*
 * Plain stand-in for the Sina, Tencent and Renren sign-in services (see README), registered with StubServer by host
 * name. It answers just enough, in the formats that com.jallatix.android.sns parses, and keeps its state in memory
 * (codes and tokens issued, statuses posted, friendships):
 * - api.weibo.com: OAuth 2 (authorize, access_token) and the v2 JSON calls that SinaApp makes, each with
 *   "Authorization: OAuth2 <token issued here>"; errors are {"error","error_code","request"} with a 4xx status.
 * - open.t.qq.com: OAuth 1.0 (cgi-bin request_token, authorize, access_token) and the JSON calls that TencentApp
 *   makes; each request's HMAC-SHA1 signature is recomputed with the registered consumer secret and the token's
 *   secret; answers are {"ret","msg","errcode","data"}, ret 0 for success.
 * - graph.renren.com: the OAuth 2 authorize page, which sends the browser back with a token (or an error).
 * One app is registered with each service (APP_KEY, APP_SECRET), and each service has the accounts in ACCOUNTS. The
 * browser that opens an authorize page is taken to be signed in as the first of them, who approves.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Three synchronized handlers, one per host, share the static maps and account lists, so each
 * exchange sees the state left by the one before. Every request first merges its query and body
 * into one map through params, and every reply goes out through obj and StubServer.send. A Sina
 * code works only once: access_token removes it before checking anything else. A Tencent request
 * token must pass through authorize, which sets its verifier, before access_token removes it and
 * stores a new access token with its secret; the /api calls are then signed with that secret.
 */
class SnsStub {
	static final String APP_KEY = "sns-demo-key", APP_SECRET = "sns-demo-secret";
	static final String[] ACCOUNTS = { "alice", "bob", "carol" };

	/** An account of one service: whom it follows and what it posted. */
	static class User {
		final long id;
		final String name;
		final Set<User> follows = new LinkedHashSet<>();
		final List<String> posts = new ArrayList<>();

		User(long id, String name) {
			this.id = id;
			this.name = name;
		}
	}

	static final List<User> SINA = accounts(), QQ = accounts();
	/** Sina: code to the redirect_uri it was issued for; access token to its account. */
	static final Map<String, String> SINA_CODES = new HashMap<>();
	static final Map<String, User> SINA_TOKENS = new HashMap<>();
	/** Tencent: request token to {secret, callback, verifier}; access token to its secret; nonces seen. */
	static final Map<String, String[]> QQ_REQUESTS = new HashMap<>();
	static final Map<String, String> QQ_TOKENS = new HashMap<>();
	static final Set<String> NONCES = new HashSet<>();
	static long lastStatus = 3400000000L;

	static void register(Map<String, HttpHandler> hosts) {
		hosts.put("api.weibo.com", SnsStub::sina);
		hosts.put("open.t.qq.com", SnsStub::tencent);
		hosts.put("graph.renren.com", SnsStub::renren);
	}

	static List<User> accounts() {
		List<User> users = new ArrayList<>();
		for (String name : ACCOUNTS) {
			users.add(new User(1001 + users.size(), name));
		}
		return users;
	}

	static synchronized void sina(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = params(ex);
		String back = p.get("redirect_uri");
		if (path.equals("/2/oauth2/authorize")) {
			if (!APP_KEY.equals(p.get("client_id"))) {
				sinaError(ex, 400, 21324, "invalid_client");
			} else if (!"code".equals(p.get("response_type")) || back == null) {
				sinaError(ex, 400, 21323, "invalid_request");
			} else {
				String code = token();
				SINA_CODES.put(code, back);
				redirect(ex, back + (back.contains("?") ? "&" : "?") + "code=" + code);
			}
			return;
		}
		if (path.equals("/2/oauth2/access_token")) {
			String issuedFor = SINA_CODES.remove(String.valueOf(p.get("code")));
			if (!APP_KEY.equals(p.get("client_id")) || !APP_SECRET.equals(p.get("client_secret"))) {
				sinaError(ex, 401, 21324, "invalid_client");
			} else if (!"authorization_code".equals(p.get("grant_type"))) {
				sinaError(ex, 400, 21328, "unsupported_grant_type");
			} else if (issuedFor == null || !issuedFor.equals(back)) {
				sinaError(ex, 400, 21325, "invalid_grant");
			} else {
				String t = "2.00" + token();
				SINA_TOKENS.put(t, SINA.get(0));
				ok(ex, obj("access_token", t, "expires_in", 157679999, "uid", "" + SINA.get(0).id));
			}
			return;
		}
		User me = SINA_TOKENS.get(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replaceFirst("^OAuth2 ", ""));
		User u = find(SINA, p.get("uid"), p.get("screen_name"));
		if (me == null) {
			sinaError(ex, 401, 21332, "invalid_access_token");
		} else if (path.matches("/2/(users|friendships)/.*") && u == null) {
			sinaError(ex, 400, 20003, "User does not exists");
		} else if (path.equals("/2/account/get_uid.json")) {
			ok(ex, obj("uid", me.id));
		} else if (path.equals("/2/users/show.json")) {
			ok(ex, sinaUser(u).toString());
		} else if (path.equals("/2/friendships/friends.json")) {
			int count = Integer.parseInt(p.getOrDefault("count", "50")), cursor = Integer.parseInt(p.getOrDefault("cursor", "0"));
			List<User> all = new ArrayList<>(u.follows);
			List<Object> page = new ArrayList<>();
			for (int i = cursor; i < Math.min(all.size(), cursor + count); i++) {
				page.add(sinaUser(all.get(i)));
			}
			ok(ex, obj("users", page, "next_cursor", cursor + count < all.size() ? cursor + count : 0,
					"previous_cursor", Math.max(0, cursor - count), "total_number", all.size()));
		} else if (path.equals("/2/friendships/create.json") && !me.follows.add(u)) {
			sinaError(ex, 400, 20506, "Already followed");
		} else if (path.equals("/2/friendships/destroy.json") && !me.follows.remove(u)) {
			sinaError(ex, 400, 20522, "Not followed");
		} else if (path.startsWith("/2/friendships/")) {
			ok(ex, sinaUser(u).toString());
		} else if (path.matches("/2/statuses/(update|upload).json")) {
			if (blank(p.get("status"))) {
				sinaError(ex, 400, 10016, "miss required parameter (status)");
			} else if (path.endsWith("upload.json") && blank(p.get("pic"))) {
				sinaError(ex, 400, 10016, "miss required parameter (pic)");
			} else {
				me.posts.add(p.get("status"));
				long id = ++lastStatus;
				ok(ex, obj("id", id, "idstr", "" + id, "mid", "" + id, "text", p.get("status"), "created_at",
						new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).format(new Date()), "user", sinaUser(me)));
			}
		} else if (path.equals("/2/location/geo/gps_to_offset.json")) {
			String[] c = String.valueOf(p.get("coordinate")).split(",");
			if (c.length != 2) {
				sinaError(ex, 400, 10016, "miss required parameter (coordinate)");
			} else {
				// a plain stand-in: the offset position is the position given
				ok(ex, obj("geos", List.of(obj("longitude", c[0], "latitude", c[1]))));
			}
		} else {
			sinaError(ex, 404, 404, "Request api not found");
		}
	}

	static StringBuilder sinaUser(User u) {
		return new StringBuilder(obj("id", u.id, "idstr", "" + u.id, "screen_name", u.name, "name", u.name,
				"followers_count", followers(SINA, u), "friends_count", u.follows.size(), "statuses_count", u.posts.size()));
	}

	static void sinaError(HttpExchange ex, int status, int code, String error) throws IOException {
		StubServer.send(ex, status, "application/json", obj("error", error, "error_code", code, "request", ex.getRequestURI().getPath()));
	}

	static synchronized void tencent(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> p = params(ex);
		String token = p.get("oauth_token");
		String[] req = QQ_REQUESTS.get(token);
		User me = QQ.get(0);
		if (path.equals("/cgi-bin/authorize")) {
			if (req == null) {
				qq(ex, 401, 3, 1, "invalid oauth_token", null);
				return;
			}
			req[2] = token();
			String back = "oauth_token=" + token + "&oauth_verifier=" + req[2] + "&openid=" + openid(me);
			if ("null".equals(req[1])) {
				StubServer.send(ex, 200, "text/plain", back);
			} else {
				redirect(ex, req[1] + (req[1].contains("?") ? "&" : "?") + back);
			}
			return;
		}
		boolean cgi = path.startsWith("/cgi-bin/");
		int failed = cgi ? 401 : 200;
		String tokenSecret = path.equals("/cgi-bin/request_token") ? "" : cgi ? (req == null ? null : req[0]) : QQ_TOKENS.get(token);
		String url = (ex instanceof HttpsExchange ? "https://" : "http://") + ex.getRequestHeaders().getFirst("Host") + path;
		if (tokenSecret == null) {
			qq(ex, failed, 3, 1, "invalid oauth_token", null);
			return;
		}
		// oauth_timestamp and oauth_signature_method are never read here: every request is checked
		// as HMAC-SHA1, and a nonce is refused once seen for as long as the process runs. OAuth
		// 1.0 also allows PLAINTEXT and RSA-SHA1, and it ties a nonce's uniqueness to its
		// timestamp.
		if (!APP_KEY.equals(p.get("oauth_consumer_key")) || !NONCES.add(p.get("oauth_nonce"))
				|| !sign(ex.getRequestMethod(), url, p, tokenSecret).equals(p.get("oauth_signature"))) {
			qq(ex, failed, 3, 2, "check sign error", null);
			return;
		}
		User u = find(QQ, p.getOrDefault("fopenid", p.get("fopenids")), p.get("name"));
		if (path.equals("/cgi-bin/request_token")) {
			String t = token(), s = token();
			QQ_REQUESTS.put(t, new String[] { s, p.get("oauth_callback"), null });
			StubServer.send(ex, 200, "text/plain", "oauth_token=" + t + "&oauth_token_secret=" + s + "&oauth_callback_confirmed=true");
		} else if (path.equals("/cgi-bin/access_token")) {
			if (req[2] == null || !req[2].equals(p.get("oauth_verifier"))) {
				qq(ex, failed, 3, 3, "invalid oauth_verifier", null);
				return;
			}
			QQ_REQUESTS.remove(token);
			String t = token(), s = token();
			QQ_TOKENS.put(t, s);
			StubServer.send(ex, 200, "text/plain", "oauth_token=" + t + "&oauth_token_secret=" + s + "&name=" + me.name);
		} else if (path.equals("/api/user/info")) {
			qq(ex, 200, 0, 0, "ok", qqUser(me));
		} else if (path.matches("/api/(user/other_info|friends/add|friends/del)") && u == null) {
			qq(ex, 200, 1, 0, "param error: no such user", null);
		} else if (path.equals("/api/user/other_info")) {
			qq(ex, 200, 0, 0, "ok", qqUser(u));
		} else if (path.startsWith("/api/friends/")) {
			if (path.endsWith("add") ? me.follows.add(u) : me.follows.remove(u)) {
				qq(ex, 200, 0, 0, "ok", null);
			} else {
				qq(ex, 200, 1, 0, path.endsWith("add") ? "param error: already followed" : "param error: not followed", null);
			}
		} else if (path.matches("/api/t/add(_pic)?")) {
			if (blank(p.get("content")) || path.endsWith("pic") && blank(p.get("pic"))) {
				qq(ex, 200, 1, 0, "param error: content or pic missing", null);
			} else {
				me.posts.add(p.get("content"));
				qq(ex, 200, 0, 0, "ok", obj("id", "" + ++lastStatus, "time", System.currentTimeMillis() / 1000));
			}
		} else {
			qq(ex, 404, 4, 0, "no such api", null);
		}
	}

	static String qqUser(User u) {
		return obj("name", u.name, "nick", u.name, "openid", openid(u), "fansnum", followers(QQ, u), "idolnum", u.follows.size(),
				"tweetnum", u.posts.size(), "isvip", 0, "isent", 0, "sex", 0);
	}

	static void qq(HttpExchange ex, int status, int ret, int errcode, String msg, String data) throws IOException {
		StubServer.send(ex, status, "application/json", obj("ret", ret, "msg", msg, "errcode", errcode, "data", new StringBuilder(String.valueOf(data))));
	}

	static String openid(User u) {
		return String.format("%032x", u.id);
	}

	/** The OAuth 1.0 HMAC-SHA1 signature of a request, keyed with the registered consumer secret. */
	static String sign(String method, String url, Map<String, String> p, String tokenSecret) {
		StringJoiner q = new StringJoiner("&");
		// The parameters come from a map, so a name sent twice is signed with only one of its
		// values. OAuth 1.0 sorts and signs every occurrence of a repeated name.
		for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
			if (!e.getKey().equals("oauth_signature") && !e.getKey().equals("pic")) {
				q.add(enc(e.getKey()) + "=" + enc(e.getValue()));
			}
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec((enc(APP_SECRET) + "&" + enc(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
			byte[] sig = mac.doFinal((method + "&" + enc(url) + "&" + enc(q.toString())).getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(sig);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** RFC 3986 percent-encoding, as OAuth 1.0 signs. */
	static String enc(String s) {
		// A value made only of whitespace encodes to an empty string in this stub. RFC 3986
		// encoding gives %20 for each space. A null value also encodes to an empty string.
		return blank(s) ? "" : URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
	}

	static synchronized void renren(HttpExchange ex) throws IOException {
		Map<String, String> p = params(ex);
		String back = p.get("redirect_uri");
		if (!ex.getRequestURI().getPath().equals("/oauth/authorize") || blank(back)) {
			StubServer.send(ex, 400, "application/json", obj("error", "invalid_request", "error_description", "redirect_uri is missing"));
		} else if (!APP_KEY.equals(p.get("client_id"))) {
			redirect(ex, back + "?error=invalid_client&error_description=" + enc("unknown client_id"));
		} else if (!"token".equals(p.get("response_type"))) {
			redirect(ex, back + "?error=unsupported_response_type&error_description=" + enc("response_type must be token"));
		} else {
			redirect(ex, back + "#access_token=" + token() + "&expires_in=2592000");
		}
	}

	static User find(List<User> users, String id, String name) {
		for (User u : users) {
			if (u.name.equals(name) || ("" + u.id).equals(id) || openid(u).equals(id)) {
				return u;
			}
		}
		return null;
	}

	static int followers(List<User> users, User u) {
		return (int) users.stream().filter(f -> f.follows.contains(u)).count();
	}

	/** The query's and the body's parameters: a form, or a multipart form (a file part's bytes as Latin-1). */
	static Map<String, String> params(HttpExchange ex) throws IOException {
		Map<String, String> p = StubServer.query(ex);
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		byte[] body = StubServer.body(ex);
		if (!type.startsWith("multipart/")) {
			p.putAll(StubServer.form(new String(body, StandardCharsets.UTF_8)));
			return p;
		}
		Pattern name = Pattern.compile("name=\"([^\"]*)\"");
		String boundary = "--" + type.replaceFirst(".*boundary=([^;]*).*", "$1");
		for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
			int i = part.indexOf("\r\n\r\n");
			Matcher m = name.matcher(part);
			if (i < 0 || !m.find() || m.start() > i) {
				continue;
			}
			String head = part.substring(0, i), value = part.substring(i + 4, part.length() - 2);
			if (!head.contains("filename=")) {
				value = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
				if (head.contains("Content-Type: text/plain")) { // httpmime's text parts come URL-encoded
					value = URLDecoder.decode(value, StandardCharsets.UTF_8);
				}
			}
			p.put(m.group(1), value);
		}
		return p;
	}

	/** A JSON object from names and values: a String is quoted, a List becomes an array, anything else is raw. */
	static String obj(Object... kv) {
		StringJoiner b = new StringJoiner(",", "{", "}");
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof String s) {
				v = '"' + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + '"';
			} else if (v instanceof List<?> l) {
				v = l.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
			}
			b.add('"' + kv[i].toString() + "\":" + v);
		}
		return b.toString();
	}

	static void ok(HttpExchange ex, String json) throws IOException {
		StubServer.send(ex, 200, "application/json", json);
	}

	static void redirect(HttpExchange ex, String location) throws IOException {
		ex.getResponseHeaders().set("Location", location);
		StubServer.send(ex, 302, null, new byte[0]);
	}

	static String token() {
		return UUID.randomUUID().toString().replace("-", "");
	}

	static boolean blank(String s) {
		return s == null || s.trim().isEmpty();
	}
}
