package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.mvp.contract.RankItemContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 17 (leaderboards): a rank tab loads rank/list for its tag and chosen sub tab, and claiming a prize
 * asks for that same sub tab; the view hears of the prize only when the server grants it.
 */
@RunWith(RobolectricTestRunner.class)
public class RankItemPresenterTest {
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
    public void listAndClaimUseTheChosenSubTab() throws Exception {
        RankModule.ListBean tag = new Gson().fromJson("{\"id\":5,\"sub_list\":[{\"id\":11},{\"id\":12}]}",
                RankModule.ListBean.class);
        RankItemPresenter presenter = new RankItemPresenter(view.of(RankItemContract.View.class), tag,
                SignedInUser.signIn(8));
        server.answer("rank/list", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        presenter.getList(1);
        JSONObject list = Sent.last(server, "rank/list", 1);
        assertEquals(5, list.getInt("tag_id"));
        assertEquals(12, list.getInt("sub_id"));
        assertTrue(LocalServer.until(() -> view.calls.contains("initList")));

        server.answer("rank/prize/receive", "{\"ret\":1,\"msg\":\"not yet\"}");
        presenter.claim();
        assertEquals(12, Sent.last(server, "rank/prize/receive", 1).getInt("sub_id"));
        assertFalse(view.calls.contains("onPrizeReceiveSuccess"));

        server.answer("rank/prize/receive", "{\"ret\":0,\"msg\":\"\"}");
        presenter.claim();
        assertTrue(LocalServer.until(() -> view.calls.contains("onPrizeReceiveSuccess")));
    }
}
