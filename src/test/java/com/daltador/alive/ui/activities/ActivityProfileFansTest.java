package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 75: the fans screen loads user/fans/list for the account; the row's follow toggle follows a fan who is
 * not followed (user/follow/add) and unfollows one who is (user/follow/del) once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityProfileFansTest {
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
    public void fansLoadAndFollowToggles() throws Exception {
        SignedInUser.signIn(10001);
        ActivityProfileFans activity = Robolectric.buildActivity(ActivityProfileFans.class).setup().get();
        Sent.last(server, "user/fans/list", 1);
        JSONObject list = Sent.bodies(server, "user/fans/list").get(0);
        assertEquals("10001", list.getString("uid"));
        assertEquals(1, list.getInt("pageindex"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> rows.getChildCount() > 0
                && rows.getChildAt(0).findViewById(R.id.viewAction) != null));

        rows.getChildAt(0).findViewById(R.id.viewAction).performClick();
        assertEquals(30001, Sent.last(server, "user/follow/add", 1).getInt("follow_uid"));
        rows.getChildAt(0).findViewById(R.id.viewAction).performClick();
        assertEquals(30001, Sent.last(server, "user/follow/del", 1).getInt("follow_uid"));
        assertEquals(1, Sent.bodies(server, "user/follow/add").size());
    }
}
