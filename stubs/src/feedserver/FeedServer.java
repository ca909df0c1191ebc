/*
 * STAND-IN for the feed and polls servers, JDK only. It serves the feed documents of a folder by
 * path, and the polls service: a vote (mobtgcomsondaggioAddPreference.jsp) is recorded once per
 * device and poll and answered with its outcode; the results (mobtgcomsondaggioResults.jsp) give
 * each answer's whole percentage of the votes recorded.
 * Usage: java feedserver.FeedServer PORT [FOLDER]
 */
package feedserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FeedServer {

	private final File folder;
	private final Set<String> voters = new HashSet<String>();
	private final Map<String, Map<Integer, Integer>> votes = new HashMap<String, Map<Integer, Integer>>();

	public FeedServer(File folder) {
		this.folder = folder;
	}

	public static HttpServer start(int port, File folder) throws IOException {
		final FeedServer feeds = new FeedServer(folder);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> feeds.handle(exchange));
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args.length > 1 ? args[1] : "stubs/feed"));
		System.out.println("feed server on port " + args[0]);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String[]> query = parseQuery(exchange.getRequestURI().getRawQuery());
		byte[] body;
		int status = 200;
		if (path.endsWith("mobtgcomsondaggioAddPreference.jsp")) {
			body = vote(query.get("pollID")[0], query.get("uid")[0], query.get("voteID")).getBytes(StandardCharsets.UTF_8);
		} else if (path.endsWith("mobtgcomsondaggioResults.jsp")) {
			body = results(query.get("pollID")[0], Integer.parseInt(query.get("answers")[0])).getBytes(StandardCharsets.UTF_8);
		} else {
			File file = new File(folder, path);
			if (file.isFile() && file.getCanonicalPath().startsWith(folder.getCanonicalPath())) {
				body = Files.readAllBytes(file.toPath());
			} else {
				status = 404;
				body = new byte[0];
			}
		}
		exchange.getResponseHeaders().set("Content-Type", contentType(path));
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** A vote's answers come as voteID values, each an answer's index; any other value is refused. */
	synchronized String vote(String pollId, String uid, String[] voteIds) {
		for (int i = 0; voteIds != null && i < voteIds.length; i++) {
			if (!voteIds[i].matches("[0-9]+")) {
				return "{\"message\":{\"outcode\":\"ERROR\"}}";
			}
		}
		if (voteIds == null || !voters.add(pollId + "|" + uid)) {
			return "{\"message\":{\"outcode\":\"REFUSED\"}}";
		}
		Map<Integer, Integer> counts = votes.computeIfAbsent(pollId, k -> new HashMap<Integer, Integer>());
		for (String voteId : voteIds) {
			counts.merge(Integer.valueOf(voteId), 1, Integer::sum);
		}
		return "{\"message\":{\"outcode\":\"PROCESSING\"}}";
	}

	synchronized String results(String pollId, int answers) {
		Map<Integer, Integer> counts = votes.getOrDefault(pollId, new HashMap<Integer, Integer>());
		int total = 0;
		for (int count : counts.values()) {
			total += count;
		}
		StringBuilder json = new StringBuilder("{\"risultati\":[");
		for (int i = 0; i < answers; i++) {
			int count = counts.getOrDefault(i, 0);
			json.append(i > 0 ? "," : "").append('"').append(total == 0 ? 0 : Math.round(100f * count / total)).append('"');
		}
		return json.append("]}").toString();
	}

	/** Splits a raw query on '&' and each pair on its first '='; a name may repeat. */
	private static Map<String, String[]> parseQuery(String raw) {
		Map<String, String[]> params = new HashMap<String, String[]>();
		if (raw == null) {
			return params;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq <= 0) {
				continue;
			}
			String name = pair.substring(0, eq);
			String[] old = params.getOrDefault(name, new String[0]);
			String[] values = java.util.Arrays.copyOf(old, old.length + 1);
			values[old.length] = pair.substring(eq + 1);
			params.put(name, values);
		}
		return params;
	}

	private static String contentType(String path) {
		if (path.endsWith(".html")) {
			return "text/html; charset=utf-8";
		}
		if (path.endsWith(".png")) {
			return "image/png";
		}
		return "application/json; charset=utf-8";
	}
}
