package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.GiftHistoryContract;
import com.daltador.alive.testing.LocalServer;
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
 * A gift history load that fails reaches the view, so it can stop its spinner or mark load more as failed.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftHistoryPresenterTest {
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
        GiftHistoryPresenter presenter = new GiftHistoryPresenter(new GiftHistoryContract.View() {
            public void setPresenter(GiftHistoryContract.Presenter presenter) { }
            public <T extends BaseModule> void bindList(T module, LoadType loadType) { bound.add(module); }
        });
        presenter.subscribe();
        presenter.setAccount(SignedInUser.signIn(3501));
        server.answer("user/trade/from/gift/list", "busy");
        presenter.getList(LoadType.TYPE_REFRESH);
        assertTrue(LocalServer.until(() -> bound.size() == 1 && bound.get(0) == null));
        presenter.unsubscribe();
    }
}
