package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.mvp.contract.MomentGiftContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 54: a moment gift (moment/gift/send, as DialogMomentGift drives it) adds to the moment's gift count only on success.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentGiftPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<MomentActionEvent> events = new ArrayList<>();
    private int sent;

    @Before
    public void setUp() throws Exception {
        server.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onMomentAction(MomentActionEvent event) {
        events.add(event);
    }

    @Test
    public void giftAddsToMomentOnlyOnSuccess() throws Exception {
        MomentGiftPresenter presenter = new MomentGiftPresenter(new MomentGiftContract.View() {
            @Override public <T extends BaseModule> void bindList(T module) { }
            @Override public void onSendSuccess() { sent++; }
            @Override public void updateSelf(UserSelfModule module) { }
            @Override public void setPresenter(MomentGiftContract.Presenter presenter) { }
        }, SignedInUser.signIn(1001));
        MomentInfo moment = new Gson().fromJson("{\"id\":42,\"sum_gift\":10,\"is_gift\":false,\"user\":{\"uid\":7}}", MomentInfo.class);
        assertEquals(10, moment.getSum_gift());
        presenter.setMoment(moment);

        server.answer("moment/gift/send", "{\"ret\":1,\"msg\":\"no coins\"}");
        presenter.sendGift(5, 3);
        assertTrue(LocalServer.until(() -> Sent.texts(server, "moment/gift/send").size() == 1));
        Sent.settle(500);
        assertEquals(0, sent);
        assertEquals(10, moment.getSum_gift());

        server.answer("moment/gift/send", "{\"ret\":0,\"list\":[{\"uid\":1001}]}");
        presenter.sendGift(5, 3);
        assertTrue(LocalServer.until(() -> sent == 1));
        assertEquals(13, moment.getSum_gift());
        assertTrue(moment.isIs_gift());
        assertEquals(1, moment.getMoment_gift_user_list().size());
        assertEquals(4, events.get(0).getType());
        String body = Sent.texts(server, "moment/gift/send").get(1);
        assertTrue(body, body.contains("\"moment_id\":42") && body.contains("\"gift_number\":3"));
        assertFalse(body.contains("\"uid\":\"\""));
    }
}
