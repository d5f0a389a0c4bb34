package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.dialogs.DialogLiveDataChoose;
import com.daltador.alive.ui.view.live.WheelView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Job 41 (agency income): the agency income screen, opened as Me opens it for an agent, shows the agent's
 * header (user/earning/agent/income) and today's income groups (user/getUserIncome); choosing "This month"
 * asks the income of the second settle period (live/settle/date); the exchange entry opens the earnings
 * screen. The history screen lists the records of the chosen income type and date. A request that fails is told
 * as a network failure, and a failed refresh of the history stops its spinner.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAgencyIncomeTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(10005);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void incomeShowsGroupsAndPeriods() throws Exception {
        ActivityAgencyIncome activity = Robolectric.buildActivity(ActivityAgencyIncome.class,
                ActivityAgencyIncome.createIntent(app, 2, true, false)).setup().get();
        TextView credits = activity.findViewById(R.id.tvCredits);
        assertTrue(LocalServer.until(() -> "45,678".equals(credits.getText().toString())));
        assertEquals("Omar", text(activity, R.id.tvNickname));
        assertEquals("Agency", text(activity, R.id.tvAgency));
        View club = activity.findViewById(R.id.llClubCharm);
        assertTrue(LocalServer.until(() -> club.getVisibility() == View.VISIBLE));
        assertEquals("30K", text(activity, R.id.tvAgentGiftCredits));
        assertEquals(View.GONE, activity.findViewById(R.id.llGiftCharm).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewClub).getVisibility());

        activity.findViewById(R.id.viewDateline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogLiveDataChoose.TAG);
        View sheet = choose.getDialog().getWindow().getDecorView();
        ((WheelView) sheet.findViewById(R.id.wheelView)).setSelection(2);
        sheet.findViewById(R.id.tvSure).performClick();
        JSONObject range = Sent.last(server, "user/getUserIncome", 2);
        assertEquals("2026-01-01", range.getString("dateline_from"));
        assertEquals("2026-01-31", range.getString("dateline_to"));
        assertEquals("This month", text(activity, R.id.tvDateline));

        shadowOf(app).clearNextStartedActivities();
        activity.findViewById(R.id.tvExchange).performClick();
        assertEquals(ActivityEarnings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void historyListsTheTypeOfTheDate() throws Exception {
        ActivityAgencyHistory activity = Robolectric.buildActivity(ActivityAgencyHistory.class,
                ActivityAgencyHistory.createIntent(app, 2, "2026-01")).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> list.getAdapter().getItemCount() == 2));
        JSONObject body = Sent.last(server, "user/earning/agent/income/record", 1);
        assertEquals(2, body.getInt("type"));
        assertEquals("2026-01", body.getString("date"));
        assertEquals("10005", body.getString("uid"));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Leo", ((TextView) second.findViewById(R.id.tvNickname)).getText().toString());
        assertEquals("800", ((TextView) second.findViewById(R.id.tvValue)).getText().toString());
    }

    @Test
    public void failedAnswersAreToldAndStopTheRefresh() throws Exception {
        server.answer("user/getUserIncome", "busy");
        Robolectric.buildActivity(ActivityAgencyIncome.class, ActivityAgencyIncome.createIntent(app, 2, true, false)).setup();
        assertTrue(LocalServer.until(() -> app.getString(R.string.network_fail).equals(Sent.toast())));

        ActivityAgencyHistory history = Robolectric.buildActivity(ActivityAgencyHistory.class,
                ActivityAgencyHistory.createIntent(app, 2, "2026-01")).setup().get();
        Sent.last(server, "user/earning/agent/income/record", 1);
        SwipeRefreshLayout refresh = history.findViewById(R.id.refreshView);
        server.answer("user/earning/agent/income/record", "busy");
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        Sent.last(server, "user/earning/agent/income/record", 2);
        assertTrue(LocalServer.until(() -> !refresh.isRefreshing()));
    }

    @Test
    public void pickedDayIsKeptAfterReturningFromDetail() throws Exception {
        ActivityController<ActivityAgencyIncome> controller = Robolectric.buildActivity(ActivityAgencyIncome.class,
                ActivityAgencyIncome.createIntent(app, 2, true, false)).setup();
        ActivityAgencyIncome activity = controller.get();
        activity.findViewById(R.id.viewDateline).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment choose = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DialogLiveDataChoose.TAG);
        View sheet = choose.getDialog().getWindow().getDecorView();
        ((WheelView) sheet.findViewById(R.id.wheelView)).setSelection(3);
        sheet.findViewById(R.id.tvSure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Calendar picked = Calendar.getInstance();
        picked.add(Calendar.DAY_OF_MONTH, -3);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(picked.getTime());

        activity.jumpToDetail(2);
        assertTrue(detailDate().startsWith(day));
        controller.pause().stop().restart().start().resume();
        activity.jumpToDetail(2);
        assertTrue(detailDate().startsWith(day));
    }

    private String detailDate() {
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityAgencyHistory.class.getName(), detail.getComponent().getClassName());
        return detail.getStringExtra("Extra");
    }

    private static String text(ActivityAgencyIncome activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
