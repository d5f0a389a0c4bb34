package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.mvp.contract.ChooseRedEnvelopesContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 28 (red packet): sending names the room and the packet, leaves out an empty password, and
 * closes the chooser only on the server's success.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseRedEnvelopesPresenterTest {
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
    public void sendRedPacket() throws Exception {
        Recorder view = new Recorder();
        ChooseRedEnvelopesPresenter presenter = new ChooseRedEnvelopesPresenter(
                view.of(ChooseRedEnvelopesContract.View.class), Recorder.account(7));
        presenter.setLiveUid(42);

        server.answer("live/redpacket/send", "{\"ret\":2,\"msg\":\"no gold\"}");
        presenter.send(9, "", true);
        JSONObject body = Sent.last(server, "live/redpacket/send", 1);
        assertEquals(42, body.getInt("live_uid"));
        assertEquals(9, body.getInt("redpacket_id"));
        assertTrue(body.getBoolean("is_delay"));
        assertFalse(body.has("password"));
        assertFalse(view.calls.contains("onSuccess"));

        server.answer("live/redpacket/send", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":7,\"gold\":50}}");
        presenter.send(9, "8888", false);
        assertEquals("8888", Sent.last(server, "live/redpacket/send", 2).getString("password"));
        assertTrue(LocalServer.until(() -> view.calls.contains("onSuccess")));
    }
}
