package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.entities.event.LiveFollowEvent;
import com.daltador.alive.mvp.contract.LiveUserInfoContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 24 (follow from the user card): following the room's host sends live_uid with user/follow/add;
 * unfollowing goes to user/follow/del and tells the other screens only once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserInfoPresenterTest {
    private final LocalServer server = new LocalServer();
    private final Recorder view = new Recorder();
    private final List<LiveFollowEvent> events = new ArrayList<>();

    @Subscribe
    public void onFollow(LiveFollowEvent event) {
        events.add(event);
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
    public void followHostThenUnfollow() throws Exception {
        LiveUserInfoPresenter presenter = new LiveUserInfoPresenter(view.of(LiveUserInfoContract.View.class),
                SignedInUser.signIn(6), false);
        presenter.setLiveUid(90);
        presenter.setUid("90");
        server.answer("user/follow/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setFollow();
        JSONObject add = Sent.last(server, "user/follow/add", 1);
        assertEquals("6", add.getString("uid"));
        assertEquals("90", add.getString("follow_uid"));
        assertEquals(90, add.getInt("live_uid"));

        server.answer("user/follow/del", "{\"ret\":1,\"msg\":\"busy\"}");
        presenter.setFollow("90", false);
        assertEquals("90", Sent.last(server, "user/follow/del", 1).getString("follow_uid"));
        assertTrue(events.isEmpty());
        assertFalse(view.calls.contains("followerSuccess"));

        server.answer("user/follow/del", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setFollow("90", false);
        assertTrue(LocalServer.until(() -> view.calls.contains("followerSuccess")));
        assertEquals(false, view.last("followerSuccess")[0]);
        assertEquals(1, events.size());
        assertFalse(events.get(0).isFollow());
    }
}
