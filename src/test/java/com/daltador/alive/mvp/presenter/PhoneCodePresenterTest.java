package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.mvp.contract.LoginPhoneContract;
import com.daltador.alive.mvp.contract.LoginSettingContract;
import com.daltador.alive.mvp.contract.PhoneCodeContract;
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
 * Job 6 (phone sign-up): an unknown number asks to register, sms/send ret 9 asks for the captcha page,
 * a sent code shows and starts the resend countdown, sms/check goes to the view, and user/register by phone
 * sends zone and mobile and signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCodePresenterTest {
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
    public void phoneCodeThenRegister() throws Exception {
        server.answer("user/check", "{\"ret\":0,\"msg\":\"\"}");
        new LoginPhonePresenter(fake(LoginPhoneContract.View.class, calls)).checkRegister("5551234", 44, new Bundle());
        assertTrue(LocalServer.until(() -> calls.contains("needRegister")));

        PhoneCodePresenter presenter = new PhoneCodePresenter(fake(PhoneCodeContract.View.class, calls));
        server.answer("sms/send", "{\"ret\":9,\"msg\":\"\",\"other\":{\"url\":\"https://captcha.example/\"}}");
        presenter.sendSms("5551234", 44, "", "");
        assertTrue(LocalServer.until(() -> calls.contains("needVerification https://captcha.example/")));
        assertFalse(calls.contains("bindResend"));

        server.answer("sms/send", "{\"ret\":0,\"msg\":\"\",\"code\":\"4321\"}");
        presenter.sendSms("5551234", 44, "", "");
        assertTrue(LocalServer.until(() -> calls.contains("bindResend") && calls.contains("bindCode 60")));
        assertEquals("4321", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());

        server.answer("sms/check", "{\"ret\":3,\"msg\":\"bad\"}");
        presenter.checkSms("5551234", 44, "0000");
        assertTrue(LocalServer.until(() -> calls.contains("checkResult")));
        presenter.unsubscribe();

        server.answer("user/register", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk11\",\"self\":{\"uid\":11,\"token\":\"tk11\"}}");
        new LoginSettingPresenter(fake(LoginSettingContract.View.class, calls)).register("5551234", 44, null, "secret1", "Eleven", 1);
        assertTrue(LocalServer.until(() -> calls.contains("registerSuccess")));
        assertEquals("11", HPAccountManager.getHPAccount().getProfile().getUserID());
        String body = server.requests.stream().filter(r -> r.getPath().endsWith("user/register")).findFirst().get().getBody().readUtf8();
        assertTrue(body.contains("\"zone\":44") && body.contains("\"mobile\":\"5551234\"") && !body.contains("email"));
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
