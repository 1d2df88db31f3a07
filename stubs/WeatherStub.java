/*
 * Stand-in for the weather hosts (see README): registered with StubServer by host name.
 */
import com.sun.net.httpserver.HttpHandler;

import java.util.Map;

class WeatherStub {
	static void register(Map<String, HttpHandler> hosts) {
	}
}
