package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 42 (convert charm to coins): the earnings screen shows the charm and coin balances and the
 * conversion offers of its page's type (user/self); an accepted conversion (user/exchange/add, type 2, no
 * to_uid) shows the new balances, one that the server refuses only shows its reason. The
 * redeem history lists the past exchanges (user/exchange/list).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityEarningsTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(10001);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void convertShowsNewBalances() throws Exception {
        ActivityEarnings activity = Robolectric.buildActivity(ActivityEarnings.class,
                ActivityEarnings.createIntent(app)).setup().get();
        TextView charms = activity.findViewById(R.id.tvCharms);
        TextView coins = activity.findViewById(R.id.tvCoins);
        assertTrue(LocalServer.until(() -> "1200".equals(charms.getText().toString())));
        assertEquals("3500", coins.getText().toString());
        RecyclerView[] offers = {null};
        assertTrue(LocalServer.until(() -> (offers[0] = offers(activity)) != null
                && offers[0].getAdapter().getItemCount() == 2));

        confirm(laidOut(offers[0]).findViewHolderForAdapterPosition(1).itemView);
        JSONObject body = Sent.last(server, "user/exchange/add", 1);
        assertEquals(2, body.getLong("credits"));
        assertEquals(2, body.getInt("type"));
        assertFalse(body.has("to_uid"));
        assertEquals("200", charms.getText().toString());
        assertEquals("3620", coins.getText().toString());
        assertEquals(app.getString(R.string.recharge_success), Sent.toast());

        server.answer("user/exchange/add", "{\"ret\":1,\"msg\":\"Not enough charm\"}");
        confirm(laidOut(offers[0]).findViewHolderForAdapterPosition(1).itemView);
        Sent.last(server, "user/exchange/add", 2);
        assertEquals("Not enough charm", Sent.toast());
        assertEquals("200", charms.getText().toString());
    }

    @Test
    public void redeemHistoryListsExchanges() throws Exception {
        ActivityRedeemHistory activity = Robolectric.buildActivity(ActivityRedeemHistory.class,
                ActivityRedeemHistory.createIntent(app)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The stand-in answers every page alike, so a load-more may add the same rows again below these.
        assertTrue(LocalServer.until(() -> list.getAdapter().getItemCount() >= 2));
        assertEquals("10001", Sent.last(server, "user/exchange/list", 1).getString("uid"));
        View second = laidOut(list).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(String.format(app.getString(R.string.coins_card_format), 60),
                ((TextView) second.findViewById(R.id.tvRecharge)).getText().toString());
        assertEquals(String.format(app.getString(R.string.redeem_charms), 500),
                ((TextView) second.findViewById(R.id.tvCharms)).getText().toString());
    }

    /** Taps an offer's button and confirms in the sheet that opens. */
    private static void confirm(View offer) {
        offer.findViewById(R.id.tv_recharge).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPositive).performClick();
    }

    /** The offers list of the convert page (ViewPager2 tags its fragments "f" + position). */
    private static RecyclerView offers(ActivityEarnings activity) {
        Fragment convert = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        Fragment page = convert == null ? null : convert.getChildFragmentManager().findFragmentByTag("f0");
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_view);
    }

    /** A list measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
