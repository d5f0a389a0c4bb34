package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.event.RoomPKInviteEvent;
import com.daltador.alive.entities.event.UpdateRoomPKInviteEvent;
import com.daltador.alive.mvp.contract.RoomPKMainContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Job 49 (room PK): an invite needs a chosen opponent and names the party and duration; an opponent who
 * leaves the list is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPKMainPresenterTest {
    private final LocalServer server = new LocalServer();
    private RoomPKMainPresenter presenter;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        presenter.unsubscribe();
        server.shutdown();
    }

    @Test
    public void inviteChosenOpponent() throws Exception {
        Gson gson = new Gson();
        Recorder view = new Recorder();
        RoomModule module = gson.fromJson("{\"ret\":0,\"user_party\":{\"id\":5,\"roomid\":500}}", RoomModule.class);
        presenter = new RoomPKMainPresenter(view.of(RoomPKMainContract.View.class), module, Recorder.account(7));
        presenter.subscribe();

        presenter.invite(10);
        Sent.settle();
        assertFalse(server.asked("user/party/pk/invite/add"));

        RoomJoinUserInfo opponent = gson.fromJson("{\"uid\":42}", RoomJoinUserInfo.class);
        EventBus.getDefault().post(new RoomPKInviteEvent(opponent));
        server.answer("user/party/pk/invite/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.invite(10);
        JSONObject body = Sent.last(server, "user/party/pk/invite/add", 1);
        assertEquals(42, body.getInt("invite_uid"));
        assertEquals(5, body.getInt("party_id"));
        assertEquals(10, body.getInt("duration"));
        assertTrue(LocalServer.until(() -> view.calls.contains("inviteSuccess")));

        RoomJoinUserInfo other = gson.fromJson("{\"uid\":43}", RoomJoinUserInfo.class);
        EventBus.getDefault().post(new UpdateRoomPKInviteEvent(Collections.singletonList(other)));
        assertNull(presenter.getInviteUser());
        assertNull(view.last("receiveInviteUser")[0]);
    }
}
