/*
 * Account deletion screen: it loads a page from the logout URL into a WebView and keeps the delete
 * button locked behind a ten-second countdown. Once the button is unlocked, a click asks the
 * server to check the deletion; on success a confirmation dialog appears. Confirming shows an
 * under-review notice and sets is_over, after which clicks show that notice directly without
 * another request. onDestroy stops the countdown, destroys the WebView and drops pending requests.
 */
package com.daltador.alive.ui.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

public class FragmentDeleteAccount extends HPLifecycleFragment implements View.OnClickListener {

    private FrameLayout mFrameContainer;
    private TextView mTvDel;

    /**
     * Holds the deletion-check request; created in initControls and cleared in onDestroy.
     */
    private CompositeDisposable mCompositeDisposable;
    private WebView mWebView;
    /**
     * Countdown subscription; null when no countdown is running, which lets init start one.
     */
    private Disposable mTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_delete_account;
    }

    @Override
    protected void initControls(View view) {
        mFrameContainer = view.findViewById(R.id.frameContainer);
        mTvDel = view.findViewById(R.id.tvAction);
        mCompositeDisposable = new CompositeDisposable();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        releaseTimer();
        // Relies on init having created the WebView before the fragment is destroyed.
        mWebView.destroy();
        mCompositeDisposable.clear();
    }

    /**
     * Creates the WebView only once, fills the container with it and loads the logout URL 500 ms
     * later.
     */
    private void initWebView() {
        if (mWebView == null){
            mWebView = new WebView(getContext());
            mFrameContainer.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mWebView.postDelayed(() -> mWebView.loadUrl(ShareSettingHelper.getInstance().getLogoutUrl()), 500);
        }
    }

    @Override
    protected void init() {
        initWebView();
        mTvDel.setOnClickListener(this);
        // Only starts a countdown when none is running; the button stays unclickable until it
        // ends.
        if (mTimer == null) {
            mTvDel.setText(ContextHelper.getString(R.string.request_delete_account) + "(10)");
            mTvDel.setClickable(false);
            // interval emits 0, 1, 2 and so on, once per second starting after the first second.
            // So the label reads (10) at once, (10) again at 1 s, then (9) at 2 s down to (1) at
            // 10 s; at 11 s aLong is 10 and the button unlocks.
            mTimer = Flowable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        if (10 - aLong <= 0) {
                            releaseTimer();
                            // The button only takes its active background here, once the countdown
                            // is over.
                            mTvDel.setBackgroundResource(R.drawable.background_btn_pwd_tag);
                            mTvDel.setClickable(true);
                            mTvDel.setText(ContextHelper.getString(R.string.request_delete_account));//删除账户
                        } else {
                            mTvDel.setClickable(false);
                            mTvDel.setText(ContextHelper.getString(R.string.request_delete_account) + "(" +  (10 - aLong) + ")");
                        }
                    });
        }
    }

    /**
     * Can be called repeatedly; after the first call mTimer is null and nothing happens.
     */
    private void releaseTimer() {
        if (mTimer != null) {
            mTimer.dispose();
            mTimer = null;
        }
    }

    public static FragmentDeleteAccount newInstance()
    {
        Bundle args = new Bundle();
        FragmentDeleteAccount account = new FragmentDeleteAccount();

        account.setArguments(args);
        return account;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvAction) {
            // After the notice has been shown once, later clicks repeat it without asking the
            // server again.
            if (is_over){
                waitCallback(null);
                return;
            }
            RequestBody build = new RequestBodyBuilder().put("uid", getAccount().getProfile().getUserID()).build();

            RetrofitNetwork.retrofitAPI.create(API.UserApi.class).deleteAccountCheck(build).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EmptyModule>() {
                        @Override public void onSubscribe(Disposable d) { mCompositeDisposable.add(d); }
                        @Override public void onNext(EmptyModule emptyModule) {
                            // Only a successful check leads to the confirmation; any other reply,
                            // or an error, does nothing.
                            if (HttpStatusHelp.isSuccess(emptyModule)) {
                                //注销账号
                                DialogContainer dialog = Dialogs.showAlertDialog(getContext(), ContextHelper.getString(R.string.note),
                                        ContextHelper.getString(R.string.delete_account_note),
                                        ContextHelper.getString(R.string.yes), (dialog1, which) -> waitCallback(dialog1), null, null,
                                        ContextHelper.getString(R.string.app_cancel), (dialog12, which) -> dialog12.cancel());
                                // The dialog can only be closed by its buttons: yes goes to
                                // waitCallback, and cancel just closes it.
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                            }
                        }

                        @Override public void onError(Throwable throwable) { }
                        @Override public void onComplete() { }
                    });
        }
    }

    /**
     * Set by waitCallback and never cleared, so it holds for the rest of this fragment's life.
     */
    private boolean is_over;
    /**
     * 注销审核中..
     */
    public void waitCallback(DialogInterface dialog){
        is_over = true;
        if (dialog != null) dialog.cancel();
        DialogContainer d1 = Dialogs.showAlertDialog(getContext(), ContextHelper.getString(R.string.note),
                ContextHelper.getString(R.string.delete_account_over),
                ContextHelper.getString(R.string.yes), (dialog12, which) -> dialog12.cancel(), null, null, null, null);
        d1.setCanceledOnTouchOutside(false);
        d1.setCancelable(false);
        d1.show();
    }

}
