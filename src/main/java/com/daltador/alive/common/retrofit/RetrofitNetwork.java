/*
 * Sets up the HTTP layer: three Retrofit instances on OkHttp clients whose SignInterceptor
 * rewrites each request bound for the API hosts. For those requests it merges fixed fields into
 * the JSON body, appends a Culture query parameter, and adds signed identity headers and a bearer
 * token. On a 401 it fetches a new token and replays the call once. Base URLs live in mutable
 * static strings chosen by a debug switch that SaveGlobalHelper can override and a stored gateway
 * host can repoint. Only applyApi carries those strings into the Retrofit instances.
 */
package com.daltador.alive.common.retrofit;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.SecretUtils;
import com.daltador.alive.common.log.ELogCache;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;
import okhttp3.Interceptor;
import okhttp3.Interceptor.Chain;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitNetwork {

    private final static String VER = "v2";
    private final static String PORT = "5001";
    public static final String ALIOSS = "http://api.appserver.example/api/v2/external/aliyun/sts";
    public final static String API_HOST = "appserver.example";

    /**
     * Rewritten by initStoreGateway and updateGateway. SignInterceptor and getAccessToken read the
     * current value on each call, while the Retrofit instances keep the value they were built
     * with.
     */
    private static String API_URL = "https://api." + RetrofitNetwork.API_HOST + "/api/" + VER + "/";

    public final static String API_HOST_NEW = "appserver.example";


    private static String API_URL_NEW = "https://apiserver." + API_HOST_NEW + "/api/" + VER + "/";


    public final static String DEV_HOST = "devserver.example";
    private static String DEV_URL = "https://apilivetest." + RetrofitNetwork.DEV_HOST + "/api/" + VER + "/";
    public final static String DEV_HOST_NEW = "devserver.example";
    private static String DEV_URL_NEW = "https://apilivetest2." + DEV_HOST_NEW + "/api/" + VER + "/";
    /**
     * Fallbacks used by isDebug and isDev when SaveGlobalHelper holds no saved API setting.
     */
    private final static boolean isDebug = false;
    private final static boolean isDev = false;
    public static final String REMOTE_GATEWAY = "https://gateway.example/";

    /**
     * Sent as the lastver field in every JSON body that SignInterceptor rewrites.
     */
    public static final String _lastver = "20250923";


    /**
     * Bearer token shared by all clients and threads; written only by checkResponse after a 401
     * and read by addAccessTokenHeader.
     */
    private volatile static String access_token;


    /**
     * Built during class initialisation, so isDebug reads SaveGlobalHelper at that moment; the
     * NoKey converter is chosen only when debug is on and dev is off.
     */
    public static Retrofit retrofitAPI = new Retrofit.Builder()
            .baseUrl(RetrofitNetwork.isDebug() ? DEV_URL : API_URL)
            .client(getClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();
    public static Retrofit retrofitNewAPI = new Retrofit.Builder()
            .baseUrl(RetrofitNetwork.isDebug() ? DEV_URL_NEW : API_URL_NEW)
            .client(getClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();


    public static Retrofit retrofitPreload = new Retrofit.Builder()
            .baseUrl(RetrofitNetwork.isDebug() ? DEV_URL : API_URL)
            .client(getPreloadClient(null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
            .build();


    /**
     * A saved API setting in SaveGlobalHelper wins over the compiled constant; every URL choice
     * and the interceptor's host check go through this.
     */
    public static boolean isDebug() {
        if(SaveGlobalHelper.getInstance().isSetApi()) {
            return SaveGlobalHelper.getInstance().isSetDebug();
        }
        return isDebug;
    }


    private static boolean isDev(){
        if(SaveGlobalHelper.getInstance().isSetApi()) {
            return SaveGlobalHelper.getInstance().isSetDev();
        }
        return isDev;
    }


    /**
     * Rebuilds all three Retrofit instances from the current URL strings and debug settings;
     * Retrofit fixes its base URL at build time, so this must run after any change to them.
     */
    public static void applyApi() {
        retrofitAPI = new Retrofit.Builder()
                .baseUrl(isDebug() ? DEV_URL : API_URL)
                .client(getClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();
        retrofitNewAPI = new Retrofit.Builder()
                .baseUrl(isDebug() ? DEV_URL_NEW : API_URL_NEW)
                .client(getClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();
        retrofitPreload = new Retrofit.Builder()
                .baseUrl(RetrofitNetwork.isDebug() ? DEV_URL : API_URL)
                .client(getPreloadClient(null))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(RetrofitNetwork.isDebug() && !RetrofitNetwork.isDev() ? CustomGsonConverterFactoryNoKey.create() : CustomGsonConverterFactory.create())
                .build();
    }

    /**
     * Does nothing in debug mode or when no gateway is stored. For a stored host h it sets the
     * base URLs to api.h and apiserver.h with the version path, then rebuilds.
     */
    public static void initStoreGateway() {
        if(RetrofitNetwork.isDebug())
            return;

        String gateway = SaveGlobalHelper.getInstance().getCurrentGateWay();
        if(!TextUtils.isEmpty(gateway)) {
            API_URL = "https://api." + gateway + "/api/" + VER + "/";
            API_URL_NEW = "https://apiserver." + gateway + "/api/" + VER + "/";
            applyApi();
        }
    }

    /**
     * An empty gateway or debug mode changes nothing. Otherwise it updates the URL strings and
     * saves the gateway but does not call applyApi, so the Retrofit instances keep their old base
     * URL until applyApi runs. The interceptor's host check sees the new host at once.
     */
    public static void updateGateway(String gateway) {
        if(TextUtils.isEmpty(gateway))
            return;

        if(RetrofitNetwork.isDebug())
            return;

        API_URL = "https://api." + gateway + "/api/" + VER + "/";
        API_URL_NEW = "https://apiserver." + gateway + "/api/" + VER + "/";

        SaveGlobalHelper.getInstance().setCurrentGateWay(gateway);
    }

    /**
     * Main client with the HttpCommon timeouts in seconds and SignInterceptor; every shown caller
     * passes null, so the system DNS resolver is kept.
     */
    private static OkHttpClient getClient(Dns dns) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor());


        if (dns != null) builder.dns(dns);

        return builder.build();
    }


    /**
     * Tighter timeouts: 3 s to connect, 5 s to read and write. LoggingInterceptor is added after
     * SignInterceptor, so it logs the already signed URL.
     */
    private static OkHttpClient getPreloadClient(Dns dns) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor())
                .addInterceptor(new LoggingInterceptor());


        if (dns != null) builder.dns(dns);

        return builder.build();
    }



    public interface HttpCommon {
        int OKHTTP_CLIENT_CONNECT_TIMEOUT = 10;
        int OKHTTP_CLIENT_READ_TIMEOUT = 20;
        int OKHTTP_CLIENT_WRITE_TIMEOUT = 20;

    }


    /**
     * Builds the signature header. The five identity values are joined as key=value pairs
     * separated by &, in TreeMap key order (nonce, publickey, timestamp, token, uid), skipping
     * empty values. A fixed secret is appended, and the MD5 digest is returned as lowercase hex.
     */
    private static String getSign(String nonce, String timestamp, String token, String uid) {
        StringBuilder builder = new StringBuilder();
        Map<String, String> webParams = new TreeMap<>();
        String publicKey = "2.0.0";
        webParams.put("publickey", publicKey);
        webParams.put("timestamp", timestamp);
        webParams.put("nonce", nonce);
        webParams.put("uid", uid);
        webParams.put("token", token);

        for (Map.Entry<String, String> param : webParams.entrySet()) {
            if (!TextUtils.isEmpty(param.getValue())) {
                builder.append(param.getKey());
                builder.append("=");
                builder.append(param.getValue());
                builder.append("&");
            }
        }
        StringBuilder realSign;
        // Drops the trailing &; when every value is empty the builder stays empty and only the
        // secret is hashed.
        if (!TextUtils.isEmpty(builder.toString())) {
            realSign = new StringBuilder(builder.substring(0, builder.length() - 1));
        } else {
            realSign = builder;
        }

        String secret = "SIGN_SECRET_PLACEHOLDER";
        realSign.append(secret);

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        byte[] md5bis = md5.digest(realSign.toString().getBytes());

        StringBuilder hexString = new StringBuilder();
        // Each byte is masked to 0..255 and padded to two digits: byte -1 becomes 255, written ff,
        // and byte 5 is written 05.
        for (byte aMd5bis : md5bis) {
            int b = 0xff & aMd5bis;
            if (b < 0x10) hexString.append(0);
            hexString.append(Integer.toHexString(b));
        }
        return hexString.toString();
    }

    /**
     * Splits a URL's query into a sorted map at the first = of each &-separated pair, without
     * URL-decoding. For example, a=1&b=x=y maps a to 1 and b to x=y; a repeated key keeps its last
     * value, and no query gives an empty map.
     */
    public static Map<String, String> splitQuery(URL url) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new TreeMap<String, String>();

        if (url.getQuery() == null)
            return query_pairs;

        String query = url.getQuery();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(pair.substring(0, idx), pair.substring(idx + 1));
        }
        return query_pairs;
    }


    static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            LogUtils.d("IMHelp", original.url().toString());
            Response response = chain.proceed(original);

            return response;
        }
    }


    /**
     * Rewrites requests bound for the current API hosts, then hands off to checkResponse for the
     * 401 retry and error logging.
     */
    static class SignInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            URL url = request.url().url();
            // Substring check against both current base URL strings; any other host proceeds
            // untouched, without body fields, headers or token.
            if (!(isDebug() ? DEV_URL : API_URL).contains(url.getHost()) && !(isDebug() ? DEV_URL_NEW : API_URL_NEW).contains(url.getHost())) {
                return chain.proceed(request);//先返回未添加自定义header
            }

            String url_noPara = url.toString();
            // Adds the Culture parameter with ? when the URL has no query yet and with &
            // otherwise.
            String sep = url.getQuery() == null ? "?" : "&";

            RequestBody body = request.body();
            RequestBody finalBody = null;

            // The body is read out and parsed as JSON, and channel_id, lastver, chat_token and
            // client_ver overwrite any same-named fields. A non-JSON body is replaced by an object
            // holding just these four.
            if (body != null) {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    String post_parm_str = buffer.readUtf8();
                    finalBody = new RequestBodyBuilder(post_parm_str)
                            .put("channel_id", ChannelUtil.getChannel(ContextHelper.getApplicationContext()))
                            .put("lastver", _lastver)
                            .put("chat_token", HPChatContextHelper.getInstance().getEnvironment() == null ? "" : HPChatContextHelper.getInstance().getEnvironment().getChatToken())
                            .put("client_ver", My.Application.getVersion() == null ? "-1" : My.Application.getVersion())
                            .build();
                } catch (Exception e) {
                    // On failure finalBody stays null and the original body is sent.
                    LogWriter.e(e);
                }
            }

            Map<String, String> webParams = new TreeMap<>();
            String parms = RetrofitNetwork.getParaUriNoSigned(webParams);
            Request.Builder requestBuilder = request.newBuilder();

            requestBuilder.url(url_noPara + sep + parms);
            LogUtils.d("request web", url_noPara + sep + parms);
            ELogCache.newInstance().addLog("request web: " + url_noPara + sep + parms);
            // Signed identity headers go on first, then Authorization replaces any existing one
            // with the shared access_token.
            addHeader(requestBuilder);
            addAccessTokenHeader(requestBuilder);


            // post() also sets the method to POST, so any request with a body leaves here as POST.
            if (finalBody != null) {
                requestBuilder.post(finalBody);
            }

            Request request_mutle = requestBuilder
                    .build();

            return checkResponse(chain, request_mutle, requestBuilder);
        }
    }

    /**
     * Puts the device language in as Culture and joins non-empty entries as sorted key=value
     * pairs: language en gives Culture=en, and an empty language gives an empty string.
     */
    private static String getParaUriNoSigned(Map<String, String> webParams) {
        String lang = HPChatContextHelper.getInstance().getDefaultDeviceLanguage();
        webParams.put("Culture", lang);

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : webParams.entrySet()) {
            if (!TextUtils.isEmpty(param.getValue())) {
                builder.append(param.getKey());
                builder.append("=");
                builder.append(param.getValue());
                builder.append("&");
            }
        }

        StringBuilder realSign;
        if (!TextUtils.isEmpty(builder.toString())) {
            realSign = new StringBuilder(builder.substring(0, builder.length() - 1));
        } else {
            realSign = builder;
        }

        return realSign.toString();
    }


    /**
     * Sends the rewritten request. On 401 it fetches a token and, only if one comes back, resends
     * with the new Authorization header a single time. Exceptions during the refresh are
     * swallowed, and the current response is returned.
     */
    private static Response checkResponse(Chain chain, Request request_mutle, Request.Builder requestBuilder) throws IOException {
        Response response = chain.proceed(request_mutle);
        if (response.code() == 401) {//重新使用token刷新
            try {
                // The shared token is replaced for all later requests, even by an empty result.
                access_token = getAccessToken();
                if (!TextUtils.isEmpty(access_token)) {
                    addAccessTokenHeader(requestBuilder);
                    Request real = requestBuilder.build();
                    // The 401 response is closed before proceeding again, to release its
                    // connection.
                    response.close();
                    response = chain.proceed(real);
                }

            } catch (Exception e) {

            }

        } else if (response.code() != 200) {
            // Any other non-200 status, including other 2xx codes, is reported to
            // DataCollectHelper with the URL, status and request body text; requests without a
            // body are not reported.
            RequestBody body = request_mutle.body();
            if (body != null) {
                final Buffer buffer = new Buffer();
                body.writeTo(buffer);
                String post_parm_str = buffer.readUtf8();
                DataCollectHelper.getInstance().logWebError(2, request_mutle.url().toString(), String.valueOf(response.code()), "", post_parm_str);
            }
        }
        return response;
    }


    /**
     * Fetches a token synchronously from the auth/access_token path of the main API URL, sending
     * signed headers and an empty JSON body. The reply is decoded by SecretUtils.des3DecodeCBC and
     * parsed as JSON, and access_token is taken only when ret is 0. Any failure yields an empty
     * string.
     */
    private static String getAccessToken() {
        String result = "";
        okhttp3.Request request = addHeader(new okhttp3.Request
                .Builder().url(API_URL + "auth/access_token"))
                .post(new RequestBodyBuilder().build())
                .build();
        try {
            // getNormalClient has no SignInterceptor, so this call does not reenter checkResponse;
            // a new client is built on each call.
            Response response = getNormalClient().newCall(request).execute();
            if (response.isSuccessful()) {
                String responseString = response.body().string();
                String des3 = SecretUtils.des3DecodeCBC(responseString);
                JSONObject jsonObject = new JSONObject(des3);
                if (jsonObject.getInt("ret") == 0) {
                    result = jsonObject.getString("access_token");
                }
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Main-client timeouts with no interceptors and OkHttp's automatic retry on connection failure
     * turned off.
     */
    private static OkHttpClient getNoRetryClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .retryOnConnectionFailure(false)
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS);

        return builder.build();
    }


    private static OkHttpClient getNormalClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(HttpCommon.OKHTTP_CLIENT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(HttpCommon.OKHTTP_CLIENT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(HttpCommon.OKHTTP_CLIENT_READ_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(new LoggingInterceptor())
                .build();
    }

    /**
     * Removes any existing Authorization header first, so a retry replaces the token rather than
     * adding a second header.
     */
    private static Request.Builder addAccessTokenHeader(Request.Builder requestBuilder) {
        try {
            requestBuilder.removeHeader("Authorization");
            requestBuilder.addHeader("Authorization", "Bearer " + access_token);
        } catch (Exception e) {

        }

        return requestBuilder;
    }

    /**
     * Adds publickey, timestamp in whole seconds, a 10-character nonce, uid and token, plus a
     * getSign signature over the same values, so each call gets a fresh nonce and timestamp.
     */
    private static Request.Builder addHeader(Request.Builder requestBuilder) {
        String nonce = generateRandomStr(10);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String token = String.valueOf(HPChatContextHelper.getInstance().getToken());
        String uid;

        if (HPChatContextHelper.getInstance().getEnvironment() == null) {
            uid = "";
        } else {
            uid = HPChatContextHelper.getInstance().getEnvironment().getUserId();
        }

        // Falls back to HPChatContextHelper's uid when there is no environment or its user id is
        // empty.
        if (TextUtils.isEmpty(uid)) {
            uid = String.valueOf(HPChatContextHelper.getInstance().getUid());
        }
        requestBuilder.addHeader("publickey", "2.0.0");
        requestBuilder.addHeader("timestamp", timestamp);
        requestBuilder.addHeader("nonce", nonce);
        requestBuilder.addHeader("uid", uid);
        requestBuilder.addHeader("token", token);
        requestBuilder.addHeader("signature", getSign(nonce, timestamp, token, uid));


        return requestBuilder;
    }


    /**
     * Picks len characters at random, removing every occurrence of each pick from the 36-character
     * pool so no character repeats; the only shown caller asks for 10, which leaves the pool
     * non-empty.
     */
    private static String generateRandomStr(int len) {
        StringBuilder builder = new StringBuilder();
        String img = "0123456789abcdefghigklmnopqrstuvwxyz";
        String ch;
        for (int i = 0; i < len; i++) {
            ch = String.valueOf(img.charAt((int) Math.floor(Math.random() * img.length())));
            builder.append(ch);
            img = img.replaceAll(ch, "");
        }
        return builder.toString();
    }


    public static void updateDNS(boolean isDirectIP) {
    }

}
