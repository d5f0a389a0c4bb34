package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 14 (start-up popups, daily 7-day sign-in): sign info without data opens no dialog, with data it
 * reaches the observer; signing in publishes the confirmation only for ret 0, else shows the message.
 */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelSignTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void sevenDaySignChain() throws Exception {
        SignedInUser.signIn(9);
        MainViewModel model = new MainViewModel();

        server.answer("sign/get7DaySignInInfo", "{\"ret\":0,\"msg\":\"\"}");
        model.getSignData();
        assertTrue(LocalServer.until(() -> server.asked("sign/get7DaySignInInfo")));
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            LocalServer.until(() -> true);
        }
        assertNull(model.signLiveData.getValue());

        server.answer("sign/get7DaySignInInfo", "{\"ret\":0,\"msg\":\"\",\"data\":{\"signInStatus\":0}}");
        model.getSignData();
        assertTrue(LocalServer.until(() -> model.signLiveData.getValue() != null));
        assertEquals(0, model.signLiveData.getValue().getData().getSignInStatus());

        server.answer("sign/7DaySignIn", "{\"ret\":3,\"msg\":\"signed already\"}");
        model.signIn();
        assertTrue(LocalServer.until(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals("signed already", toast.getText().toString());
        assertNull(model.signConfirmLiveData.getValue());

        server.answer("sign/7DaySignIn", "{\"ret\":0,\"msg\":\"\"}");
        model.signIn();
        assertTrue(LocalServer.until(() -> model.signConfirmLiveData.getValue() != null));
    }
}
