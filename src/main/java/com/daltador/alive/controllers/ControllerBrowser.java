/*
 * Shows one web page inside the controller's layout, reusing a WebView that WebViewViewHolder
 * caches per URL, so binding the same URL again brings back the same view. On each model bind, the
 * cached view is detached from any earlier parent and placed in the frame. Any navigation to a
 * different URL is stopped and handed to the listener instead.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.models.AdvancedModelBrowser;

public class ControllerBrowser extends ControllerAdvanced<AdvancedModelBrowser> {
    private IControllerBrowserListener _listener;

    private FrameLayout _webViewPlace;
    private WebView _webView;

    public ControllerBrowser(Context context) {
        super(context, R.layout.control_browser);
    }

    public void setListener(IControllerBrowserListener listener) {
        _listener = listener;
    }

    @Override
    protected void loadControls() {
        _webViewPlace = (FrameLayout) getView().findViewById(R.id.webViewPlace);
    }

    @Override
    protected void afterSetModel(AdvancedModelBrowser model) {
        // Clears the WebView of the previously bound model so the frame never hosts two pages.
        _webViewPlace.removeAllViews();
        _webView = WebViewViewHolder.INSTANCE.getWebView(model.getUrl());
        // When nothing is cached for this URL, one is registered under the URL and then fetched
        // again.
        if (_webView == null) {
            WebViewViewHolder.INSTANCE.putWebView(model.getUrl(), model.getUrl());
            _webView = WebViewViewHolder.INSTANCE.getWebView(model.getUrl());
        }
        // A View can have only one parent, and addView on a view that still has one throws
        // IllegalStateException, so it is detached from whichever frame held it before.
        if (_webView.getParent() != null) {
            ((ViewGroup) _webView.getParent()).removeView(_webView);
        }
        // A fresh client on every bind, so onPageStarted checks against the model bound now.
        _webView.setWebViewClient(new WebViewClientCustom());
        _webViewPlace.addView(_webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public IControllerPrototype createInstance() {
        ControllerBrowser controller = new ControllerBrowser(_context);
        controller.setListener(_listener);
        return controller;
    }

    public interface IControllerBrowserListener {
        void loadOtherPage(String url);
    }

    private class WebViewClientCustom extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (url.compareTo(_model.getUrl()) != 0) {
                _webView.stopLoading();
                if (_listener != null) {
                    _listener.loadOtherPage(url);
                }
            }
        }
    }
}
