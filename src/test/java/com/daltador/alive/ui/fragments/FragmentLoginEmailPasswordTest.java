package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 4 (email + password sign-in): on the sign-in screen, Email opens the email step; a known email
 * (user/check) moves to the password step showing that email; a wrong password shows the server's
 * message and leaves the button usable, the right one signs in and opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoginEmailPasswordTest {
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
    public void knownEmailThenPasswordOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityLogin2 activity = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        activity.getCurrentFragment().getView().findViewById(R.id.viewEmail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof FragmentLoginEmail);

        ((EditText) activity.findViewById(R.id.edEmail)).setText("mila@mail.example");
        activity.findViewById(R.id.tvAction).performClick();
        assertTrue(LocalServer.until(() -> activity.getCurrentFragment() instanceof FragmentLoginEmailPassword
                && activity.getCurrentFragment().getView() != null));
        assertEquals("mila@mail.example", Sent.last(server, "user/check", 1).getString("email"));
        assertEquals("mila@mail.example", ((TextView) activity.findViewById(R.id.tvEmail)).getText().toString());

        server.answer("user/signin", "{\"ret\":2,\"msg\":\"wrong password\"}");
        ((EditText) activity.findViewById(R.id.editPassword)).setText("secret0");
        activity.findViewById(R.id.tvAction).performClick();
        assertTrue(LocalServer.until(() -> "wrong password".equals(Sent.toast())));

        server.answer("user/signin", null);
        ((EditText) activity.findViewById(R.id.editPassword)).setText("secret1");
        activity.findViewById(R.id.tvAction).performClick();
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10001", HPAccountManager.getHPAccount().getProfile().getUserID());
        assertEquals("mila@mail.example", Sent.last(server, "user/signin", 2).getString("email"));
    }
}
