/*
 * Sends a JSON object as the body of an HTTP POST and returns the response body as text. postJson
 * writes the UTF-8 encoded JSON, checks the status and only for 200 passes the stream to
 * readStream. Every exception is logged and swallowed, so a failed request, a non-200 status and
 * an empty body all give "".
 */
package com.tencent.xmagic.http;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.draletro.utils.LightLogUtil;

public class HttpJsonPoster {
    private static String logTag = "a";

    public static String postJson(String string, JSONObject param) {
        String responseText = "";
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL(string);
            httpURLConnection =
                    (HttpURLConnection) url.openConnection();
            // Connecting and reading each wait at most 20000 ms before throwing, which lands in
            // the catch and yields "".
            httpURLConnection.setConnectTimeout(20000);
            httpURLConnection.setReadTimeout(20000);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.setRequestProperty("Content-Type",
                    "application/json;charset=UTF-8");
            httpURLConnection.setDoOutput(true);
            OutputStream os = httpURLConnection.getOutputStream();
            DataOutputStream dos = new DataOutputStream(os);
            // The serialized JSON is sent as it is, escaped quotes included.
            String content = param.toString();
            // The body is encoded as UTF-8 to match the declared charset.
            dos.write(content.getBytes("UTF-8"));
            dos.flush();
            dos.close();
            os.close();
            int responseCode = httpURLConnection.getResponseCode();
            LightLogUtil.d(logTag, "postForResult responseCode = " + responseCode);
            // Any other status, including other 2xx codes, leaves responseText as "" without
            // reading the body.
            if (HttpURLConnection.HTTP_OK == responseCode) {
                InputStream inputStream = httpURLConnection.getInputStream();
                responseText = readStream(inputStream);
            }
        } catch (Exception e) {
            LightLogUtil.d(logTag, "postForResult Exception = " + e.getMessage());
        } finally {
            // Runs on success and failure alike, so the connection is released even when the write
            // or read threw.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
        return responseText;
    }

    /**
     * Copies 1024-byte chunks until read returns -1, then turns the bytes into text with the
     * platform default charset.
     */
    private static String readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len = 0;

        while ((len = inputStream.read(buffer)) != -1) {
            bout.write(buffer, 0, len);
        }
        inputStream.close();
        String res = bout.toString();
        bout.close();
        return res;
    }
}
