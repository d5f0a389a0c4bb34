package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 11 (cancel account deletion): signing in to an account pending deletion (status 3) opens the
 * cancel screen with the deletion period (account 10002 of the stand-in's data); cancelling asks to confirm,
 * then user/logout/del for that uid: a failed request or a refusal says so and stays, success says so and
 * goes back to the start.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDeleteAccountSureOnTest {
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
    public void pendingDeletionIsCancelled() throws Exception {
        ActivityLogin2 login = Robolectric.buildActivity(ActivityLogin2.class).setup().get();
        login.getCurrentFragment().getView().findViewById(R.id.viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();
        ((EditText) login.findViewById(R.id.editId)).setText("10002");
        ((EditText) login.findViewById(R.id.editPassword)).setText("secret1");
        Sent.settle();
        login.findViewById(R.id.tvAction).performClick();
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ActivityDeleteAccountSureOn.class.getName(), next[0].getComponent().getClassName());

        ActivityDeleteAccountSureOn activity = Robolectric.buildActivity(ActivityDeleteAccountSureOn.class, next[0]).setup().get();
        String tip = ((TextView) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView()
                .findViewById(R.id.tvTip2)).getText().toString();
        assertTrue(tip, tip.startsWith(String.format(app.getString(R.string.delete_account_note2), "(2026-12-")) && tip.contains("~"));

        shadowOf(app).clearNextStartedActivities();
        server.answer("user/logout/del", "");
        confirmCancel(activity);
        assertTrue(LocalServer.until(() -> app.getString(R.string.sorry_operation_failed).equals(Sent.toast())));

        server.answer("user/logout/del", "{\"ret\":1,\"msg\":\"too late\"}");
        ShadowToast.reset();
        confirmCancel(activity);
        Sent.last(server, "user/logout/del", 2);
        assertEquals(app.getString(R.string.sorry_operation_failed), Sent.toast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        server.answer("user/logout/del", null);
        confirmCancel(activity);
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ActivitySplash.class.getName(), next[0].getComponent().getClassName());
        assertEquals(app.getString(R.string.cancel_delete_success), Sent.toast());
        assertEquals(10002, Sent.last(server, "user/logout/del", 3).getInt("uid"));
    }

    /** After a rotation the restored fragment still cancels the deletion. */
    @Test
    public void cancelWorksAfterRecreation() throws Exception {
        ActivityDeleteAccountSureOn activity = Robolectric.buildActivity(ActivityDeleteAccountSureOn.class)
                .setup().recreate().get();
        confirmCancel(activity);
        Sent.last(server, "user/logout/del", 1);
    }

    private static void confirmCancel(ActivityDeleteAccountSureOn activity) {
        activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).getView().findViewById(R.id.tvAction)
                .performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
