/*
 * Stand-in for the ad hosts (see README): registered with StubServer by host name.
 */
import com.sun.net.httpserver.HttpHandler;

import java.util.Map;

class AdStub {
	static void register(Map<String, HttpHandler> hosts) {
	}
}
