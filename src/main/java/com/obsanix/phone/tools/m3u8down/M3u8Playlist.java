/*
 * Turns playlist text into either a list of variants or a list of segments in one pass over its
 * lines. parse carries running state across lines: the media sequence number, the key in force, a
 * pending variant bandwidth and a pending segment flag. Each URI line uses up whichever of these
 * is pending. Every URI is made absolute against the playlist URL before it is stored, and each
 * encrypted segment carries its key URI and a 16-byte IV ready for AES-128 decryption.
 */
package com.obsanix.phone.tools.m3u8down;

import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;

/**
 * An HLS playlist (m3u8): a master playlist lists variants (#EXT-X-STREAM-INF), a media playlist
 * lists segments (#EXTINF), each with the AES-128 key (#EXT-X-KEY) in force at its place. URIs are
 * resolved against the playlist's own URL.
 */
public class M3u8Playlist {

    /**
     * Matches NAME=value pairs after the tag's colon. The quoted form is tried first, so commas
     * inside quotes stay in the value, e.g. CODECS="a,b".
     */
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");

    public final List<Variant> variants = new ArrayList<>();
    public final List<Segment> segments = new ArrayList<>();

    public static class Variant {
        public final long bandwidth;
        public final String uri;

        Variant(long bandwidth, String uri) {
            this.bandwidth = bandwidth;
            this.uri = uri;
        }
    }

    public static class Segment {
        public final String uri;
        /** null when the segment is not encrypted */
        public final String keyUri;
        /** the AES-128 IV: the key's IV attribute, else the segment's media sequence number */
        public final byte[] iv;

        Segment(String uri, String keyUri, byte[] iv) {
            this.uri = uri;
            this.keyUri = keyUri;
            this.iv = iv;
        }
    }

    public boolean isMaster() {
        return !variants.isEmpty();
    }

    /** The variant with the highest bandwidth. */
    public Variant bestVariant() {
        // Needs at least one variant, so call it only when isMaster is true. On equal bandwidths
        // the earliest listed wins, because only a strictly larger value replaces it.
        Variant best = variants.get(0);
        for (Variant v : variants) {
            if (v.bandwidth > best.bandwidth) {
                best = v;
            }
        }
        return best;
    }

    /**
     * @throws IOException when text is not a playlist or names an encryption other than AES-128
     */
    public static M3u8Playlist parse(String text, String url) throws IOException {
        HttpUrl base = HttpUrl.parse(url);
        // Text with no line breaks still yields one element, so lines[0] always exists.
        String[] lines = text.split("\r?\n");
        if (base == null || !lines[0].trim().startsWith("#EXTM3U")) {
            throw new IOException("不是m3u8播放列表");
        }
        M3u8Playlist playlist = new M3u8Playlist();
        // Running state kept across lines: the sequence number of the next segment, the key and
        // explicit IV in force, the bandwidth of a #EXT-X-STREAM-INF waiting for its URI, and
        // whether an #EXTINF is waiting for its URI.
        long sequence = 0;
        String keyUri = null;
        byte[] keyIv = null;
        Long bandwidth = null;
        boolean segmentNext = false;
        for (String raw : lines) {
            String line = raw.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                sequence = Long.parseLong(line.substring(line.indexOf(':') + 1).trim());
            } else if (line.startsWith("#EXT-X-KEY:")) {
                Map<String, String> attrs = attributes(line);
                String method = attrs.get("METHOD");
                // METHOD=NONE turns encryption off for the segments that follow. AES-128 also
                // needs a URI. Any other method, or a missing METHOD (shown as null in the
                // message), ends the parse with an error.
                if ("NONE".equals(method)) {
                    keyUri = null;
                } else if ("AES-128".equals(method) && attrs.containsKey("URI")) {
                    keyUri = resolve(base, attrs.get("URI"));
                    String iv = attrs.get("IV");
                    // Skips the first two characters, the 0x prefix of an HLS IV, and reads the
                    // rest as hex. A key line without an IV clears any IV left by an earlier key.
                    keyIv = iv == null ? null : toBytes(new BigInteger(iv.substring(2), 16));
                } else {
                    throw new IOException("不支持的加密方式：" + method);
                }
            } else if (line.startsWith("#EXT-X-STREAM-INF:")) {
                String value = attributes(line).get("BANDWIDTH");
                // A missing BANDWIDTH counts as 0, so such a variant is chosen only when no
                // variant has a larger value.
                bandwidth = value == null ? 0 : Long.parseLong(value);
            } else if (line.startsWith("#EXTINF")) {
                segmentNext = true;
            } else if (!line.startsWith("#")) {
                // A pending variant takes precedence. A URI line with nothing pending is ignored,
                // as are tags not matched above.
                if (bandwidth != null) {
                    playlist.variants.add(new Variant(bandwidth, resolve(base, line)));
                    bandwidth = null;
                } else if (segmentNext) {
                    // Without an explicit IV, the segment's sequence number becomes the IV. For
                    // example, with #EXT-X-MEDIA-SEQUENCE:7 the third segment gets 9 as 16
                    // big-endian bytes.
                    byte[] iv = keyUri == null ? null
                            : keyIv != null ? keyIv : toBytes(BigInteger.valueOf(sequence));
                    playlist.segments.add(new Segment(resolve(base, line), keyUri, iv));
                    sequence++;
                    segmentNext = false;
                }
            }
        }
        return playlist;
    }

    private static Map<String, String> attributes(String line) {
        Map<String, String> map = new HashMap<>();
        Matcher m = ATTRIBUTE.matcher(line.substring(line.indexOf(':') + 1));
        while (m.find()) {
            // Quotes are stripped, so URI="k.key" is stored as k.key.
            map.put(m.group(1), m.group(2).replace("\"", ""));
        }
        return map;
    }

    private static String resolve(HttpUrl base, String uri) throws IOException {
        // Relative URIs are resolved against the playlist URL, and absolute ones replace it. A
        // null result means the reference could not be resolved.
        HttpUrl resolved = base.resolve(uri);
        if (resolved == null) {
            throw new IOException("地址无效：" + uri);
        }
        return resolved.toString();
    }

    /** The number as 16 big-endian bytes. */
    private static byte[] toBytes(BigInteger number) {
        // toByteArray can add a leading sign byte (17 bytes for a 128-bit value with its top bit
        // set), so only the last 16 are kept. Shorter values are right-aligned over zeros; for
        // example, 5 gives fifteen 0 bytes followed by 5.
        byte[] value = number.toByteArray();
        byte[] iv = new byte[16];
        int n = Math.min(value.length, 16);
        System.arraycopy(value, value.length - n, iv, 16 - n, n);
        return iv;
    }
}
