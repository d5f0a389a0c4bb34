package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.ui.activities.ActivityLogin2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8 (reset a forgotten password by email): the new password must be 6+ characters and typed twice
 * alike before user/password/retrieve is asked; success says so and goes back to the first login step.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentEmailPasswordForgetTest {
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
    public void newPasswordIsCheckedThenSent() throws Exception {
        ActivityLogin2 activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        Bundle args = new Bundle();
        args.putString("Extra", "mila@mail.example");
        activity.showFragment(ActivityLogin2.EFragment.EmailPasswordForget, args);
        shadowOf(Looper.getMainLooper()).idle();
        View view = activity.getCurrentFragment().getView();
        EditText password = view.findViewById(R.id.editPassword);
        EditText again = view.findViewById(R.id.editPasswordSure);

        password.setText("12345");
        again.setText("12345");
        view.findViewById(R.id.tvAction).performClick();
        assertEquals(activity.getString(R.string.password_must_be_6_or_more_symbols), toastText());
        password.setText("123456");
        again.setText("123457");
        view.findViewById(R.id.tvAction).performClick();
        assertEquals(activity.getString(R.string.password_must_match), toastText());
        assertFalse(server.asked("user/password/retrieve"));

        again.setText("123456");
        view.findViewById(R.id.tvAction).performClick();
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentLoginReady));
        assertEquals(activity.getString(R.string.password_set_successfully), toastText());
        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(body.contains("mila@mail.example") && !body.contains("123456"));
    }

    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString();
    }
}
