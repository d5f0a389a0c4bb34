package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.RechargeVipHistoryContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.ui.view.live.LoadType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A VIP order history load that fails reaches the view, so it can stop its spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeVipHistoryPresenterTest {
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
    public void failedLoadIsTold() throws Exception {
        List<BaseModule> bound = new ArrayList<>();
        RechargeVipHistoryPresenter presenter = new RechargeVipHistoryPresenter(new RechargeVipHistoryContract.View() {
            public void setPresenter(RechargeVipHistoryContract.Presenter presenter) { }
            public <T extends BaseModule> void bindList(T module, LoadType loadType) { bound.add(module); }
        });
        presenter.subscribe();
        server.answer("user/orders/role/list", "busy");
        presenter.getList(LoadType.TYPE_REFRESH, "3301");
        assertTrue(LocalServer.until(() -> bound.size() == 1 && bound.get(0) == null));
        presenter.unsubscribe();
    }
}
