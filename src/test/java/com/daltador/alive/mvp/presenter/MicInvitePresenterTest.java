package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.mvp.contract.MicInviteContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 27 (join mic): a voice invite is accepted on the voice path, a video one on the multi path, and
 * the invite prompt closes only when the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class MicInvitePresenterTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void acceptClosesOnlyOnSuccess() throws Exception {
        Recorder view = new Recorder();
        MicInvitePresenter presenter = new MicInvitePresenter(view.of(MicInviteContract.View.class), Recorder.account(7));
        presenter.setData(new Gson().fromJson("{\"send\":{\"uid\":42}}", ChatRoomData.class));
        presenter.setLiveUid(42);

        server.answer("live/voice/invite/agree", "{\"ret\":1,\"msg\":\"expired\"}");
        presenter.accept(0);
        JSONObject body = Sent.last(server, "live/voice/invite/agree", 1);
        assertEquals(42, body.getInt("invite_uid"));
        assertEquals(42, body.getInt("live_uid"));
        assertEquals("7", body.getString("uid"));
        assertFalse(view.calls.contains("dealSuccess"));

        server.answer("live/multi/invite/agree", "{\"ret\":0,\"msg\":\"\"}");
        presenter.accept(1);
        assertTrue(LocalServer.until(() -> view.calls.contains("dealSuccess")));
        assertFalse(server.asked("live/voice/invite/reject"));
    }
}
