package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.mvp.contract.TopUpGuardianContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 26 (become a guardian): buying sends user/guard/add and renewing user/guard/renew for the host
 * and tier; the view hears of the purchase only when the server accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpGuardianPresenterTest {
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
    public void buyAndRenewReachTheViewOnlyWhenAccepted() throws Exception {
        SignedInUser.signIn(9);
        TopUpGuardianPresenter presenter = new TopUpGuardianPresenter(view.of(TopUpGuardianContract.View.class), 77);
        int before = server.requests.size();

        server.answer("user/guard/add", "{\"ret\":1,\"msg\":\"no coins\"}");
        server.answer("user/guard/renew", "{\"ret\":0,\"msg\":\"\"}");
        presenter.topUp(3);
        assertTrue(LocalServer.until(() -> server.asked("user/guard/add")));
        presenter.renew(3);
        assertTrue(LocalServer.until(() -> view.calls.contains("bindAdd")));
        assertEquals(1, view.calls.stream().filter("bindAdd"::equals).count());
        String renew = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(renew.contains("\"live_uid\":77") && renew.contains("\"guard_id\":3") && renew.contains("\"uid\":\"9\""));
        assertTrue(server.requests.get(before).getPath().endsWith("user/guard/add"));
        assertFalse(server.requests.get(before).getPath().endsWith("renew"));
    }
}
