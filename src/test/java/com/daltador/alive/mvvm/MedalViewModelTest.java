package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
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
 * Job 19 (medals): wearing a medal reaches user/medal/use with the type, medal and host, and the
 * server's answer comes back to the medal screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MedalViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(44);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void wearingAMedalSendsItAndReportsTheAnswer() throws Exception {
        MedalViewModel model = new MedalViewModel();
        server.answer("user/medal/use", "{\"ret\":0,\"msg\":\"worn\"}");
        model.updateUserMedal(1, 605, 70);
        JSONObject body = Sent.last(server, "user/medal/use", 1);
        assertEquals("44", body.getString("uid"));
        assertEquals(1, body.getInt("type"));
        assertEquals(605, body.getInt("medalId"));
        assertEquals(70, body.getInt("live_uid"));
        assertTrue(LocalServer.until(() -> model.emptyModuleMutableLiveData.getValue() != null));
        assertEquals("worn", model.emptyModuleMutableLiveData.getValue().getMsg());
    }
}
