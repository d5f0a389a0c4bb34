package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.mvp.contract.RechargeContract;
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

import java.util.Arrays;
import java.util.List;

/**
 * Job 65: a refused order shows the server's message, and only a purchased (not pending) Play purchase
 * goes to the server for verification with its signature.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargePresenterTest {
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
    public void refusedOrderToastsAndOnlyPurchasedIsVerified() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RechargePresenter presenter = new RechargePresenter(new RechargeContract.View() {
            @Override
            public void setPresenter(RechargeContract.Presenter p) {
            }

            @Override
            public void bindList(List<RechargeListModule.ListBean> module) {
            }

            @Override
            public Activity getActivity() {
                return activity;
            }

            @Override
            public <T extends BaseModule> void bingSelf(T module) {
            }

            @Override
            public <T extends BaseModule> void bingList(T rechargeListModule) {
            }
        }, SignedInUser.signIn(502));
        presenter.subscribe();

        server.answer("recharge/create-order-common", "{\"ret\":1,\"msg\":\"order closed\"}");
        presenter.createOrder("coins_100", "9");
        assertTrue(LocalServer.until(() -> "order closed".equals(Sent.toast())));

        server.answer("recharge/pay/google", "{\"ret\":1,\"msg\":\"bad signature\"}");
        Purchase pending = new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"coins_100\",\"purchaseState\":4,"
                + "\"purchaseToken\":\"t1\"}", "sig-pending");
        Purchase bought = new Purchase("{\"orderId\":\"GPA.2\",\"productId\":\"coins_100\",\"purchaseState\":0,"
                + "\"purchaseToken\":\"t2\"}", "sig-bought");
        presenter.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK)
                .build(), Arrays.asList(pending, bought));
        Sent.last(server, "recharge/pay/google", 1);
        List<JSONObject> verified = Sent.bodies(server, "recharge/pay/google");
        assertEquals(1, verified.size());
        assertEquals("sig-bought", verified.get(0).getString("signature"));
        assertEquals("502", verified.get(0).getString("uid"));
        presenter.unsubscribe();
    }
}
