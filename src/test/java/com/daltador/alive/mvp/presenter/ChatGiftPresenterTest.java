package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.ChatGiftData;
import com.daltador.alive.mvp.contract.ChatGiftContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 59: a gift in chat is sent (user/gift/send) only when price x count fits the gold balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatGiftPresenterTest {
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
    public void giftNeedsEnoughGold() throws Exception {
        Gson gson = new Gson();
        ChatGiftData data = new ChatGiftData();
        data.setUid("1301");
        data.setToUid("1302");
        data.setSelf(gson.fromJson("{\"uid\":1301,\"gold\":100}", UserSelfModule.SelfBean.class));
        LiveModule.GiftTagListBean.ListBean gift = gson.fromJson("{\"id\":9,\"mode\":1,\"from_gold\":20}", LiveModule.GiftTagListBean.ListBean.class);
        data.setGift(new ArrayList<>(Collections.singletonList(gift)));
        Recorder view = new Recorder();
        ChatGiftPresenter presenter = new ChatGiftPresenter(data, view.of(ChatGiftContract.View.class));
        presenter.subscribe();
        presenter.onSelectChangeEvent(gift);
        server.answer("user/gift/send", "{\"ret\":0}");

        presenter.setNum(6);
        presenter.sendGift(true);
        Sent.settle(300);
        assertFalse(view.called("onGiftSend"));

        presenter.setNum(5);
        presenter.sendGift(true);
        assertTrue(LocalServer.until(() -> view.called("sendGiftAfter")));
        assertEquals(5, view.last("sendGiftAfter")[2]);
        String body = Sent.texts(server, "user/gift/send").get(0);
        assertTrue(body, body.contains("\"to_uid\":\"1302\"") && body.contains("\"gift_id\":9") && body.contains("\"gift_number\":5"));
        assertEquals(1, Sent.texts(server, "user/gift/send").size());
        presenter.unsubscribe();
    }
}
