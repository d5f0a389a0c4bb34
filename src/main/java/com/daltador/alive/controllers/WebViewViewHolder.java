/*
 * Keeps a process-wide cache of views keyed by string, reached through the single INSTANCE.
 * putWebView builds a WebView from the application context with JavaScript and plugins on, starts
 * loading the URL and stores it. Callers later fetch it with getWebView, or any stored view with
 * getView, and drop entries with removeView or clear.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltador.alive.help_classes.ContextHelper;

import java.util.HashMap;
import java.util.Map;

public class WebViewViewHolder {

	public final static WebViewViewHolder INSTANCE = new WebViewViewHolder();

	private Map<String, View> _cacheWebViews;
	
	private WebViewViewHolder() {
		_cacheWebViews = new HashMap<>();
	}

	public View getView(String key) {
		return _cacheWebViews.get(key);
	}
	
	public WebView getWebView(String key) {
		// Returns null both for a missing key and for a key holding some other kind of view.
		if (_cacheWebViews.containsKey(key) && _cacheWebViews.get(key) instanceof WebView)
			return (WebView) _cacheWebViews.get(key);
		
		return null;
	}
	
	public void putWebView(String key, String url) {
		// A key already holding a non-WebView view, or null, is left untouched; a key holding a
		// WebView gets a new one in its place.
		if (_cacheWebViews.containsKey(key) && !(_cacheWebViews.get(key) instanceof WebView))
			return;
		
		WebView webView = new WebView(ContextHelper.getApplicationContext());
		webView.setWebChromeClient(new WebChromeClient());
		
		webView.getSettings().setJavaScriptEnabled(Boolean.TRUE.booleanValue());
		ContextHelper.setPluginState(webView, WebSettings.PluginState.ON);
		
		webView.loadUrl(url);
		
		_cacheWebViews.put(key, webView);
	}
	
	public void putView(String key, View webView) {
		_cacheWebViews.put(key, webView);
	}
	
	public void clear() {
		_cacheWebViews.clear();
	}

	public void removeView(String key) {
		_cacheWebViews.remove(key);
	}
}
