/*
 * Stand-in for the weather hosts (see README), registered with StubServer by host name. It answers from the cities
 * in stubs/weather-cities.txt, in the formats that the app's handlers parse:
 * - ditu.google.cn/maps/geo?q=NAME: the geocoder, KML with a Placemark for each city whose name holds NAME
 *   (status 602 and no Placemark when none does);
 * - weatherid.example/WeatherReport/QueryWeatherID.ashx?cityaxis=LAT,LON&cityname=..&cityfullname=..: the city's
 *   9-digit weather id as plain text, "0" for a city without one or none found;
 * - weatherfeed.example/WeatherCn/ID.xml: the city's weather now, its forecast, life indices and, where it has one,
 *   the link to its traffic limits, weatherfeed.example/TrafficLimit/ID.xml (a plist of the plate digits barred on
 *   each weekday, 1 = Monday);
 * - www.google.com/ig/api?weather=,,,LAT,LON: the weather of the city at those coordinates, in GBK;
 * - www.weather.com.cn/data/sk/ID.html: the city's temperature, wind and humidity now (JSON);
 * - api.geonames.org/timezone?lat=..&lng=..: the time zone of the city at those coordinates.
 * LAT and LON are in millionths of a degree. An unknown id answers 404, unknown coordinates the service's own "no
 * result".
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WeatherStub {
	/** One line of the data file. */
	static class City {
		String[] names; // smallest first, the country last
		String id; // null: the city has no weather id
		String lon, lat; // degrees, as the geocoder writes them
		ZoneId zone;
		String[] now; // temperature, humidity, wind direction, wind force
		String[][] days; // condition, icon, low, high
		String[] limits; // Monday to Saturday; null: none

		double lon() {
			return Double.parseDouble(lon);
		}

		double lat() {
			return Double.parseDouble(lat);
		}
	}

	static final List<City> CITIES = new ArrayList<>();

	static void register(Map<String, HttpHandler> hosts) {
		try {
			for (String line : Files.readAllLines(Paths.get("stubs/weather-cities.txt"), StandardCharsets.UTF_8)) {
				if (line.isBlank() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|");
				City c = new City();
				c.names = f[0].split(",");
				c.id = "-".equals(f[1]) ? null : f[1];
				c.lon = f[2].split(",")[0];
				c.lat = f[2].split(",")[1];
				c.zone = ZoneId.of(f[3]);
				c.now = f[4].split(" ");
				String[] days = f[5].split(";");
				c.days = new String[days.length][];
				for (int i = 0; i < days.length; i++) {
					c.days[i] = days[i].split(" ");
				}
				c.limits = "-".equals(f[6]) ? null : f[6].split(";");
				CITIES.add(c);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		hosts.put("ditu.google.cn", WeatherStub::geocode);
		hosts.put("weatherid.example", WeatherStub::weatherId);
		hosts.put("weatherfeed.example", WeatherStub::feed);
		hosts.put("www.google.com", WeatherStub::google);
		hosts.put("www.weather.com.cn", WeatherStub::wind);
		hosts.put("api.geonames.org", WeatherStub::timezone);
	}

	static void geocode(HttpExchange ex) throws IOException {
		String q = StubServer.query(ex).getOrDefault("q", "").trim();
		StringBuilder marks = new StringBuilder();
		int n = 0;
		for (City c : CITIES) {
			if (q.isEmpty() || !c.names[0].contains(q)) {
				continue;
			}
			int k = c.names.length;
			StringBuilder address = new StringBuilder();
			for (int i = k - 1; i >= 0; i--) {
				address.append(c.names[i]);
			}
			marks.append("<Placemark id=\"p").append(++n).append("\"><address>").append(address)
					.append("</address><AddressDetails Accuracy=\"4\" xmlns=\"urn:oasis:names:tc:ciq:xsdschema:xAL:2.0\">")
					.append("<Country><CountryName>").append(c.names[k - 1]).append("</CountryName>");
			if (k > 1) {
				marks.append("<AdministrativeArea><AdministrativeAreaName>").append(c.names[k - 2]).append("</AdministrativeAreaName>");
			}
			if (k > 2) {
				marks.append("<Locality><LocalityName>").append(c.names[k - 3]).append("</LocalityName></Locality>");
			}
			marks.append(k > 1 ? "</AdministrativeArea>" : "").append("</Country></AddressDetails><Point><coordinates>")
					.append(c.lon).append(',').append(c.lat).append(",0</coordinates></Point></Placemark>\n");
		}
		StubServer.send(ex, 200, "application/vnd.google-earth.kml+xml; charset=UTF-8",
				"<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<kml xmlns=\"http://earth.google.com/kml/2.0\"><Response><name>"
				+ escape(q) + "</name><Status><code>" + (n > 0 ? 200 : 602) + "</code><request>geocode</request></Status>\n"
				+ marks + "</Response></kml>\n");
	}

	static void weatherId(HttpExchange ex) throws IOException {
		Map<String, String> q = StubServer.query(ex);
		City found = null;
		for (City c : CITIES) {
			if (String.join(",", c.names).equals(q.get("cityfullname"))) {
				found = c;
			}
		}
		String[] axis = q.getOrDefault("cityaxis", "").split(",");
		if (found == null && axis.length == 2) {
			found = near(e6(axis[0]), e6(axis[1]), 0.05);
		}
		StubServer.send(ex, 200, "text/plain; charset=utf-8", found == null || found.id == null ? "0" : found.id);
	}

	static void feed(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		City c = byId(path.replaceAll(".*/|\\.xml$", ""));
		if (c != null && path.startsWith("/WeatherCn/")) {
			StubServer.send(ex, 200, "text/xml; charset=UTF-8", weather(c, true, "UTF-8").getBytes(StandardCharsets.UTF_8));
		} else if (c != null && c.limits != null && path.startsWith("/TrafficLimit/")) {
			StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\"><dict>\n");
			for (int i = 0; i < c.limits.length; i++) {
				s.append("<key>").append(i + 1).append("</key><string>").append(c.limits[i]).append("</string>\n");
			}
			StubServer.send(ex, 200, "text/xml; charset=UTF-8", s + "</dict></plist>\n");
		} else {
			StubServer.send(ex, 404, "text/plain", "not found");
		}
	}

	static void google(HttpExchange ex) throws IOException {
		String[] w = StubServer.query(ex).getOrDefault("weather", "").split(",");
		City c = w.length == 5 ? near(e6(w[3]), e6(w[4]), 0.05) : null;
		String body = c != null ? weather(c, false, "GBK")
				: "<?xml version=\"1.0\" encoding=\"GBK\"?><xml_api_reply version=\"1\"><weather module_id=\"0\" tab_id=\"0\">"
				+ "<problem_cause data=\"\"/></weather></xml_api_reply>";
		StubServer.send(ex, 200, "text/xml; charset=GBK", body.getBytes(Charset.forName("GBK")));
	}

	static void wind(HttpExchange ex) throws IOException {
		City c = byId(ex.getRequestURI().getPath().replaceAll(".*/|\\.html$", ""));
		if (c == null) {
			StubServer.send(ex, 404, "text/plain", "not found");
			return;
		}
		StubServer.send(ex, 200, "text/html; charset=utf-8", "{\"weatherinfo\":{\"city\":\"" + c.names[0].replaceAll("市$", "")
				+ "\",\"cityid\":\"" + c.id + "\",\"temp\":\"" + c.now[0] + "\",\"WD\":\"" + c.now[2] + "\",\"WS\":\"" + c.now[3]
				+ "级\",\"SD\":\"" + c.now[1] + "%\",\"WSE\":\"" + c.now[3] + "\",\"time\":\""
				+ ZonedDateTime.now(c.zone).format(DateTimeFormatter.ofPattern("HH:mm")) + "\",\"isRadar\":\"0\",\"Radar\":\"\"}}");
	}

	static void timezone(HttpExchange ex) throws IOException {
		Map<String, String> q = StubServer.query(ex);
		City c = near(Double.parseDouble(q.getOrDefault("lat", "999")), Double.parseDouble(q.getOrDefault("lng", "999")), 0.5);
		String body;
		if (c == null) {
			body = "<status message=\"no timezone information found for lat/lng\" value=\"15\"/>";
		} else {
			ZonedDateTime t = ZonedDateTime.now(c.zone);
			body = "<timezone>\n<lat>" + q.get("lat") + "</lat>\n<lng>" + q.get("lng") + "</lng>\n<timezoneId>" + c.zone.getId()
					+ "</timezoneId>\n<gmtOffset>" + t.getOffset().getTotalSeconds() / 3600.0 + "</gmtOffset>\n<time>"
					+ t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")) + "</time>\n</timezone>";
		}
		StubServer.send(ex, 200, "text/xml; charset=UTF-8",
				"<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"no\"?>\n<geonames>\n" + body + "\n</geonames>\n");
	}

	/** The weather feed of a city: now, the life indices and traffic-limit link (cn only), and the forecast. */
	static String weather(City c, boolean cn, String encoding) {
		String[] today = c.days[0];
		int t = Integer.parseInt(c.now[0]);
		StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n<xml_api_reply version=\"1\">"
				+ "<weather module_id=\"0\" tab_id=\"0\" mobile_row=\"0\" mobile_zipped=\"1\" row=\"0\" section=\"0\">\n<forecast_information>");
		s.append(data("city", c.names[0])).append(data("latitude_e6", "")).append(data("longitude_e6", ""))
				.append(data("forecast_date", ZonedDateTime.now(c.zone).toLocalDate().toString())).append(data("unit_system", "SI"))
				.append("</forecast_information>\n<current_conditions>").append(data("condition", today[0]))
				.append(data("temp_f", String.valueOf(Math.round(t * 9 / 5.0 + 32)))).append(data("temp_c", c.now[0]))
				.append(data("humidity", "湿度：" + c.now[1] + "%")).append(data("icon", icon(today[1])))
				.append(data("wind_condition", "风向：" + c.now[2] + "，风力：" + c.now[3] + "级"));
		if (cn) {
			boolean wet = today[0].matches(".*[雨雪].*");
			s.append(data("index_uv", wet ? "最弱" : "晴".equals(today[0]) ? (t >= 28 ? "很强" : "强") : "阴".equals(today[0]) ? "弱" : "中等"))
					.append(data("index_xc", wet ? "不宜" : c.days[1][0].matches(".*[雨雪].*") ? "较不宜" : "晴".equals(today[0]) ? "适宜" : "较适宜"))
					.append(data("index_co", t >= 18 && t <= 26 ? "舒适" : t >= 10 && t <= 30 ? "较舒适" : t >= 0 && t <= 33 ? "较不舒适" : "很不舒适"))
					.append(data("index_cl", wet ? "不宜" : t < 0 ? "较不宜" : "晴".equals(today[0]) ? "适宜" : "较适宜"))
					.append(data("index_d", t >= 30 ? "炎热" : t >= 25 ? "热" : t >= 20 ? "舒适" : t >= 15 ? "温凉" : t >= 10 ? "凉" : t >= 0 ? "冷" : "寒冷"))
					.append(data("index_ls", wet ? "不宜" : "晴".equals(today[0]) ? "极适宜" : "阴".equals(today[0]) ? "基本适宜" : "适宜"));
			if (c.limits != null) {
				s.append(data("trafficlimit", "http://weatherfeed.example/TrafficLimit/" + c.id + ".xml"));
			}
		}
		s.append("</current_conditions>\n");
		int weekday = ZonedDateTime.now(c.zone).getDayOfWeek().getValue() - 1;
		for (int i = 0; i < c.days.length; i++) {
			String[] d = c.days[i];
			s.append("<forecast_conditions>").append(data("day_of_week", "周" + "一二三四五六日".charAt((weekday + i) % 7)))
					.append(data("low", d[2])).append(data("high", d[3])).append(data("icon", icon(d[1])))
					.append(data("condition", d[0])).append("</forecast_conditions>\n");
		}
		return s.append("</weather></xml_api_reply>\n").toString();
	}

	static String data(String element, String value) {
		return "<" + element + " data=\"" + escape(value) + "\"/>";
	}

	static String icon(String name) {
		return "/ig/images/weather/" + name + ".gif";
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	static City byId(String id) {
		for (City c : CITIES) {
			if (id.equals(c.id)) {
				return c;
			}
		}
		return null;
	}

	/** The city nearest to the coordinates, if it lies within max degrees. */
	static City near(double lat, double lon, double max) {
		City best = null;
		double bestD = max;
		for (City c : CITIES) {
			double d = Math.max(Math.abs(c.lat() - lat), Math.abs(c.lon() - lon));
			if (d <= bestD) {
				best = c;
				bestD = d;
			}
		}
		return best;
	}

	/** Millionths of a degree, as the app writes coordinates, to degrees. */
	static double e6(String s) {
		try {
			return Long.parseLong(s.trim()) / 1e6;
		} catch (NumberFormatException e) {
			return 999;
		}
	}
}
