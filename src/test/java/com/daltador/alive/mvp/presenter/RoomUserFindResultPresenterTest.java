package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.RoomUserFindResultContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A user search's load more that fails reaches the view, and the next load more asks for the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUserFindResultPresenterTest {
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
    public void failedLoadMoreIsToldAndAskedAgain() throws Exception {
        List<BaseModule> dealt = new ArrayList<>();
        RoomUserFindResultPresenter presenter = new RoomUserFindResultPresenter(new RoomUserFindResultContract.View() {
            public void setPresenter(RoomUserFindResultContract.Presenter presenter) { }
            public void find(String key) { }
            public <T extends BaseModule> void dealList(T module, LoadType loadType) { dealt.add(module); }
            public void dealAddFollow(boolean isFollow, int pos) { }
        }, SignedInUser.signIn(3201));
        presenter.getList("ar", LoadType.TYPE_NONE);
        assertTrue(LocalServer.until(() -> dealt.size() == 1));
        server.answer("user/find", "busy");
        presenter.getList("ar", LoadType.TYPE_LOAD);
        assertTrue(LocalServer.until(() -> dealt.size() == 2 && dealt.get(1) == null));
        server.answer("user/find", null);
        presenter.getList("ar", LoadType.TYPE_LOAD);
        assertEquals(2, Sent.last(server, "user/find", 3).getInt("pageindex"));
    }
}
