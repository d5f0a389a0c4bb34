package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.fragments.live.FragmentRecharge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Job 65: the recharge screen shows the balance and the server's coin packs, with room for them on the screen; the
 * pack chosen is ordered, a refused order shows the server's message, and with Play billing answering unpaid no
 * purchase goes through. A purchase that Play reports is verified with the server only when purchased (not
 * pending), with its signature.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePresenterTest {
    private static final String LIST = "{\"ret\":0,\"msg\":\"\",\"list\":["
            + "{\"id\":\"11\",\"product_id\":\"coins_1000\",\"gold\":\"1000\",\"prize\":\"$0.99\",\"currency\":\"USD\"},"
            + "{\"id\":\"12\",\"product_id\":\"coins_5500\",\"gold\":\"5500\",\"prize\":\"$4.99\",\"currency\":\"USD\"}],"
            + "\"bar\":[]}";
    private final LocalServer server = new LocalServer();
    private IHPAccount account;
    private FragmentRecharge screen;

    @Before
    public void setUp() throws Exception {
        server.start();
        account = SignedInUser.signIn(502);
        server.answer("user/self", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":502,\"nickname\":\"User502\",\"gold\":3500}}");
        server.answer("recharge/list", LIST);
        ActivitySettings activity = Robolectric.buildActivity(ActivitySettings.class,
                ActivitySettings.createOpenTransactionSettingsIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertTrue(LocalServer.until(() -> (screen = recharge(activity)) != null && screen.getView() != null));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    @Config(qualifiers = "h640dp")
    public void packsShownAndOrderedButNothingPaid() throws Exception {
        TextView gold = screen.getView().findViewById(R.id.tvGold);
        RecyclerView list = screen.getView().findViewById(R.id.recycler_view);
        // Play (the billing stand-in) gives the packs' details, which the screen shows in place of the server's list
        assertTrue(LocalServer.until(() -> logged("onSkuDetailsResponse: 0")));
        // the packs laid out on a phone's screen, before the rows are measured on their own
        assertTrue(LocalServer.until(() -> list.getHeight() > 0 && list.getChildCount() == 2));
        assertTrue(LocalServer.until(() -> "3,500".contentEquals(gold.getText()) && rows(list).size() == 2));
        assertEquals(Arrays.asList("1,000 $0.99", "5,500 $4.99"), rows(list));

        server.answer("recharge/create-order-common", "{\"ret\":1,\"msg\":\"order closed\"}");
        list.getChildAt(1).performClick();
        screen.getView().findViewById(R.id.viewRecharge).performClick();
        JSONObject order = Sent.last(server, "recharge/create-order-common", 1);
        assertEquals("12", order.getString("rechargeId"));
        assertEquals("502", order.getString("uid"));
        assertEquals("order closed", Sent.toast());

        server.answer("recharge/create-order-common", "{\"ret\":0,\"msg\":\"\",\"data\":\"order-7\"}");
        screen.getView().findViewById(R.id.viewRecharge).performClick();
        Sent.last(server, "recharge/create-order-common", 2);
        Sent.settle();
        assertTrue(logged("onPurchasesUpdated: User canceled the purchase"));
        assertFalse(server.asked("recharge/pay/google"));
        assertFalse(screen.getString(R.string.recharge_successful).equals(Sent.toast()));
        assertEquals("3,500", gold.getText().toString());
    }

    @Test
    public void onlyPurchasedIsVerified() throws Exception {
        RechargePresenter presenter = new RechargePresenter(screen, account);
        server.answer("recharge/pay/google", "{\"ret\":1,\"msg\":\"bad signature\"}");
        Purchase pending = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_1000\",\"purchaseState\":4,"
                + "\"purchaseToken\":\"t1\"}", "sig-pending");
        Purchase bought = new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"coins_1000\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"t2\"}", "sig-bought");
        presenter.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK)
                .build(), Arrays.asList(pending, bought));
        Sent.last(server, "recharge/pay/google", 1);
        List<JSONObject> verified = Sent.bodies(server, "recharge/pay/google");
        assertEquals(1, verified.size());
        assertEquals("sig-bought", verified.get(0).getString("signature"));
        assertEquals("502", verified.get(0).getString("uid"));
        assertFalse(screen.getString(R.string.recharge_successful).equals(Sent.toast()));
    }

    private static FragmentRecharge recharge(ActivitySettings activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentRecharge) {
                return (FragmentRecharge) fragment;
            }
        }
        return null;
    }

    /** Whether the presenter logged a line starting with the text. */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Top Up:RechargePresenter")) {
            if (item.msg.startsWith(text)) {
                return true;
            }
        }
        return false;
    }

    /** Each pack shown as "coins price". */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.tvGold)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tvRmb)).getText());
        }
        return rows;
    }
}
