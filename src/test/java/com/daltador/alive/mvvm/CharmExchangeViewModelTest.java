package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 32 (charm exchange): a refused exchange publishes null and shows the server's reason; an
 * accepted one publishes the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CharmExchangeViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(7);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void exchangeCharm() throws Exception {
        CharmExchangeViewModel model = new CharmExchangeViewModel();
        server.answer("user/exchange/add", "{\"ret\":0,\"msg\":\"\"}");
        model.exchangeAdd(500);
        JSONObject body = Sent.last(server, "user/exchange/add", 1);
        assertEquals(500, body.getLong("credits"));
        assertEquals(2, body.getInt("type"));
        assertNotNull(model.exchangeAddMutableLiveData.getValue());

        server.answer("user/exchange/add", "{\"ret\":3,\"msg\":\"Not enough charm\"}");
        model.exchangeAdd(900000);
        Sent.last(server, "user/exchange/add", 2);
        assertNull(model.exchangeAddMutableLiveData.getValue());
        assertEquals("Not enough charm", Sent.toast());
    }
}
