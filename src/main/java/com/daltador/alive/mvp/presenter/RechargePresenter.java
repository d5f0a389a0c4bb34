/*
 * Runs in-app top-ups through Google Play Billing and the app's backend. The server recharge list
 * supplies product ids that are queried from Play, and the returned ProductDetails are cached in
 * skuDetailMaps and merged with server ids into the list the view shows. A purchase passes through
 * createOrder (server order id), payGooglePay (Play billing flow), onPurchasesUpdated or
 * refreshPurchasesAsync, processPurchaseList (server verification), then consumePurchase, which
 * posts UpdateSelfEvent so getSelf reloads the user. subscribe must run before any request,
 * because it creates the CompositeDisposable that every Observer adds to and it builds the billing
 * client.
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
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.CreateOrderModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.event.UpdateSelfEvent;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.mvp.contract.RechargeContract;
import com.daltador.alive.utils.FireBaseUtils;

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

/**
 * Acts as its own Play listener for purchase updates, connection state and product details, so all
 * billing callbacks land in this class and share its fields.
 */
public class RechargePresenter implements RechargeContract.Presenter, PurchasesUpdatedListener, BillingClientStateListener, ProductDetailsResponseListener {
    private static final String TAG = "Top Up:RechargePresenter";


    /**
     * Initial reconnect delay. It is restored after each successful setup.
     */
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1000L;
    /**
     * Cap on the retry delay, 15 minutes. Starting at 1000 ms, the scheduled delays run 1000,
     * 2000, 4000 … 512000 ms, after which every retry waits 900000 ms.
     */
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15 * 60 * 1000L;
    /**
     * ProductDetails keyed by product id, filled only by onProductDetailsResponse and never
     * cleared. payGooglePay needs an entry here to launch a flow, and consumePurchase reads price
     * data from it.
     */
    private final Map<String, ProductDetails> skuDetailMaps = new HashMap<>();
    /**
     * Purchases whose consume call is still outstanding, so a purchase delivered by both a refresh
     * and onPurchasesUpdated is not consumed twice at once.
     */
    private final Set<Purchase> purchaseConsumptionInProcess = new HashSet<>();
    /**
     * Main-thread handler for posting view updates out of billing callbacks. Its queue is emptied
     * in unsubscribe.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean billingSetupComplete = false;
    /**
     * Delay for the next retry. Each retry call doubles it after scheduling.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    private RechargeContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private IHPAccount mAccount;

    /**
     * Holds the server list first. onProductDetailsResponse replaces it with the merged
     * store-priced items. It is used to find the server id for each Play product.
     */
    private List<RechargeListModule.ListBean> mRechargeList;
    /**
     * Server order id from createOrder, attached to the next billing flow.
     */
    private String mCurrentOrderId;
    /**
     * Product id and server id from the two-argument initProductInfo, used when a Play product has
     * no match in mRechargeList.
     */
    private String mCurrentProductId;
    private int mCurrentRid;

    /**
     * Built only on the Google channel, in initBilling.
     */
    private BillingClient billingClient;


    public RechargePresenter(RechargeContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        view.setPresenter(this);
    }


