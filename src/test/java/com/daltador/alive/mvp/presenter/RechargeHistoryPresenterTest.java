package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.RechargeHistoryContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A load more of the order list that fails reaches the view, and the next load more asks for the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeHistoryPresenterTest {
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
        List<BaseModule> bound = new ArrayList<>();
        RechargeHistoryPresenter presenter = new RechargeHistoryPresenter(new RechargeHistoryContract.View() {
            public void setPresenter(RechargeHistoryContract.Presenter presenter) { }
            public <T extends BaseModule> void bindList(T module, LoadType loadType) { bound.add(module); }
        });
        presenter.subscribe();
        presenter.getList(LoadType.TYPE_NONE, "3101");
        assertTrue(LocalServer.until(() -> bound.size() == 1));
        server.answer("user/orders/list", "busy");
        presenter.getList(LoadType.TYPE_LOAD, "3101");
        assertTrue(LocalServer.until(() -> bound.size() == 2 && bound.get(1) == null));
        server.answer("user/orders/list", null);
        presenter.getList(LoadType.TYPE_LOAD, "3101");
        assertEquals(2, Sent.last(server, "user/orders/list", 3).getInt("pageindex"));
        presenter.unsubscribe();
    }
}
