package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LoginIdPasswordContract;
import com.daltador.alive.testing.LocalServer;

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
 * Job 7 (sign in with user ID): user/id_login of a deleted account (status 2) only toasts, a normal one
 * signs in; forgot-ID user/check of an unknown email says invalid, a known one moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginIdPasswordPresenterTest {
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
    public void idLoginAndForgotId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        LoginIdPasswordPresenter presenter = new LoginIdPasswordPresenter(fake(LoginIdPasswordContract.View.class, calls));
        server.answer("user/id_login", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk12\",\"self\":{\"uid\":12,\"token\":\"tk12\",\"status\":2}}");
        presenter.login("12", "secret1");
        assertTrue(LocalServer.until(() -> ShadowToast.getLatestToast() != null));
        assertEquals(app.getString(R.string.account_has_been_delete), toastText());
        assertNull(HPAccountManager.getHPAccount());

        server.answer("user/id_login", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk12\",\"self\":{\"uid\":12,\"token\":\"tk12\",\"status\":1}}");
        presenter.login("12", "secret1");
        assertTrue(LocalServer.until(() -> calls.contains("bindLogin")));
        assertEquals("12", HPAccountManager.getHPAccount().getProfile().getUserID());

        server.answer("user/check", "{\"ret\":0,\"msg\":\"\"}");
        presenter.checkRegister("no@b.cd", new Bundle());
        assertTrue(LocalServer.until(() -> app.getString(R.string.account_email_invalid).equals(toastText())));
        server.answer("user/check", "{\"ret\":1,\"msg\":\"\"}");
        presenter.checkRegister("yes@b.cd", new Bundle());
        assertTrue(LocalServer.until(() -> calls.contains("checkSuccess")));
        assertFalse(calls.contains("onAccountDel"));
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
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
