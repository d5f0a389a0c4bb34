package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.mvp.contract.LiveRankContract;
import com.daltador.alive.mvp.contract.SetWelcomeWordContract;
import com.daltador.alive.testing.LocalServer;
import com.google.gson.Gson;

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
 * Job 39 (room settings): the welcome word is shown as set only once live/edit accepts it; the
 * rank-visibility switch takes effect locally at once and is sent to live/setting/isrankall.
 */
@RunWith(RobolectricTestRunner.class)
public class SetWelcomeWordPresenterTest {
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
    public void welcomeWordAndRankVisibility() throws Exception {
        SetWelcomeWordPresenter welcome = new SetWelcomeWordPresenter(
                LivePushPresenterTest.fake(SetWelcomeWordContract.View.class, calls), LivePushPresenterTest.account(7));
        server.answer("live/edit", "{\"ret\":1,\"msg\":\"bad word\"}");
        welcome.setWelcome("hi");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.contains("bindSet"));
        server.answer("live/edit", "{\"ret\":0,\"msg\":\"\"}");
        welcome.setWelcome("hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("bindSet[hello]"));
        assertTrue(LivePushPresenterTest.body(server, "live/edit").getString("welcome").equals("hello"));

        LiveModule module = new Gson().fromJson("{\"live\":{\"uid\":7},\"self\":{\"uid\":7}}", LiveModule.class);
        LiveRankPresenter rank = new LiveRankPresenter(LivePushPresenterTest.fake(LiveRankContract.View.class, calls), module);
        rank.subscribe();
        server.answer("live/setting/isrankall", "{\"ret\":1,\"msg\":\"\"}");
        rank.setOverAll(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.getLive().isIs_rank_all());
        assertTrue(LivePushPresenterTest.body(server, "live/setting/isrankall").getBoolean("is_rank_all"));
        rank.unsubscribe();
    }
}
