package com.daltador.alive.ui.personal_center.ui.fragments;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ToggleButton;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The show-location privacy page starts from the passed value, and turning it off sends is_city false. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPrivacyTest {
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
    public void turningLocationOffIsSent() throws Exception {
        SignedInUser.signIn(10001);
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class,
                ActivitySetting.createOpenSettingPrivacyIntent(RuntimeEnvironment.getApplication(), true)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton toggle = activity.findViewById(R.id.viewPrivacy).findViewById(R.id.chkButton);
        toggle.performClick();

        assertFalse(Sent.last(server, "user/setting/edit", 1).getBoolean("is_city"));
    }
}
