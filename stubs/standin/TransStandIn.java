// Stand-in for the 百度翻译 general translation API (/api/trans/vip/translate) that
// bdtranslate.TransApi names. It checks appid and sign = md5(appid + q + salt + key) against the
// accounts in /standin/trans.json and translates each line of q word by word from that file's word
// tables (a language pair "from-to"; Chinese is matched longest word first). A word it does not know
// comes back unchanged. Errors come in the API's shape {"error_code": "...", "error_msg": "..."}.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TransStandIn implements HttpHandler {

    /** a run of Han characters, a word of letters or digits, or any other single character */
    private static final Pattern TOKEN = Pattern.compile("\\p{IsHan}+|[\\p{L}\\p{N}']+|[^\\p{L}\\p{N}']");

    private final JsonObject data;

    public TransStandIn() {
        try (Reader in = new InputStreamReader(TransStandIn.class.getResourceAsStream("/standin/trans.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
        if (exchange.getRequestMethod().equals("POST")) {
            params.putAll(params(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String q = params.get("q");
        String from = params.get("from");
        String to = params.get("to");
        String appid = params.get("appid");
        JsonObject answer;
        JsonObject apps = data.getAsJsonObject("apps");
        if (q == null || q.isEmpty() || from == null || to == null || to.equals("auto")) {
            answer = error("54000", "PARAM_FROM_TO_OR_Q_EMPTY");
        } else if (appid == null || !apps.has(appid)) {
            answer = error("52003", "UNAUTHORIZED USER");
        } else if (!md5(appid + q + params.get("salt") + apps.get(appid).getAsString()).equals(params.get("sign"))) {
            answer = error("54001", "Invalid Sign");
        } else {
            if (from.equals("auto")) {
                // auto becomes zh when q holds any Han character and en otherwise, whereas Baidu's
                // service detects many more languages.
                from = q.codePoints().anyMatch(c -> Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN) ? "zh" : "en";
            }
            // A language pair the file lacks gives null, so the text comes back unchanged, whereas
            // Baidu's service answers error 58001 for a direction it does not support.
            JsonObject words = data.getAsJsonObject("words").getAsJsonObject(from + "-" + to);
            answer = new JsonObject();
            answer.addProperty("from", from);
            answer.addProperty("to", to);
            JsonArray results = new JsonArray();
            for (String line : q.split("\n")) {
                JsonObject pair = new JsonObject();
                pair.addProperty("src", line);
                pair.addProperty("dst", translate(line, words, to.equals("zh") ? "" : " "));
                results.add(pair);
            }
            answer.add("trans_result", results);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Each token through the table; words are joined by separator, other characters kept as they are. */
    private static String translate(String line, JsonObject words, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean lastWord = false;
        Matcher m = TOKEN.matcher(line);
        while (m.find()) {
            String token = m.group();
            if (Character.isWhitespace(token.charAt(0))) {
                continue;
            }
            boolean word = Character.isLetterOrDigit(token.codePointAt(0));
            String[] parts = Character.UnicodeScript.of(token.codePointAt(0)) == Character.UnicodeScript.HAN
                    ? splitHan(token, words) : new String[]{token};
            for (String part : parts) {
                if (word && lastWord) {
                    sb.append(separator);
                }
                String key = part.toLowerCase(Locale.ROOT);
                sb.append(words != null && words.has(key) ? words.get(key).getAsString() : part);
                lastWord = word;
            }
        }
        return sb.toString();
    }

    /** Han text cut into the longest words the table knows; an unknown character stands alone. */
    private static String[] splitHan(String text, JsonObject words) {
        List<String> parts = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = text.length();
            while (end > i + 1 && (words == null || !words.has(text.substring(i, end)))) {
                end--;
            }
            parts.add(text.substring(i, end));
            i = end;
        }
        return parts.toArray(new String[0]);
    }

    private static JsonObject error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error_code", code);
        error.addProperty("error_msg", message);
        return error;
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> map = new HashMap<>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
