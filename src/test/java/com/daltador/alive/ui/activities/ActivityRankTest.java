package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Job 17 (leaderboards): the rank screen's first tab loads live/rank/list_2 for its first type (day) and
 * shows the top three in the header and the rest in the list; the week sub tab loads its own type; tapping
 * a top user opens that profile, tapping a mysterious one opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityRankTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstTabListsSubTabsAndOpensProfiles() throws Exception {
        SignedInUser.signIn(8);
        server.answer("live/rank/list_2", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"uid\":1,\"nickname\":\"Ann\",\"value\":90},"
                + "{\"uid\":2,\"nickname\":\"Bob\",\"value\":80,\"is_mysterious\":true},{\"uid\":3,\"nickname\":\"Cid\",\"value\":70},"
                + "{\"uid\":4,\"nickname\":\"Dee\",\"value\":60}],\"info\":{\"uid\":8,\"nickname\":\"User8\",\"value\":5,\"ranking\":9}}");
        ActivityRank activity = Robolectric.buildActivity(ActivityRank.class, ActivityRank.createIntent(app)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = firstPage(activity)) != null && page[0].getView() != null
                && "Ann".equals(nickname(page[0].getView(), R.id.tvNickname1))));
        View view = page[0].getView();
        assertEquals("Cid", nickname(view, R.id.tvNickname3));
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rvRank)).getAdapter().getItemCount());
        assertTrue(types().contains(13));

        ((RecyclerView) view.findViewById(R.id.rvSubItem)).scrollToPosition(1);
        laidOut(view, R.id.rvSubItem).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(LocalServer.until(() -> types().contains(14)));

        shadowOf(app).clearNextStartedActivities();
        View header = laidOut(view, R.id.rvRank).findViewHolderForAdapterPosition(0).itemView;
        header.findViewById(R.id.viewItem2).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        header.findViewById(R.id.viewItem1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("UserId"));
    }

    /** The rank types asked for so far. */
    private List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        try {
            for (JSONObject body : Sent.bodies(server, "live/rank/list_2")) {
                types.add(body.getInt("type"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return types;
    }

    /** The pager's first page (ViewPager2 tags its fragments "f" + position). */
    private static Fragment firstPage(ActivityRank activity) {
        Fragment rank = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        return rank == null ? null : rank.getChildFragmentManager().findFragmentByTag("f0");
    }

    /** The text of a header nickname (a SpecialNicknameView around its text; the header is the list's first row). */
    private static String nickname(View page, int id) {
        RecyclerView.ViewHolder header = laidOut(page, R.id.rvRank).findViewHolderForAdapterPosition(0);
        return header == null ? null
                : ((TextView) header.itemView.findViewById(id).findViewById(R.id.tvSpText)).getText().toString();
    }

    /** A list of the page, measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(View page, int id) {
        RecyclerView list = page.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
