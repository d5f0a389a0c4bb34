package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.entities.live.LiveGiftData;
import com.daltador.alive.mvp.contract.LiveGiftContract;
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

import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 23 (send a gift in a live room): a gift the balance cannot pay for asks for a top-up and sends
 * nothing; one it can pay for goes to live/gift/send for the host, gift and count.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftPresenterTest {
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
    public void giftBeyondBalanceAsksTopUpElseIsSent() throws Exception {
        Gson gson = new Gson();
        LiveModule.GiftTagListBean tag = gson.fromJson("{\"id\":1,\"list\":[{\"id\":9,\"from_gold\":30,"
                + "\"is_usable\":true,\"mode\":1}]}", LiveModule.GiftTagListBean.class);
        LiveGiftData data = new LiveGiftData();
        data.setUid("12");
        data.setToUid("300");
        data.setLiveUid("300");
        data.setSelf(gson.fromJson("{\"uid\":12,\"gold\":100}", LiveModule.SelfBean.class));
        data.setGift(Collections.singletonList(tag));
        data.setPack(new ArrayList<>());
        LiveGiftPresenter presenter = new LiveGiftPresenter(data, view.of(LiveGiftContract.View.class), 1, null);
        presenter.onSelectChangeEvent(tag.getList().get(0));

        presenter.setNum(4);
        presenter.sendGift(false, false);
        assertTrue(view.calls.contains("sendGiftCoinInsufficient"));
        Sent.settle();
        assertTrue(Sent.bodies(server, "live/gift/send").isEmpty());

        server.answer("live/gift/send", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setNum(3);
        presenter.sendGift(false, false);
        JSONObject body = Sent.last(server, "live/gift/send", 1);
        assertEquals("300", body.getString("live_uid"));
        assertEquals("300", body.getString("to_uid"));
        assertEquals(9, body.getInt("gift_id"));
        assertEquals(3, body.getInt("gift_number"));
        assertTrue(LocalServer.until(() -> view.calls.contains("sendGiftAfter")));
    }
}
