// Stand-in for the speed-test download server that netcheck.NetSpeedActivity names
// (speed.cloudflare.com/__down?bytes=N): answers GET /__down with N bytes (Content-Length set),
// 1 MB when bytes is missing or not a number.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

public class SpeedStandIn implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        long bytes = 1 << 20;
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null && query.matches("(.*&)?bytes=\\d{1,12}(&.*)?")) {
            bytes = Long.parseLong(query.replaceAll("(.*&)?bytes=(\\d+).*", "$2"));
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
        byte[] chunk = new byte[64 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = bytes; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        } catch (IOException e) {
            // the client stopped reading: the test ended early
        }
    }
}
