package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.mvp.contract.LivePKInviteToContract;
import com.daltador.alive.mvp.contract.LivePKMainContract;
import com.daltador.alive.testing.LocalServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 37 (PK): random matching and inviting a host report success only when the server accepts,
 * and the invite names the invited host.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePKMainPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void matchAndInviteNeedTheServer() throws Exception {
        LivePKMainPresenter match = new LivePKMainPresenter(LivePushPresenterTest.fake(LivePKMainContract.View.class, calls), "7");
        LivePKInviteToPresenter invite = new LivePKInviteToPresenter(LivePushPresenterTest.fake(LivePKInviteToContract.View.class, calls), "7");

        server.answer("live/mike/match/begin", "{\"ret\":1,\"msg\":\"busy\"}");
        server.answer("live/mike/invite/add", "{\"ret\":1,\"msg\":\"busy\"}");
        match.match();
        invite.invite("55");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.contains("matchSuccess"));
        assertFalse(calls.contains("inviteSuccess"));
        assertEquals("55", LivePushPresenterTest.body(server, "live/mike/invite/add").getString("invite_uid"));

        server.answer("live/mike/match/begin", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("live/mike/invite/add", "{\"ret\":0,\"msg\":\"\"}");
        match.match();
        invite.invite("55");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("matchSuccess"));
        assertTrue(calls.contains("inviteSuccess"));
    }
}
