package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.mvp.contract.RoomEditMainContract;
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
 * Job 48 (manage a room): the edit screen saves back exactly the room it was shown (title, cover,
 * tag id...), and reports the save only when user/party/edit accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEditMainPresenterTest {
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
    public void saveSendsTheShownRoom() throws Exception {
        RoomEditMainPresenter presenter = new RoomEditMainPresenter(
                LivePushPresenterTest.fake(RoomEditMainContract.View.class, calls), LivePushPresenterTest.account(7), 5);
        server.answer("user/party/info", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":5,\"title\":\"Fun\",\"cover\":\"c.png\","
                + "\"mic_type\":8,\"bulletin\":\"hi\",\"user_party_tag\":{\"id\":3}}}");
        presenter.getInfo();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("bindInfo"));
        assertEquals(5, LivePushPresenterTest.body(server, "user/party/info").getInt("id"));

        server.answer("user/party/edit", "{\"ret\":1,\"msg\":\"\"}");
        presenter.editSave();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!calls.contains("editSuccess"));
        JSONObject body = LivePushPresenterTest.body(server, "user/party/edit");
        assertEquals(5, body.getInt("id"));
        assertEquals("Fun", body.getString("title"));
        assertEquals("c.png", body.getString("cover"));
        assertEquals(8, body.getInt("mic_type"));
        assertEquals(3, body.getInt("tag_id"));

        server.answer("user/party/edit", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":5}}");
        presenter.editSave();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calls.contains("editSuccess"));
    }
}
