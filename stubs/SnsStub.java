/*
 * Stand-in for the sns hosts (see README): registered with StubServer by host name.
 */
import com.sun.net.httpserver.HttpHandler;

import java.util.Map;

class SnsStub {
	static void register(Map<String, HttpHandler> hosts) {
	}
}
