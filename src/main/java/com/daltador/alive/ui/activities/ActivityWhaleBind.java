/*
 * Runs a web-based binding flow in a WebView and turns its outcome into an activity result. The
 * start URL comes from the "Uri" extra, with a callback_url query parameter added. MyWebClient
 * checks each resource the page loads. A resource on the callback scheme with result SUCCESS
 * finishes with RESULT_OK, and any other result on that scheme finishes with RESULT_ERROR. The
 * header back button and system back also finish with RESULT_ERROR. The same client shows a
 * progress view while each page loads.
 */
package com.daltador.alive.ui.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;

public class ActivityWhaleBind extends HPActivityBase implements OnClickListener {
    /**
     * These are the custom codes passed to finishWithResult; RESULT_ERROR is 101. Inside this
     * class they hide Activity.RESULT_OK, which is -1, so callers must compare against these
     * fields.
     */
    public static final int RESULT_OK = 100;
    public static final int RESULT_ERROR = RESULT_OK + 1;

    private View _btnBack;
    private View _btnOpenMenu;
    private WebView _webView;
    private TextView _txtHeader;
    private View _webProgress;
    private String _currentUrl;

    private WebChromeClient _webChromeClient;
    private MyWebClient _webViewClient;

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled", "SetTextI18n"})
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_web_view);
        this.loadControls();
        this.initControls();

        // The "Uri" extra must be present. createIntent is how callers supply it.
        Uri uri = Uri.parse(getIntent().getStringExtra("Uri"));
        // The appended callback_url uses the same scheme that MyWebClient matches in
        // onLoadResource.
        uri = uri.buildUpon().appendQueryParameter("callback_url", "hellopal://binding.done").build();
        // The full start URL is kept so that onLoadResource can skip the initial load itself.
        _currentUrl = uri.toString();

        _webView.loadUrl(_currentUrl);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    private void loadControls() {
        _btnBack = findViewById(R.id.btnBack);
        _webView = findViewById(R.id.webView);
        _txtHeader = findViewById(R.id.txtHeader);
        _webProgress = findViewById(R.id.webProgress);
        _btnOpenMenu = findViewById(R.id.btnOpenMenu);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnOpenMenu.setOnClickListener(this);
        _webViewClient = new MyWebClient();
        _webView.setWebViewClient(_webViewClient);
        _webChromeClient = new WebChromeClient();
        _webView.setWebChromeClient(_webChromeClient);
        // JavaScript is turned on for the bound page. LOAD_DEFAULT uses the cache according to the
        // normal HTTP cache rules.
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        _txtHeader.setText("Activate Wallet");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the activity's pause to the WebView, so it pauses and resumes its own processing
        // along with the activity.
        _webView.onPause();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        _webView.onResume();
    }

    @Override
    public void onBackPressed() {
        // Leaving through back never yields success. Only a callback load in MyWebClient can
        // finish with RESULT_OK.
        finishWithResult(RESULT_ERROR);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId()) {
            onBackPressed();
        } else if (v.getId() == _btnOpenMenu.getId()) {

        }
    }

    /**
     * Resource loads decide the result, and page start and finish show and hide _webProgress.
     */
    private class MyWebClient extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            // Resource loads can report the same URL as the start page, so that URL is skipped.
            // Every other URL is checked for the callback scheme.
            if (!_currentUrl.equals(url)) {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                // Only the callback scheme ends the activity; ordinary http(s) resources pass
                // through. For example, a callback URL ending in binding.done?result=SUCCESS gives
                // RESULT_OK, while result=FAILED or no result parameter at all gives RESULT_ERROR.
                if (scheme.equals("hellopal")) {
                    String result = uri.getQueryParameter("result");
                    // A missing parameter fails the empty check before the comparison. The
                    // comparison is exact and case-sensitive, so "success" in lower case counts as
                    // an error.
                    if (!StringHelper.isEmpty(result) && result.equals("SUCCESS")) {
                        finishWithResult(RESULT_OK);
                        // Returning here stops the code from falling through to the error result
                        // below.
                        return;
                    }
                    finishWithResult(RESULT_ERROR);
                }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            _webProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            _webProgress.setVisibility(View.GONE);
        }

    }

    /**
     * onInitialize parses this uri and appends the callback parameter, so the value must be a
     * parseable URL.
     */
    public static Intent createIntent(Context context, String uri) {
        Intent intent = new Intent(context, ActivityWhaleBind.class);
        intent.putExtra("Uri", uri);
        return intent;
    }
}
