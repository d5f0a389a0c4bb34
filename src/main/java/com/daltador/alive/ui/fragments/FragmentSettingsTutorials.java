/*
 * Shows tutorial pages in a WebView, with a back button and a load progress bar. onViewCreated
 * finds and configures the controls and starts loading the fixed tutorials address. The WebView is
 * resumed and paused together with the fragment. Back presses step through the WebView's history
 * before falling back to the base tab behaviour, and the header back button asks the parent
 * callback to close this tab.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class FragmentSettingsTutorials extends FragmentTabsBase implements View.OnClickListener {

    private static final String URL_TUTORIALS = "http://help.example/hc/en-us/categories/360000004666";
    public static final int BACK_CLICK = 0;

    private View _btnBack;
    private WebView _webView;
    private ProgressBar _progressWebLoad;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings_tutorials, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadControls(view);
        initControls(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        _webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        _webView.onPause();
    }

    private void loadControls(View view) {
        _btnBack = view.findViewById(R.id.btnBack);
        // onResume, onPause and onBackPressed use _webView without a null check, so they rely on
        // this having run from onViewCreated.
        _webView = (WebView) view.findViewById(R.id.webTutorials);
        _progressWebLoad = (ProgressBar) view.findViewById(R.id.progressWebLoad);
    }

    private void initControls(View view) {
        ((TextView) view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.tutorials));
        _btnBack.setOnClickListener(this);
        _webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // At 100 the bar is hidden. Any lower value shows the bar and sets that progress,
                // so when a new page starts loading, at 10 for example, the bar appears again.
                if (newProgress == 100) {
                    _progressWebLoad.setVisibility(View.GONE);
                } else {
                    _progressWebLoad.setVisibility(View.VISIBLE);
                    _progressWebLoad.setProgress(newProgress);
                }
            }
        });
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        _webView.setWebViewClient(new WebViewClient());
        // JavaScript is off, caching uses the default mode, built-in zoom controls are enabled and
        // form data is saved.
        _webView.getSettings().setJavaScriptEnabled(false);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        // Loading starts each time the view is created, so a recreated view loads the page again
        // from the start.
        _webView.loadUrl(URL_TUTORIALS);
    }

    @Override
    public IFragmentTutorialsCallback getParentCallback() {
        // Narrows the base callback with a cast; a parent that does not implement
        // IFragmentTutorialsCallback makes this throw ClassCastException.
        return (IFragmentTutorialsCallback) super.getParentCallback();
    }

    @Override
    public void onClick(View view) {
        IFragmentTutorialsCallback parent = getParentCallback();
        if (parent == null)
            return;
        if (view.getId() == R.id.btnBack)
            parent.onCloseFragment(this);
    }

    @Override
    public boolean onBackPressed() {
        // Each back press moves one page back in the WebView history; only when there is no
        // earlier page does the base class handle the press.
        if (_webView.canGoBack()) {
            _webView.goBack();
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    /**
     * Implemented by the host of this tab so that the back button can close it.
     */
    public interface IFragmentTutorialsCallback {
        void onCloseFragment(FragmentTabsBase tabFragment);
    }
}
