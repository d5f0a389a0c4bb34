/*
 * Drives a recharge dialog's purchases through Google Play Billing and the app's own server. On
 * lifecycle create it registers for events and, on the Google channel, opens a billing connection.
 * A successful setup loads either one product or the server's recharge list, caches the returned
 * SkuDetails by product id, and replays purchases Play still reports. Buying runs createOrder then
 * payGooglePay; each purchased result is reported to the server and consumed only after the server
 * accepts it. A successful consume posts an UpdateSelfEvent that refreshes the user's data, and
 * failed connections retry on a doubling timer.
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
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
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
import com.daltador.alive.mvp.contract.DialogRechargeContract;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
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
 * Implements the purchase-update, connection-state and SKU-detail listeners itself, so every Play
 * Billing callback lands in this one object and works on its shared fields.
 */
public class DialogRechargePresenter implements DialogRechargeContract.Presenter, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {

    private static final String TAG = "Top Up:DialogRechargePresenter";
    /**
     * Cap for the reconnect backoff. Starting from 1 s, the delay doubles through 1, 2, 4 … 512 s,
     * and the next step is held at 900 s instead of 1024 s.
     */
    private static final long RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L;   // 15分钟
    /**
     * Restored by onBillingSetupFinished after each successful connection, so a later disconnect
     * starts its backoff from the short delay again.
     */
    private static final long RECONNECT_TIMER_START_MILLISECONDS = 1L * 1000L;             // 初始1秒钟
    private boolean billingSetupComplete = false;
    private DialogRechargeContract.View mView;
    private IHPAccount mAccount;
    /**
     * Server order id from the latest successful createOrder. payGooglePay attaches it to the
     * billing flow when it is non-null.
     */
    private String mCurrentOrderId;

    /**
     * Chooses what onBillingSetupFinished loads. A value of 1 queries only productId. Any other
     * value queries the full recharge list, including the default 0 left by the two-argument
     * constructor.
     */
    private int type;
    private String productId;
    private BillingClient billingClient;
    /**
     * SkuDetails keyed by product id, filled by onSkuDetailsResponse. payGooglePay can start a
     * purchase only for ids already present here.
     */
    private final Map<String, SkuDetails> skuDetailMaps = new HashMap<>();
    /**
     * Purchases whose consume call is still in flight. consumePurchase checks this set to ignore a
     * repeat request for the same purchase until the first callback removes it.
     */
    private final Set<Purchase> purchaseConsumptionInProcess = new HashSet<>();
    /**
     * Wait before the next reconnect attempt. It doubles after each scheduled retry and is reset
     * on a successful setup.
     */
    private long reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
    /**
     * Main-looper handler that moves billing callbacks onto the UI thread before they touch the
     * view or show toasts.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CompositeDisposable mCompositeDisposable;

    /**
     * Leaves type at 0 and productId null, so setup loads the recharge list and no single price is
     * bound.
     */
    public DialogRechargePresenter(@NonNull DialogRechargeContract.View view, IHPAccount account) {
        mView = view;
        mAccount = account;
        mView.setPresenter(this);
    }

    public DialogRechargePresenter(@NonNull DialogRechargeContract.View view, IHPAccount account, int type, String productId) {
        this.mView = view;
        this.mAccount = account;
        this.type = type;
        this.productId = productId;
        view.setPresenter(this);
    }

