package com.obsanix.phone.tools.bdocr.util;

import com.baidu.aip.http.AipRequest;
import com.baidu.aip.imageclassify.AipImageClassify;
import com.baidu.aip.util.AipClientConfiguration;
import com.obsanix.phone.tools.util.NetUtils;

import org.json.JSONObject;

import java.util.Calendar;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Baidu's image-classify client with its addresses through the server setting
 * (NetUtils.toServer): the SDK's requests go there, and the token is fetched there with the
 * same client-credentials call the SDK makes. Constructed by HistoryWordHelp.getBDShiBie.
 */
public class ServerAipImageClassify extends AipImageClassify {

    private static final String TOKEN_URL = "https://aip.baidubce.com/oauth/2.0/token";

    public ServerAipImageClassify(String appId, String apiKey, String secretKey) {
        super(appId, apiKey, secretKey);
    }

    @Override
    protected JSONObject requestServer(AipRequest request) {
        request.setUri(NetUtils.toServer(request.getUri().toString()));
        return super.requestServer(request);
    }

    /** On failure the client stays unauthorised and the request goes out without a token. */
    @Override
    protected synchronized void getAccessToken(AipClientConfiguration config) {
        Request request = new Request.Builder().url(NetUtils.toServer(TOKEN_URL)).post(new FormBody.Builder()
                .add("grant_type", "client_credentials").add("client_id", aipKey).add("client_secret", aipToken).build()).build();
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            JSONObject json = new JSONObject(response.body().string());
            if (json.has("access_token")) {
                accessToken = json.getString("access_token");
                expireDate = Calendar.getInstance();
                expireDate.add(Calendar.SECOND, json.optInt("expires_in", 2592000));
                isAuthorized.set(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
