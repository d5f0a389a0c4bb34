/*
 * Drives an embedded HTML5 game in a WebView and links it to a DialogGameList. Setup needs init
 * for the dialog, setLoadView for the spinner and small rank strip, and setWebView to configure
 * the view and register both JavaScript bridges. setCodeModule must come before the page asks for
 * its config. The page calls back through BsGameBridge and AndroidInterface, and native code talks
 * to the page through callJs. hide destroys and nulls the WebView, so setWebView must run again
 * before another game loads.
 */
package com.daltador.alive.game;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BsWebview {

    /**
     * Null until setWebView, and null again after hide destroys it.
     */
    private WebView webView = null;
    private Context mContext;
    /**
     * Set by setCodeModule; while null, getConfigStr returns an empty string and getUid falls back
     * to the account's user ID.
     */
    private BsGameCodeModule codeModule = null;
    private String liveID = "";
    private DialogGameList dlgGameList;
    private View confirmView;
    private ImageView imgRote;
    private View roteView;
    /**
     * Hidden by hideLoad once the game has loaded; read there without a null check, so setLoadView
     * must come first.
     */
    LinearLayout llRankSmall;

    public void init(Context context, DialogGameList dlgGameList){
        this.mContext = context;
        this.dlgGameList = dlgGameList;
    }

    public void setCodeModule(BsGameCodeModule module, String roomId){
        this.codeModule = module;
        this.liveID = roomId;
    }

    public void setLoadView(ImageView imgRote, View roteView, LinearLayout llRankSmall){
        this.imgRote = imgRote;
        this.roteView = roteView;
        this.llRankSmall = llRankSmall;
    }

    public void setWebView(View confirmView, WebView webView){
        this.confirmView = confirmView;
        this.webView = webView;

        this.webView.setFocusable(true);
        this.webView.setFocusableInTouchMode(true);
        this.webView.getSettings().setSupportZoom(false);
        this.webView.getSettings().setDomStorageEnabled(true);
        this.webView.getSettings().setJavaScriptEnabled(true);

        // 让 webview 加载的页面自适应手机的屏幕（缩放至全屏）
        this.webView.getSettings().setUseWideViewPort(true);
        this.webView.getSettings().setLoadWithOverviewMode(true);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // 加载本地文件或本地网页需要设置
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        // A zero colour plus zero background alpha make the WebView transparent, so whatever lies
        // under it shows through areas the page leaves empty.
        this.webView.setBackgroundColor(0);
        this.webView.getBackground().setAlpha(0);
        // Returning false leaves the touch unconsumed, so the view's normal handling, including
        // the page's own input, still runs.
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

        // HTTPS 页面中的 HTTP 混合内容只加载图片和媒体，不加载脚本
        this.webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // 启用硬件加速（可选）
        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        // 设置 WebViewClient 处理页面导航
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                getWebContentDimensions(); // 获取大小
            }
        });

        // 设置 WebChromeClient 支持 JavaScript 对话框
        this.webView.setWebChromeClient(new WebChromeClient());

        // 添加 JavaScript 接口
        this.webView.addJavascriptInterface(new BsGameBridge(this), getBsName());
        // The page reaches BsGameBridge as NativeBridge and WebAppInterface as AndroidInterface;
        // the size script below relies on the second name.
        this.webView.addJavascriptInterface(new WebAppInterface(), "AndroidInterface");
    }

    private void getWebContentDimensions() {
        webView.post(()-> {
            // The script takes the largest of the scroll, offset and client sizes: for example, a
            // scrollHeight of 1800 over a clientHeight of 900 reports 1800. It then passes width
            // and height to onReceiveContentSize.
            webView.evaluateJavascript(
                    "javascript:(function() {" +
                            "var doc = document.documentElement || document.body;" +
                            "var width = Math.max(doc.scrollWidth, doc.offsetWidth, doc.clientWidth);" +
                            "var height = Math.max(doc.scrollHeight, doc.offsetHeight, doc.clientHeight);" +
                            "window.AndroidInterface.onReceiveContentSize(width, height);" +
                            "})()",
                    null);
        });
    }

    public class WebAppInterface {
        @JavascriptInterface
        public void onReceiveContentSize(int width, int height) {
            dlgGameList.onReceiveContentSize(width, height);
        }
    }


    private String getBsName() {
        return "NativeBridge";
    }

    public void refreshWealth(){
        if (webView != null) {
            webView.post(() -> {
                // Checked again inside the posted task because hide may destroy the view between
                // posting and running.
                if (webView == null) {
                    return;
                }
                Map<String, String> opeParam = new HashMap<>();
                opeParam.put("userId", getUid());
                Gson gson = new Gson();
                String gsonStr = gson.toJson(opeParam);
                // For a user ID of 42 this runs walletUpdate({"userId":"42"}) in the page.
                String funStr = "walletUpdate(" + gsonStr + ")";
                this.callJs(funStr);
            });
        }
    }

    /**
     *  展示菊花
     * */
    public void showLoad(){
        roteView.setVisibility(View.VISIBLE);
        //初始化一个RotateAnimation对象
        Animation mRotate = new RotateAnimation(
                0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        //设置旋转的时间
        mRotate.setDuration(2000);
        //设置动画重复的次数
        mRotate.setRepeatCount(Animation.INFINITE);
        // Clears any running spin so repeated calls restart a single animation; the new one turns
        // a full circle about the image's centre every 2000 ms without end.
        imgRote.clearAnimation();
        //开始动画
        imgRote.startAnimation(mRotate);
    }

    /**
     * 隐藏菊花
     * */
    public void hideLoad(){
        // Posted because gameLoaded calls this from the JavaScript thread; it hides the small rank
        // strip and spinner, then lets the dialog open the web view.
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                llRankSmall.setVisibility(View.INVISIBLE);
                if (roteView != null){
                    roteView.setVisibility(View.GONE);
                }
                if (imgRote != null){
                    imgRote.clearAnimation();
                }
                dlgGameList.openWebView();
            }
        });
    }


    public void callJs(final String script) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Runs the script in the current page through a javascript: URL, on the UI thread.
                webView.loadUrl("javascript:" + script);
            }
        });
    }

    public void loadUrl(final String url) {
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                confirmView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);
            }
        });
    }

    public void showRecharge(){
        dlgGameList.showRecharge();
    }

    /**
     * @describe H5中游戏所需要的config
     *
     * **/
    class GameConfig{
        public int sceneMode = 0;
        public String currencyIcon = "";
    }

    /**
     * @describe H5中游戏所需要的配置数据对象
     *
     * **/
    class GetConfigData{
        /**
         * Gson turns these field names into JSON keys and nests gameConfig as an object;
         * getConfigStr overwrites the defaults.
         */
        public String appChannel = "";
        public long appId = 0;
        public String userId = "";
        public String code = "";
        public String roomId = "";
        public String gameMode = "";
        public String language = "2";
        public GameConfig gameConfig = new GameConfig();
        public int gsp = 101;
    }

    /**
     * @describe H5中游戏中的几个重要参数
     *   appID，code，userId，gameMode，roomId
     * **/
    public String getConfigStr(){
        if(this.codeModule != null) {
            try {
                GetConfigData config = new GetConfigData();

                // Any exception here, such as getData() returning null, is caught and yields an
                // empty string, so the page's callback then receives no argument.
                config.appChannel = codeModule.getData().getAppChannel();
                config.appId = codeModule.getData().getAppId();
                config.userId = this.getUid();
                config.code = codeModule.getData().getCode();
                config.roomId = this.liveID;
                config.gameMode = "2";
                config.language = "2";
                config.gameConfig.sceneMode = 0;
                config.gameConfig.currencyIcon = codeModule.getData().getCoinUrl();
                config.gsp = 101;

                Gson gson = new Gson();
                // Yields JSON like
                // {"appChannel":...,"appId":...,"userId":...,"code":...,"roomId":...,"gameMode":"2","language":"2","gameConfig":{"sceneMode":0,"currencyIcon":...},"gsp":101}.
                return gson.toJson(config);
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        return "";
    }

    public String getUid(){
        String myUid = HPAccountManager.getHPAccount().getProfile().getUserID();

        // A platform UID above zero wins: 5 returns "5", while 0 or a missing code module returns
        // the account's user ID, which is read first in every case.
        if (this.codeModule != null && this.codeModule.getData() != null
        && this.codeModule.getData().getPlatformUid() > 0){
            return String.valueOf(this.codeModule.getData().getPlatformUid());
        }

        return myUid;
    }

    public void hide() {
        confirmView.post(new Runnable() {
            @Override
            public void run() {
                //释放webView
                if (webView != null) {
                    // Loading about:blank stops the game page before the cache, history and form
                    // data are cleared and the view is destroyed; the field is then nulled so
                    // later checks see it gone.
                    webView.loadUrl("about:blank");
                    webView.clearCache(true);
                    webView.clearHistory();
                    webView.clearFormData();
                    webView.destroy();
                    webView = null;
                }

                confirmView.setVisibility(View.GONE);
                // The container is hidden, and the dialog told to close, only after teardown and
                // on the UI thread.
                dlgGameList.closeWebView();
            }
        });
    }
}
