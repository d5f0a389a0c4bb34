/*
 * Wraps a WebView that hosts an H5 game: it configures the view, serves cached resources through
 * CacheUtil and bridges JavaScript calls in both directions. loadUrl shows a spinning loader and
 * leaves the game view invisible until the page calls JsBirge.open(), which reveals it and fires
 * onShow. JsBirge.close() blanks and destroys the WebView, then fires onHide. After every page
 * load the document is measured, and the size is passed through AndroidInterface to
 * DialogGameList. setLoadView and setWebView must run before loadUrl, which uses the views they
 * store.
 */
package com.daltador.alive.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.gson.Gson;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class DlWebview {
    public interface WebViewListener{
        public void onShow();
        public void onHide();
    }
    /**
     * Exposed to the page as "JsBirge"; the page calls open() when ready and close() when
     * finished.
     */
    public class JsCallback{
        DlWebview view;
        public JsCallback(DlWebview view) {
            this.view = view;
        }

        @JavascriptInterface
        public void open() {
            view.show();
        }

        @JavascriptInterface
        public void close() {
            view.hide();
        }
    }
    /**
     * Exposed as "AndroidInterface" and called by the script that getWebContentDimensions injects.
     */
    public class WebAppInterface {
        @JavascriptInterface
        public void onReceiveContentSize(int width, int height) {
            dialog.onReceiveContentSize(width, height);
        }
    }
    private View confirmView;
    private View roteView;
    private WebView webView = null;
    private WebViewListener listener;
    private DialogGameList dialog;
    private ImageView imgRote;
    private String liveID = "";
    private CacheUtil cacheUtil;

    public DlWebview() {
        cacheUtil = new CacheUtil();
    }

    /**
     * The dialog reference is needed for size callbacks; CacheUtil is initialized with the
     * application context.
     */
    public void init(Context context, DialogGameList dialog) {
        this.cacheUtil.init(context);
        this.dialog = dialog;
    }

    public void setLoadView(ImageView imgRote, View roteView) {
        this.imgRote = imgRote;
        this.roteView = roteView;
    }

    public void setListener(WebViewListener listener) {
        this.listener = listener;
    }

    /**
     * Turns on JavaScript and DOM storage, turns off file access and zoom, and makes the view
     * transparent. Both touch listeners return false, so touches still reach the views' default
     * handling.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setWebView(View confimView, WebView webView) {
        this.confirmView = confimView;
        this.webView = webView;

        this.webView.setFocusable(true);
        this.webView.setFocusableInTouchMode(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setDatabaseEnabled(true);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setAllowContentAccess(true);

        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.getBackground().setAlpha(0);
        this.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        this.confirmView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        WebSettings settings = this.webView.getSettings();
        // Compatibility mode lets some insecure subresources load on secure pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        this.webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getWebContentDimensions();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();
                if (url.toString().indexOf("favicon.ico")  != -1) {
                    return null;
                }
                String name = url.toString();
                if (name.indexOf("html?") != -1)
                {
                    name = name.substring(0, name.indexOf("html?") + 4);
                }

                InputStream is = cacheUtil.getCache(name);
                if (is != null) {
                    String type = getMiniType(url.toString());
                    WebResourceResponse response = new WebResourceResponse(type, "utf-8", is);
                    Map<String, String> header = new HashMap<>();
                    // A wildcard CORS header lets scripts read the cached resources as they would
                    // read network ones.
                    header.put("Access-Control-Allow-Origin", "*");

                    response.setResponseHeaders(header);
                    return response;
                }

                return super.shouldInterceptRequest(view, request);
            }
        });
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.addJavascriptInterface(new WebAppInterface(), "AndroidInterface");
        this.webView.addJavascriptInterface(new JsCallback(this), "JsBirge");

    }

    /**
     * Rotates the loader image 360° around its centre every 2 s, without end. Clearing first stops
     * repeated calls from stacking animations.
     */
    public void showLoad() {

        roteView.setVisibility(View.VISIBLE);
        Animation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000); // 设置旋转动画的持续时间
        animation.setRepeatCount(Animation.INFINITE); // 设置旋转动画的重复次数（无限循环）
        imgRote.clearAnimation();
        imgRote.startAnimation(animation);
    }

    /**
     * Posted to the WebView's thread. The script takes the largest of scroll, offset and client
     * sizes, so the reported size covers the whole document.
     */
    private void getWebContentDimensions() {
        webView.post(() -> {
            String js = "javascript:(function() {" +
                    "var doc = document.documentElement || document.body;" +
                    "var width = Math.max(doc.scrollWidth, doc.offsetWidth, doc.clientWidth);" +
                    "var height = Math.max(doc.scrollHeight, doc.offsetHeight, doc.clientHeight);" +
                    "window.AndroidInterface.onReceiveContentSize(width, height);" +
                    "})()";
            webView.evaluateJavascript(js, null);
        });
    }

    /**
     * Null checks allow calls before setLoadView.
     */
    public void hideLoad() {
        if (this.roteView != null) {
            this.roteView.setVisibility(View.GONE);
        }

        if (this.imgRote != null) {
            this.imgRote.clearAnimation();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadUrl(final String url) {
        this.showLoad();
        // Posted so the visibility change and load run on the UI thread after showLoad. The view
        // stays invisible until the page calls open().
        this.confirmView.post(new Runnable() {
            public void run() {
                confirmView.setVisibility(View.INVISIBLE);
                webView.loadUrl(url);
            }
        });
    }

    /**
     * Checked again inside the runnable because hide() may have destroyed and nulled the WebView
     * in between. Example: gold 120 calls walletUpdate({"changescore":"120"}).
     */
    public void refreshWealth(long gold){
        if(webView!=null){
            webView.post(() -> {
              if (webView == null) {
                  return;
              }
              Map map = new HashMap();
              map.put("changescore",String.valueOf(gold));
              String str = new Gson().toJson(map);
              webView.evaluateJavascript("walletUpdate("+str+")",null);
            });
        }
    }

    public void show() {
        this.confirmView.post(new Runnable() {
            public void run() {
                hideLoad();
                confirmView.setVisibility(View.VISIBLE);
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
    }

    /**
     * Blanks the page before destroying the WebView, then hides the window; onHide ends up closing
     * DialogGameList.
     */
    public void hide() {
        this.confirmView.post(new Runnable() {
            public void run() {
                if (webView != null) {
                    webView.loadUrl("about:blank");
                    webView.destroy();
                    webView = null;
                }
                confirmView.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onHide();
                }
            }
        });
    }

    public String getMiniType(String url) {
        if (url.endsWith(".png")) {
            return "image/png";
        }
        if (url.endsWith(".gif")) {
            return "image/gif";
        }
        if (url.endsWith(".jpg")) {
            return "image/jpeg";
        }
        if (url.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (url.endsWith(".js")) {
            return "text/javascript";
        }
        if (url.endsWith(".css")) {
            return "text/css";
        }
        if (url.contains(".html")) {
            return "text/html";
        }
        return "*/*";
    }
    /**
     * Runs script through a javascript: URL, as DialogGameList does with back().
     */
    public void callJs(final String js){
        this.webView.post(new Runnable() {
            public void run() {
                webView.loadUrl("javascript:" + js);
            }
        });
    }
}
