package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.UserNobleModule;
import com.daltador.alive.mvp.contract.NobleTopUpContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 68: buying a noble title sends the room context by the sign of whereId and reports only a successful answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NobleTopUpPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> bound = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void addSendsContextAndBindsOnlySuccess() throws Exception {
        NobleTopUpPresenter presenter = new NobleTopUpPresenter(new NobleTopUpContract.View() {
            @Override
            public void setPresenter(NobleTopUpContract.Presenter p) {
            }

            @Override
            public void bindAdd(UserNobleModule bean, String payType, int type) {
                bound.add(payType + ":" + type);
            }
        }, SignedInUser.signIn(501));

        server.answer("user/noble/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.add(3, "party", -42, 100);
        assertTrue(LocalServer.until(() -> !bound.isEmpty()));
        assertEquals("party:100", bound.get(0));
        JSONObject sent = new JSONObject(server.requests.get(server.requests.size() - 1).getBody().clone().readUtf8());
        assertEquals("501", sent.getString("uid"));
        assertEquals(42, sent.getInt("party_id"));
        assertFalse(sent.has("live_uid"));

        int asked = server.requests.size();
        server.answer("user/noble/add", "{\"ret\":1,\"msg\":\"no gold\"}");
        presenter.add(3, "live", 7, 100);
        assertTrue(LocalServer.until(() -> server.requests.size() > asked));
        Sent.settle();
        JSONObject live = new JSONObject(server.requests.get(asked).getBody().clone().readUtf8());
        assertEquals(7, live.getInt("live_uid"));
        assertEquals(1, bound.size());
    }
}
