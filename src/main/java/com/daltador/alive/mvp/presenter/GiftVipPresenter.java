/*
 * Runs a Google Play in-app purchase and confirms it with the app server, for a paid role bought
 * on behalf of a target user. On ON_CREATE it registers with EventBus and, on the Google channel,
 * connects a BillingClient. Once setup succeeds it loads the server fee list, asks Play for the
 * matching product details, copies Play prices into the list and binds it to the view, and also
 * re-checks purchases the account still owns. A PayVipEvent of type 3 launches the flow for the
 * stored pay id. Each PURCHASED result is posted to the server with the stored bar and target uid,
 * and is consumed only after the server reports success; a successful consume posts
 * UpdateSelfEvent, which reloads the user. Failed connections retry with a doubling delay.
 */
package com.daltador.alive.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RoleFeeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.PayVipEvent;
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.GiftVipContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftVipPresenter implements GiftVipContract.Presenter, PurchasesUpdatedListener,
        BillingClientStateListener, ProductDetailsResponseListener {
    private static final String TAG = "Top Up:GiftVipPresenter";

    private GiftVipContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private String mUid;
    /**
     * Play product id of the item to buy; set through setPayId and read only when a type 3
     * PayVipEvent arrives.
     */
    private String mPayId;
    /**
     * Sent as "bar" with every purchase verification, so it must be set before the purchase result
     * is processed.
     */
    private int bar;
    /**
     * Sent as "to_uid" in the verification request; its value at processing time is used, not its
     * value when the flow was launched.
     */
    private String mToUid;
    private String mToNickname;

    /**
     * Last successful fee list; null until feeList succeeds. onProductDetailsResponse writes Play
     * prices into its beans before binding it to the view.
     */
    private RoleFeeListModule feeModule;

    /**
     * Stays null unless initBilling runs on the Google channel; feeList, payGooglePay,
     * refreshPurchasesAsync and consumePurchase dereference it without a check.
     */
    private BillingClient billingClient;
    private boolean billingSetupComplete = false;
    /**
     * Product id to Play ProductDetails. Only ids present here can be bought through payGooglePay,
     * so an id the server lists but Play did not return cannot be purchased.
     */
    private final Map<String,  ProductDetails> skuDetailMaps = new HashMap<>();
    /**
     * Purchases with a consumeAsync call still outstanding, so one purchase delivered by both the
     * refresh and the update listener is not consumed twice at once.
     */
    private final Set<Purchase> purchaseConsumptionInProcess = new HashSet<>();

    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L; // 15 minutes
    /**
     * Delay before the next reconnect attempt. It doubles after each failure: 1 s, 2 s, 4 s and so
     * on up to 512 s, then min(1 024 000, 900 000) gives 900 s, which holds until a successful
     * setup resets it to 1 s.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    /**
     * Main-thread handler used to show toasts and bind the view from billing callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The disposable container is created before setPresenter, so the view may start requests as
     * soon as it receives the presenter.
     */
    public GiftVipPresenter(GiftVipContract.View view, String uid) {
        mView = view;
        mUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        initBilling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent updateSelfEvent) {
        getSelf(mUid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        if (billingClient != null) {
            billingClient.endConnection();
        }
        EventBus.getDefault().unregister(this);
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReceive(PayVipEvent payVipEvent) {
        if (payVipEvent.getType() == 3) {
            payGooglePay(String.valueOf(mPayId));
        }
    }

    @Override
    public void purchase(int id) {
    }

    @Override
    public void feeList() {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("type", 4)
                .put("is_chat", true)
                .put("role_id", 2)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RoleApi.class)
                .feeList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RoleFeeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RoleFeeListModule roleFeeListModule) {
                        if (HttpStatusHelp.isSuccess(roleFeeListModule)) {
                            // Stored before the Play query, because the details callback reads
                            // this field to fill in prices.
                            GiftVipPresenter.this.feeModule = roleFeeListModule;
                            List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                            for (RoleFeeListModule.ListBean feeBean : roleFeeListModule.getList()) {
                                QueryProductDetailsParams.Product productInfo =
                                        QueryProductDetailsParams.Product.newBuilder()
                                                .setProductId(feeBean.getProduct_id())
                                                .setProductType(BillingClient.ProductType.INAPP)
                                                .build();
                                productList.add(productInfo);
                            }
                            if (!productList.isEmpty()) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(productList)
                                                .build();
                                billingClient.queryProductDetailsAsync(
                                        queryProductDetailsParams,
                                        GiftVipPresenter.this
                                );
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void consumePurchase(final Purchase purchase) {
        // Weak check to make sure we're not already consuming the purchase.
        if (purchaseConsumptionInProcess.contains(purchase)) {
            return;
        }

        purchaseConsumptionInProcess.add(purchase);
        billingClient.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (billingResult, purchaseToken) -> {
                    // Removed whatever the result, so a failed consume can be retried when
                    // purchases are refreshed again.
                    purchaseConsumptionInProcess.remove(purchase);
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d(TAG, "Consumption successful. Delivering entitlement.");
                        //region Success, notify user
                        handler.post(() -> {
                            ContextHelper.showToast(ContextHelper
                                    .getString(R.string.recharge_successful), Toast.LENGTH_LONG);
                            // Ends in onUpdateSelfReceive, which calls getSelf and updates the
                            // view.
                            EventBus.getDefault().post(new UpdateSelfEvent());
                        });
                        //endregion
                    } else {
                        // Handle error response codes.
                        Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
                    }
                    Log.d(TAG, "End consumption flow.");
                });
    }

    /**
     * On other channels billingClient stays null and no billing callback ever fires. The result of
     * startConnection arrives in onBillingSetupFinished or onBillingServiceDisconnected.
     */
    public void initBilling() {
        if (ChannelUtil.isGoogle()) {
            billingClient = BillingClient.newBuilder(mView.getActivity())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            billingClient.startConnection(this);
        }
    }


    @Override
    public void getSelf(String uid) {
        RequestBody requestBody = new RequestBodyBuilder()
                .put("uid", uid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule) && userSelfModule.getSelf().getUser_role() != null
                                && userSelfModule.getSelf().getUser_role().getRole_id() == 2){
                            HPChatContextHelper.getInstance().setVip(true);
                            mView.purchaseSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void setPayId(String payId) {
        mPayId = payId;
    }

    @Override
    public void payGooglePay(String payId) {
        if (!TextUtils.isEmpty(payId) && skuDetailMaps.get(payId) != null) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
            BillingFlowParams.ProductDetailsParams billingProductDetailsParams = BillingFlowParams.ProductDetailsParams
                            .newBuilder()
                            .setProductDetails(skuDetailMaps.get(payId))
                            .build();
            productDetailsParams.add(billingProductDetailsParams);

            BillingFlowParams billingFlowParams = BillingFlowParams
                    .newBuilder()
                    .setProductDetailsParamsList(productDetailsParams)
                    .build();
            BillingResult billingResult = billingClient.launchBillingFlow(
                    mView.getActivity(),
                    billingFlowParams
            );
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                // Billing failed! we can notify the user here if desired!
                Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
            }
        }
    }

    @Override
    public void setBar(int bar) {
        this.bar = bar;
    }

    @Override
    public void setToUser(String toUid, String nickname) {
        // Only the uid goes to the server; the nickname is kept for getToUserNickname.
        mToUid = toUid;
        mToNickname = nickname;
    }

    @Override
    public String getToUserNickname() {
        return mToNickname;
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /**
     * Picks up INAPP purchases the account still owns, meaning purchases not yet consumed, and
     * runs them through the same verify-then-consume path as new purchases.
     */
    public void refreshPurchasesAsync() {
        Log.d(TAG, "Refreshing purchases started.");
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult,
                                                         @NonNull List<Purchase> list) {
                        // Handle the result.
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG,"Problem getting purchases: "+billingResult.getDebugMessage());
                        } else {
                            // Purchase retrieval was successful.
                            processPurchaseList(list);
                        }
                    }
                }
        );
    }

    /**
     * PENDING and other non-PURCHASED states are skipped. Each purchased item sends its original
     * JSON and signature together with the current mUid, bar and mToUid; when this runs from the
     * setup refresh, those hold whatever was set so far. If the server rejects the purchase or the
     * request fails, it stays unconsumed, so the next refresh sends it again.
     */
    private void processPurchaseList(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    //region Verify to server, consume once the server accepts it
                    RequestBody requestBody = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", mUid)
                            .put("bar", bar)
                            .put("to_uid", mToUid)
                            .put("signature", purchase.getSignature())
                            .build();
                    RetrofitNetwork.retrofitAPI.create(API.PayApi.class)
                            .googlePayVip(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onError(Throwable e) {
                                }
                                @Override
                                public void onComplete() {
                                }
                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        // Consuming only after the server accepts ensures a
                                        // purchase is never consumed without being credited.
                                        consumePurchase(purchase);
                                    }
                                }
                            });

                    //endregion
                }
            }
        } else {
            Log.d(TAG, "Empty purchase list.");
        }
    }
    /**
     * The timer disposable is added to the composite so unsubscribe cancels a pending retry. The
     * delay doubles only after scheduling, so the current attempt waits the old value.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // retry connection
        Disposable disposable = Flowable.timer(reconnectMilliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> billingClient.startConnection(this));
        mCompositeDisposable.add(disposable);

        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2,
                RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    //region ========================BillingClientStateListener interface===========================
    // BillingClientStateListener interface
    @Override
    public void onBillingServiceDisconnected() {
        // Every disconnect schedules a reconnect using the current backoff delay.
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK setup retries with backoff. On OK the delay resets, then the fee list loads
        // and owned purchases are rechecked.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            retryBillingServiceConnectionWithExponentialBackoff();
        } else {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
            billingSetupComplete = true;
            feeList();
            refreshPurchasesAsync();
        }
    }
    //endregion

    //region ==============================PurchasesUpdatedListener interface=======================
    // PurchasesUpdatedListener interface
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Only OK with a non-null list reaches processPurchaseList; the return skips the break.
        // All other codes are only logged, and the view hears nothing.
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                //region OK
                if (purchases != null) {
                    processPurchaseList(purchases);
                    return;
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                    //endregion
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                //region User Canceled
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                //endregion
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                //region The user already owns the item
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            //endregion
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                break;
            default:
                Log.d(TAG,
                        "BillingResult ["
                                + billingResult.getResponseCode()
                                + "]: "
                                + billingResult.getDebugMessage()
                );
                break;
        }
    }

    //endregion

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
        // For each returned product, copies its formatted price and currency code into every fee
        // bean with the same product_id, caches the details by id, then binds the whole fee list
        // on the main thread. A product without one-time offer details is still cached, but its
        // bean keeps the server price.
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (list == null || list.isEmpty()) {
                    //region null check sku detail list
                    Log.e(TAG, "onSkuDetailsResponse: Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published in " +
                            "the Google Play Console."
                    );
                    break;
                    //endregion
                } else {
                    //region success, we got skuList
                    if (feeModule == null || feeModule.getList() == null) {
                        // Without a fee list nothing is cached or bound, so no product becomes
                        // purchasable.
                        break;
                    }
                    for (ProductDetails productDetails : list) {
                        for (RoleFeeListModule.ListBean listBean : feeModule.getList()) {
                            if (listBean.getProduct_id().equals(productDetails.getProductId())) {
                                if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                                    listBean.setPrize(productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                    listBean.setCurrency(productDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                                }
                            }
                        }
                        skuDetailMaps.put(productDetails.getProductId(), productDetails);
                    }
                    handler.post(() -> mView.bindList(feeModule));
                    //endregion
                }
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }
}
