package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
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
 * Job 19 (medals): the medal screen's first tab lists the achievement medals (medal/getMedalList, type 1); tapping
 * one opens its detail screen with the medal's levels (medal/getMedalDetail); the wear button opens the wear dialog,
 * where tapping a medal not worn wears it (user/medal/use, type 1) and the worn list is fetched again; a wear that
 * fails is told as a network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMedalTest {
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
    public void medalsListDetailAndWear() throws Exception {
        SignedInUser.signIn(44);
        ActivityMedal medals = Robolectric.buildActivity(ActivityMedal.class, ActivityMedal.createIntent(app, 0)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = medals.getSupportFragmentManager().findFragmentByTag("f0")) != null
                && page[0].getView() != null && "Night Owl".equals(text(laidOut(page[0].getView().findViewById(R.id.rvData)), 1, R.id.tvName))));
        RecyclerView list = page[0].getView().findViewById(R.id.rvData);
        assertEquals("Gift Star", text(list, 0, R.id.tvName));
        assertEquals(1, Sent.last(server, "medal/getMedalList", 1).getInt("type"));

        shadowOf(app).clearNextStartedActivities();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityMedalInfo.class.getName(), next.getComponent().getClassName());
        ActivityMedalInfo info = Robolectric.buildActivity(ActivityMedalInfo.class, next).setup().get();
        assertEquals("Gift Star", ((TextView) info.findViewById(R.id.tvName)).getText().toString());
        RecyclerView levels = info.findViewById(R.id.rvData);
        assertTrue(LocalServer.until(() -> "Send gifts worth 100 coins".equals(text(laidOut(levels), 0, R.id.tvDes))));
        assertEquals(2, levels.getAdapter().getItemCount());
        assertEquals(605, Sent.last(server, "medal/getMedalDetail", 1).getInt("medalId"));

        medals.findViewById(R.id.llWear).performClick();
        DialogFragment[] wear = {null};
        assertTrue(LocalServer.until(() -> (wear[0] = (DialogFragment) medals.getSupportFragmentManager()
                .findFragmentByTag("dialog_medal_info")) != null && wear[0].getDialog() != null
                && "Night Owl".equals(text(laidOut(wear[0].getDialog().findViewById(R.id.rvAchievement)), 1, R.id.tvDes))));
        int worn = Sent.bodies(server, "medal/getUserMedal").size();
        RecyclerView grid = wear[0].getDialog().findViewById(R.id.rvAchievement);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        JSONObject use = Sent.last(server, "user/medal/use", 1);
        assertEquals(1, use.getInt("type"));
        assertEquals(606, use.getInt("medalId"));
        assertTrue(LocalServer.until(() -> Sent.texts(server, "medal/getUserMedal").size() > worn));
    }

    @Test
    public void levelBelowTenShowsItsProgress() throws Exception {
        SignedInUser.signIn(44);
        server.answer("medal/getMedalDetail", "{\"ret\":0,\"msg\":\"\",\"data\":{\"showRed\":0,\"list\":[{\"medalId\":607,"
                + "\"medalLevel\":1,\"name\":\"Early Bird\",\"image\":\"\",\"inactiveImage\":\"\",\"showLevel\":0,\"isUse\":0,"
                + "\"taskTarget\":5,\"currentValue\":3,\"des\":\"Sign in on 5 days\"}]}}");
        ActivityMedalInfo info = Robolectric.buildActivity(ActivityMedalInfo.class,
                ActivityMedalInfo.createIntent(app, 607, "Early Bird", 1)).setup().get();
        RecyclerView levels = info.findViewById(R.id.rvData);
        assertTrue(LocalServer.until(() -> "Sign in on 5 days".equals(text(laidOut(levels), 0, R.id.tvDes))));
        ProgressBar bar = levels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.progress);
        assertEquals(5, bar.getMax());
        assertEquals(3, bar.getProgress());
    }

    @Test
    public void wearDialogFromALiveRoomWithNoMedalWorn() throws Exception {
        SignedInUser.signIn(44);
        server.answer("medal/getUserMedal", "{\"ret\":0,\"msg\":\"\",\"data\":{\"showRed\":0}}");
        ActivityMedal medals = Robolectric.buildActivity(ActivityMedal.class, ActivityMedal.createIntent(app, 7)).setup().get();
        medals.findViewById(R.id.llWear).performClick();
        DialogFragment[] wear = {null};
        assertTrue(LocalServer.until(() -> (wear[0] = (DialogFragment) medals.getSupportFragmentManager()
                .findFragmentByTag("dialog_medal_info")) != null && wear[0].getDialog() != null
                && ((RecyclerView) wear[0].getDialog().findViewById(R.id.rvEdit)).getAdapter().getItemCount() == 3));
    }

    @Test
    public void wearThatFailsIsTold() throws Exception {
        SignedInUser.signIn(44);
        server.answer("user/medal/use", "busy");
        ActivityMedal medals = Robolectric.buildActivity(ActivityMedal.class, ActivityMedal.createIntent(app, 0)).setup().get();
        medals.findViewById(R.id.llWear).performClick();
        DialogFragment[] wear = {null};
        assertTrue(LocalServer.until(() -> (wear[0] = (DialogFragment) medals.getSupportFragmentManager()
                .findFragmentByTag("dialog_medal_info")) != null && wear[0].getDialog() != null
                && "Night Owl".equals(text(laidOut(wear[0].getDialog().findViewById(R.id.rvAchievement)), 1, R.id.tvDes))));
        RecyclerView grid = wear[0].getDialog().findViewById(R.id.rvAchievement);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Sent.last(server, "user/medal/use", 1);
        assertTrue(LocalServer.until(() -> app.getString(R.string.network_fail).equals(Sent.toast())));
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
