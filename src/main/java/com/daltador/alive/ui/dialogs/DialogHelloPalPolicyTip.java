/*
 * Shows a centered reminder dialog that the user cannot cancel, telling them they must agree.
 * Inside the message, the terms and privacy phrases become tappable links that open the matching
 * pages. Agree calls the optional observer and dismisses. Disagree only dismisses. Unlike the
 * first-run policy dialog, neither button changes any stored flag.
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
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ExtendedLinkMovementMethod;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser2;
import com.daltador.alive.spans.LinkSpan;

public class DialogHelloPalPolicyTip extends BaseLifecycleDialog implements View.OnClickListener {
    private View mViewAgree;
    private View mViewDisagree;
    private TextView mTvText;
    private IObserver mObserver;
    public static final String TAG = "dialog_hello_pal_policy_tip";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_hello_pal_policy_tip;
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
        // The full message is loaded first, and both phrases are looked up inside it, so span
        // offsets match the text given to the builder.
        String rawString = ContextHelper.getString(R.string.login_or_registration_must_agree);
        SpannableStringBuilder sb = new SpannableStringBuilder(rawString);
        String strTerm = ContextHelper.getString(R.string.terms_of_use);
        // lastIndexOf links only the last occurrence of the phrase. For example, if the message
        // were "Agree to Terms and Privacy" and the phrase "Terms", the span would cover 9 to 14.
        // A phrase not in the message gives -1 and gets no link.
        int indexTerm = rawString.lastIndexOf(strTerm);
        if (indexTerm != -1) {
            int indexTermEnd = rawString.lastIndexOf(strTerm) + strTerm.length();
            LinkSpan existingSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            existingSpan.setOnClickListener((v, tag) -> {
                String url = ShareSettingHelper.getInstance().getTerms();
                openActivityLink(url, null,
                        com.daltador.alive.help_classes.ContextHelper.getString(R.string.terms_of_service));
            });
            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase out of the
            // link.
            sb.setSpan(existingSpan, indexTerm, indexTermEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        String strPrivacy = ContextHelper.getString(R.string.privacy_policy);
        int indexPrivacy = rawString.lastIndexOf(strPrivacy);
        if (indexPrivacy != -1) {
            int indexPrivacyEnd = rawString.lastIndexOf(strPrivacy) + strPrivacy.length();
            LinkSpan existingSpan = new LinkSpan(ContextHelper.getColor(R.color.lrp_orange18));
            // The URL is read when the link is tapped, not when the dialog is built, so it uses
            // whatever value the settings helper holds at that moment.
            existingSpan.setOnClickListener((v, tag) -> {
                String url = ShareSettingHelper.getInstance().getPrivacy();
                openActivityLink(url, null,
                        com.daltador.alive.help_classes.ContextHelper.getString(R.string.privacy_policy));
            });
            sb.setSpan(existingSpan, indexPrivacy, indexPrivacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The custom movement method routes taps on the text to the LinkSpan listeners.
        mTvText.setMovementMethod(ExtendedLinkMovementMethod.getInstance());
        mTvText.setText(sb);
    }

    /**
     * 開啟連結Web頁面
     */
    private void openActivityLink(String url,
                                  String intentType,
                                  String title) {
        IntentActivityBrowser2.openWebLink(
                url,
                intentType,
                title,
                getActivity(),
                    HPLanguageHelper.getCurrentAppLanguage());
    }

    public static DialogHelloPalPolicyTip newInstance() {
        Bundle bundle = new Bundle();
        // The empty Bundle means getArguments() is never null for this dialog.
        DialogHelloPalPolicyTip dialog = new DialogHelloPalPolicyTip();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        getDialog().setCancelable(false);
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // 85% of the display width, e.g. 1080 px gives 918 px.
            window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewAgree) {
            if (mObserver != null) {
                mObserver.onAgree();
            }
            dismiss();
        } else if (id == R.id.viewDisagree) {
            // Disagree just closes the dialog; the interface has no disagree callback.
            dismiss();
        }
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    /**
     * Only agreement is reported, just before dismissal.
     */
    public interface IObserver {
        void onAgree();
    }
}