    /**
     * Runs on the main thread whenever an UpdateSelfEvent is posted, including the one posted
     * after a successful consume, and reloads the user's data through getSelf.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateSelfReceive(UpdateSelfEvent event) {
        getSelf();
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        // Must run before any request, because every observer and the reconnect timer add their
        // disposables to this container.
        mCompositeDisposable = new CompositeDisposable();
        EventBus.getDefault().register(this);
        // Drops callbacks still queued on the handler from an earlier lifecycle, so stale toasts
        // or view bindings do not fire into the new one.
        handler.removeCallbacksAndMessages(null);
        initBilling();
    }


    /**
     * 初始化谷歌支付
     */
    public void initBilling() {
        // On any other channel no client is built and billingClient stays null.
        if (ChannelUtil.isGoogle()) {
            billingClient = BillingClient.newBuilder(mView.getActivity())
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();

            // The connection result arrives in onBillingSetupFinished, which starts the product
            // queries; nothing is queried here directly.
            billingClient.startConnection(this);
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        if (null != billingClient) {
            // Closes the Play connection so no further billing callbacks reach this presenter.
            billingClient.endConnection();
        }
        // Disposes in-flight requests and any pending reconnect timer, since both were added to
        // this container.
        mCompositeDisposable.clear();
    }

    @Override
    public void rechargeList() {
        // Asks the server for the recharge items, sending the user id and the fixed type value 4.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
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
                    public void onNext(RechargeListModule module) {
                        // The list is shown first; prices and purchase data only become available
                        // once the Play query below answers.
                        mView.bingList(module);

                        //商品ID列表
                        ArrayList<String> list = new ArrayList<>();
                        for (RechargeListModule.ListBean bean : module.getList()) {
                            list.add(bean.getProduct_id());
                        }

                        // An empty server list skips the Play query. Otherwise the reply for every
                        // listed product id goes to onSkuDetailsResponse.
                        if (!list.isEmpty()) {
                            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(list).build(), DialogRechargePresenter.this);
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
    public void getSelf() {
        // Fetches the current user's profile. On a failed status neither the task counts nor the
        // view change.
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mAccount.getProfile().getUserID())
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
                            //更新首充任务的完成状态
                            HPTaskCountHelper.getInstance().updateMultiCompleteById(8, !TextUtils.isEmpty(userSelfModule.getSelf().getFirst_pay()));
                            //按今日充值金额更新充值类任务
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

    @Override
    public void createOrder(@NonNull String rechargeId) {
        // Falls back to the globally stored account when the presenter was built without one.
        if (null == mAccount) {
            mAccount = HPAccountManager.getHPAccount();
        }

        // The same rechargeId is later looked up in skuDetailMaps as the Play product id, so the
        // server's recharge ids and the Play SKUs must match.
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
                            // Stored before payGooglePay runs so that the flow it launches carries
                            // this order id.
                            mCurrentOrderId = module.getData();
                            payGooglePay(rechargeId);
                        } else {
                            // Shows the server's failure message; no purchase flow starts.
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

    @Override
    public void payGooglePay(String id) {
        SkuDetails skuDetails;
        // Does nothing when the id is empty or its SkuDetails is not cached yet, for example when
        // the user taps before onSkuDetailsResponse has arrived.
        if (!TextUtils.isEmpty(id) && null != (skuDetails = skuDetailMaps.get(id))) {
            BillingFlowParams.Builder mBilling = BillingFlowParams.newBuilder();
            mBilling.setSkuDetails(skuDetails);

            //设置订单信息
            if (mCurrentOrderId != null) {
                // Passes the server order id as the account identifier on the Play purchase,
                // linking the purchase to this order.
                mBilling.setObfuscatedAccountId(mCurrentOrderId);
            }

            BillingResult responseCode = billingClient.launchBillingFlow(mView.getActivity(), mBilling.build());
            // Only the launch result is checked here; the outcome of the purchase arrives later in
            // onPurchasesUpdated.
            if (responseCode.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Billing failed: + " + responseCode.getDebugMessage());
            }
        }
    }

    /**
     * Single-product path, taken when type is 1. It queries only productId, whose price
     * onSkuDetailsResponse then binds to the view.
     */
    private void getProductDetail() {
        if (!TextUtils.isEmpty(productId)) {
            ArrayList<String> list = new ArrayList<>();
            list.add(productId);
            if (!list.isEmpty()) {
                billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(list).build(), DialogRechargePresenter.this);
            }
        }
    }


    /**
     * Asks Play for the in-app purchases it still reports, so purchases from earlier sessions that
     * were never reported or consumed go through processPurchaseList again.
     */
    public void refreshPurchasesAsync() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (billingResult, purchaseList) -> {
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                Log.e(TAG, "Problem getting purchases: " + billingResult.getDebugMessage());
            } else {
                processPurchaseList(purchaseList);
            }
        });
        Log.d(TAG, "Refreshing purchases started.");
    }

