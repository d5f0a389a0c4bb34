package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.retrofit.module.ClubGetCoinListModule;
import com.daltador.alive.mvp.contract.ClubStreamerGetCoinRecordContract;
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
 * A streamer's coin records in a club: a page that fails to load is asked for again by the next load.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubStreamerGetCoinRecordPresenterTest {
    private static final String PATH = "user/exchange/family_deposit_list";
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
    public void failedPageIsAskedForAgain() throws Exception {
        SignedInUser.signIn(10001);
        ClubStreamerGetCoinRecordPresenter presenter = new ClubStreamerGetCoinRecordPresenter(
                new ClubStreamerGetCoinRecordContract.View() {
                    public void setPresenter(ClubStreamerGetCoinRecordContract.Presenter presenter) { }
                    public void bindSettle(ClubGetCoinListModule module, LoadType type) { }
                }, 31, 20031, null, null, null);
        presenter.subscribe();
        server.answer(PATH, "");
        presenter.getSettle(LoadType.TYPE_NONE);
        Sent.last(server, PATH, 1);
        presenter.getSettle(LoadType.TYPE_LOAD);
        assertEquals(2, Sent.last(server, PATH, 2).getInt("pageindex"));
        Sent.settle();
        presenter.getSettle(LoadType.TYPE_LOAD);
        assertEquals(2, Sent.last(server, PATH, 3).getInt("pageindex"));
        presenter.unsubscribe();
    }
}
