// Stand-in for the app's outside servers, which are not reachable here.
// A small HTTP server on 127.0.0.1 that answers the paths the app calls from data files in
// stubs/standin/ (class-path resources "/standin/NAME"). start() points the app's server setting,
// the system property "obsanix.server", at it; stop() clears it.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {

    public static final String PROPERTY = com.obsanix.phone.tools.util.NetUtils.SERVER_PROPERTY;

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final String mBase;

    private StandInServer(HttpServer server, ExecutorService executor) {
        mServer = server;
        mExecutor = executor;
        mBase = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Starts a server on a free port and sets the property obsanix.server to its base(). */
    public static StandInServer start() {
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // One line for each outside server the app calls.
        server.createContext("/videoxml/qngjx.txt", file("/standin/qngjx.txt", "text/plain; charset=utf-8"));
        server.createContext("/privacy.jsp", file("/standin/privacy.txt", "text/html; charset=utf-8"));
        server.createContext("/pdf-to-", new ConvertStandIn()); // PDF converter sites: /pdf-to-word, -excel, -powerpoint
        server.createContext("/oauth/2.0/token", new AipTokenStandIn()); // Baidu AI token
        server.createContext("/rest/2.0/ocr/", new OcrStandIn()); // Baidu text recognition (tesseract)
        server.createContext("/api/trans/vip/translate", new TransStandIn()); // 百度翻译
        server.createContext("/rest/2.0/image-classify/", new ClassifyStandIn()); // Baidu image recognition
        server.createContext("/m3u8/", new M3u8StandIn()); // m3u8 playlists, segments and key
        server.createContext("/__down", new SpeedStandIn()); // speed-test download of ?bytes=N
        server.createContext("/", new DictStandIn()); // dictionary API: /xhzd/query, /chengyu/query

        ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stand-in server");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.start();
        StandInServer standIn = new StandInServer(server, executor);
        System.setProperty(PROPERTY, standIn.mBase);
        return standIn;
    }

    /** "http://127.0.0.1:PORT" */
    public String base() {
        return mBase;
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
        if (mBase.equals(System.getProperty(PROPERTY))) {
            System.clearProperty(PROPERTY);
        }
    }

    /** Answers GET and HEAD with the bytes of a class-path resource, unchanged (UTF-8 text). */
    static HttpHandler file(final String resource, final String contentType) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    byte[] body = readResource(resource);
                    String method = exchange.getRequestMethod();
                    if (!method.equals("GET") && !method.equals("HEAD")) {
                        exchange.sendResponseHeaders(405, -1);
                        return;
                    }
                    exchange.getResponseHeaders().set("Content-Type", contentType);
                    if (method.equals("HEAD")) {
                        exchange.sendResponseHeaders(200, -1);
                        return;
                    }
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } finally {
                    exchange.close();
                }
            }
        };
    }

    static byte[] readResource(String resource) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IOException("missing resource " + resource);
        }
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buffer.write(chunk, 0, n);
            }
            return buffer.toByteArray();
        } finally {
            in.close();
        }
    }
}
