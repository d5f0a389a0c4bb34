package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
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

import java.time.Duration;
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
        SignedInUser.signIn(10001);
        ActivityRank activity = Robolectric.buildActivity(ActivityRank.class, ActivityRank.createIntent(app)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = firstPage(activity)) != null && page[0].getView() != null
                && server.asked("live/rank/list_2")));
        View view = page[0].getView();
        // The page's own layout leaves the list room for its header row, where the top names are.
        RecyclerView.ViewHolder[] header = {null};
        assertTrue(LocalServer.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            header[0] = ((RecyclerView) view.findViewById(R.id.rvRank)).findViewHolderForAdapterPosition(0);
            return header[0] != null && header[0].itemView.isShown()
                    && "Aria".equals(text(header[0].itemView, R.id.tvNickname1));
        }));
        assertEquals("Leo", text(header[0].itemView, R.id.tvNickname2));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rvRank)).getAdapter().getItemCount());
        assertTrue(types().contains(13));

        shadowOf(app).clearNextStartedActivities();
        header[0].itemView.findViewById(R.id.viewItem1).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityProfile.class.getName(), next.getComponent().getClassName());
        assertEquals("20001", next.getStringExtra("UserId"));

        // A mysterious first place (a state the data doesn't hold) opens nothing.
        server.answer("live/rank/list_2", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"uid\":20002,\"nickname\":\"Leo\",\"value\":9600,"
                + "\"is_mysterious\":true},{\"uid\":20001,\"nickname\":\"Aria\",\"value\":8000}]}");
        ((RecyclerView) view.findViewById(R.id.rvSubItem)).scrollToPosition(1);
        laidOut(view, R.id.rvSubItem).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(LocalServer.until(() -> types().contains(14) && "Aria".equals(nickname(view, R.id.tvNickname2))));
        shadowOf(app).clearNextStartedActivities();
        laidOut(view, R.id.rvRank).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewItem1).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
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
        return header == null ? null : text(header.itemView, id);
    }

    /** The text of the nickname view with the given id in the header row. */
    private static String text(View header, int id) {
        return ((TextView) header.findViewById(id).findViewById(R.id.tvSpText)).getText().toString();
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
