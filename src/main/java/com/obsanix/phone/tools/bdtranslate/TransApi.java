package com.obsanix.phone.tools.bdtranslate;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.obsanix.phone.tools.mosipassword.MorseCoder;
import com.obsanix.phone.tools.util.NetUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 百度翻译 general translation API: q, from, to, appid, salt and sign = md5(appid + q + salt + key)
 * posted as a form; the answer's trans_result holds one {src, dst} for each line of q. The address
 * goes through NetUtils.toServer, so the server setting can point it at a local server.
 */
public class TransApi {

    public static final String URL = "https://fanyi-api.baidu.com/api/trans/vip/translate";

    // 百度翻译开放平台 account: the application's appid and key
    private static final String APP_ID = "";
    private static final String SECRET_KEY = "";

    /**
     * Translates q on the calling thread, which must not be the UI thread.
     *
     * @return the translated lines, joined by "\n"
     * @throws IOException when the request fails or the API answers with an error
     */
    public static String translate(String q, String from, String to) throws IOException {
        String salt = String.valueOf(new Random().nextInt(1000000000));
        FormBody body = new FormBody.Builder()
                .add("q", q)
                .add("from", from)
                .add("to", to)
                .add("appid", APP_ID)
                .add("salt", salt)
                .add("sign", MorseCoder.stringToMD5(APP_ID + q + salt + SECRET_KEY))
                .build();
        Request request = new Request.Builder().url(NetUtils.toServer(URL)).post(body).build();
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return parse(response.body().string());
        }
    }

    /**
     * The dst of each trans_result, joined by "\n".
     *
     * @throws IOException with "error_code error_msg" for an error answer or one without a result
     */
    public static String parse(String json) throws IOException {
        Result result;
        try {
            result = new Gson().fromJson(json, Result.class);
        } catch (JsonParseException e) {
            throw new IOException("bad answer", e);
        }
        if (result == null || result.trans_result == null || result.trans_result.isEmpty()) {
            throw new IOException(result == null ? "empty answer" : result.error_code + " " + result.error_msg);
        }
        StringBuilder sb = new StringBuilder();
        for (Result.Pair pair : result.trans_result) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(pair.dst);
        }
        return sb.toString();
    }

    static class Result {
        String from;
        String to;
        String error_code;
        String error_msg;
        List<Pair> trans_result;

        static class Pair {
            String src;
            String dst;
        }
    }
}
