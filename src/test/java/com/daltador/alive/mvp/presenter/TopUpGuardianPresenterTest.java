package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 26 (guardian): a viewer who guards the host opens the guardian list from the room's guardian badge and from
 * it the guardian top-up (options from guard/list); a tier beyond the balance is refused on the screen with
 * nothing sent, and an affordable one renews the guard (user/guard/renew), says so and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpGuardianPresenterTest {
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
    public void tierBeyondBalanceRefusedAffordableRenewed() throws Exception {
        SignedInUser.signIn(9);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        DialogFragment topUp = openTopUp(activity, ui);
        RecyclerView tiers = topUp.requireView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> tiers.getAdapter().getItemCount() == 2));
        JSONObject list = Sent.last(server, "guard/list", 1);
        assertEquals(20001, list.getInt("live_uid"));
        tiers.scrollToPosition(1); // the tiers scroll sideways
        shadowOf(Looper.getMainLooper()).idle();
        tiers.findViewHolderForAdapterPosition(1).itemView.performClick();
        topUp.requireView().findViewById(R.id.tvPurchase).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.guardian_gold_not_enough), Sent.toast());
        Sent.settle();
        assertTrue(Sent.bodies(server, "user/guard/renew").isEmpty());

        Sent.settle(1000); // the badge takes one tap a second
        topUp = openTopUp(activity, ui);
        RecyclerView again = topUp.requireView().findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> again.getAdapter().getItemCount() == 2));
        topUp.requireView().findViewById(R.id.tvPurchase).performClick();
        JSONObject renew = Sent.last(server, "user/guard/renew", 1);
        assertEquals("9", renew.getString("uid"));
        assertEquals(20001, renew.getInt("live_uid"));
        assertEquals(1, renew.getInt("guard_id"));
        assertTrue(LocalServer.until(() -> activity.getSupportFragmentManager().findFragmentByTag("top_up_guardian_dialog") == null));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.purchased), Sent.toast());
        assertTrue(Sent.bodies(server, "user/guard/add").isEmpty());
    }

    /** The room's guardian badge opens the guardian list, whose action opens the top-up. */
    private static DialogFragment openTopUp(ActivityLivePlay activity, Fragment ui) throws InterruptedException {
        ui.requireView().findViewById(R.id.viewGuardian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment guardians = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("guardian_dialog");
        assertNotNull(guardians);
        TextView action = guardians.requireView().findViewById(R.id.tvAction);
        assertTrue(LocalServer.until(action::hasOnClickListeners)); // the action answers once the list has loaded
        action.performClick();
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("guardian_dialog") == null));
        DialogFragment topUp = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("top_up_guardian_dialog");
        assertNotNull(topUp);
        return topUp;
    }
}
