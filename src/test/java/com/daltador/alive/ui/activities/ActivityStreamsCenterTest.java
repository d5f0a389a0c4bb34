package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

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
 * Job 40 (streamer earnings): the streams center, opened as Me opens it for a streamer (role 1, account 10004), shows the
 * streamer's month earnings (user/earning/statis); its live tab lists the sessions of the day
 * (user/earning/income/record, page 1, for the signed-in streamer) under their totals, and tapping a session
 * opens its details; the exchange entry opens the earnings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityStreamsCenterTest {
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
    public void earningsAndSessionsOpenDetails() throws Exception {
        SignedInUser.signIn(10004);
        ActivityStreamsCenter activity = Robolectric.buildActivity(ActivityStreamsCenter.class,
                ActivityStreamsCenter.createIntent(app, 1, false)).setup().get();
        TextView credits = activity.findViewById(R.id.tvCredits);
        assertTrue(LocalServer.until(() -> "5,600".equals(credits.getText().toString())));
        assertEquals("Zoe", ((TextView) activity.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("Night Singers", ((TextView) activity.findViewById(R.id.club_name)).getText().toString());

        ((ViewPager2) activity.findViewById(R.id.viewPager)).setCurrentItem(2, false);
        View[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = livePage(activity)) != null
                && laidOut(page[0]).getAdapter().getItemCount() == 3));
        JSONObject body = Sent.last(server, "user/earning/income/record", 1);
        assertEquals(1, body.getInt("pageindex"));
        assertEquals("10004", body.getString("uid"));
        RecyclerView list = laidOut(page[0]);
        View header = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("3.5K", text(header, R.id.tvCumulativeCharm));
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("1.5K", text(row, R.id.tvCharisma));

        shadowOf(app).clearNextStartedActivities();
        row.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivitySingleLiveDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(9102, next.getIntExtra("sId", 0));
        assertEquals("2026-01-06 19:00:00", next.getStringExtra("DateFrom"));

        activity.findViewById(R.id.tvExchange).performClick();
        assertEquals(ActivityEarnings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** The live tab's view (ViewPager2 tags its fragments "f" + position). */
    private static View livePage(ActivityStreamsCenter activity) {
        Fragment live = activity.getSupportFragmentManager().findFragmentByTag("f2");
        return live == null ? null : live.getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The page's list, measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(View page) {
        RecyclerView list = page.findViewById(R.id.rvData);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
