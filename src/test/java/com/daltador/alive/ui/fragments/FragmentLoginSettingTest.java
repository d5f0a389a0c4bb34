package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 5 (register with an email code): on the sign-in screen, a new email (user/check ret 0) asks to confirm,
 * then the verify step sends the email (email/send) and counts down the resend; confirming moves on only
 * when email/verify accepts; the settings step refuses a too-long nickname, and user/register by email
 * signs the new account in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoginSettingTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityLogin2 activity;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void newEmailVerifiedThenRegistered() throws Exception {
        activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        click(R.id.viewEmail);
        type(R.id.edEmail, "new@mail.test");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment().getChildFragmentManager()
                .findFragmentByTag("dialog_container") != null));
        activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("dialog_container").getView()
                .findViewById(R.id.viewSure).performClick();
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentRegisterEmailVerify));

        assertEquals("new@mail.test", Sent.last(server, "email/send", 1).getString("email"));
        String sent = String.format(app.getString(R.string.plz_check_your_email), "new@mail.test");
        assertTrue(LocalServer.until(() -> sent.equals(Sent.toast())));
        TextView resend = activity.findViewById(R.id.tvResendEmail);
        assertTrue(resend.getText().toString(), resend.getText().toString().endsWith("s)"));
        assertFalse(resend.isClickable());

        server.answer("email/verify", "{\"ret\":1,\"msg\":\"bad code\"}");
        click(R.id.tvConfirmPwd);
        Sent.last(server, "email/verify", 1);
        assertTrue(activity.getCurrentFragment() instanceof FragmentRegisterEmailVerify);
        server.answer("email/verify", null);
        click(R.id.tvConfirmPwd);
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentLoginSetting
                && activity.getCurrentFragment().getView() != null));

        type(R.id.editPassword, "secret1");
        type(R.id.editNickname, "NineteenLettersLong");
        click(R.id.tvAction);
        assertEquals(app.getString(R.string.nickname_invail), Sent.toast());
        assertTrue(Sent.texts(server, "user/register").isEmpty());
        type(R.id.editNickname, "Nina");
        click(R.id.tvAction);
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10006", HPAccountManager.getHPAccount().getProfile().getUserID());
        JSONObject body = Sent.last(server, "user/register", 1);
        assertEquals("new@mail.test", body.getString("email"));
        assertEquals("Nina", body.getString("nickname"));
        assertFalse(body.has("mobile"));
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
