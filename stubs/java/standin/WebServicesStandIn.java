/*
 * Stand-in for the Google web services the app calls: the YouTube Data API's video search and the
 * search-suggestion service. One small HTTP server (the JDK's own) on 127.0.0.1 over a catalogue
 * of videos (a JSON array of {"id", "title", "publishedAt"}):
 *   /youtube/v3/search  items whose title holds every word of q ('+' is a space), at most
 *                       maxResults from pageToken on, with the nextPageToken of the next slice; a
 *                       key it was not given is refused with the API's JSON error.
 *   /complete/search    ["q",["title",...]]: catalogue titles that hold the typed text. The app
 *                       reaches it through the JVM's http proxy properties.
 *   /thumbnails/...     a small PNG for every video.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class WebServicesStandIn {
    private final JsonArray catalogue;
    private final byte[] thumbnail;
    private final Set<String> keys;
    private final HttpServer server;

    public WebServicesStandIn(Path catalogue, Path thumbnail, Set<String> keys) throws IOException {
        this.catalogue = new Gson().fromJson(Files.readString(catalogue), JsonArray.class);
        this.thumbnail = Files.readAllBytes(thumbnail);
        this.keys = keys;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/youtube/v3/search", this::search);
        server.createContext("/complete/search", this::suggest);
        server.createContext("/thumbnails/", exchange -> { send(exchange, 200, "image/png", this.thumbnail); });
        server.start();
    }

    /** The server's address, such as http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static Map<String, String> parameters(HttpExchange exchange) {
        Map<String, String> parameters = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
                String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
                parameters.put(name, value);
            }
        }
        return parameters;
    }

    private List<JsonObject> matching(String text, boolean everyWord) {
        List<JsonObject> found = new ArrayList<>();
        // Only titles are searched, as case-insensitive substrings kept in catalogue order,
        // without the relevance ranking the YouTube search applies by default.
        String[] words = everyWord ? text.toLowerCase(Locale.ROOT).split("[+\\s]+") : new String[]{text.toLowerCase(Locale.ROOT)};
        for (JsonElement element : catalogue) {
            String title = element.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= title.contains(word);
            }
            if (all) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> parameters = parameters(exchange);
        if (!keys.contains(parameters.get("key"))) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("message", "API key not valid. Please pass a valid API key.");
            JsonObject body = new JsonObject();
            body.add("error", error);
            send(exchange, 400, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        List<JsonObject> found = matching(parameters.getOrDefault("q", ""), true);
        // No range is enforced here, while the real API takes 0 to 50; a value that is not a
        // number makes parseInt throw in the handler.
        int max = Integer.parseInt(parameters.getOrDefault("maxResults", "5"));
        int from = 0;
        String token = parameters.getOrDefault("pageToken", "");
        // Page tokens here are "page" plus the index of the first match to return, where the real
        // API hands out opaque tokens; any other token starts from the first match.
        if (token.matches("page\\d+")) {
            from = Math.min(Integer.parseInt(token.substring(4)), found.size());
        }
        int to = Math.min(from + max, found.size());
        JsonArray items = new JsonArray();
        for (JsonObject video : found.subList(from, to)) {
            JsonObject id = new JsonObject();
            id.addProperty("videoId", video.get("id").getAsString());
            JsonObject medium = new JsonObject();
            medium.addProperty("url", baseUrl() + "thumbnails/" + video.get("id").getAsString() + ".png");
            JsonObject thumbnails = new JsonObject();
            thumbnails.add("medium", medium);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", video.get("title").getAsString());
            snippet.add("publishedAt", video.get("publishedAt"));
            snippet.add("thumbnails", thumbnails);
            JsonObject item = new JsonObject();
            item.add("id", id);
            item.add("snippet", snippet);
            items.add(item);
        }
        // Only items and nextPageToken are written, none of the kind, etag or pageInfo fields the
        // real search response carries.
        JsonObject body = new JsonObject();
        if (to < found.size()) {
            body.addProperty("nextPageToken", "page" + to);
        }
        body.add("items", items);
        send(exchange, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void suggest(HttpExchange exchange) throws IOException {
        String typed = parameters(exchange).getOrDefault("q", "");
        JsonArray suggestions = new JsonArray();
        for (JsonObject video : matching(typed, false)) {
            suggestions.add(video.get("title").getAsString());
        }
        JsonArray body = new JsonArray();
        body.add(typed);
        body.add(suggestions);
        send(exchange, 200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
