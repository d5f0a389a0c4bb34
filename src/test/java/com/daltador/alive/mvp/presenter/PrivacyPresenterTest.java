package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityPrivacy;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 82: the privacy screen shows the user's stored switches; each switch sends its own setting key, and a
 * switch the server refuses stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPresenterTest {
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
    public void switchesShowAndSaveOnlyWhatServerAccepts() throws Exception {
        SignedInUser.signIn(10001);
        ActivityPrivacy activity = Robolectric.buildActivity(ActivityPrivacy.class,
                ActivityPrivacy.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.cbLocation) != null));
        CheckBox location = activity.findViewById(R.id.cbLocation);
        CheckBox online = activity.findViewById(R.id.cbOnline);
        assertTrue(location.isChecked());
        assertFalse(online.isChecked());

        server.answer("user/setting/edit", "{\"ret\":1,\"msg\":\"vip only\"}");
        online.performClick();
        JSONObject stealthy = Sent.last(server, "user/setting/edit", 1);
        assertTrue(stealthy.getBoolean("is_stealthy"));
        assertFalse(stealthy.has("is_city"));
        assertFalse(online.isChecked());

        server.answer("user/setting/edit", "{\"ret\":0,\"msg\":\"\"}");
        location.performClick();
        assertFalse(Sent.last(server, "user/setting/edit", 2).getBoolean("is_city"));
        assertFalse(location.isChecked());
    }
}
