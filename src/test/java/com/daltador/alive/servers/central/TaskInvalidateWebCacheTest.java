package com.daltador.alive.servers.central;

import static org.junit.Assert.assertNull;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.data_access_layer.providers.ProviderGlobalCache;
import com.daltador.alive.entities.profile.HPAppDataContext;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.HPRequestGetJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A refresh the server answers with an error stores nothing as the cached resource.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskInvalidateWebCacheTest {

    @Test
    public void errorReplyIsNotCached() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"error\":\"server error\"}"));
        server.start();
        try {
            String url = server.url("/news").toString();
            HPRequestGetJson<ResponseJson, IHPRequestContext> request = new HPRequestGetJson<ResponseJson, IHPRequestContext>(null) {
                @Override
                public String getUrl() {
                    return url;
                }

                @Override
                protected List<NameValuePair> getParameters() {
                    return new ArrayList<>();
                }

                @Override
                protected ResponseJson createResponse(int responseCode, Map<String, List<String>> headerFields, byte[] body) {
                    return new ResponseJson(responseCode, headerFields, body) {
                    };
                }
            };
            new TaskInvalidateWebCache<>(RuntimeEnvironment.getApplication(), new HPAppDataContext(), EWebCache.NEWS, request).run();
        } finally {
            server.shutdown();
        }
        assertNull(new ProviderGlobalCache(new HPAppDataContext()).getByType(EWebCache.NEWS));
    }
}
