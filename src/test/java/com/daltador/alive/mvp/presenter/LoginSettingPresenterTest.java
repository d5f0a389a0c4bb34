package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LoginEmailContract;
import com.daltador.alive.mvp.contract.LoginEmailVerifyContract;
import com.daltador.alive.mvp.contract.LoginSettingContract;
import com.daltador.alive.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 5 (register with an email code): a new email asks to register, email/send starts the 60 s countdown,
 * only an accepted email/verify moves on, and user/register by email signs the new account in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginSettingPresenterTest {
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
    public void emailCodeThenRegister() throws Exception {
        Bundle bundle = new Bundle();
        server.answer("user/check", "{\"ret\":0,\"msg\":\"\"}");
        new LoginEmailPresenter(fake(LoginEmailContract.View.class, calls)).checkRegister("new@b.cd", bundle);
        assertTrue(LocalServer.until(() -> calls.contains("needRegister")));
        assertEquals("new@b.cd", bundle.getString("ScoreEmail"));

        LoginEmailVerifyPresenter verify = new LoginEmailVerifyPresenter(fake(LoginEmailVerifyContract.View.class, calls), 1);
        server.answer("email/send", "{\"ret\":0,\"msg\":\"\"}");
        verify.verify("new@b.cd");
        assertTrue(LocalServer.until(() -> calls.contains("verifyResult")));
        assertTrue(calls.contains("bindCode 60"));
        server.answer("email/verify", "{\"ret\":1,\"msg\":\"bad code\"}");
        verify.check("new@b.cd");
        assertTrue(LocalServer.until(() -> server.asked("email/verify")));
        server.answer("email/verify", "{\"ret\":0,\"msg\":\"\"}");
        verify.check("new@b.cd");
        assertTrue(LocalServer.until(() -> calls.contains("checkResult")));
        assertEquals(1, Collections.frequency(calls, "checkResult"));
        verify.unsubscribe();

        server.answer("user/register", "{\"ret\":0,\"msg\":\"\",\"is_new\":true,\"token\":\"tk9\",\"self\":{\"uid\":9,\"token\":\"tk9\"}}");
        new LoginSettingPresenter(fake(LoginSettingContract.View.class, calls)).register(null, 0, "new@b.cd", "secret1", "Nine", 2);
        assertTrue(LocalServer.until(() -> calls.contains("registerSuccess")));
        assertEquals("9", HPAccountManager.getHPAccount().getProfile().getUserID());
        String body = server.requests.stream().filter(r -> r.getPath().endsWith("user/register")).findFirst().get().getBody().readUtf8();
        assertTrue(body.contains("new@b.cd") && !body.contains("mobile\""));
        assertTrue(calls.contains("showFullProgress true") && calls.indexOf("showFullProgress true") < calls.indexOf("showFullProgress false"));
    }

    /** A view that records its calls (name, and name with its single argument); getContext answers the application. */
    static <T> T fake(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            calls.add(m.getName());
            if (a != null && a.length == 1) {
                calls.add(m.getName() + " " + a[0]);
            }
            Class<?> r = m.getReturnType();
            if (r == Context.class) {
                return RuntimeEnvironment.getApplication();
            }
            return r.isPrimitive() && r != void.class ? Array.get(Array.newInstance(r, 1), 0) : null;
        }));
    }
}
