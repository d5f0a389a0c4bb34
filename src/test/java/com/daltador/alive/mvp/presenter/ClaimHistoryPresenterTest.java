package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityClaimRecord;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 69: the gift records of a day, opened as the room earnings screen opens them (mode 4), list the
 * gifts the server keeps; history type 5 (charm water) asks user/gift/to/list as type 1 does.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimHistoryPresenterTest {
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
    public void recordsOfADayAreListed() throws Exception {
        server.answer("user/gift/to/list", "{\"ret\":0,\"msg\":\"\",\"list\":["
                + "{\"uid\":3001,\"nickname\":\"Mia\",\"gift_name\":\"Rose\",\"gift_number\":3,\"gift_to_credits_water\":4},"
                + "{\"uid\":3002,\"nickname\":\"Leo\",\"gift_name\":\"Star\",\"gift_number\":1,\"gift_to_credits_water\":20}]}");
        SignedInUser.signIn(503);
        ActivityClaimRecord activity = Robolectric.buildActivity(ActivityClaimRecord.class,
                ActivityClaimRecord.createIntent(RuntimeEnvironment.getApplication(), 5, 4, "2024-05-01")).setup().get();
        View root = activity.getWindow().getDecorView();

        List<String> names = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, R.id.tvNickname, names).size() == 2));
        assertEquals("Mia", names.get(0));
        assertEquals("Leo", names.get(1));
        List<String> wealth = shown(root, R.id.tvWealth, new ArrayList<>());
        assertEquals(String.format(activity.getString(R.string.claim_list_charm_water), 12), wealth.get(0));
        JSONObject asked = Sent.bodies(server, "user/gift/to/list").get(0);
        assertEquals(1, asked.getInt("mode"));
        assertEquals(4, asked.getInt("gift_type"));
        assertEquals("2024-05-01", asked.getString("date"));
        assertEquals(1, asked.getInt("pageindex"));
        assertEquals("503", asked.getString("uid"));
    }

    private static List<String> shown(View root, int id, List<String> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        texts(root, id, out);
        return out;
    }

    private static void texts(View view, int id, List<String> out) {
        if (view.getId() == id && view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }
}
