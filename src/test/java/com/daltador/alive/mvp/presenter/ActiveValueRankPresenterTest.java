package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.ActiveValueRankContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The active value ranking of a room loads its first page, and a load more asks for the next page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActiveValueRankPresenterTest {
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
    public void loadMoreAsksForTheNextPage() throws Exception {
        ActiveValueRankPresenter presenter = new ActiveValueRankPresenter(new ActiveValueRankContract.View() {
            public void setPresenter(ActiveValueRankContract.Presenter presenter) { }
            public <T extends BaseModule> void bindList(T module, LoadType loadType) { }
            public void dealAddFollow(boolean isFollow, int position) { }
            public void update(ChatRoomData.LiveHeatsBean item) { }
        }, SignedInUser.signIn(2401), 2402);
        presenter.subscribe();
        presenter.getList(LoadType.TYPE_NONE);
        assertEquals(1, Sent.last(server, "live/heats_list", 1).getInt("pageindex"));
        presenter.getList(LoadType.TYPE_LOAD);
        assertEquals(2, Sent.last(server, "live/heats_list", 2).getInt("pageindex"));
        presenter.unsubscribe();
    }
}
