/*
 * Sells VIP top-ups and subscriptions through the Play Billing library and checks each purchase
 * with the app's server. When the lifecycle owner is created, it registers for EventBus events
 * and, on the Google channel, connects a BillingClient. Once setup succeeds it loads the server
 * fee list, queries product details for those ids to fill in store prices and bind the view, and
 * re-checks purchases already made. Each PURCHASED item from a new flow or that re-check goes to
 * the server, then is consumed (one-time) or acknowledged (subscription). The UpdateSelfEvent that
 * follows drives getSelf, which sets the VIP flag. skuDetailMaps is the shared lookup that
 * launching a purchase and choosing a purchase's handling depend on.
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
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
import com.daltador.alive.entities.event.UpdateVisitDataEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.TopUpVipContract;

import io.reactivex.Flowable;
import io.reactivex.Observable;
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

/**
 * Acts as its own listener for billing setup, purchase updates and product details, so all billing
 * callbacks arrive on this one object.
 */
public class TopUpVipPresenter implements TopUpVipContract.Presenter, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {
    private static final String TAG = "Top Up:TopUpVipPresenter";
    private TopUpVipContract.View mView;
    /**
     * User id sent as "uid" with every server request this presenter makes: fee list, self profile
     * and purchase verification.
     */
    private String mUid;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Product id picked by the view through setPayId; read only when a PayVipEvent of type 3
     * arrives.
     */
    private String mPayId;
    /**
     * Built only in initBilling when ChannelUtil.isGoogle() is true, so it stays null on other
     * channels.
     */
    private BillingClient billingClient;
    private boolean billingSetupComplete = false;
    /**
     * Product id to ProductDetails, filled by onProductDetailsResponse and never cleared.
     * Launching a purchase and deciding subscription versus one-time both read from it.
     */
    private final Map<String, ProductDetails> skuDetailMaps = new HashMap<>();
    /**
     * Purchases whose consume call is still pending, so a purchase reported twice is not consumed
     * twice at once.
     */
    private final Set<Purchase> purchaseConsumptionInProcess = new HashSet<>();
    /**
     * Current reconnect delay: starts at 1000 ms, doubles after each scheduled retry up to 900000
     * ms, and goes back to 1000 ms after a successful setup.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 900000L;
    /**
     * Main-looper handler that the billing callbacks use for toasts, events and view binding;
     * unsubscribe drops anything still queued.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Last successful fee list; product details responses write store prices into its beans and
     * bind it to the view.
     */
    private RoleFeeListModule feeModule;
    /**
     * Value set through setBar and sent as "bar" with every purchase verification request.
     */
    private int bar;

