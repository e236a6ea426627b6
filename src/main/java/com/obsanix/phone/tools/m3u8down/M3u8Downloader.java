package com.obsanix.phone.tools.m3u8down;

import com.obsanix.phone.tools.util.NetUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads an m3u8 video into one file: reads the playlist (a master playlist hands on to its
 * best variant), then fetches the segments in order, decrypts the AES-128 ones and appends them.
 * Blocking: run it off the UI thread.
 */
public class M3u8Downloader {

    public interface Listener {
        /** after each segment: segments done, segments in all, bytes per second so far */
        void onProgress(int done, int total, long speed);
    }

    /**
     * @throws IOException when a request fails or the playlist is unusable; out is deleted then
     */
    public static void download(String url, File out, Listener listener) throws IOException {
        M3u8Playlist playlist = M3u8Playlist.parse(new String(fetch(url), StandardCharsets.UTF_8), url);
        for (int hops = 0; playlist.isMaster(); hops++) {
            if (hops == 3) {
                throw new IOException("播放列表嵌套过深");
            }
            url = playlist.bestVariant().uri;
            playlist = M3u8Playlist.parse(new String(fetch(url), StandardCharsets.UTF_8), url);
        }
        if (playlist.segments.isEmpty()) {
            throw new IOException("播放列表中没有视频片段");
        }
        Map<String, byte[]> keys = new HashMap<>();
        long start = System.currentTimeMillis();
        long bytes = 0;
        boolean done = false;
        try (OutputStream os = new FileOutputStream(out)) {
            int total = playlist.segments.size();
            for (int i = 0; i < total; i++) {
                M3u8Playlist.Segment segment = playlist.segments.get(i);
                byte[] data = fetch(segment.uri);
                if (segment.keyUri != null) {
                    if (!keys.containsKey(segment.keyUri)) {
                        keys.put(segment.keyUri, fetch(segment.keyUri));
                    }
                    data = decrypt(data, keys.get(segment.keyUri), segment.iv);
                }
                os.write(data);
                bytes += data.length;
                listener.onProgress(i + 1, total, bytes * 1000 / Math.max(1, System.currentTimeMillis() - start));
            }
            done = true;
        } finally {
            if (!done) {
                out.delete();
            }
        }
    }

    private static byte[] decrypt(byte[] data, byte[] key, byte[] iv) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IOException("解密失败", e);
        }
    }

    private static byte[] fetch(String url) throws IOException {
        Request request = new Request.Builder().url(NetUtils.toServer(url)).get().build();
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + "：" + url);
            }
            return response.body().bytes();
        }
    }
}
