package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 67: the daily VIP coins are credited (callback) only on ret 0; a refusal shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class VipContentViewModelTest {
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
    public void dailyCoinsOnlyOnSuccess() throws Exception {
        SignedInUser.signIn(507);
        VipContentViewModel model = new VipContentViewModel();
        AtomicInteger received = new AtomicInteger();

        server.answer("user/receiveUserRoleCoin", "{\"ret\":2,\"msg\":\"already received\"}");
        model.receiveVipSignReward(received::incrementAndGet);
        assertEquals("507", Sent.last(server, "user/receiveUserRoleCoin", 1).getString("uid"));
        assertEquals("already received", Sent.toast());
        assertEquals(0, received.get());

        server.answer("user/receiveUserRoleCoin", "{\"ret\":0,\"msg\":\"\"}");
        model.receiveVipSignReward(received::incrementAndGet);
        assertTrue(LocalServer.until(() -> received.get() == 1));
    }
}