    /**
     * Only wires the presenter to the view; no network or billing work starts until subscribe runs
     * on ON_CREATE.
     */
    public TopUpVipPresenter(TopUpVipContract.View view, String uid) {
        mView = view;
        mUid = uid;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Override
    public void subscribe() {
        // Registering here lets this object receive PayVipEvent from the view and the
        // UpdateSelfEvent it posts itself after a consume or acknowledge.
        EventBus.getDefault().register(this);
        initBilling();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent event) {
        // A completed consume or acknowledge reaches getSelf through this handler, so the VIP
        // state is read back from the server, not assumed.
        getSelf(mUid);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (billingClient != null) {
            // billingClient is null on non-Google channels, hence the check before ending the
            // connection.
            billingClient.endConnection();
        }
        // Passing null removes every queued runnable, so no toast or bindList runs after the view
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        // Clearing cancels pending server calls and any scheduled reconnect timer, since both are
        // kept in this composite.
        mCompositeDisposable.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayReceive(PayVipEvent event) {
        // Only type 3 starts a purchase. If setPayId was never called, String.valueOf turns the
        // null into the text "null", which has no entry in skuDetailMaps, so payGooglePay does
        // nothing.
        if (event.getType() == 3) {
            payGooglePay(String.valueOf(mPayId));
        }
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        // Returns false for every request code; the billing flow reports through
        // onPurchasesUpdated rather than activity results.
        return false;
    }

    @Override
    public void feeList() {
        // role_id 2 is the same role that getSelf treats as VIP.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .put("type", 7)
                .put("role_id", 2)
                .build();
        RetrofitNetwork.retrofitAPI.
                create(API.RoleApi.class).
                feeList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 观察者
                .subscribe(new Observer<RoleFeeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(final RoleFeeListModule module) {
                        if (HttpStatusHelp.isSuccess(module)) {
                            // Both product lists are emptied before rebuilding, so calling feeList
                            // again does not resend ids from an earlier list.
                            subIds.clear();
                            productIds.clear();
                            feeModule = module;
                            // Each bean goes into the SUBS or INAPP list by its is_subscribe flag,
                            // so each query below carries one product type.
                            for (RoleFeeListModule.ListBean bean : module.getList()) {
                                if (bean.isIs_subscribe()) {
                                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(bean.getProduct_id())
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build();
                                    subIds.add(product);
                                } else {
                                    QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                                            .setProductId(bean.getProduct_id())
                                            .setProductType(BillingClient.ProductType.INAPP)
                                            .build();
                                    productIds.add(product);
                                }
                            }
                            // An empty list skips its query. When both lists have items, two
                            // responses arrive and each one rebinds feeModule, so the view can be
                            // bound twice.
                            if (!productIds.isEmpty()) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams.newBuilder()
                                                .setProductList(productIds)
                                                .build();
                                // billingClient must already be connected; feeList is only called
                                // from onBillingSetupFinished after an OK result.
                                billingClient.queryProductDetailsAsync(queryProductDetailsParams, TopUpVipPresenter.this);
                            }
                            if (!subIds.isEmpty()) {
                                QueryProductDetailsParams queryProductDetailsParams =
                                        QueryProductDetailsParams
                                                .newBuilder()
                                                .setProductList(subIds)
                                                .build();
                                billingClient.queryProductDetailsAsync(queryProductDetailsParams, TopUpVipPresenter.this);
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

    /**
     * Rebuilt on each successful fee list response and passed as the product lists of the details
     * queries.
     */
    ArrayList<QueryProductDetailsParams.Product> productIds = new ArrayList<>();
    ArrayList<QueryProductDetailsParams.Product> subIds = new ArrayList<>();

    public void initBilling() {
        if (ChannelUtil.isGoogle()) {
            // The connection result comes back through onBillingSetupFinished, or through
            // onBillingServiceDisconnected if the service drops.
            billingClient = BillingClient.newBuilder(mView.getActivity())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
            billingClient.startConnection(this);
        }
    }

    @Override
    public void getSelf(String userId) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", userId)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 观察者
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            if (userSelfModule.getSelf().getUser_role() != null) {
                                if (userSelfModule.getSelf().getUser_role().getRole_id() == 2) {//有效VIP
                                    HPChatContextHelper.getInstance().setVip(true);
                                    EventBus.getDefault().post(new UpdateVisitDataEvent(2));
                                    mView.purchaseSuccess();
                                }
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

    @Override
    public void setPayId(String id) {
        mPayId = id;
    }

    private boolean mIsSubscribe;

    @Override
    public void setSubscribe(boolean isSubscribe) {
        this.mIsSubscribe = isSubscribe;
    }

    @Override
    public void payGooglePay(String id) {
        if (TextUtils.isEmpty(id)) return;
        if (!TextUtils.isEmpty(id) && skuDetailMaps.get(id) != null) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();
            // One-time products need only their details, while subscription products must also
            // carry an offer token.
            if (!isSubscribe(id)) {
                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetailMaps.get(id))
                        .build()
                );
            } else {
                // Takes the first subscription offer's token; if the product has no offers, an
                // empty token is passed. For example, a product with offers [a, b] launches with
                // a's token.
                String offerToken = skuDetailMaps.get(id).getSubscriptionOfferDetails() != null && !skuDetailMaps.get(id).getSubscriptionOfferDetails().isEmpty()
                        ? skuDetailMaps.get(id).getSubscriptionOfferDetails().get(0).getOfferToken() : "";
                productDetailsParamsList.add(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(skuDetailMaps.get(id))
                        .setOfferToken(offerToken)
                        .build()
                );
            }
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build();
            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(mView.getActivity(), billingFlowParams);
            // Only the launch itself is checked here; the purchase outcome arrives later in
            // onPurchasesUpdated.
            if (billingResult.getResponseCode() != (BillingClient.BillingResponseCode.OK)) {
                Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
            }
        }
    }

    @Override
    public void setBar(int bar) {
        this.bar = bar;
    }

    /*以下方法是google支付*/
    private void consumePurchase(final Purchase purchase) {
        // weak check to make sure we're not already consuming the purchase.
        if (purchaseConsumptionInProcess.contains(purchase)) {
            return;
        }
        // Marked before the async call, so if a refresh and a purchase update both report the
        // purchase, the second pass returns early.
        purchaseConsumptionInProcess.add(purchase);
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(consumeParams,
                (billingResult, s) -> {
                    // remove from the set of in progress purchases.
                    purchaseConsumptionInProcess.remove(purchase);
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        Log.d(TAG, "Consumption successful. Delivering entitlement.");
                        // Posted to the main-looper handler, so the toast and event run on the
                        // main thread whatever thread the callback used.
                        handler.post(() -> {
                            ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), Toast.LENGTH_LONG);
                            EventBus.getDefault().post(new UpdateSelfEvent());
                        });
                    } else {
                        Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
                    }
                    Log.d(TAG, "End consumption flow.");
                });
    }

    /**
     * Acknowledges a verified subscription purchase. One that is already acknowledged is skipped,
     * so refreshing an existing subscription shows no new toast.
     */
    private void acknowledgePurchase(final Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            AcknowledgePurchaseParams acknowledgePurchaseParams =
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build();

            billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> {
                // A failed acknowledge leaves the purchase unacknowledged, so the next refresh
                // runs the acknowledge again.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    handler.post(() -> {
                        ContextHelper.showToast(ContextHelper.getString(R.string.subscribed_success), Toast.LENGTH_LONG);
                        EventBus.getDefault().post(new UpdateSelfEvent());
                    });
                }
            });
        }
    }

    /**
     * Queries purchases the account already holds, one-time and subscription separately, so
     * purchases not yet consumed or acknowledged are picked up again. Each answer goes through
     * processPurchaseList on its own.
     */
    public void refreshPurchasesAsync() {
        Log.d(TAG, "Refreshing purchases started.");

        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                        } else {
                            processPurchaseList(purchases);
                        }
                    }
                }
        );
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(
                            BillingResult billingResult,
                            List<Purchase> purchases) {
                        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                            Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                        } else {
                            processPurchaseList(purchases);
                        }
                    }
                }
        );
    }

    /**
     * Sends each PURCHASED item's original JSON and signature to the server. Only after the server
     * reports success is the purchase consumed or acknowledged; pending or other states are
     * skipped until they become PURCHASED.
     */
    private void processPurchaseList(List<Purchase> purchases) {
        if (null != purchases) {
            for (final Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    RequestBody body = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", mUid)
                            .put("signature", purchase.getSignature())
                            .put("bar", bar)
                            .build();
                    Observable<EmptyModule> observable = null;
                    // The first product id picks the endpoint. isSubscribe reads skuDetailMaps, so
                    // an id whose details are not loaded is handled as one-time.
                    if (!purchase.getProducts().isEmpty() && isSubscribe(purchase.getProducts().get(0))) {
                        observable = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVipSubscribe(body);
                    } else {
                        observable = RetrofitNetwork.retrofitAPI.create(API.PayApi.class).googlePayVip(body);
                    }
                    if (observable != null) {
                        observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<EmptyModule>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                    }

                                    @Override
                                    public void onNext(EmptyModule emptyModule) {
                                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                                            // The same test runs again so the follow-up matches
                                            // the endpoint used: acknowledge for subscriptions,
                                            // consume otherwise.
                                            if (!purchase.getProducts().isEmpty() && isSubscribe(purchase.getProducts().get(0))) {
                                                acknowledgePurchase(purchase);
                                            } else {
                                                consumePurchase(purchase);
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

                }
            }
        } else {
            Log.d(TAG, "Empty purchase list.");
        }
    }

    /**
     * Returns true only when stored details for the id have type SUBS; an id with no stored
     * details returns false.
     */
    private boolean isSubscribe(String id) {
        ProductDetails detail = skuDetailMaps.get(id);
        if (detail != null) {
            return detail.getProductType().equals(BillingClient.ProductType.SUBS);
        }
        return false;
    }

    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // Waits the current delay and then retries the connection on the main thread. The delay
        // doubles after scheduling, so retries wait 1000, 2000, 4000 ms and so on up to 512000 ms,
        // then 900000 ms for each retry after that.
        Disposable reconnectFlowable =
                Flowable.timer(reconnectMilliseconds, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                tick -> {
                                    billingClient.startConnection(TopUpVipPresenter.this);
                                });
        // Kept in the composite, so unsubscribe cancels a reconnect that has not fired yet.
        mCompositeDisposable.add(reconnectFlowable);
        reconnectMilliseconds =
                Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    @Override
    public void onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-OK result schedules a backoff retry. OK resets the delay, then loads the fee
        // list and refreshes existing purchases, both as async calls.
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.d(TAG, "onBillingSetupFinished: " + response + " " + debugMessage);
        if (response != BillingClient.BillingResponseCode.OK) {
            retryBillingServiceConnectionWithExponentialBackoff();
        } else {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
            billingSetupComplete = true;
            feeList();
            refreshPurchasesAsync();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        // Only OK results reach processPurchaseList; cancel, already-owned and other codes are
        // just logged.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingResponseCode.OK:
                if (purchases != null) {
                    processPurchaseList(purchases);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            case BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingResponseCode.DEVELOPER_ERROR:
                Log.e(
                        TAG,
                        "onPurchasesUpdated: Developer error means that Google Play "
                                + "does not recognize the configuration. If you are just getting started, "
                                + "make sure you have configured the application correctly in the "
                                + "Google Play Console. The SKU product ID must match and the APK you "
                                + "are using must be signed with release keys."
                );
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
        }
    }

    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
        int response = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (response) {
            case BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                            "Found null or empty SkuDetails. " +
                            "Check to see if the SKUs you requested are correctly published " +
                            "in the Google Play Console.");
                } else {
                    // Without a fee list nothing is stored, so these details never reach
                    // skuDetailMaps.
                    if (feeModule == null || feeModule.getList() == null) return;
                    List<RoleFeeListModule.ListBean> beans = new ArrayList<>();
                    for (ProductDetails details : list) {
                        for (RoleFeeListModule.ListBean bean : feeModule.getList()) {
                            // Only products with a one-time offer get a price and currency from
                            // the store; subscription beans keep their server values, but their
                            // details are still stored below.
                            if (bean.getProduct_id().equals(details.getProductId()) && details.getOneTimePurchaseOfferDetails() != null) {
                                bean.setPrize(details.getOneTimePurchaseOfferDetails().getFormattedPrice());
                                bean.setCurrency(details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                            }
                        }
                        // Every returned product is stored even when no bean matches, so
                        // payGooglePay can use it.
                        skuDetailMaps.put(details.getProductId(), details);
                    }
                    // Binding is posted to the main-looper handler, so the view is updated on the
                    // main thread.
                    handler.post(() -> {
                        mView.bindList(feeModule);
                    });
                }
                break;
            case BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingResponseCode.DEVELOPER_ERROR:
            case BillingResponseCode.ERROR:
            case BillingResponseCode.BILLING_UNAVAILABLE:
                Log.e(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            case BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
                break;
            // These response codes are not expected.
            case BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingResponseCode.ITEM_ALREADY_OWNED:
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + response + " " + debugMessage);
        }
    }

    @Override
    public void purchase(int type) {

    }
}
