/*
 * Shows a centered policy dialog that the user cannot cancel, so they must pick agree or disagree.
 * Agreeing clears the first-must-read flag and calls the optional observer. It then marks the chat
 * SDK flag as initialized and sends a one-time install report, then dismisses. Disagreeing only
 * calls the observer and dismisses. The two global flag helpers hold state that outlives the
 * dialog, so these steps take effect at most once per install.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser2;
import com.daltador.alive.spans.LinkSpan;
import com.daltador.chat.helpers.PhoneIdCreateUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class DialogHelloPalPolicy extends BaseLifecycleDialog implements View.OnClickListener {
    private View mViewAgree;
    private View mViewDisagree;
    private TextView mTvText;
    /**
     * Optional listener set through setObserver; when it is null, both buttons still update state
     * as needed and dismiss.
     */
    private IObserver mObserver;
    public static final String TAG = "dialog_hello_pal_policy";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hello_pal_policy;
    }

    @Override
    protected void initControls(View view) {
        mViewAgree = view.findViewById(R.id.viewAgree);
        mViewDisagree = view.findViewById(R.id.viewDisagree);
        mTvText = view.findViewById(R.id.tvText);

        mViewDisagree.setOnClickListener(this);
        mViewAgree.setOnClickListener(this);
    }

    @Override
    protected void init() {
        SpannableStringBuilder sb = new SpannableStringBuilder("");
        String strTerm = ContextHelper.getString(R.string.terms_of_use);
        int indexTerm = "".lastIndexOf(strTerm);
        if (indexTerm != -1) {
            int indexTermEnd = "".lastIndexOf(strTerm) + strTerm.length();
            LinkSpan existingSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            existingSpan.setOnClickListener((v, tag) -> {
                String url = ShareSettingHelper.getInstance().getTerms();
                openActivityLink(url, null,
                        com.daltador.alive.help_classes.ContextHelper.getString(R.string.terms_of_service));
            });
            sb.setSpan(existingSpan, indexTerm, indexTermEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String strPrivacy = ContextHelper.getString(R.string.privacy_policy);
        int indexPrivacy = "".lastIndexOf(strPrivacy);
        if (indexPrivacy != -1) {
            int indexPrivacyEnd = "".lastIndexOf(strPrivacy) + strPrivacy.length();
            LinkSpan existingSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            existingSpan.setOnClickListener((v, tag) -> {
                String url = ShareSettingHelper.getInstance().getPrivacy();
                openActivityLink(url, null,
                        com.daltador.alive.help_classes.ContextHelper.getString(R.string.privacy_policy));
            });
            sb.setSpan(existingSpan, indexPrivacy, indexPrivacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        mTvText.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        mTvText.setText(sb);
    }

    /**
     * 開啟連結Web頁面
     */
    private void openActivityLink(String url,
                                  String intentType,
                                  String title) {
        // Opens the page for either policy link, passing the current app language and the host
        // activity. The intent type is always null from this class.
        IntentActivityBrowser2.openWebLink(
                url,
                intentType,
                title,
                getActivity(),
                HPLanguageHelper.getCurrentAppLanguage());
    }

    /**
     * An empty Bundle is attached so that getArguments() returns a non-null object for this
     * dialog.
     */
    public static DialogHelloPalPolicy newInstance() {
        Bundle bundle = new Bundle();
        DialogHelloPalPolicy dialog = new DialogHelloPalPolicy();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        // Not cancelable, so back presses and outside touches do not close it; only the two
        // buttons call dismiss().
        getDialog().setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // Width is 85% of the display, truncated to int, e.g. 1080 px gives 918 px; height
            // wraps the content.
            window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAgree) {
            //第一次安装
            SaveGlobalHelper.getInstance().setFirstMustRead(false);
            if (mObserver != null) {
                mObserver.onAgree();
            }
            // Both calls guard themselves with stored flags, so repeated agrees after the first do
            // nothing here.
            initSdk();
            install();
            dismiss();
        } else if (id == R.id.viewDisagree) {
            if (mObserver != null) {
                mObserver.onDisagree();
            }
            dismiss();
        }
    }

    /**
     * Sets the SDK-initialized flag once; a second call finds it already true and returns early.
     */
    public void initSdk() {
        if (HPChatContextHelper.getInstance().isInitSdk()) {
            return;
        }
        HPChatContextHelper.getInstance().setInitSdk(true);
    }

    public void install() {
        //首次安装
        if(!SaveGlobalHelper.getInstance().isFirstInstall()) {
            return;
        }
        // The flag is cleared before the request is sent, so a failed request is not tried again
        // on a later agree.
        SaveGlobalHelper.getInstance().setFirstInstall(false);
        RequestBody body = new RequestBodyBuilder()
            .put("system", 2)
            .put("udid", PhoneIdCreateUtil.getPhoneId(ContextHelper.getApplicationContext()))
            .build();
            API.LogApi api = RetrofitNetwork.retrofitAPI.create(API.LogApi.class);
            // The request runs on the io scheduler and calls back on the main thread. All four
            // callbacks are empty, so dismiss() runs at once without waiting for the reply.
            api.install(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new Observer<EmptyModule>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(EmptyModule o) {

                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    }
                );
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Replaces the single listener; only the latest observer set receives onAgree or onDisagree.
     */
    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    /**
     * Callbacks for the two buttons, each called just before the dialog dismisses itself.
     */
    public interface IObserver {
        void onAgree();
        void onDisagree();
    }
}