    /**
     * Reloads the user after any UpdateSelfEvent, including the one consumePurchase posts after a
     * successful top-up. EventBus delivers it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent updateAccountEvent) {
        getSelf(mAccount.getProfile().getUserID());
    }

    /**
     * Creates the disposable container first because every request and retry timer adds to it. The
     * EventBus registration here is paired with the unregister in unsubscribe.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        initBilling();
    }

    /**
     * Always reports the activity result as unhandled.
     */
    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }


    /**
     * Ends the Play connection, drops view updates still queued on the handler, and disposes
     * in-flight requests and pending reconnect timers.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (billingClient != null) billingClient.endConnection();
        handler.removeCallbacksAndMessages(null);
        mCompositeDisposable.clear();
    }


    /**
     * Fetches the server recharge list and shows it at once. It then asks Play for details of
     * every listed product as a one-time INAPP item; the answer arrives in
     * onProductDetailsResponse, which rebinds the list with store prices.
     */
    @Override
    public void rechargeList(String uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("type", 4)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RechargeApi.class)
                .list(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RechargeListModule rechargeListModule) {
                        mRechargeList = rechargeListModule.getList();
                        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
                        // Each server row becomes one product query keyed by its product id.
                        for (RechargeListModule.ListBean bean : rechargeListModule.getList()) {
                            productList.add(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(bean.getProduct_id())
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build());
                        }
                        // An empty server list skips the Play query, so no store-priced list
                        // follows.
                        if (!productList.isEmpty()) {
                            QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                                .setProductList(productList)
                                .build();
                            billingClient.queryProductDetailsAsync(queryProductDetailsParams, RechargePresenter.this);
                        }
                        // bingList gets the raw server data before Play answers, so the first
                        // display carries server values only.
                        mView.bingList(rechargeListModule);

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
     * Sends the same request as rechargeList but only stores the list, so onProductDetailsResponse
     * can match server ids. It neither queries Play nor touches the view.
     */
    public void rechargeListOnlyGet(String uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .put("type", 4)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.RechargeApi.class)
                .list(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RechargeListModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(RechargeListModule rechargeListModule) {
                        mRechargeList = rechargeListModule.getList();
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
     * Consumes a purchase the server has already accepted (see processPurchaseList), so the
     * one-time product can be bought again and no longer comes back from purchase queries.
     */
    private void consumePurchase(@NonNull final Purchase purchase) {
        // Skips the call when an equal purchase is already being consumed. The entry is removed in
        // the callback whatever the result, so a failed consume can be tried again on a later
        // refresh.
        if (purchaseConsumptionInProcess.contains(purchase)) return;


        purchaseConsumptionInProcess.add(purchase);
        final ConsumeParams consumeParams =
            ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        billingClient.consumeAsync(consumeParams, (billingResult, outToken) -> {
            purchaseConsumptionInProcess.remove(purchase);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // Revenue is reported only when the first product has cached details and the
                // purchase has an order id. The price comes from micros: 4990000 micros / 1000000
                // = 4.99 in the given currency code.
                if (!purchase.getProducts().isEmpty() && skuDetailMaps.containsKey(purchase.getProducts().get(0))) {
                    if (!TextUtils.isEmpty(purchase.getOrderId())) {
                        ProductDetails details = skuDetailMaps.get(purchase.getProducts().get(0));
                        if (details != null && details.getOneTimePurchaseOfferDetails() != null) {
                            FireBaseUtils._purchase(purchase.getOrderId(), details.getOneTimePurchaseOfferDetails().getPriceAmountMicros() / 1000000D, details.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                        }
                    }
                }
                Log.d(TAG, "Consumption successful. Delivering entitlement.");
                // The toast, self refresh and view callback touch the UI, so they are posted to
                // the main looper.
                handler.post(() -> {
                    ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), Toast.LENGTH_LONG);
                    EventBus.getDefault().post(new UpdateSelfEvent());
                    mView.rechargeSuccess();
                });
            } else {
                Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
            }
            Log.d(TAG, "End consumption flow.");
        });
    }

    /**
     * Creates the billing client only on the Google channel, with this presenter receiving
     * purchase updates. Pending purchases are enabled; they reach processPurchaseList in the
     * PENDING state and are skipped there. startConnection answers through onBillingSetupFinished
     * or onBillingServiceDisconnected.
     */
    public void initBilling() {
        if (ChannelUtil.isGoogle()) {

            billingClient = BillingClient.newBuilder(mView.getActivity()).setListener(this).enablePendingPurchases().build();
            billingClient.startConnection(this);
        }
    }

    /**
     * Loads the user profile. On a successful status it updates task progress with whether
     * first_pay is non-empty and with today's fee count, then binds the profile. Any other status,
     * or an error, leaves the view as it was.
     */
    @Override
    public void getSelf(String uid) {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", uid)
                .build();

        RetrofitNetwork.retrofitAPI.create(API.UserApi.class)
                .userSelf(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserSelfModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(UserSelfModule userSelfModule) {
                        if (HttpStatusHelp.isSuccess(userSelfModule)) {
                            HPTaskCountHelper.getInstance().updateMultiCompleteById(8, !TextUtils.isEmpty(userSelfModule.getSelf().getFirst_pay()));
                            HPTaskCountHelper.getInstance().updateMultiCompleteByType(8, userSelfModule.getSelf().getCount_today_fee());
                            mView.bingSelf(userSelfModule);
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
     * Registers an order with the server before payment and starts the Play flow for productId
     * only after the server returns an order id. A failed status shows the server's message and
     * launches nothing. The account falls back to HPAccountManager when none was given.
     */
    @Override
    public void createOrder(String productId, String rechargeId) {
        if (mAccount == null) {
            mAccount = HPAccountManager.getHPAccount();
        }
        RequestBody body = new RequestBodyBuilder()
            .put("uid", mAccount.getProfile().getUserID())
            .put("rechargeId", rechargeId)
            .put("type", 4)
            .build();
        RetrofitNetwork.retrofitNewAPI.create(API.RechargeApi.class)
            .createOrder(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<CreateOrderModule>() {
                @Override
                public void onSubscribe(Disposable d) {
                    mCompositeDisposable.add(d);
                }

                @Override
                public void onNext(CreateOrderModule module) {
                    if (HttpStatusHelp.isSuccess(module)) {
                        // Stored so payGooglePay can attach it to the billing flow.
                        mCurrentOrderId = module.getData();
                        payGooglePay(productId);
                    } else {
                        ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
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
     * Launches the Play purchase screen for a product whose details are cached. An empty id, or
     * one onProductDetailsResponse has not yet returned, does nothing. The returned code only says
     * whether the screen opened; the purchase outcome arrives later in onPurchasesUpdated.
     */
    @Override
    public void payGooglePay(String id) {

        if (!TextUtils.isEmpty(id) && skuDetailMaps.get(id) != null) {
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList = new ArrayList<>();

            productDetailsParamsList.add(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetailMaps.get(id))
                    .build()
            );
            BillingFlowParams.Builder builder = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList);
            if (mCurrentOrderId != null) {
                builder.setObfuscatedAccountId(mCurrentOrderId);
            }
            BillingFlowParams billingFlowParams = builder.build();

            // Launch the billing flow
            BillingResult billingResult = billingClient.launchBillingFlow(mView.getActivity(), billingFlowParams);

            int response = billingResult.getResponseCode();
            if (response != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Billing failed: + " + billingResult.getDebugMessage());
            }
        }
    }


    /**
     * Asks Play for INAPP purchases the user still holds, meaning not yet consumed, and runs them
     * through the same verification and consume path as new purchases. It runs after every
     * successful setup, so purchases interrupted before consumption get finished.
     */
    public void refreshPurchasesAsync() {
        Log.d(TAG, "Refreshing purchases started.");
        billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build(),
            new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
                    } else {
                        processPurchaseList(list);
                    }
                }
            });
    }

    /**
     * Sends each PURCHASED entry to the server with its original JSON and signature, and consumes
     * it only when the server reports success. A rejected or failed verification leaves the
     * purchase unconsumed for the next refresh. Entries in other states, such as pending, are
     * skipped. Nothing happens when the account has no profile.
     */
    private void processPurchaseList( List<Purchase> list) {
        if (mAccount == null) {
            mAccount = HPAccountManager.getHPAccount();
        }
        if (mAccount.getProfile() == null) {
            return;
        }

        if (list != null) {
            for (Purchase purchase : list) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {


                    RequestBody body = new RequestBodyBuilder()
                        .put("response", purchase.getOriginalJson())
                        .put("uid", mAccount.getProfile().getUserID())
                        .put("signature", purchase.getSignature())
                        .build();
                    RetrofitNetwork.retrofitNewAPI.create(API.PayApi.class)
                        .rechargeGooglePay(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<EmptyModule>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(EmptyModule module) {
                                // Consumption depends on server success, so Play never loses a
                                // purchase the backend has not credited.
                                if (HttpStatusHelp.isSuccess(module)) {
                                    consumePurchase(purchase);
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
        } else {
            Log.d(TAG, "Empty purchase list.");
        }
    }


    /**
     * Retries the billing service connection with exponential backoff, maxing out at the time
     * specified by RECONNECT_TIMER_MAX_TIME_MILLISECONDS.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // Waits out the current delay off the main thread, then reconnects on the main thread. The
        // timer is added to the container so unsubscribe cancels it.
        Disposable disposable = Flowable.timer(reconnectMilliseconds, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> billingClient.startConnection(this));

        mCompositeDisposable.add(disposable);

        // The delay just used is the value before doubling. The first retry waits 1000 ms, the
        // next 2000 ms, and so on up to the 900000 ms cap.
        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    /**
     * A dropped connection is retried with backoff, not at once.
     */
    @Override
    public void onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    /**
     * On OK, resets the backoff, refreshes held purchases and reloads the server list without
     * binding it, so product ids can be matched when details arrive. Any other code schedules
     * another connection attempt.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);

        if (responseCode != BillingClient.BillingResponseCode.OK) {
            retryBillingServiceConnectionWithExponentialBackoff();
        } else {
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
            // The billing client is ready. You can now make purchases and other requests.
            billingSetupComplete = true;
            refreshPurchasesAsync();
            rechargeListOnlyGet(mAccount.getProfile().getUserID());
        }
    }

    /**
     * Called by Play when a billing flow ends. Only an OK code with a non-null list leads to
     * verification; every other code is just logged.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Handle a valid purchase being made.
                if (purchases != null) {
                    processPurchaseList(purchases);
                    return;
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                    return;
                }
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                    "does not recognize the configuration. If you are just getting started, " +
                    "make sure you have configured the application correctly in the " +
                    "Google Play Console. The SKU product ID must match and the APK you " +
                    "are using must be signed with release keys."
                );
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " + billingResult.getDebugMessage());
        }
    }

    /**
     * Turns each returned product into a list item (description as gold, formatted price as prize,
     * plus currency) and attaches the server id. It caches the details for payGooglePay, then
     * replaces mRechargeList and rebinds the view on the main thread. Products Play does not
     * return are absent from the new list.
     */
    @Override
    public void onProductDetailsResponse(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> list) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onSkuDetailsResponse: " +
                        "Found null or empty SkuDetails. " +
                        "Check to see if the SKUs you requested are correctly published " +
                        "in the Google Play Console.");
                } else {
                    List<RechargeListModule.ListBean> itemList = new ArrayList<>();
                    for (ProductDetails skuDetails : list) {

                        RechargeListModule.ListBean item = new RechargeListModule.ListBean();
                        item.setGold(skuDetails.getDescription());

                        item.setProduct_id(skuDetails.getProductId());

                        if (skuDetails.getOneTimePurchaseOfferDetails() != null) {
                            item.setPrize(skuDetails.getOneTimePurchaseOfferDetails().getFormattedPrice());
                            item.setCurrency(skuDetails.getOneTimePurchaseOfferDetails().getPriceCurrencyCode());
                        }
                        // The server id is found by product id. For example, if mRechargeList
                        // holds product p1 with id 7, the item for p1 gets id 7.
                        boolean matched = false;
                        if (mRechargeList != null) {
                            for (RechargeListModule.ListBean bean : mRechargeList) {
                                if (bean.getProduct_id().equals(skuDetails.getProductId())) {
                                    item.setId(bean.getId());
                                    matched = true;
                                    break;
                                }
                            }
                        }
                        // Fall back to the product requested through initProductInfo
                        if (!matched && item.getProduct_id().equals(mCurrentProductId)) {
                            item.setId(String.valueOf(mCurrentRid));
                        }
                        itemList.add(item);

                        skuDetailMaps.put(skuDetails.getProductId(), skuDetails);
                    }
                    // Later responses match against this merged list, whose ids came from the
                    // previous match.
                    mRechargeList = itemList;
                    handler.post(() -> {
                        mView.bindList(itemList);
                    });
                }
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            // These failure codes are only logged; the product query is not retried.
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
            case BillingClient.BillingResponseCode.ERROR:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            default:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }

    /**
     * Queries Play for one INAPP product. Unlike the two-argument form it leaves mCurrentProductId
     * and mCurrentRid unchanged, so the fallback id in onProductDetailsResponse stays whatever was
     * set last.
     */
    @Override
    public void initProductInfo(String productId) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build();
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
    }

    /**
     * Records the product and its server id before querying, so onProductDetailsResponse can give
     * the item an id even when mRechargeList has no entry for it.
     */
    @Override
    public void initProductInfo(String productId, int rid) {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build());
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build();
        mCurrentProductId = productId;
        mCurrentRid = rid;
        billingClient.queryProductDetailsAsync(queryProductDetailsParams, this);
    }
}
