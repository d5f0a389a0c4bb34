package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.mvp.contract.LiveMicListContract;
import com.daltador.alive.testing.LocalServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 36 (mic seats): the host's agree/reject of a mic request removes that row only when the server
 * agrees, and names the applicant in the host's own room.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMicListPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Requests run on the test thread, so a refused one has surely answered before the checks.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void dealingWithARequestNeedsTheServer() throws Exception {
        LiveMicListPresenter presenter = new LiveMicListPresenter(
                LivePushPresenterTest.fake(LiveMicListContract.View.class, calls), "7");

        server.answer("live/voice/apply/agree", "{\"ret\":1,\"msg\":\"seat full\"}");
        presenter.accept(3, 42);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.contains("bindDeal"));
        JSONObject body = LivePushPresenterTest.body(server, "live/voice/apply/agree");
        assertEquals("7", body.getString("live_uid"));
        assertEquals(42, body.getInt("apply_uid"));

        server.answer("live/voice/apply/reject", "{\"ret\":0,\"msg\":\"\"}");
        presenter.refuse(2, 43);
        assertTrue(LocalServer.until(() -> calls.contains("bindDeal[2]")));
    }
}
