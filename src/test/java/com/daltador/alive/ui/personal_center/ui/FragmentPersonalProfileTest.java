package com.daltador.alive.ui.personal_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivitySettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The own profile page opens and shows the user's follow and fan counts, age and verification from user/self. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalProfileTest {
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
    public void profileShowsCounts() throws Exception {
        SignedInUser.signIn(10001);
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.createOpenPersonalProfileIntent(RuntimeEnvironment.getApplication())).setup().get();
        TextView follow = activity.findViewById(R.id.tvThirdFollow);
        assertTrue(LocalServer.until(() -> "12".equals(follow.getText().toString())));
        assertEquals("37", ((TextView) activity.findViewById(R.id.tvThirdFans)).getText().toString());
        assertEquals("27", ((TextView) activity.findViewById(R.id.tvSixAge)).getText().toString());
        assertEquals(activity.getString(R.string.has_verified),
                ((TextView) activity.findViewById(R.id.tvVerifyLabel)).getText().toString());
    }
}
