/*
 * Shows a web page from a URL inside a centered dialog that back press and outside taps cannot
 * close. newInstance stores the URL in the arguments, and init configures the WebView and loads
 * the page. The close icon dismisses the dialog, and onDestroy reports the end of the display to
 * the observer held by the base dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltador.alive.R;

public class DialogRankingExplanation extends BaseObserverDialog implements View.OnClickListener {
    public static final String TAG = "DialogRankingExplanation";

    private WebView _webView;

    /**
     * The URL is stored under "url". If it is null or empty, init loads nothing.
     */
    public static DialogRankingExplanation newInstance(String url) {
        Bundle bundle = new Bundle();
        DialogRankingExplanation toutiaoDialog = new DialogRankingExplanation();
        bundle.putString("url", url);
        toutiaoDialog.setArguments(bundle);
        return toutiaoDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Back press and taps outside do not dismiss the dialog, so the close icon is the way
            // out.
            getDialog().setCancelable(false);
            Window d = getDialog().getWindow();
            d.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = d.getAttributes();
            lp.gravity = Gravity.CENTER;
            d.setAttributes(lp);
            d.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroy() {
        // Tells the observer with true that the dialog has finished; when no observer is set, the
        // call is skipped.
        super.onDestroy();
        if (observer != null)
            observer.onShowOver( true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rankinge_explanation;
    }

    @Override
    protected void initControls(View view) {
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        _webView = view.findViewById(R.id.webView);
    }

    @Override
    protected void init() {
        String url = "";
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }
        // The settings are applied before loadUrl, so the first page already runs with JavaScript,
        // DOM storage and database storage enabled.
        _webView.getSettings().setJavaScriptEnabled(true);

        //设置webview的缓存。
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置是否启用内置的缩放设备，这里设置为启用
        _webView.getSettings().setBuiltInZoomControls(true);

        //设置是否应该保存表单数据
        _webView.getSettings().setSaveFormData(true);

        _webView.getSettings().setDomStorageEnabled(true);
        _webView.getSettings().setDatabaseEnabled(true);
        _webView.getSettings().setAllowFileAccess(true);
        // A missing argument bundle or an empty URL leaves the WebView blank.
        if (!TextUtils.isEmpty(url)) {
            Log.e("url", url);
            _webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            this.dismissAllowingStateLoss();
        }
    }
}
