// Stand-in for the token call of Baidu's AI web APIs (POST /oauth/2.0/token, the OAuth
// client-credentials grant), used by the OCR SDK stand-in and the image-recognition SDK. It
// accepts any key pair and answers a fresh token; without client_id and client_secret it answers
// 401 with an error. Also holds the form and JSON helpers of the other Baidu API stand-ins.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AipTokenStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        JsonObject answer = new JsonObject();
        if (isEmpty(form.get("client_id")) || isEmpty(form.get("client_secret"))) {
            answer.addProperty("error", "invalid_client");
            answer.addProperty("error_description", "unknown client id");
            reply(exchange, 401, answer);
            return;
        }
        answer.addProperty("access_token", "24." + UUID.randomUUID().toString().replace("-", ""));
        answer.addProperty("expires_in", 2592000);
        answer.addProperty("scope", "public brain_all_scope");
        reply(exchange, 200, answer);
    }

    /** The query parameters and the url-encoded form body of a request, decoded. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : new String[]{exchange.getRequestURI().getRawQuery(), body}) {
            if (part == null) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return values;
    }

    static void reply(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Baidu's error reply: HTTP 200 with error_code and error_msg. */
    static void error(HttpExchange exchange, int code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("error_code", code);
        answer.addProperty("error_msg", message);
        reply(exchange, 200, answer);
    }

    static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
