package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
 * Job 78: creating a club leaves out an empty invite code, toasts a refusal and publishes only success.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubCreateViewModelTest {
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
    public void refusalToastsAndSuccessPublishes() throws Exception {
        SignedInUser.signIn(506);
        ClubCreateViewModel model = new ClubCreateViewModel();

        server.answer("user/family/add", "{\"ret\":1,\"msg\":\"name taken\"}");
        model.create("Stars", "+100", "10-20", "none", "https://img/a.png", "");
        JSONObject sent = Sent.last(server, "user/family/add", 1);
        assertFalse(sent.has("bdInviteCode"));
        assertEquals("Stars", sent.getString("name"));
        assertEquals("506", sent.getString("uid"));
        assertEquals("name taken", Sent.toast());
        assertNull(model.createClubData.getValue());

        server.answer("user/family/add", "{\"ret\":0,\"msg\":\"\"}");
        model.create("Stars", "+100", "10-20", "none", "https://img/a.png", "BD7");
        assertEquals("BD7", Sent.last(server, "user/family/add", 2).getString("bdInviteCode"));
        assertTrue(LocalServer.until(() -> model.createClubData.getValue() != null));
    }
}
