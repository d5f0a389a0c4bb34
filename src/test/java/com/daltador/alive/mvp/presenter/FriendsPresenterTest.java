package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.FriendsModule;
import com.daltador.alive.mvp.contract.FriendsContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 61: the friends list (user/friend/list) restarts at page 1 on refresh and pages on with each load.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsPresenterTest {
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
    public void friendsPageOnAndRestart() throws Exception {
        Recorder view = new Recorder();
        FriendsPresenter presenter = new FriendsPresenter(view.of(FriendsContract.View.class), SignedInUser.signIn(1601));
        presenter.subscribe();
        server.answer("user/friend/list", "{\"ret\":0,\"list\":[{\"uid\":1602,\"nickname\":\"Bo\"}]}");

        presenter.getFriends(LoadType.TYPE_NONE);
        assertTrue(LocalServer.until(() -> view.called("dealFriends")));
        FriendsModule module = view.arg("dealFriends");
        assertEquals(1602, module.getList().get(0).getUid());
        presenter.getFriends(LoadType.TYPE_LOAD);
        assertTrue(LocalServer.until(() -> Sent.texts(server, "user/friend/list").size() == 2));
        presenter.getFriends(LoadType.TYPE_REFRESH);
        assertTrue(LocalServer.until(() -> Sent.texts(server, "user/friend/list").size() == 3));
        String pages = "";
        for (String body : Sent.texts(server, "user/friend/list")) {
            pages += body.replaceAll(".*\"pageindex\":(\\d+).*", "$1");
        }
        assertEquals("121", pages);
        presenter.unsubscribe();
    }
}
