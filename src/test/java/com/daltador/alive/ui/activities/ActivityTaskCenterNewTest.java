package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 18 (task centre, daily sign-in): the task centre opens on its sign-in tab, which shows the days signed in a
 * row and the week's days with their rewards (sign/getList); a refused sign-in shows the server's message and
 * changes nothing; an accepted one shows the day's rewards and reloads the tab, which then shows the user signed.
 * The daily tab lists the daily tasks (commonTask/getTaskList).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityTaskCenterNewTest {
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
    public void signInTabRefusedThenAccepted() throws Exception {
        SignedInUser.signIn(31);
        ActivityTaskCenterNew centre = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                ActivityTaskCenterNew.createIntent(app)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = centre.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && page[0].getView() != null && text(page[0], R.id.tvSignDays).equals("Signed in 2 days in a row")));
        View tab = page[0].getView();
        RecyclerView week = laidOut(tab.findViewById(R.id.recyclerViewCheckIn));
        assertEquals(3, week.getAdapter().getItemCount());
        assertEquals("Day 1", row(week, 0, R.id.tvDay));
        assertEquals("+50", row(week, 0, R.id.tvPropCount));
        assertEquals("Sign in", text(page[0], R.id.tvCheckIn));
        assertEquals("31", Sent.last(server, "sign/getList", 1).getString("uid"));

        server.answer("sign/signIn", "{\"ret\":1,\"msg\":\"signed already\"}");
        tab.findViewById(R.id.viewCheckIn).performClick();
        assertEquals("31", Sent.last(server, "sign/signIn", 1).getString("uid"));
        assertEquals("signed already", Sent.toast());
        assertEquals("Sign in", text(page[0], R.id.tvCheckIn));
        assertEquals(1, Sent.texts(server, "sign/getList").size());

        server.answer("sign/signIn", "{\"ret\":0,\"msg\":\"\",\"data\":{\"nextDay\":4}}");
        server.answer("sign/getList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"signContinuousDay\":3,\"remainingDays\":4,\"sign\":true,"
                + "\"weekNum\":2,\"weekList\":[{\"day\":1,\"signType\":1},{\"day\":2,\"signType\":1},{\"day\":3,\"signType\":1}],"
                + "\"continuousList\":[]}}");
        tab.findViewById(R.id.viewCheckIn).performClick();
        assertTrue(LocalServer.until(() -> text(page[0], R.id.tvCheckIn).equals("Task center signed")));
        assertEquals("Signed in 3 days in a row", text(page[0], R.id.tvSignDays));
        assertNotNull(page[0].getChildFragmentManager().findFragmentByTag("dialog_task_center_rewards"));
    }

    /** The daily tab lists the daily tasks (fatherTaskId 5) with their progress. */
    @Test
    public void dailyTabListsTheTasks() throws Exception {
        SignedInUser.signIn(10001);
        ActivityTaskCenterNew centre = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                ActivityTaskCenterNew.createIntent(app)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = centre.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.recyclerViewDaily)).getAdapter().getItemCount() == 2));
        assertTrue(Sent.bodies(server, "commonTask/getTaskList").stream().anyMatch(body -> body.optInt("fatherTaskId") == 5));
        RecyclerView tasks = laidOut(page[0].getView().findViewById(R.id.recyclerViewDaily));
        assertEquals("Watch a live for 10 minutes (10/10)", row(tasks, 0, R.id.tvTaskTitle));
        assertEquals("Send a gift (0/1)", row(tasks, 1, R.id.tvTaskTitle));
    }

    /** Claiming a finished daily task whose reward list is empty opens the rewards dialog. */
    @Test
    public void dailyRewardWithNoItems() throws Exception {
        SignedInUser.signIn(10002);
        server.answer("commonTask/getTaskList", "{\"ret\":0,\"msg\":\"\",\"data\":{\"commonFatherInfo\":{\"dayCoinsNum\":0,"
                + "\"monthCoinsNum\":0},\"userTaskList\":[{\"cycleType\":1,"
                + "\"rewardStatus\":0,\"completeStatus\":1,\"sysId\":503,\"rewardList\":[],\"taskTitle\":\"Share a live\","
                + "\"progress\":1,\"targetValue\":1}]}}");
        server.answer("commonTask/getReward", "{\"ret\":0,\"msg\":\"\"}");
        ActivityTaskCenterNew centre = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                ActivityTaskCenterNew.createIntent(app)).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = centre.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && page[0].getView() != null
                && ((RecyclerView) page[0].getView().findViewById(R.id.recyclerViewDaily)).getAdapter().getItemCount() == 1));
        RecyclerView tasks = laidOut(page[0].getView().findViewById(R.id.recyclerViewDaily));
        tasks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAction).performClick();
        assertEquals(503, Sent.last(server, "commonTask/getReward", 1).getInt("sysId"));
        DialogFragment[] rewards = {null};
        assertTrue(LocalServer.until(() -> (rewards[0] = (DialogFragment) page[0].getChildFragmentManager()
                .findFragmentByTag("dialog_task_center_rewards")) != null && rewards[0].getDialog() != null));
    }

    private static String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** The text of a view in a row of the list. */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** The list measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
