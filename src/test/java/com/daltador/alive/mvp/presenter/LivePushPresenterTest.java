package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.mvp.contract.LivePushContract;
import com.daltador.alive.testing.LocalServer;

import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 33 (go live): live/begin always reaches bindProfession, a failure shows the server message and
 * keeps the mode; live/end reaches onExit and hides the progress either way.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePushPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void beginAndEndReportToTheView() throws Exception {
        LivePushPresenter presenter = new LivePushPresenter(fake(LivePushContract.View.class, calls), 1, account(7));

        server.answer("live/lucky-bag-list", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("live/begin", "{\"ret\":1,\"msg\":\"banned\"}");
        presenter.initProfession();
        assertTrue(LocalServer.until(() -> calls.contains("bindProfession")));
        assertFalse(calls.contains("setAudioRoom"));
        assertEquals("banned", toastText());

        calls.clear();
        server.answer("live/begin", "{\"ret\":0,\"msg\":\"\",\"live\":{\"uid\":7}}");
        presenter.initProfession();
        assertTrue(LocalServer.until(() -> calls.contains("bindProfession")));
        assertTrue(calls.contains("setAudioRoom"));
        assertFalse(calls.contains("onRelifeAudioRoom"));

        calls.clear();
        server.answer("live/end", "{\"ret\":0,\"msg\":\"\"}");
        presenter.endLive();
        assertTrue(LocalServer.until(() -> calls.contains("onExit")));
        assertEquals("showProgress[false]", calls.get(calls.size() - 1));
    }

    /** The app's toasts carry their text in a custom view. */
    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }

    /** The JSON body of the last request for the path. */
    static JSONObject body(LocalServer server, String path) throws Exception {
        JSONObject body = null;
        for (RecordedRequest request : server.requests) {
            if (request.getPath().endsWith("/" + path)) {
                body = new JSONObject(request.getBody().clone().readUtf8());
            }
        }
        return body;
    }

    static boolean toastShown(String text) {
        return ShadowToast.getLatestToast() != null && text.equals(toastText());
    }

    static IHPAccount account(int uid) {
        IPrivateProfile profile = fake(IPrivateProfile.class, new CopyOnWriteArrayList<>(), uid);
        return (IHPAccount) Proxy.newProxyInstance(IHPAccount.class.getClassLoader(), new Class<?>[]{IHPAccount.class},
                (p, m, a) -> m.getName().equals("getProfile") ? profile : null);
    }

    static <T> T fake(Class<T> type, List<String> calls) {
        return fake(type, calls, 0);
    }

    /** A view that records its calls, by name and by name with arguments; getUserID answers uid, anything else its default. */
    static <T> T fake(Class<T> type, List<String> calls, int uid) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            if (a != null) {
                calls.add(m.getName() + Arrays.toString(a));
            }
            Class<?> r = m.getReturnType();
            if (m.getName().equals("getUserID")) {
                return r == String.class ? String.valueOf(uid) : uid;
            }
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }
}
