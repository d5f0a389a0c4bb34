package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 7 (sign in with user ID): on the sign-in screen, ID opens the ID step; an ID that is not all digits
 * is refused before any request, a deleted account (status 2) only toasts, a normal one opens the main
 * screen. Forgot ID -> verify by email: an unknown email (user/check ret 0) says invalid, a known one moves
 * to the email code step, and Back there returns to the verify step.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoginIDTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityLogin2 activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        click(R.id.viewId);
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginID);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void idLoginOpensMain() throws Exception {
        type(R.id.editPassword, "secret1");
        type(R.id.editId, "12a");
        click(R.id.tvAction);
        assertEquals(app.getString(R.string.account_id_invalid), Sent.toast());
        assertTrue(Sent.texts(server, "user/id_login").isEmpty());

        server.answer("user/id_login", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk12\",\"self\":{\"uid\":12,\"token\":\"tk12\",\"status\":2}}");
        type(R.id.editId, "12");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> app.getString(R.string.account_has_been_delete).equals(Sent.toast())));
        assertNull(HPAccountManager.getHPAccount());

        server.answer("user/id_login", null);
        type(R.id.editId, "10001");
        click(R.id.tvAction);
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10001", HPAccountManager.getHPAccount().getProfile().getUserID());
    }

    @Test
    public void forgotIdVerifiesByEmail() throws Exception {
        click(R.id.tvForgot);
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginIDForget);
        click(R.id.viewVerifyEmail);
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginIDForgetVerify);

        type(R.id.edEmail, "new@mail.test");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> app.getString(R.string.account_email_invalid).equals(Sent.toast())));
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginIDForgetVerify);

        type(R.id.edEmail, "mila@mail.example");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentRegisterEmailVerify));
        assertEquals("mila@mail.example", Sent.last(server, "user/check", 2).getString("email"));
    }

    @Test
    public void backFromEmailCodeReturnsToForgotId() throws Exception {
        click(R.id.tvForgot);
        click(R.id.viewVerifyEmail);
        type(R.id.edEmail, "mila@mail.example");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentRegisterEmailVerify));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginIDForgetVerify);
    }

    private void type(int id, String text) {
        ((EditText) activity.getCurrentFragment().getView().findViewById(id)).setText(text);
    }

    /** Clicks a view of the current step (half a second after the last click, as FastClick wants). */
    private void click(int id) throws InterruptedException {
        Sent.settle();
        activity.getCurrentFragment().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