    /**
     * 消耗产品
     *
     * @param purchase the purchase to consume
     */
    private void consumePurchase(final Purchase purchase) {
        if (purchaseConsumptionInProcess.contains(purchase)) {
            // We are already consuming this purchase, so don't consume it again.
            return;
        }

        // Generating Consume Response listener
        purchaseConsumptionInProcess.add(purchase);
        // The callback first removes the purchase from the in-progress set, so a later consume
        // attempt is allowed whether this one succeeded or failed.
        ConsumeResponseListener onConsumeListener = (billingResult, purchaseToken) -> {
            purchaseConsumptionInProcess.remove(purchase);
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // 消耗成功，在主线程通知
                Log.d(TAG, "Consumption successful. Delivering entitlement.");
                // The consume callback's thread is not guaranteed to be the UI thread, so the
                // toast and event are posted to the main handler.
                handler.post(() -> {
                    // 充值成功，刷新用户信息
                    ContextHelper.showToast(ContextHelper.getString(R.string.recharge_successful), Toast.LENGTH_LONG);
                    // Caught by onUpdateSelfReceive, which reloads the balance and task progress
                    // through getSelf.
                    EventBus.getDefault().post(new UpdateSelfEvent());
                });
            } else {
                Log.e(TAG, "Error while consuming: " + billingResult.getDebugMessage());
            }
            Log.d(TAG, "End consumption flow.");
        };

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        // Consuming lets the same item be bought again. Play reports the result to the listener
        // above.
        billingClient.consumeAsync(consumeParams, onConsumeListener);

    }

    /**
     * Reports each completed purchase to the server and consumes it once the server accepts it.
     */
    private void processPurchaseList(@Nullable List<Purchase> purchases) {
        if (null != purchases) {
            for (Purchase purchase : purchases) {
                // Only PURCHASED entries are reported. Entries in other states are skipped in this
                // pass.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // 交易成功，告知服务器
                    RequestBody body = new RequestBodyBuilder()
                            .put("response", purchase.getOriginalJson())
                            .put("uid", mAccount.getProfile().getUserID())
                            .put("signature", purchase.getSignature())
                            .put("position", 1)
                            .build();
                    // Sends the original purchase JSON, its signature, the user id and the fixed
                    // position value 1. A failed report leaves the purchase unconsumed, so the
                    // next refreshPurchasesAsync sends it again.
                    RetrofitNetwork.retrofitNewAPI.create(API.PayApi.class)
                            .rechargeGooglePay(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<EmptyModule>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(EmptyModule emptyModule) {
                                    if (HttpStatusHelp.isSuccess(emptyModule)) {
                                        // Consuming only after the server accepts the report means
                                        // an unconsumed purchase has not yet been confirmed by the
                                        // server.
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
     * Tries to connect to the Billing service again after a delay.
     */
    private void retryBillingServiceConnectionWithExponentialBackoff() {
        // Set a timer to try to reconnect.
        // Every time the api tries to reconnect, the timer will double, but it won't pass a
        // set amount of time.
        Disposable disposable = Flowable.timer(reconnectMilliseconds, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) c -> billingClient.startConnection(DialogRechargePresenter.this));

        // Kept in the container so unsubscribe cancels a reconnect that is still waiting.
        mCompositeDisposable.add(disposable);
        // Only the wait for the next failure grows; the timer above already uses the old value.
        // For example, a timer waits 4 s and the next one will wait 8 s.
        reconnectMilliseconds = Math.min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS);
    }

    @Override
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This presenter handles no activity results; returning false leaves them to the caller.
        return false;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // A disconnect schedules one delayed reconnect instead of reconnecting at once.
        retryBillingServiceConnectionWithExponentialBackoff();
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        LogUtils.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                //重置重连间隔
                reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS;
                // billingSetupComplete is set here, once the connection has reported OK.
                billingSetupComplete = true;
                if (type == 1) {
                    // 查询指定商品
                    getProductDetail();
                } else {
                    // 获取充值列表
                    rechargeList();
                }
                // Runs on every successful setup, so purchases left from earlier sessions are
                // reported even if the user buys nothing now.
                refreshPurchasesAsync();
                break;
            default:
                // Any setup result other than OK counts as a failure and schedules another backoff
                // reconnect.
                retryBillingServiceConnectionWithExponentialBackoff();
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        switch (billingResult.getResponseCode()) {
            case BillingClient.BillingResponseCode.OK:
                if (purchases != null) {
                    // New purchases take the same report-then-consume path as the ones found by
                    // refreshPurchasesAsync.
                    processPurchaseList(purchases);
                } else {
                    Log.d(TAG, "Null Purchase List Returned from OK response!");
                }
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                Log.e(TAG,
                        "onPurchasesUpdated: Developer error means that Google Play " +
                                "does not recognize the configuration. If you are just getting started, " +
                                "make sure you have configured the application correctly in the " +
                                "Google Play Console. The SKU product ID must match and the APK you " +
                                "are using must be signed with release keys."
                );
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                // No consume is attempted here. An owned item is handled by refreshPurchasesAsync,
                // which runs after each successful setup.
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                break;
            case BillingClient.BillingResponseCode.USER_CANCELED:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                break;
            default:
                Log.d(TAG, "BillingResult [" + billingResult.getResponseCode() + "]: " +
                        billingResult.getDebugMessage());
                break;
        }
    }

    @Override
    public void onSkuDetailsResponse(@NonNull BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                if (skuDetailsList == null || skuDetailsList.isEmpty()) {
                    Log.e(TAG,
                            "onSkuDetailsResponse: " +
                                    "Found null or empty SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published " +
                                    "in the Google Play Console."

                    );
                } else {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        // Entries are added or replaced by product id, so repeated queries keep
                        // the newest details.
                        skuDetailMaps.put(skuDetails.getSku(), skuDetails);
                    }

                    // Binds the single product's price on the main thread. With the two-argument
                    // constructor productId is null, so nothing is bound here.
                    if (!TextUtils.isEmpty(productId) && null != skuDetailMaps.get(productId)) {
                        handler.post(() -> mView.bindProductInfo(skuDetailMaps.get(productId).getPrice()));
                    }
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
            // These response codes are not expected.
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
            default:
                // Codes not listed above, including the unexpected ones, are logged at the highest
                // severity.
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
        }
    }
}
