package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.AppStartTest;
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

import java.time.Duration;

/**
 * Job 14 (start-up popup chain, daily 7-day sign-in): MainActivity, started by the splash for a signed-in user, runs
 * its popup chain once the location step is over: no newer app version, VIP sign already taken, so the daily sign-in
 * dialog opens with the week's days (sign/get7DaySignInInfo). Signing in there opens the confirmation with the day's
 * reward when the server accepts it, and shows the server's message otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivitySignTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("user/getUserRoleCoinReceiveStatus", "{\"ret\":0,\"msg\":\"\",\"data\":{\"status\":1}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void dailySignInAccepted() throws Exception {
        Dialog sign = openSignDialog(9);
        sign.findViewById(R.id.tvCheckIn).performClick();
        assertEquals("9", Sent.last(server, "sign/7DaySignIn", 1).getString("uid"));
        DialogFragment[] confirm = {null};
        assertTrue(LocalServer.until(() -> (confirm[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog_sign_confirm")) != null && confirm[0].getDialog() != null));
        Dialog shown = confirm[0].getDialog();
        assertEquals(View.VISIBLE, shown.findViewById(R.id.fl_gift_1).getVisibility());
        assertEquals("30", ((TextView) shown.findViewById(R.id.tvPropCount_1)).getText().toString());
    }

    @Test
    public void dailySignInRefused() throws Exception {
        server.answer("sign/7DaySignIn", "{\"ret\":3,\"msg\":\"signed already\"}");
        openSignDialog(10).findViewById(R.id.tvCheckIn).performClick();
        Sent.last(server, "sign/7DaySignIn", 1);
        assertEquals("signed already", Sent.toast());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("dialog_sign_confirm"));
    }

    /** Closing the sign dialog offers the room guide (live/one) once; the next time the chain goes on without it. */
    @Test
    public void roomGuideOfferedOnce() throws Exception {
        openSignDialog(11).findViewById(R.id.ivClose).performClick();
        Sent.last(server, "live/one", 1);
        main.gotoRoomGuide();
        Sent.settle(1000);
        assertEquals(1, Sent.texts(server, "live/one").size());
    }

    /**
     * Signs in, opens MainActivity from the splash and waits for the daily sign-in dialog; checks its days. The
     * dialog opens once a day for each user (the app keeps the day per uid), so each test signs in its own user.
     */
    @SuppressWarnings("unchecked")
    private Dialog openSignDialog(int uid) throws Exception {
        AppStartTest.startProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SignedInUser.signIn(uid);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ActivitySplash.class);
        Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        Intent[] next = {null};
        LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the splash started nothing", next[0]);
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        // The location step starts a second after the main screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        DialogFragment[] sign = {null};
        assertTrue(LocalServer.until(() -> (sign[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog_sign")) != null && sign[0].getDialog() != null));
        Dialog dialog = sign[0].getDialog();
        assertEquals("Sign in", ((TextView) dialog.findViewById(R.id.tvCheckIn)).getText().toString());
        RecyclerView days = dialog.findViewById(R.id.rvSignData);
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("Day2",
                ((TextView) days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvDay)).getText().toString());
        return dialog;
    }
}
