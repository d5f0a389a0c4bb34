package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Job 80: the change-password screen shows the user's ID, refuses a new password outside 6..20 characters without
 * sending it, sends both passwords RSA-encrypted, and shows the server's answer: a refusal as "does not match our
 * records", a success as "change successful". Binding a phone not yet bound opens the phone screen with its
 * area code and number fields.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingPasswordPresenterTest {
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
    public void changeIsCheckedEncryptedAndAnswered() throws Exception {
        SignedInUser.signIn(512);
        Activity activity = Robolectric.buildActivity(ActivitySetting.class,
                ActivitySetting.createOpenSettingsPasswordIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        assertEquals("ID: 512", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(activity.getString(R.string.personal_settings_change_password),
                ((TextView) activity.findViewById(R.id.tvTopTitle)).getText().toString());

        type(activity, R.id.oldPwd, "oldSecret1");
        type(activity, R.id.newPwd, "abc");
        type(activity, R.id.confirmPwd, "abc");
        activity.findViewById(R.id.tvConfirmPwd).performClick();
        assertEquals(activity.getString(R.string.password_must_be_6_and_20), Sent.toast());
        Sent.settle();
        assertFalse(server.asked("user/password/edit"));

        server.answer("user/password/edit", "{\"ret\":1,\"msg\":\"wrong old password\"}");
        type(activity, R.id.newPwd, "newSecret2");
        type(activity, R.id.confirmPwd, "newSecret2");
        activity.findViewById(R.id.tvConfirmPwd).performClick();
        JSONObject sent = Sent.last(server, "user/password/edit", 1);
        assertEquals("512", sent.getString("uid"));
        assertFalse(sent.getString("new_password").isEmpty());
        assertNotEquals("newSecret2", sent.getString("new_password"));
        assertNotEquals("oldSecret1", sent.getString("old_password"));
        assertEquals(activity.getString(R.string.the_password_you_entered_does_not_match_our_records), message());

        server.answer("user/password/edit", "{\"ret\":0,\"msg\":\"\"}");
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.tvConfirmPwd).performClick();
        Sent.last(server, "user/password/edit", 2);
        assertTrue(LocalServer.until(() ->
                activity.getString(R.string.about_password_change_successful).equals(message())));
    }

    @Test
    public void unboundPhoneOpensThePhoneScreen() throws Exception {
        SignedInUser.signIn(512);
        // as the certification screen opens it for a phone not yet bound
        Activity activity = Robolectric.buildActivity(ActivityPhone.class, ActivityPhone.createIntent(
                RuntimeEnvironment.getApplication(), 0, "", new AtomicBoolean(true), false, "", "")).setup().get();
        assertEquals(activity.getString(R.string.personal_settings_verify_phone),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.tvAreaCode) != null));
        assertTrue(activity.findViewById(R.id.etInputPhone).isShown());
    }

    private static void type(Activity activity, int item, String text) {
        ((EditText) activity.findViewById(item).findViewById(R.id.etPwd)).setText(text);
    }

    /** The message of the alert the screen shows last. */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
