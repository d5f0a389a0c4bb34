package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.entities.event.CommonTipEvent;
import com.daltador.alive.entities.live.LiveDanmuData;
import com.daltador.alive.mvp.contract.LiveChatSendContract;
import com.daltador.alive.mvp.contract.LiveUIContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Job 22 (danmu in a live room): a danmu with an @mention goes to live/danmu/send; a ret 2 refusal shows
 * the server's tip and an accepted one marks that a paid danmu was sent.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatSendPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> tips = new ArrayList<>();

    @Subscribe
    public void onTip(CommonTipEvent event) {
        tips.add(event.getData());
    }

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

    @Test
    public void danmuWithMentionRefusedThenAccepted() throws Exception {
        LiveDanmuData data = new LiveDanmuData();
        data.setLiveUid("300");
        data.setUid("12");
        LiveChatSendPresenter presenter = new LiveChatSendPresenter(data,
                new Recorder().of(LiveChatSendContract.View.class), new Recorder().of(LiveUIContract.View.class));
        ChatRoomData.AtBean at = new ChatRoomData.AtBean();
        at.setUid(55);
        at.setNickname("Ann");

        server.answer("live/danmu/send", "{\"ret\":2,\"msg\":\"not enough coins\"}");
        presenter.sendDanmu("hi @Ann", Collections.singletonList(at));
        JSONObject body = Sent.last(server, "live/danmu/send", 1);
        assertEquals("300", body.getString("live_uid"));
        assertEquals("12", body.getString("uid"));
        assertEquals("hi @Ann", body.getString("text"));
        assertEquals(55, body.getJSONArray("at_list").getJSONObject(0).getInt("uid"));
        assertEquals("Ann", body.getJSONArray("at_list").getJSONObject(0).getString("nickname"));
        assertEquals(Collections.singletonList("not enough coins"), tips);
        assertFalse(presenter.getDanmu());

        server.answer("live/danmu/send", "{\"ret\":0,\"msg\":\"\"}");
        presenter.sendDanmu("again", new ArrayList<>());
        assertTrue(LocalServer.until(presenter::getDanmu));
        assertFalse(Sent.last(server, "live/danmu/send", 2).has("at_list"));
    }
}
