// Stand-in for Baidu's image-classify API (POST /rest/2.0/image-classify/v2/advanced_general,
// v1/plant, v1/car, v1/animal, v2/dish, v1/classify/ingredient; form "image" = the base64 picture,
// query access_token), which AipImageClassify calls. No served package classifies pictures, so it
// works out the picture's main colours (share of pixels in each of ten colour groups) and answers,
// best first, up to three colours of at least 5% (above filter_threshold when one is sent), each
// with the name that /standin/classify.json gives that kind and colour and the share as score, in
// the API's JSON shapes. Errors come back as Baidu's error_code reply with HTTP 200. A swatch of
// each colour is served at /rest/2.0/image-classify/swatch/COLOUR.png as the item's picture.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class ClassifyStandIn implements HttpHandler {

    private static final Map<String, String> KINDS = Map.of("/v2/advanced_general", "general", "/v1/plant", "plant",
            "/v1/car", "car", "/v1/animal", "animal", "/v2/dish", "dish", "/v1/classify/ingredient", "ingredient");

    private final JsonObject data;

    public ClassifyStandIn() {
        try (Reader in = new InputStreamReader(ClassifyStandIn.class.getResourceAsStream("/standin/classify.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/rest/2.0/image-classify", "");
        if (path.startsWith("/swatch/")) {
            swatch(exchange, path.substring(8).replace(".png", ""));
            return;
        }
        Map<String, String> form = AipTokenStandIn.form(exchange);
        String kind = KINDS.get(path);
        if (AipTokenStandIn.isEmpty(form.get("access_token"))) {
            AipTokenStandIn.error(exchange, 110, "Access token invalid or no longer valid");
        } else if (kind == null) {
            AipTokenStandIn.error(exchange, 3, "Unsupported openapi method");
        } else if (AipTokenStandIn.isEmpty(form.get("image"))) {
            AipTokenStandIn.error(exchange, 216100, "invalid param");
        } else {
            BufferedImage image;
            try {
                image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(form.get("image"))));
            } catch (IllegalArgumentException e) {
                image = null;
            }
            if (image == null) {
                AipTokenStandIn.error(exchange, 216201, "image format error");
                return;
            }
            double threshold = Double.parseDouble(form.getOrDefault("filter_threshold", "0.05"));
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/rest/2.0/image-classify/swatch/";
            JsonObject answer = new JsonObject();
            answer.addProperty("log_id", System.nanoTime());
            JsonArray result = new JsonArray();
            for (Map.Entry<String, Double> colour : colours(image)) {
                if (colour.getValue() >= Math.max(threshold, 0.05) && result.size() < 3) {
                    result.add(item(kind, colour.getKey(), colour.getValue(), base));
                }
            }
            answer.addProperty("result_num", result.size());
            answer.add("result", result);
            AipTokenStandIn.reply(exchange, 200, answer);
        }
    }

    /** One ranked item in the shape of the kind's reply. */
    private JsonObject item(String kind, String colour, double share, String base) {
        String[] entry = data.getAsJsonObject(kind).get(colour).getAsString().split("\\|");
        String score = String.format(Locale.ROOT, "%.4f", share);
        JsonObject item = new JsonObject();
        item.addProperty(kind.equals("general") ? "keyword" : "name", entry[0]);
        if (kind.equals("dish")) {
            item.addProperty("probability", score);
            item.addProperty("calorie", entry[1]);
        } else if (kind.equals("animal")) {
            item.addProperty("score", score);
        } else {
            item.addProperty("score", Double.parseDouble(score));
        }
        if (kind.equals("general")) {
            item.addProperty("root", entry[1]);
        } else if (kind.equals("car")) {
            item.addProperty("year", entry[1]);
        }
        JsonObject baike = new JsonObject();
        baike.addProperty("baike_url", "https://baike.baidu.com/item/" + URLEncoder.encode(entry[0], StandardCharsets.UTF_8));
        baike.addProperty("image_url", base + colour + ".png");
        baike.addProperty("description", entry[0] + "：图片的主色之一是"
                + data.getAsJsonObject("colours").get(colour).getAsString() + "（约占 " + Math.round(share * 100) + "%）。");
        item.add("baike_info", baike);
        return item;
    }

    /** The colour groups of the picture's pixels with their shares, largest first. */
    static List<Map.Entry<String, Double>> colours(BufferedImage image) {
        Map<String, Double> counts = new LinkedHashMap<>();
        int step = Math.max(1, Math.max(image.getWidth(), image.getHeight()) / 200);
        int total = 0;
        for (int y = 0; y < image.getHeight(); y += step) {
            for (int x = 0; x < image.getWidth(); x += step) {
                counts.merge(colourOf(image.getRGB(x, y)), 1.0, Double::sum);
                total++;
            }
        }
        List<Map.Entry<String, Double>> shares = new ArrayList<>();
        for (Map.Entry<String, Double> entry : counts.entrySet()) {
            shares.add(Map.entry(entry.getKey(), entry.getValue() / total));
        }
        shares.sort((a, b) -> Double.compare(b.getValue(), a.getValue()));
        return shares;
    }

    private static String colourOf(int rgb) {
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, null);
        float hue = hsb[0] * 360;
        if (hsb[2] < 0.2f) {
            return "black";
        } else if (hsb[1] < 0.15f) {
            return hsb[2] > 0.8f ? "white" : "grey";
        } else if ((hue < 40 || hue >= 330) && hsb[2] < 0.6f) {
            return "brown";
        } else if (hue < 15 || hue >= 330) {
            return "red";
        } else if (hue < 40) {
            return "orange";
        } else if (hue < 70) {
            return "yellow";
        } else if (hue < 170) {
            return "green";
        } else if (hue < 260) {
            return "blue";
        }
        return "purple";
    }

    /** A 96 px square PNG of the colour group. */
    private static void swatch(HttpExchange exchange, String colour) throws IOException {
        Map<String, Color> swatches = Map.of("red", Color.RED, "orange", Color.ORANGE, "yellow", Color.YELLOW,
                "green", new Color(0x2E7D32), "blue", Color.BLUE, "purple", new Color(0x8E24AA), "brown", new Color(0x795548),
                "white", Color.WHITE, "grey", Color.GRAY, "black", Color.BLACK);
        if (!swatches.containsKey(colour)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(swatches.get(colour));
        g.fillRect(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }
}
