package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.mvp.contract.LiveAudioPreviewContract;
import com.daltador.alive.testing.LocalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 35 (audio/party live): the party check asks live/check as a party and lets the host on only at
 * ret 0; the party types from preload reach the view only when there are some.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveAudioPreviewPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void partyCheckAndPartyTypes() throws Exception {
        LiveAudioPreviewPresenter presenter = new LiveAudioPreviewPresenter(
                LivePushPresenterTest.fake(LiveAudioPreviewContract.View.class, calls), null, LivePushPresenterTest.account(7));

        server.answer("live/check", "{\"ret\":1,\"msg\":\"no club\"}");
        presenter.liveCheck();
        assertTrue(LocalServer.until(() -> server.asked("live/check")));
        assertTrue(LocalServer.until(() -> LivePushPresenterTest.toastShown("no club")));
        assertFalse(calls.contains("checkLive"));
        JSONObject body = LivePushPresenterTest.body(server, "live/check");
        assertTrue(body.getBoolean("is_party"));

        server.answer("live/check", "{\"ret\":0,\"msg\":\"\"}");
        presenter.liveCheck();
        assertTrue(LocalServer.until(() -> calls.contains("checkLive")));

        server.answer("preload", "{\"ret\":0,\"msg\":\"\",\"live_party_type\":[]}");
        presenter.livePartyType();
        assertTrue(LocalServer.until(() -> server.asked("preload")));
        server.answer("preload", "{\"ret\":0,\"msg\":\"\",\"live_party_type\":[{}]}");
        presenter.livePartyType();
        assertTrue(LocalServer.until(() -> calls.contains("uploadPartyType")));
        assertEquals(1, calls.stream().filter("uploadPartyType"::equals).count());
    }
}
