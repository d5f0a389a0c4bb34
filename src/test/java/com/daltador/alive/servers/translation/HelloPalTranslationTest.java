package com.daltador.alive.servers.translation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 63: translate/text gives the translation, the server's message on failure, and no request for empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class HelloPalTranslationTest {
    private final LocalServer server = new LocalServer();
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void translateTextAndFailures() throws Exception {
        SignedInUser.signIn(1501);
        HelloPalTranslation.ITranslateResult listener = new HelloPalTranslation.ITranslateResult() {
            @Override public void onSuccess(String result) { results.add("ok:" + result); }
            @Override public void onFail(Throwable e) { results.add("fail:" + e.getMessage()); }
        };
        HelloPalTranslation.getInstance().translate("", "fr", listener);
        assertEquals("fail:Empty", results.get(0));

        server.answer("translate/text", "{\"ret\":0,\"text\":\"Bonjour\"}");
        HelloPalTranslation.getInstance().translate("Hello", "fr", listener);
        assertTrue(LocalServer.until(() -> results.size() == 2));
        assertEquals("ok:Bonjour", results.get(1));
        String body = Sent.texts(server, "translate/text").get(0);
        assertTrue(body, body.contains("\"target\":\"fr\"") && body.contains("Hello") && !body.contains("\"uid\":\"\""));

        server.answer("translate/text", "{\"ret\":1,\"msg\":\"quota\"}");
        HelloPalTranslation.getInstance().translate("Hello", "fr", listener);
        assertTrue(LocalServer.until(() -> results.size() == 3));
        assertEquals("fail:quota", results.get(2));
        assertEquals(2, Sent.texts(server, "translate/text").size());
    }
}
