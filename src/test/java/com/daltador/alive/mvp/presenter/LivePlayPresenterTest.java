package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.contract.LivePlayContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 21 (watch a live stream): entering a room asks live/user/into for the host, and the room is
 * bound to the screen only when the server lets the viewer in.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayPresenterTest {
    private final LocalServer server = new LocalServer();
    private final Recorder view = new Recorder();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void enteringARoomBindsItOnlyWhenLetIn() throws Exception {
        LivePlayPresenter presenter = new LivePlayPresenter(view.of(LivePlayContract.View.class), 501, 1,
                SignedInUser.signIn(19));
        server.answer("live/user/into", "{\"ret\":1,\"msg\":\"room closed\"}");
        presenter.initProfession(false, false, false, true, false, false);
        JSONObject body = Sent.last(server, "live/user/into", 1);
        assertEquals("19", body.getString("uid"));
        assertEquals(501, body.getInt("live_uid"));
        assertTrue(body.getBoolean("is_user_profile"));
        assertFalse(view.calls.contains("bindProfession"));

        server.answer("live/user/into", "{\"ret\":0,\"msg\":\"\",\"is_into\":false,"
                + "\"live\":{\"uid\":501,\"is_open\":false},\"self\":{\"uid\":19,\"nickname\":\"User19\"}}");
        presenter.initProfession(false, false, false, false, true, false);
        assertTrue(LocalServer.until(() -> view.calls.contains("bindProfession")));
        Object[] args = view.last("bindProfession");
        assertEquals(501, ((LiveModule) args[0]).getLive().getUid());
        assertEquals(true, args[1]);
    }
}
