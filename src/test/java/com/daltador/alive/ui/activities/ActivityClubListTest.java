package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * Job 77 (find and join a club): the club list shows the recommended clubs; tapping one opens its detail
 * page, which shows the club and, to a user without a club, its Join button; Join opens the apply form,
 * where the typed invite code is sent as a join application (type 1) and the form turns to the pending view. A member
 * leaves from the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityClubListTest {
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
    public void findClubOpenItAndApply() throws Exception {
        SignedInUser.signIn(10001);
        ActivityClubList list = Robolectric.buildActivity(ActivityClubList.class, ActivityClubList.createIntent(app)).setup().get();
        RecyclerView clubs = list.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> "Chess Friends".equals(text(laidOut(clubs), 1, R.id.tvNickname))));
        assertEquals("Night Singers", text(clubs, 0, R.id.tvNickname));

        shadowOf(app).clearNextStartedActivities();
        clubs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityClubDetailInfo.class.getName(), next.getComponent().getClassName());

        ActivityClubDetailInfo detail = Robolectric.buildActivity(ActivityClubDetailInfo.class, next).setup().get();
        assertTrue(LocalServer.until(() -> "Night Singers".equals(((TextView) detail.findViewById(R.id.tvName)).getText().toString())));
        assertEquals(31, Sent.last(server, "user/family/info", 1).getInt("id"));
        View join = detail.findViewById(R.id.viewJoin);
        assertEquals(View.VISIBLE, join.getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.viewAction).getVisibility());

        join.performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAddClub.class.getName(), next.getComponent().getClassName());
        ActivityAddClub form = Robolectric.buildActivity(ActivityAddClub.class, next).setup().get();
        ((EditText) form.findViewById(R.id.editTextClubCode)).setText("C31");
        form.findViewById(R.id.btnJoinClub).performClick();
        JSONObject sent = Sent.last(server, "user/family/apply/add", 1);
        assertEquals("C31", sent.getString("invite_code"));
        assertEquals(1, sent.getInt("type"));
        assertTrue(LocalServer.until(() -> form.findViewById(R.id.llAuditClub).getVisibility() == View.VISIBLE));
        assertTrue(((TextView) form.findViewById(R.id.clubName)).getText().toString().endsWith(":Night Singers"));
    }

    /**
     * A member leaves from the club's detail page: its action menu's exit item, confirmed, sends a leave application
     * (type 2, no application id); the page reloads the club only when the server accepts it.
     */
    @Test
    public void memberLeavesOnlyWhenAccepted() throws Exception {
        SignedInUser.signIn(508);
        server.answer("user/family/info", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":31,\"uid\":20031,\"name\":\"Night Singers\"},"
                + "\"self\":{\"uid\":508,\"parent_uid\":20031}}");
        ActivityClubDetailInfo detail = Robolectric.buildActivity(ActivityClubDetailInfo.class,
                ActivityClubDetailInfo.createIntent(app, 31, "20031")).setup().get();
        assertTrue(LocalServer.until(() -> detail.findViewById(R.id.viewAction).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, detail.findViewById(R.id.viewJoin).getVisibility());

        server.answer("user/family/apply/add", "{\"ret\":1,\"msg\":\"not now\"}");
        leave(detail);
        JSONObject sent = Sent.last(server, "user/family/apply/add", 1);
        assertEquals(2, sent.getInt("type"));
        assertEquals(31, sent.getInt("family_id"));
        assertFalse(sent.has("id"));
        int loads = Sent.texts(server, "user/family/info").size();
        Sent.settle();
        assertEquals(loads, Sent.texts(server, "user/family/info").size());

        server.answer("user/family/apply/add", "{\"ret\":0,\"msg\":\"\"}");
        leave(detail);
        Sent.last(server, "user/family/apply/add", 2);
        assertTrue(LocalServer.until(() -> Sent.texts(server, "user/family/info").size() > loads));
    }

    /** A club page whose details fail to load tells the user so. */
    @Test
    public void clubThatFailsToLoadTellsTheUser() throws Exception {
        SignedInUser.signIn(10001);
        server.answer("user/family/info", "");
        Robolectric.buildActivity(ActivityClubDetailInfo.class, ActivityClubDetailInfo.createIntent(app, 31, "20031")).setup();
        assertTrue(LocalServer.until(() -> app.getString(R.string.network_fail).equals(Sent.toast())));
    }

    /** The list's club ranking, left with its week menu open: the menu's 6-second auto-close goes with the screen. */
    @Test
    public void rankLeftWithWeekMenuOpen() throws Exception {
        SignedInUser.signIn(10001);
        ActivityClubList list = Robolectric.buildActivity(ActivityClubList.class, ActivityClubList.createIntent(app)).setup().get();
        list.findViewById(R.id.viewClubRank).performClick();
        ActivityController<ActivityClubRank> rank = Robolectric.buildActivity(ActivityClubRank.class,
                shadowOf(app).getNextStartedActivity()).setup();
        rank.get().findViewById(R.id.viewChoose).performClick();
        assertEquals(View.VISIBLE, rank.get().findViewById(R.id.viewPopup).getVisibility());
        rank.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
    }

    /** Taps the action button, the menu's exit item and the confirmation's yes. */
    private static void leave(ActivityClubDetailInfo detail) {
        detail.findViewById(R.id.viewAction).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals("Club logout", ((TextView) menu.findViewById(R.id.item2).findViewById(R.id.txt)).getText().toString());
        menu.findViewById(R.id.item2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The text of a view in a row of the list, or null while the row is not there. */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /** The list measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
