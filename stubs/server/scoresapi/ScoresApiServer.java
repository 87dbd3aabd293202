/*
 * Stand-in for the scores API (ApiSettings.URL_BASE), which can't be had here. It answers each GET
 * with the file of the data folder that the path after /api/v1/ names, read afresh each time; a
 * path ending in / names the index.* file of that folder; anything else is a 404. The app reaches
 * it through the JVM's proxy settings (http.proxyHost=127.0.0.1, http.proxyPort=PORT).
 *
 * Run: java stubs/server/scoresapi/ScoresApiServer.java PORT DATA_DIR
 */
package scoresapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class ScoresApiServer {

	private static final String PREFIX = "/api/v1/";

	public static HttpServer start(int port, File dataDir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> answer(exchange, dataDir));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, File dataDir) throws IOException {
		File file = find(dataDir, exchange.getRequestURI().getPath());
		byte[] body = file == null ? "Not found\n".getBytes() : Files.readAllBytes(file.toPath());
		if (file != null) {
			String type = Files.probeContentType(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
		}
		exchange.sendResponseHeaders(file == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static File find(File dataDir, String path) {
		if (!path.startsWith(PREFIX)) {
			return null;
		}
		File file = new File(dataDir, path.substring(PREFIX.length()));
		if (file.isDirectory()) {
			File[] index = file.listFiles((dir, name) -> name.startsWith("index."));
			if (index == null || index.length == 0) {
				return null;
			}
			Arrays.sort(index);
			file = index[0];
		}
		return file.isFile() ? file : null;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
		System.out.println("Scores API stand-in on 127.0.0.1:" + server.getAddress().getPort() + " serving " + args[1]);
	}
}
