package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.entities.event.UpdateClubJoinEvent;
import com.daltador.alive.mvp.contract.ClubDetailInfoContract;
import com.daltador.alive.testing.LocalServer;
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

/**
 * Job 77: cancelling a club application or leaving a club tells the screens (UpdateClubJoinEvent) only
 * when the server accepts it; leaving is apply type 2 without an application id.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDetailInfoPresenterTest {
    private final LocalServer server = new LocalServer();
    private int joinEvents;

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
    public void onJoin(UpdateClubJoinEvent event) {
        joinEvents++;
    }

    @Test
    public void applyChangesPostOnlyOnSuccess() throws Exception {
        ClubDetailInfoPresenter presenter = new ClubDetailInfoPresenter(
                (ClubDetailInfoContract.View) p -> { }, SignedInUser.signIn(508));

        server.answer("user/family/apply/cancel", "{\"ret\":1,\"msg\":\"gone\"}");
        presenter.applyCancel(31, 9);
        JSONObject cancel = Sent.last(server, "user/family/apply/cancel", 1);
        assertEquals(9, cancel.getInt("id"));
        assertEquals(0, joinEvents);

        server.answer("user/family/apply/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.exitClub(31, 9);
        JSONObject exit = Sent.last(server, "user/family/apply/add", 1);
        assertEquals(2, exit.getInt("type"));
        assertEquals(31, exit.getInt("family_id"));
        assertFalse(exit.has("id"));
        assertTrue(LocalServer.until(() -> joinEvents == 1));
    }
}
