package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.mvp.contract.RoomCreateContract;
import com.daltador.alive.testing.LocalServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 47 (create a room): without an uploaded cover the room takes the host's avatar; the room is
 * reported created only when user/party/add accepts it, and the progress is hidden either way.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCreatePresenterTest {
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
    public void createUsesAvatarAndNeedsTheServer() throws Exception {
        IPrivateProfile profile = (IPrivateProfile) Proxy.newProxyInstance(IPrivateProfile.class.getClassLoader(),
                new Class<?>[]{IPrivateProfile.class},
                (p, m, a) -> m.getName().equals("getUserID") ? "7" : m.getName().equals("getAvatar") ? "me.png" : null);
        IHPAccount account = (IHPAccount) Proxy.newProxyInstance(IHPAccount.class.getClassLoader(),
                new Class<?>[]{IHPAccount.class}, (p, m, a) -> m.getName().equals("getProfile") ? profile : null);
        RoomCreatePresenter presenter = new RoomCreatePresenter(
                LivePushPresenterTest.fake(RoomCreateContract.View.class, calls), null, account);

        server.answer("user/party/add", "{\"ret\":1,\"msg\":\"name taken\"}");
        presenter.create("Room", "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(calls.contains("roomCreateSuccess"));
        assertEquals("progress[false]", calls.get(calls.size() - 1));
        JSONObject body = LivePushPresenterTest.body(server, "user/party/add");
        assertEquals("me.png", body.getString("cover"));
        assertEquals("Room", body.getString("title"));

        server.answer("user/party/add", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":5}}");
        presenter.create("Room", "hello");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("roomCreateSuccess"));
    }
}
