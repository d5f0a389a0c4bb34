package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.mvp.contract.RoomUiContract;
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
 * Job 45 (take a mic seat): a seat refused with ret 7 asks the user to become a member; joining as a
 * member then takes the same seat and turns the audio on.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUiPresenterTest {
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
    public void seatForMembersOnly() throws Exception {
        RoomUiPresenter presenter = new RoomUiPresenter(
                LivePushPresenterTest.fake(RoomUiContract.View.class, calls), LivePushPresenterTest.account(7));
        RoomModule module = new Gson().fromJson("{\"ret\":0,\"user_party\":{\"id\":5,\"roomid\":500}}", RoomModule.class);
        presenter.setRoomModule(module);
        List<String> joined = new CopyOnWriteArrayList<>();
        RoomPKMainPresenter.IObserver observer = () -> joined.add("join");

        server.answer("user/party/mic/into", "{\"ret\":7,\"msg\":\"members only\"}");
        presenter.join(3, observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("needMember"));
        assertFalse(calls.contains("updateAudio"));
        assertEquals(3, LivePushPresenterTest.body(server, "user/party/mic/into").getInt("position"));

        server.answer("user/party/member/add", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("user/party/mic/into", "{\"ret\":0,\"msg\":\"\"}");
        presenter.addMember(3, observer);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(module.isIs_member());
        assertTrue(calls.contains("updateAudio[true]"));
        assertEquals(1, joined.size());
        assertEquals(500, LivePushPresenterTest.body(server, "user/party/mic/into").getInt("roomid"));
    }
}
