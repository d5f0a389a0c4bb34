package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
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
 * Job 25 (join a fans club): joining asks anchorInfo/followAnchor for the host, and the fans-club dialog
 * hears of it only when the server lets the user in.
 */
@RunWith(RobolectricTestRunner.class)
public class FansClubViewModelTest {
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
    public void joinReachesTheDialogOnlyWhenAccepted() throws Exception {
        FansClubViewModel model = new FansClubViewModel();
        server.answer("anchorInfo/followAnchor", "{\"ret\":1,\"msg\":\"full\"}");
        model.addFansClub(120);
        JSONObject body = Sent.last(server, "anchorInfo/followAnchor", 1);
        assertEquals(120, body.getInt("anchorId"));
        assertEquals("7", body.getString("uid"));
        assertNull(model.cancelFansClubModuleMutableLiveData.getValue());

        server.answer("anchorInfo/followAnchor", "{\"ret\":0,\"msg\":\"\"}");
        model.addFansClub(120);
        assertTrue(LocalServer.until(() -> model.cancelFansClubModuleMutableLiveData.getValue() != null));
    }
}
