package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.ChangePanelEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 6 (register with a phone code): the phone step (which no button of the first screen opens; it is
 * reached here by the panel event its back buttons send, with the number the activity keeps) checks the
 * number (user/check ret 0 asks to confirm), the code step sends the SMS (ret 9 opens the captcha page),
 * shows the code and counts down the resend; a refused code clears the entry, an accepted one moves to the
 * settings step, and user/register by phone sends zone and mobile and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentPhoneCodeTest {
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
    public void phoneCodeThenRegister() throws Exception {
        activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        activity.setCode(44);
        activity.setNumber("7700900123");
        EventBus.getDefault().post(new ChangePanelEvent(ActivityLogin2.EFragment.Phone));
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentLoginPhone
                && activity.getCurrentFragment().getView() != null
                && activity.findViewById(R.id.tvAction).isClickable()));
        assertEquals("+44", ((TextView) activity.findViewById(R.id.tvAreaCode)).getText().toString());

        server.answer("user/check", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("sms/send", "{\"ret\":9,\"msg\":\"\",\"other\":{\"url\":\"https://captcha.example/\"}}");
        click(R.id.tvAction);
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment().getChildFragmentManager()
                .findFragmentByTag("dialog_container") != null));
        JSONObject check = Sent.last(server, "user/check", 1);
        assertEquals("7700900123", check.getString("mobile"));
        activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("dialog_container").getView()
                .findViewById(R.id.viewSure).performClick();
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentPhoneCode
                && activity.getCurrentFragment().getChildFragmentManager().findFragmentByTag("dialog_web_code") != null));

        server.answer("sms/send", "{\"ret\":0,\"msg\":\"\",\"code\":\"4321\"}");
        click(R.id.tvResendCode);
        String codeSent = String.format(app.getString(R.string.plz_enter_register_code), "+447700900123");
        assertTrue(LocalServer.until(() -> codeSent.equals(Sent.toast())));
        List<String> toasts = new ArrayList<>();
        for (Toast toast : shadowOf(app).getShownToasts()) {
            toasts.add(((TextView) toast.getView().findViewById(R.id.tvToast)).getText().toString());
        }
        assertTrue(toasts.toString(), toasts.contains("4321"));
        TextView timer = activity.findViewById(R.id.txtTimer);
        assertTrue(LocalServer.until(() -> timer.getVisibility() == View.VISIBLE && timer.getText().toString().endsWith("s)")));
        assertFalse(activity.findViewById(R.id.tvResendCode).isClickable());

        PinEntryView pin = activity.findViewById(R.id.etxtSmsCode);
        server.answer("sms/check", "{\"ret\":3,\"msg\":\"bad\"}");
        pin.setText("0000");
        Sent.last(server, "sms/check", 1);
        assertTrue(LocalServer.until(() -> pin.getText().length() == 0));
        assertTrue(activity.getCurrentFragment() instanceof FragmentPhoneCode);
        server.answer("sms/check", "{\"ret\":0,\"msg\":\"\"}");
        pin.setText("4321");
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentLoginSetting
                && activity.getCurrentFragment().getView() != null));

        server.answer("user/register", "{\"ret\":0,\"msg\":\"\",\"token\":\"tk11\",\"self\":{\"uid\":11,\"token\":\"tk11\"}}");
        type(R.id.editNickname, "Eleven");
        type(R.id.editPassword, "secret1");
        click(R.id.tvAction);
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("11", HPAccountManager.getHPAccount().getProfile().getUserID());
        JSONObject body = Sent.last(server, "user/register", 1);
        assertEquals(44, body.getInt("zone"));
        assertEquals("7700900123", body.getString("mobile"));
        assertFalse(body.has("email"));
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
