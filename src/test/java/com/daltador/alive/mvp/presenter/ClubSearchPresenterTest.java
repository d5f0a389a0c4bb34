package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubSearchModule;
import com.daltador.alive.mvp.contract.ClubSearchContract;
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
import java.util.Collections;
import java.util.List;

/**
 * A club keyword search asks for page 1, and loading more of its results asks for page 2.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubSearchPresenterTest {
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
        ClubSearchPresenter presenter = new ClubSearchPresenter(new ClubSearchContract.View() {
            public void setPresenter(ClubSearchContract.Presenter presenter) { }
            public <T extends BaseModule> void dealList(T module, LoadType type) { }
            public <T extends BaseModule> void dealRecommend(T module) { }
            public <T extends BaseModule> void dealFollow(T module, int position) { }
        }, SignedInUser.signIn(2501));
        presenter.subscribe();
        presenter.getList(LoadType.TYPE_NONE, "Chess");
        assertEquals(1, Sent.last(server, "user/family/search", 1).optInt("pageindex"));
        presenter.getList(LoadType.TYPE_LOAD, "Chess");
        assertEquals(2, Sent.last(server, "user/family/search", 2).optInt("pageindex"));
        presenter.unsubscribe();
    }

    /** A search started while the one before is on its way replaces it: only the latest query answers. */
    @Test
    public void onlyTheLatestSearchAnswers() throws Exception {
        List<String> shown = new ArrayList<>();
        ClubSearchPresenter presenter = new ClubSearchPresenter(new ClubSearchContract.View() {
            public void setPresenter(ClubSearchContract.Presenter presenter) { }
            public <T extends BaseModule> void dealList(T module, LoadType type) {
                shown.add(((ClubSearchModule) module).getList().get(0).getName());
            }
            public <T extends BaseModule> void dealRecommend(T module) { }
            public <T extends BaseModule> void dealFollow(T module, int position) { }
        }, SignedInUser.signIn(2501));
        presenter.subscribe();
        presenter.getList(LoadType.TYPE_NONE, "Night");
        presenter.getList(LoadType.TYPE_NONE, "Chess");
        assertTrue(LocalServer.until(() -> shown.contains("Chess Friends")));
        Sent.settle(1000);
        assertEquals(Collections.singletonList("Chess Friends"), shown);
        presenter.unsubscribe();
    }
}
