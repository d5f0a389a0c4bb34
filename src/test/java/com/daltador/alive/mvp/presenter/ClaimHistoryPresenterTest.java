package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.ClaimHistoryContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 69: gift records pick their list by history type (5 counts as 1, others go to the trade list)
 * and page on from 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimHistoryPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<LoadType> bound = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ClaimHistoryPresenter presenter(int type) throws Exception {
        ClaimHistoryPresenter presenter = new ClaimHistoryPresenter(new ClaimHistoryContract.View() {
            @Override
            public void setPresenter(ClaimHistoryContract.Presenter p) {
            }

            @Override
            public <T extends BaseModule> void bindList(T item, LoadType loadType) {
                bound.add(loadType);
            }
        }, type, 2, "2024-05", "", "");
        presenter.setAccount(SignedInUser.signIn(503));
        presenter.subscribe();
        return presenter;
    }

    @Test
    public void typePicksListAndPagesOn() throws Exception {
        server.answer("user/gift/to/list", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("user/trade/to/gift/list", "{\"ret\":0,\"msg\":\"\"}");
        ClaimHistoryPresenter received = presenter(5);
        received.getList(LoadType.TYPE_REFRESH);
        JSONObject first = Sent.last(server, "user/gift/to/list", 1);
        assertEquals(1, first.getInt("mode"));
        assertEquals(1, first.getInt("pageindex"));
        assertEquals(2, first.getInt("gift_type"));
        received.getList(LoadType.TYPE_LOAD);
        assertEquals(2, Sent.last(server, "user/gift/to/list", 2).getInt("pageindex"));
        assertTrue(LocalServer.until(() -> bound.size() == 2));
        assertEquals(LoadType.TYPE_LOAD, bound.get(1));

        ClaimHistoryPresenter traded = presenter(7);
        traded.setGiftType(3);
        traded.getList(LoadType.TYPE_NONE);
        JSONObject trade = Sent.last(server, "user/trade/to/gift/list", 1);
        assertEquals(3, trade.getInt("gift_type"));
        assertEquals("503", trade.getString("uid"));
    }
}
