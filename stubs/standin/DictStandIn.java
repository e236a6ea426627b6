// Stand-in for the dictionary web API (聚合数据 新华字典 /xhzd/query and 成语词典 /chengyu/query)
// that searchword.URLUtils names. It answers both lookups from the data file /standin/dict.json
// in the API's JSON shapes, and "not found" (null result) for any other word.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class DictStandIn implements HttpHandler {

    private final JsonObject data;

    public DictStandIn() {
        try (Reader in = new InputStreamReader(DictStandIn.class.getResourceAsStream("/standin/dict.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Only word is read. The key parameter that 聚合数据's APIs require is never checked, so a
        // request with any key or none gets an answer.
        String word = param(exchange.getRequestURI().getRawQuery(), "word");
        // /xhzd/query -> "xhzd", /chengyu/query -> "chengyu"
        String api = path.replaceAll("^/([^/]+)/query$", "$1");
        JsonObject answer = data.getAsJsonObject("notFound").deepCopy();
        int status = 200;
        if (!data.has(api) || api.equals("notFound")) {
            status = 404;
        } else if (word != null && data.getAsJsonObject(api).has(word)) {
            JsonElement result = data.getAsJsonObject(api).get(word);
            answer = new JsonObject();
            answer.addProperty("reason", "success");
            answer.add("result", result);
            answer.addProperty("error_code", 0);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
