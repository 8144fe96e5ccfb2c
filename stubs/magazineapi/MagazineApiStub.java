/*
 * Stand-in for the magazine frames web API that Magzine_Parser.getPIPThumbnailsFromAPI calls. It
 * answers xml_imagebycategoryid.aspx?cid=C&pnumber=P&imgperpage=N from frames.csv beside this file
 * (ImageId,CategoryId,Thumbnail,ImageName,MaskImage,Coordinates a line): page P, from 1, of the
 * frames of category C, N a page, as Image elements; past the last page one Image whose Message
 * holds "Error"; 400 for a missing or non-numeric parameter.
 * From the project's root: java stubs/magazineapi/MagazineApiStub.java PORT
 */
package magazineapi;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MagazineApiStub {

	static final String[] FIELDS = { "ImageId", "CategoryId", "Thumbnail", "ImageName", "MaskImage",
			"Coordinates" };

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	/**
	 * Serves on 127.0.0.1 at port (0 for a free one) until stopped.
	 */
	public static HttpServer start(int port) throws IOException {
		List<String[]> frames = Files.readAllLines(Paths.get("stubs/magazineapi/frames.csv")).stream()
				.map(line -> line.split(",")).collect(Collectors.toList());
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/pip/api/xml_imagebycategoryid.aspx", exchange -> {
			Map<String, String> query = new HashMap<>();
			String raw = exchange.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&")) {
				String[] nameValue = pair.split("=", 2);
				query.put(nameValue[0], nameValue.length > 1 ? nameValue[1] : "");
			}
			int status = 200;
			String body;
			try {
				body = page(frames, Integer.parseInt(query.get("cid")),
						Integer.parseInt(query.get("pnumber")), Integer.parseInt(query.get("imgperpage")));
			} catch (NumberFormatException e) {
				status = 400;
				body = "cid, pnumber and imgperpage must be numbers";
			}
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
		return server;
	}

	static String page(List<String[]> frames, int category, int page, int perPage) {
		List<String[]> inCategory = frames.stream().filter(f -> f[1].equals(String.valueOf(category)))
				.collect(Collectors.toList());
		int from = (page - 1) * perPage;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Images>");
		if (page < 1 || perPage < 1 || from >= inCategory.size()) {
			xml.append("<Image><Message>Error: no images on this page</Message></Image>");
		} else {
			for (String[] frame : inCategory.subList(from, Math.min(from + perPage, inCategory.size()))) {
				xml.append("<Image>");
				for (int i = 0; i < FIELDS.length; i++) {
					xml.append('<').append(FIELDS[i]).append('>').append(frame[i]).append("</")
							.append(FIELDS[i]).append('>');
				}
				xml.append("<Message>Success</Message></Image>");
			}
		}
		return xml.append("</Images>").toString();
	}
}
