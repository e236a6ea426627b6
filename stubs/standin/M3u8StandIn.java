// Stand-in for the video sites a user pastes m3u8 addresses of (m3u8down.M3U8DownActivity).
// Under /m3u8/ it serves a master playlist (master.m3u8, two variants), two plain media playlists
// (plain.m3u8 with three segments, low.m3u8 with one) and an AES-128 one (enc.m3u8: the same three
// segments as plain.m3u8, encrypted with the key enc.key, IV = media sequence number), and the
// segments, which it generates: MPEG-TS sized packets with a sync byte and a counting payload.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class M3u8StandIn implements HttpHandler {

    public static final byte[] KEY = "standin-aes-key!".getBytes(StandardCharsets.US_ASCII);
    /** media sequence number of the first segment of enc.m3u8 */
    public static final int ENC_SEQUENCE = 5;
    private static final Pattern SEGMENT = Pattern.compile("/m3u8/(plain|low|enc)/seg(\\d+)\\.ts");

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        String type = "application/vnd.apple.mpegurl";
        Matcher m = SEGMENT.matcher(path);
        if (path.equals("/m3u8/master.m3u8")) {
            body = text("#EXTM3U\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=300000,RESOLUTION=320x180,CODECS=\"avc1.42e00a,mp4a.40.2\"\n"
                    + "low.m3u8\n"
                    + "#EXT-X-STREAM-INF:BANDWIDTH=1500000,RESOLUTION=1280x720,CODECS=\"avc1.42e00a,mp4a.40.2\"\n"
                    + "plain.m3u8\n");
        } else if (path.equals("/m3u8/plain.m3u8")) {
            body = text(media(0, 3, "plain/seg", null));
        } else if (path.equals("/m3u8/low.m3u8")) {
            body = text(media(0, 1, "low/seg", null));
        } else if (path.equals("/m3u8/enc.m3u8")) {
            body = text(media(ENC_SEQUENCE, 3, "/m3u8/enc/seg", "#EXT-X-KEY:METHOD=AES-128,URI=\"enc.key\"\n"));
        } else if (path.equals("/m3u8/enc.key")) {
            body = KEY;
            type = "application/octet-stream";
        } else if (m.matches()) {
            int n = Integer.parseInt(m.group(2));
            if (m.group(1).equals("enc") && n >= ENC_SEQUENCE && n < ENC_SEQUENCE + 3) {
                body = encrypt(segment("plain", n - ENC_SEQUENCE), n);
            } else if (!m.group(1).equals("enc") && n < (m.group(1).equals("low") ? 1 : 3)) {
                body = segment(m.group(1), n);
            }
            type = "video/mp2t";
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String media(int sequence, int count, String prefix, String key) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n");
        sb.append("#EXT-X-MEDIA-SEQUENCE:").append(sequence).append('\n');
        if (key != null) {
            sb.append(key);
        }
        for (int i = sequence; i < sequence + count; i++) {
            sb.append("#EXTINF:2.000,\n").append(prefix).append(i).append(".ts\n");
        }
        return sb.append("#EXT-X-ENDLIST\n").toString();
    }

    /** Segment n of a stream: 20 packets of 188 bytes, each a sync byte 0x47 and a counting payload. */
    public static byte[] segment(String stream, int n) {
        byte[] data = new byte[188 * 20];
        for (int i = 0; i < data.length; i++) {
            data[i] = i % 188 == 0 ? 0x47 : (byte) (i + n * 7 + stream.length());
        }
        return data;
    }

    private static byte[] encrypt(byte[] data, int sequence) {
        try {
            byte[] iv = new byte[16];
            byte[] number = BigInteger.valueOf(sequence).toByteArray();
            System.arraycopy(number, 0, iv, 16 - number.length, number.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
