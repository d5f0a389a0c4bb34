/*
 * Shows a contact page whose WebView loads the help URL taken from ShareSettingHelper, with a
 * feedback entry that swaps in the feedback fragment. initControls looks up the views; init then
 * binds the click listeners and starts the page load. If there is no host activity, init returns
 * before any of that, so the page stays blank and taps do nothing. Links tapped inside the page
 * open in a separate browser screen rather than in place. Back presses first step back through the
 * WebView history, and the WebView is destroyed in onDestroy.
 */
package com.daltador.alive.ui.personal_center.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityContactUs;
import com.daltador.alive.ui.personal_center.utils.FastClick;

public class FragmentContactusMain extends HPLifecycleFragment implements View.OnClickListener{
    private WebView mWebView;

    private View simFeedback;
    private View simSupport;

    /**
     * Host activity, assigned in init. The feedback branch of onClick dereferences it, so it is
     * only usable after init found an attached activity.
     */
    private ActivityContactUs ativityContactUs;

    public static FragmentContactusMain newInstance() {
        Bundle args = new Bundle();
        FragmentContactusMain fragment = new FragmentContactusMain();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_contact_us;
    }

    @Override
    protected void initControls(View view) {

        simSupport = view.findViewById(R.id.viewSupport);

        simFeedback = view.findViewById(R.id.viewFeedback);

        mWebView = view.findViewById(R.id.webView);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //销毁WebView
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    protected void init() {
        // Assigns and null-checks in one step. A host of any other type would fail the cast
        // instead of returning.
        if (((ativityContactUs = (ActivityContactUs) getActivity()) == null)) {
            return;
        }
        simSupport.setOnClickListener(this);
        simFeedback.setOnClickListener(this);

        //加载支持网页
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //重写WebView的 shouldOverrideUrlLoading, 使再次启动另一个WebView加载链接
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IntentActivityBrowser.openWebLink(url,null, ContextHelper.getString(R.string.settings_contact_us),
                        getActivity(), HPLanguageHelper.getCurrentAppLanguage());
                // Returning true stops the WebView from loading the tapped URL itself. The link
                // goes only to the browser screen, titled with the contact-us string and opened in
                // the current app language.
                return true;
            }
        });
        // The help URL comes from the shared settings singleton at the moment init runs.
        mWebView.loadUrl(ShareSettingHelper.getInstance().getHelp());
    }

    @Override
    public boolean onBackPressed() {
        //返回键的时候判断是否有上一个页面，有让回到上一个页面
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        // With no WebView history left, back handling falls through to the base fragment.
        return super.onBackPressed();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped by the FastClick debounce before any branch runs.
        if (FastClick.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.viewSupport://智能客服页面
                // The support entry currently triggers nothing.
                break;
            case R.id.viewFeedback://意见反馈页面

                // A single transaction is handed to both host calls, so hiding the current
                // fragment and adding the feedback fragment belong to the same transaction.
                FragmentTransaction transaction = ativityContactUs.getSupportFragmentManager().beginTransaction();
                ativityContactUs.hideFragment(transaction);
                ativityContactUs.addFragmentFeedback(transaction);
                break;
            default:
                break;
        }
    }
}
