package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 72: someone's profile, opened with their user id, is asked for with viewer and to_uid and shows
 * their name; the follow button asks user/follow/add and tells of the success.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {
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
    public void otherProfileShowsAndFollows() throws Exception {
        server.answer("user/profile", "{\"ret\":0,\"msg\":\"\",\"is_follow\":false,\"info\":{\"uid\":3001,\"uidx\":3001,"
                + "\"nickname\":\"Mia\",\"gender\":2,\"age\":24,\"local_time\":\"2024-05-01 20:00:00\"}}");
        server.answer("user/follow/add", "{\"ret\":0,\"msg\":\"\"}");
        SignedInUser.signIn(505);
        ActivityProfile activity = Robolectric.buildActivity(ActivityProfile.class,
                ActivityProfile.createOpenPersonalProfileOtherIntent(RuntimeEnvironment.getApplication(), "3001"))
                .setup().get();

        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.tvTitle) != null
                && "Mia".equals(((TextView) activity.findViewById(R.id.tvTitle)).getText().toString())));
        JSONObject asked = Sent.last(server, "user/profile", 1);
        assertEquals("505", asked.getString("uid"));
        assertEquals("3001", asked.getString("to_uid"));

        activity.findViewById(R.id.tvFollow).performClick();
        assertEquals("3001", Sent.last(server, "user/follow/add", 1).getString("follow_uid"));
        assertTrue(LocalServer.until(() -> activity.getString(R.string.follow_success).equals(Sent.toast())));
    }
}
