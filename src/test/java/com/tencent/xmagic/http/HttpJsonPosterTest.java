package com.tencent.xmagic.http;

import static org.junit.Assert.assertEquals;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A string value with a double quote reaches the server as the same value in well-formed JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpJsonPosterTest {

    @Test
    public void quoteInValueIsSentIntact() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        try {
            HttpJsonPoster.postJson(server.url("/").toString(), new JSONObject().put("dev_name", "Pixel \"7\""));
            String body = server.takeRequest().getBody().readUtf8();
            assertEquals("Pixel \"7\"", new JSONObject(body).getString("dev_name"));
        } finally {
            server.shutdown();
        }
    }
}
