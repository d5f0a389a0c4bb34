package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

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
import org.robolectric.RuntimeEnvironment;

/**
 * Job 79: the club leader's apply list (type 1) shows the approve-all bar; approving a row sends its id to
 * user/family/apply/agree, and a refusal toasts the server's message and reloads the list.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityClubReviewTest {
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
    public void approveSendsIdAndRefusalToastsAndReloads() throws Exception {
        SignedInUser.signIn(20031);
        server.answer("user/family/apply/agree", "{\"ret\":1,\"msg\":\"club full\"}");
        ActivityClubReview activity = Robolectric.buildActivity(ActivityClubReview.class,
                ActivityClubReview.createIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        assertEquals(1, Sent.last(server, "user/family/apply/list", 1).getInt("type"));
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertTrue(LocalServer.until(() -> list.getChildCount() > 0
                && list.getChildAt(0).findViewById(R.id.tvApprove) != null));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewApproveAll).getVisibility());

        list.getChildAt(0).findViewById(R.id.tvApprove).performClick();
        JSONObject agree = Sent.last(server, "user/family/apply/agree", 1);
        assertEquals(55, agree.getInt("id"));
        assertEquals("20031", agree.getString("uid"));
        assertTrue(LocalServer.until(() -> "club full".equals(Sent.toast())));
        Sent.last(server, "user/family/apply/list", 2);
    }
}
