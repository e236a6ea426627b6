package com.obsanix.phone.tools.util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP access of the app. Every outside address goes through toServer, so that the system
 * property "obsanix.server" (for example http://127.0.0.1:8080) can point all of them at one
 * local server.
 */
public class NetUtils {

    /** System property that replaces scheme, host and port of every outside URL. */
    public static final String SERVER_PROPERTY = "obsanix.server";

    private static volatile NetUtils netUtils;
    private final OkHttpClient client;

    private NetUtils() {
        client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    public static NetUtils getInstance() {
        if (netUtils == null) {
            synchronized (NetUtils.class) {
                if (netUtils == null) {
                    netUtils = new NetUtils();
                }
            }
        }
        return netUtils;
    }

    public OkHttpClient getClient() {
        return client;
    }

    /**
     * GET in the background. The callbacks run on OkHttp's thread, not on the UI thread.
     */
    public void getDataAsynFromNet(String url, final MyNetCall myNetCall) {
        Request request = new Request.Builder().url(toServer(url)).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myNetCall.success(call, response);
            }
        });
    }

    /**
     * With the server setting, url's scheme, host and port are replaced by the setting's; path
     * and query stay. Without it, or for a URL that is not http(s), url is returned unchanged.
     */
    public static String toServer(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.length() == 0 || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl base = HttpUrl.parse(server);
        if (target == null || base == null) {
            return url;
        }
        return target.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
    }

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }
}
