package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.UserSearchModule;
import com.daltador.alive.mvp.contract.UserFindResultContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 16 (search users): user/find pages restart at 1 on a new search and count on when loading more;
 * following sends follow/add or follow/del by the row's state and flips it only on success.
 */
@RunWith(RobolectricTestRunner.class)
public class UserFindResultPresenterTest {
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
    public void searchPagesAndFollowToggle() throws Exception {
        UserFindResultPresenter presenter = new UserFindResultPresenter(view.of(UserFindResultContract.View.class),
                Recorder.account(5));
        presenter.subscribe();
        server.answer("user/find", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"uid\":42,\"nickname\":\"Ann\"}]}");

        presenter.getList("{\"keyword\":\"ann\"}", LoadType.TYPE_NONE);
        assertTrue(LocalServer.until(() -> view.calls.contains("dealList")));
        String first = server.requests.get(0).getBody().readUtf8();
        assertTrue(first.contains("\"keyword\":\"ann\"") && first.contains("\"pageindex\":1"));
        assertEquals(42, ((UserSearchModule) view.last("dealList")[0]).getList().get(0).getUid());

        presenter.getList("{\"keyword\":\"ann\"}", LoadType.TYPE_LOAD);
        assertTrue(LocalServer.until(() -> view.last("dealList")[1] == LoadType.TYPE_LOAD));
        assertTrue(server.requests.get(1).getBody().readUtf8().contains("\"pageindex\":2"));

        server.answer("user/follow/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.addFollow(false, 42, 3);
        assertTrue(LocalServer.until(() -> view.calls.contains("dealAddFollow")));
        assertEquals(true, view.last("dealAddFollow")[0]);
        assertEquals(3, view.last("dealAddFollow")[1]);

        view.clear();
        server.answer("user/follow/del", "{\"ret\":1,\"msg\":\"no\"}");
        presenter.addFollow(true, 42, 3);
        assertTrue(LocalServer.until(() -> server.asked("user/follow/del")));
        server.answer("user/follow/del", "{\"ret\":0,\"msg\":\"\"}");
        presenter.addFollow(true, 42, 3);
        assertTrue(LocalServer.until(() -> view.calls.contains("dealAddFollow")));
        assertEquals(1, view.calls.stream().filter("dealAddFollow"::equals).count());
        assertEquals(false, view.last("dealAddFollow")[0]);
    }
}
