// Stand-in for Baidu's general text recognition API (POST /rest/2.0/ocr/v1/general_basic,
// form field "image" = the base64 picture, query access_token). It recognises the picture for
// real with Debian's tesseract-ocr (Chinese and English data; `tesseract` on the PATH) and answers
// each text line as words_result[].words, or Baidu's error_code reply for a missing token, a
// missing image or one that can't be read.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OcrStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = AipTokenStandIn.form(exchange);
        if (AipTokenStandIn.isEmpty(form.get("access_token"))) {
            AipTokenStandIn.error(exchange, 110, "Access token invalid or no longer valid");
            return;
        }
        if (!exchange.getRequestURI().getPath().endsWith("/general_basic")) {
            AipTokenStandIn.error(exchange, 3, "Unsupported openapi method");
            return;
        }
        if (AipTokenStandIn.isEmpty(form.get("image"))) {
            AipTokenStandIn.error(exchange, 216100, "invalid param");
            return;
        }
        String text;
        File image = File.createTempFile("ocr", ".img");
        try {
            Files.write(image.toPath(), Base64.getMimeDecoder().decode(form.get("image")));
            text = tesseract(image);
        } catch (IllegalArgumentException e) {
            text = null;
        } finally {
            image.delete();
        }
        if (text == null) {
            AipTokenStandIn.error(exchange, 216201, "image format error");
            return;
        }
        JsonArray words = new JsonArray();
        for (String line : text.split("\n")) {
            // tesseract's Chinese output puts a space between characters
            line = line.replaceAll("(?<=[\\u4e00-\\u9fff]) +(?=[\\u4e00-\\u9fff])", "").trim();
            if (!line.isEmpty()) {
                JsonObject item = new JsonObject();
                item.addProperty("words", line);
                words.add(item);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("log_id", System.nanoTime());
        answer.addProperty("words_result_num", words.size());
        answer.add("words_result", words);
        AipTokenStandIn.reply(exchange, 200, answer);
    }

    /** The text tesseract reads in the image, or null when it can't read the file. */
    private static String tesseract(File image) throws IOException {
        Process process = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim+eng")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = process.getInputStream().readAllBytes();
        try {
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                process.destroy();
                return null;
            }
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return null;
        }
        return new String(out, StandardCharsets.UTF_8);
    }
}
