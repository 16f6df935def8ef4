/*
 * Stand-in for the hotel server that SurfyHotels queries, which cannot be had here. It is not
 * that server: it answers the two requests that SurfyHotels.run() sends, from the hotels in
 * stubs/hotels.txt, on the port that SurfyHotels.jad's Hotel-Search-URL and Hotel-Data-URL name.
 * Start it from the project root with: java stubs/HotelServer.java
 */
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class HotelServer {

	static final int PORT = 8765;
	static final String DATA = "stubs/hotels.txt";

	// Each hotel is id|name|address|city|state code|country code|low rate|high rate.
	private static List<String> hotels;
	static HttpServer server;

	public static void main(String[] args) throws IOException {
		hotels = Files.readAllLines(Paths.get(DATA), StandardCharsets.UTF_8);
		server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
		// Hotel-Search-URL: the names of the hotels in that country, state and city.
		server.createContext("/search", exchange -> answer(exchange, false));
		// Hotel-Data-URL: all eight fields of the named hotel in that country, state and city.
		server.createContext("/hotel", exchange -> answer(exchange, true));
		server.start();
		System.out.println("Hotel server stand-in on http://localhost:" + PORT);
	}

	// Every answered item is followed by <br>, the closing tag that SurfyHotels.run() parses.
	private static void answer(HttpExchange exchange, boolean details) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getRawQuery();
		for (String pair : (rawQuery == null ? "" : rawQuery).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		StringBuilder body = new StringBuilder();
		for (String line : hotels) {
			String[] f = line.split("\\|", -1);
			if (f[5].equals(query.get("country")) && f[4].equals(query.getOrDefault("state", ""))
					&& f[3].equalsIgnoreCase(query.get("city"))) {
				if (!details) {
					body.append(f[1]).append("<br>");
				} else if (f[1].equals(query.get("hotel"))) {
					for (String field : f) {
						body.append(field).append("<br>");
					}
				}
			}
		}
		byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
