package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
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
 * Job 32 (charm exchange): in a live opened as the live list opens it (ActivityLivePlay.createIntent), the
 * viewer's action sheet opens the charm exchange on the charm balance (user/getUserWealth) and the charm
 * offers (exchange/list); a confirmed offer the server refuses shows its reason and stays, an accepted one
 * (user/exchange/add, type 2, the offer's charm) closes the exchange.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogCharmExchangeTest {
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
    public void exchangeCharmFromTheLive() throws Exception {
        SignedInUser.signIn(7);
        server.answer("live/user/into", "{\"ret\":0,\"msg\":\"\",\"is_into\":true,"
                + "\"live\":{\"uid\":42,\"roomid\":42,\"is_open\":true,\"user\":{\"uid\":42,\"nickname\":\"Host42\",\"avatar\":\"\"}},"
                + "\"module\":{\"is_noble\":false,\"is_dice\":false},\"self\":{\"uid\":7,\"nickname\":\"User7\",\"gold\":100}}");
        server.answer("user/getUserWealth", "{\"ret\":0,\"msg\":\"\",\"data\":{\"credits\":\"5000\"}}");
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                app, "rtmp://play/42", 42, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Host42".equals(nickname.getText().toString())));

        activity.findViewById(R.id.liveUiTopFrame).findViewById(R.id.viewActionContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment actions = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_live_play_action");
        actions.requireView().findViewById(R.id.viewCharmExchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exchange = (DialogFragment) actions.getChildFragmentManager().findFragmentByTag("DialogCharmExchange");
        View sheet = exchange.requireView();
        TextView balance = sheet.findViewById(R.id.tvCharmBalance);
        RecyclerView offers = sheet.findViewById(R.id.rvData);
        assertTrue(LocalServer.until(() -> "5,000".equals(balance.getText().toString())
                && offers.getAdapter().getItemCount() == 2));
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        offers.layout(0, 0, 1080, offers.getMeasuredHeight());

        offers.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) exchange.getChildFragmentManager().findFragmentByTag("DialogClubCancelApplication");
        assertNotNull(confirm);
        assertEquals("1000", ((TextView) confirm.requireView().findViewById(R.id.tvCredits)).getText().toString());
        assertEquals("120", ((TextView) confirm.requireView().findViewById(R.id.tvCoin)).getText().toString());

        server.answer("user/exchange/add", "{\"ret\":3,\"msg\":\"Not enough charm\"}");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        Sent.last(server, "user/exchange/add", 1);
        assertEquals("Not enough charm", Sent.toast());
        assertTrue(exchange.isAdded());

        server.answer("user/exchange/add", "{\"ret\":0,\"msg\":\"\"}");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        JSONObject body = Sent.last(server, "user/exchange/add", 2);
        assertEquals(1000, body.getLong("credits"));
        assertEquals(2, body.getInt("type"));
        assertEquals("7", body.getString("uid"));
        assertTrue(LocalServer.until(() -> !exchange.isAdded() && !confirm.isAdded()));
    }
}
