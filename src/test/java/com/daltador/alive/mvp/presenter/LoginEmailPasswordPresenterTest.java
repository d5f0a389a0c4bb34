package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LoginEmailContract;
import com.daltador.alive.mvp.contract.LoginEmailPasswordContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.ui.activities.ActivityLogin2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 4 (email + password sign-in): user/check of a known email moves to the password step; user/signin
 * with a wrong password shows the server message and re-enables the button, a right one signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginEmailPasswordPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final List<ChangePanelEvent> panels = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onChangePanel(ChangePanelEvent event) {
        panels.add(event);
    }

    @Test
    public void knownEmailThenPassword() throws Exception {
        server.answer("user/check", "{\"ret\":1,\"msg\":\"exists\"}");
        new LoginEmailPresenter(fake(LoginEmailContract.View.class, calls)).checkRegister("a@b.cd", new Bundle());
        assertTrue(LocalServer.until(() -> !panels.isEmpty()));
        assertEquals(ActivityLogin2.EFragment.EmailPassword, panels.get(0).getType());
        assertFalse(calls.contains("needRegister"));

        LoginEmailPasswordPresenter presenter = new LoginEmailPasswordPresenter(fake(LoginEmailPasswordContract.View.class, calls));
        server.answer("user/signin", "{\"ret\":2,\"msg\":\"wrong password\"}");
        presenter.login("a@b.cd", "secret1");
        assertTrue(LocalServer.until(() -> calls.contains("resetLoginButton")));
        assertEquals("wrong password",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());

        server.answer("user/signin", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk8\",\"self\":{\"uid\":8,\"token\":\"tk8\",\"status\":1}}");
        presenter.login("a@b.cd", "secret1");
        assertTrue(LocalServer.until(() -> calls.contains("bindLogin")));
        assertEquals("8", HPAccountManager.getHPAccount().getProfile().getUserID());
        assertFalse(calls.contains("onAccountDel"));
    }

    /** A view that records the names of its calls; getContext answers the application. */
    static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            Class<?> r = m.getReturnType();
            if (r == Context.class) {
                return RuntimeEnvironment.getApplication();
            }
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }
}
