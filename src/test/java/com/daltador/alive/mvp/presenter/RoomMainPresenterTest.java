package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.entities.RoomListInfo;
import com.daltador.alive.mvp.contract.RoomMainContract;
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
 * Job 44 (enter a voice room): entering binds the room; swiping leaves the old room on the server
 * before entering the next, and a refused entry closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMainPresenterTest {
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
    public void enterThenSwipe() throws Exception {
        Recorder view = new Recorder();
        RoomMainPresenter presenter = new RoomMainPresenter(view.of(RoomMainContract.View.class), Recorder.account(7), false);

        server.answer("user/party/user/into", "{\"ret\":0,\"msg\":\"\",\"user_party\":{\"id\":5,\"roomid\":500}}");
        presenter.initProfession(5, 500);
        JSONObject into = Sent.last(server, "user/party/user/into", 1);
        assertEquals(5, into.getInt("party_id"));
        assertTrue(into.getBoolean("is_msg"));
        assertTrue(LocalServer.until(() -> view.calls.contains("bindProfession")));
        assertFalse(view.calls.contains("exitRoom"));

        server.answer("user/party/user/exit", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("user/party/user/into", "{\"ret\":4,\"msg\":\"closed\"}");
        presenter.onSwipeRoom(new Gson().fromJson("{\"id\":6,\"roomid\":600}", RoomListInfo.class));
        JSONObject exit = Sent.last(server, "user/party/user/exit", 1);
        assertEquals(5, exit.getInt("party_id"));
        assertEquals(500, exit.getLong("roomid"));
        assertEquals(600, Sent.last(server, "user/party/user/into", 2).getLong("roomid"));
        assertTrue(LocalServer.until(() -> view.calls.contains("exitRoom")));
    }
}
