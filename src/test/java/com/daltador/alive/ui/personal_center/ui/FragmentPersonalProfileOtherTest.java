package com.daltador.alive.ui.personal_center.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfileOther;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Someone else's profile page binds the user/profile answer: follow and fan counts and age. */
@RunWith(RobolectricTestRunner.class)
public class FragmentPersonalProfileOtherTest {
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
        ActivityProfileOther activity = Robolectric.buildActivity(ActivityProfileOther.class,
                ActivityProfileOther.createOpenPersonalProfileOtherIntent(RuntimeEnvironment.getApplication(), "20001")).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.tvThirdFollow) != null
                && "80".equals(((TextView) activity.findViewById(R.id.tvThirdFollow)).getText().toString())));
        assertEquals("1200", ((TextView) activity.findViewById(R.id.tvThirdFans)).getText().toString());
        assertEquals("24", ((TextView) activity.findViewById(R.id.tvSixAge)).getText().toString());
    }
}
