package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.entities.room.RoomGiftData;
import com.daltador.alive.mvp.contract.RoomGiftContract;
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
import org.robolectric.RuntimeEnvironment;

/**
 * Job 46 (room gift): price times count above the gold balance sends nothing and says so; within it
 * the gift goes to the chosen user in the room with the chosen count.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftPresenterTest {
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
    public void sendNeedsEnoughGold() throws Exception {
        RoomModule module = new Gson().fromJson("{\"ret\":0,\"self\":{\"uid\":7,\"gold\":25},"
                + "\"user_party\":{\"id\":5,\"roomid\":500},\"gift_tag_list\":[{\"list\":[{\"id\":3,\"from_gold\":10,"
                + "\"is_usable\":true,\"mode\":1}],\"number_list\":[1,10]}]}", RoomModule.class);
        RoomGiftData data = new RoomGiftData();
        data.setGift(module.getGift_tag_list());
        data.setSelf(module.getSelf());
        data.setUid("7");
        data.setRoomInfo(module.getUser_party());
        data.setPack(module.getGift_pack_list());
        Recorder view = new Recorder();
        RoomGiftPresenter presenter = new RoomGiftPresenter(data, view.of(RoomGiftContract.View.class));
        presenter.onSelectChangeEvent(module.getGift_tag_list().get(0).getList().get(0));

        presenter.setNum(3);
        presenter.sendGift(42, false, false);
        Sent.settle();
        assertFalse(view.calls.contains("onGiftSend"));
        assertFalse(server.asked("user/party/gift/send"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lack_of_gold), Sent.toast());

        server.answer("user/party/gift/send", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setNum(2);
        presenter.sendGift(42, false, false);
        assertEquals(2, (int) view.last("onGiftSend")[1]);
        JSONObject body = Sent.last(server, "user/party/gift/send", 1);
        assertEquals(42, body.getInt("to_uid"));
        assertEquals(3, body.getInt("gift_id"));
        assertEquals(2, body.getInt("gift_number"));
        assertEquals(5, body.getInt("party_id"));
        assertTrue(LocalServer.until(() -> view.calls.contains("sendGiftAfter")));
    }
}
