package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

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
 * Job 76 (referral): an invitee's screen asks user/distribution/child_orders_list for that invitee (to_uid)
 * from page 1 and shows the invitee and the earnings in its header.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityInviteChildInfoTest {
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
    public void inviteeOrdersLoadAndHeaderShowsEarnings() throws Exception {
        SignedInUser.signIn(7601);
        server.answer("user/distribution/child_orders_list", "{\"ret\":0,\"info\":{\"uid\":7602,\"sum_fee\":120,"
                + "\"parent_sum_credits\":\"35\",\"sum_invite\":\"4\",\"dateline\":\"2024-01-02\","
                + "\"user\":{\"nickname\":\"Kid\"}},\"list\":[{\"credits\":\"5\",\"fee\":10,\"dateline\":\"1700000000\"}]}");
        ActivityInviteChildInfo activity = Robolectric.buildActivity(ActivityInviteChildInfo.class,
                ActivityInviteChildInfo.createIntent(RuntimeEnvironment.getApplication(), 7602)).setup().get();
        Sent.last(server, "user/distribution/child_orders_list", 1);
        JSONObject body = Sent.bodies(server, "user/distribution/child_orders_list").get(0);
        assertEquals(7602, body.getInt("to_uid"));
        assertEquals("7601", body.getString("uid"));
        assertEquals(1, body.getInt("pageindex"));
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.tvNickname) != null
                && "Kid".equals(((TextView) activity.findViewById(R.id.tvNickname)).getText().toString())));
        assertEquals("120", ((TextView) activity.findViewById(R.id.tvEarned)).getText().toString());
        assertEquals("35", ((TextView) activity.findViewById(R.id.tvEarnedCoin)).getText().toString());
    }
}
