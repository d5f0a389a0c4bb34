package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.TaskCenterSignModule;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 18 (task centre, daily sign-in): a refused sign-in shows the server's message and changes nothing;
 * an accepted one reloads the week list, each day stamped with the current week day.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCenterViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(31);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void signInRefusedThenAcceptedReloadsTheWeek() throws Exception {
        TaskCenterViewModel model = new TaskCenterViewModel();
        server.answer("sign/signIn", "{\"ret\":1,\"msg\":\"signed already\"}");
        model.signIn();
        assertEquals("31", Sent.last(server, "sign/signIn", 1).getString("uid"));
        assertEquals("signed already", Sent.toast());
        assertNull(model.signCompleteModule.getValue());
        assertTrue(Sent.bodies(server, "sign/getList").isEmpty());

        server.answer("sign/signIn", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("sign/getList", "{\"ret\":0,\"data\":{\"weekNum\":4,\"signContinuousDay\":2,"
                + "\"weekList\":[{\"day\":1},{\"day\":2}],\"continuousList\":[{\"day\":7}]}}");
        model.signIn();
        assertTrue(LocalServer.until(() -> model.signData.getValue() != null));
        TaskCenterSignModule.DataBean data = model.signData.getValue();
        assertEquals(0, model.signCompleteModule.getValue().getRet());
        assertEquals(4, data.getWeekList().get(1).getCurrentDay());
        assertEquals(2, data.getContinuousList().get(0).getSignContinuousDay());
    }
}
