// A stand-in of the game's bonus server, for runs and tests on this machine (127.0.0.1, free port).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /_ah/login?continue=URL&auth=TOKEN: 302 to URL, with a new ACSID cookie for TOKEN.
 * GET /fruit_cocktail: BONUS once per token in 24 hours, then FAIL; NOTAUTH without a known ACSID.
 */
public class BonusServer {

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
	private static final Pattern ACSID = Pattern.compile("(?:^|[;,])\\s*ACSID=\"?([^\";,\\s]+)", Pattern.CASE_INSENSITIVE);
	private final HttpServer server;
	private final Map<String, String> tokenByCookie = new HashMap<String, String>();
	private final Map<String, Long> lastBonusByToken = new HashMap<String, Long>();

	private BonusServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/_ah/login", this::Login);
		server.createContext("/fruit_cocktail", this::Bonus);
		server.start();
	}

	public static BonusServer Start() throws IOException {
		return new BonusServer();
	}

	public String Url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void Stop() {
		server.stop(0);
	}

	private synchronized void Login(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		for (String pair : String.valueOf(exchange.getRequestURI().getRawQuery()).split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2)
				query.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
		}
		String token = query.get("auth"), next = query.get("continue");
		if (token == null || token.isEmpty() || next == null) {
			Answer(exchange, 400, "");
			return;
		}
		// This stub gives a cookie for any non-empty token, unlike App Engine's login, which
		// checks the auth token first.
		String cookie = UUID.randomUUID().toString().replace("-", "");
		tokenByCookie.put(cookie, token);
		exchange.getResponseHeaders().add("Location", next);
		exchange.getResponseHeaders().add("Set-Cookie", "ACSID=" + cookie + "; Path=/");
		Answer(exchange, 302, "");
	}

	private synchronized void Bonus(HttpExchange exchange) throws IOException {
		Matcher cookie = ACSID.matcher(String.join(";", exchange.getRequestHeaders().getOrDefault("Cookie", List.of())));
		String token = null;
		while (token == null && cookie.find())
			token = tokenByCookie.get(cookie.group(1));
		long now = System.currentTimeMillis();
		String answer = token == null ? "NOTAUTH"
				: now - lastBonusByToken.getOrDefault(token, 0L) < DAY_MILLIS ? "FAIL" : "BONUS";
		if (answer.equals("BONUS"))
			lastBonusByToken.put(token, now);
		Answer(exchange, 200, answer);
	}

	private static void Answer(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
