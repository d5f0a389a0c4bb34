/*
 * Shows a web page in a bottom-sheet dialog and decides where each link from that page goes. In
 * init, the URL from the arguments gets version and channel parameters added and is loaded in a
 * JavaScript-enabled WebView. MyWebClient intercepts navigation: custom-scheme links open recharge
 * screens, post a gold refresh event or open a live room, and other links may be sent to an
 * external browser. MyWebChromeClient swaps the page for a full-screen custom view, such as video,
 * and back again. Downloads started by the page are queued with the system DownloadManager, and
 * the lifecycle callbacks pause, resume and destroy the WebView.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.greenrobot.eventbus.EventBus;

public class DialogWebView extends BaseLifecycleDialog implements View.OnClickListener, DownloadListener {
    public static final String TAG = "webview_dialog";

    public final static int MENU_ACTION_OPEN_EXTERNAL = 0;

    private WebView _webView;
    private ControlSpriteAnimator _progressInProcess;
    private ViewStub _viewStubProgressInProcess;
    private View _pnlProgressInProcess;
    private FrameLayout _customViewContainer;
    private View _webProgress;
    private LinearLayout _webViewPage;

    private View _customView;
    private WebChromeClient.CustomViewCallback _customViewCallback;
    private MyWebChromeClient _webChromeClient;
    private MyWebClient _webViewClient;
    /**
     * URL of the first page, set in init only when the argument is non-empty; later links are
     * compared with its host and path.
     */
    private String _firstUrl;
    /**
     * When true, shouldOverrideUrlLoading uses the first-URL comparison instead of WebUrlsHelper;
     * it starts as false.
     */
    private boolean _isOpenLinksExternal;
    /**
     * Set after the first navigation checked in external-links mode, so that first navigation
     * always stays inside the WebView.
     */
    private boolean _isNextPage;

    private ContextMenuPopup _contextPopupMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    protected void initControls(View view) {
        _viewStubProgressInProcess = view.findViewById(R.id.viewStubProgressInProcess);

        _customViewContainer = view.findViewById(R.id.customViewContainer);
        _webViewPage = view.findViewById(R.id.webViewPage);
        _webView = view.findViewById(R.id.webView);
        _webProgress = view.findViewById(R.id.webProgress);

        view.findViewById(R.id.viewExit).setOnClickListener(this);
    }

    @Override
    protected void init() {
        String url = "";
        // With no arguments the URL stays empty, so nothing is loaded and _firstUrl stays null.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        // The extra parameters are joined with "&", so the incoming URL must already carry a query
        // string for the result to stay well formed.
        if(!TextUtils.isEmpty(url)){
            //  ver + channel
            url += "&ver=20250923&channel_id=" + ChannelUtil.getChannel(ContextHelper.getApplicationContext());

        }

        // The clients are kept in fields because hideCustomView calls the chrome client directly.
        _webViewClient = new MyWebClient();
        _webView.setWebViewClient(_webViewClient);

        _webChromeClient = new MyWebChromeClient();
        _webView.setWebChromeClient(_webChromeClient);

        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        // Page-initiated downloads go to onDownloadStart below instead of being rendered.
        _webView.setDownloadListener(this);

        if(!TextUtils.isEmpty(url)){
            _firstUrl = url;
            _webView.loadUrl(url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window styling is done here because the dialog window exists only after super.onStart.
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams param = window.getAttributes();
            param.dimAmount = 0.0f;
            param.gravity = Gravity.BOTTOM;
            window.setAttributes(param);
            // The sheet takes 70% of the display height, e.g. 2000 px becomes a window 1400 px
            // tall.
            Float height = My.Device.getDisplayHeightPx() * 0.7f;
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height.intValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and the field cleared so the destroyed instance cannot be
        // reused.
        if (_webView != null) {
            _webView.destroy();
            _webView = null;
        }
    }

    /**
     * The URL travels in the arguments bundle under "url", which init reads back.
     */
    public static DialogWebView newInstance(String url) {

        Bundle bundle = new Bundle();
        DialogWebView dialog = new DialogWebView();
        bundle.putString("url", url);
        dialog.setArguments(bundle);

        return dialog;
    }

    /**
     * True while a full-screen custom view from the page is shown in _customViewContainer.
     */
    public boolean inCustomView() {
        return (_customView != null);
    }

    public void hideCustomView() {
        _webChromeClient.onHideCustomView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The custom view is closed before pausing so the activity's fullscreen flags are restored
        // and the page is visible again.
        if (inCustomView()) {
            hideCustomView();
        }
        _webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        _webView.onResume();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewExit) {
            dismiss();
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        /**
         * Inflated lazily on first request and then reused for every later request.
         */
        private View _videoProgressView;

        @Override
        public View getVideoLoadingProgressView() {

            if (_videoProgressView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                _videoProgressView = inflater.inflate(R.layout.layout_webprogress, null);
            }
            return _videoProgressView;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // The activity is locked to portrait and switched to fullscreen before the duplicate
            // check, so these flags change even when the view is rejected.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // If a custom view is already shown, the new one is declined at once through its
            // callback and the first one stays.
            if (_customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            _customView = view;

            // The page is hidden and the custom view is placed in the container; the callback is
            // kept so onHideCustomView can report when it closes.
            _webViewPage.setVisibility(View.GONE);
            _webView.setVisibility(View.GONE);
            _customViewContainer.setVisibility(View.VISIBLE);
            _customViewContainer.addView(view);
            _customViewCallback = callback;
        }

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; the two-argument version always keeps
            // portrait.
            onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            // Nothing is shown, so the activity flags and the layout are left unchanged.
            if (_customView == null)
                return;

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            _webView.setVisibility(View.VISIBLE);
            _webViewPage.setVisibility(View.VISIBLE);
            _customViewContainer.setVisibility(View.GONE);

            // The view is removed and the page is told it is hidden before the field is cleared,
            // so inCustomView returns false only after cleanup.
            _customView.setVisibility(View.GONE);

            _customViewContainer.removeView(_customView);
            _customViewCallback.onCustomViewHidden();
            _customView = null;
        }
    }

    private class MyWebClient extends WebViewClient {

        /**
         * Updated in onPageStarted; it is the page reloaded after a link is sent to the external
         * browser.
         */
        private String _currentUrl = "";
        /**
         * Ensures that reload of _currentUrl happens at most once for this client.
         */
        private boolean _opened;

        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Every custom-scheme URL returns true, so the WebView never tries to load it itself.
            // "recharge_vip" is tested before "recharge" because the second is a substring of the
            // first.
            if(url.startsWith("hellopalapp")) {
                // url解析
                if(url.contains("recharge_vip")) {
                    // 充值VIP
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if(url.contains("recharge")) {
                    // 充值
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if(url.contains("refresh_gold")) {
                    // 更新用户的金币
                    EventBus.getDefault().post(new UpdateGoldEvent(true));
                } else if(url.contains("live")) {
                    // 跳转至直播间
                    try {
                        // hellopalapp://pal/live?roomId=2233&from=h5&hostHead=head1.jpg&userType=1
                        String params = url.substring(url.indexOf("?"));
                        // Values are read by position, so the parameters must come in exactly this
                        // order. Fewer than four, or no "?", throws an exception that is caught
                        // and logged below.
                        String[] arrParams = params.split("&");
                        // roomId
                        String roomIdParam = arrParams[0];
                        String roomId = roomIdParam.substring(roomIdParam.indexOf("=")+1);
                        // from
                        String fromParam = arrParams[1];
                        String from = fromParam.substring(fromParam.indexOf("=")+1);
                        // hostHead：主播头像url
                        String hostHeadParam = arrParams[2];
                        String hostHead = hostHeadParam.substring(hostHeadParam.indexOf("=")+1);
                        // userType： 0表示普通用户；1 表示vip；2 表示svip
                        String userType = arrParams[3];
                        userType = userType.substring(userType.indexOf("=")+1);

                        // Only userType 1 opens the live room; 0, 2 or any other value does
                        // nothing, though the URL is still consumed.
                        int userTypeVal = Integer.parseInt(userType);
                        if(userTypeVal == 1) { // vip用户
                            startActivityWithTransition(activity -> {
                                return ActivityLivePlay.createIntent(getContext(), hostHead, Integer.parseInt(roomId), from);
                            });
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }

                }
                return true;
            }

            // External-links mode: only the first page and links that keep its host and path stay
            // inside the WebView.
            if (_isOpenLinksExternal) {

                if(_isNextPage && !TextUtils.isEmpty(_firstUrl)){ //  не на главной странице
                    Uri firstUri = Uri.parse(_firstUrl);
                    Uri uri = Uri.parse(url);

                    // A link that differs only in its query or fragment stays inside, e.g. the
                    // same page with "?tab=2".
                    if(!firstUri.getHost().equals(uri.getHost()) || !firstUri.getPath().equals(uri.getPath())){ //  если не тот же хост или путь
                        com.daltador.alive.common.help_classes.My.Device.openExternalBrowser(getContext(), url);
                        return true;
                    }
                }
                _isNextPage = true;
            } else {

                // Only the OPEN_EXTERNAL verdict is handled; any other verdict falls through to
                // the default loading.
                switch (WebUrlsHelper.INSTANCE.checkUrl(url)) {
                    case OPEN_EXTERNAL:
                        // When the browser opened, a current page is known and no reload has
                        // happened yet, loading stops and the current page is reloaded once.
                        // Either way the link is not loaded in the WebView.
                        if (com.daltador.alive.common.help_classes.My.Device.openExternalBrowser(getContext(), url) && !TextUtils.isEmpty(_currentUrl) && !_opened) {
                            _opened = true;
                            view.stopLoading();
                            view.loadUrl(_currentUrl);
                        }
                        return true;
                }
            }

            // The default returns false here, so the WebView loads the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the page now loading so the OPEN_EXTERNAL branch can return to it.
            _currentUrl = url;

            // The progress indicator stays visible from page start until onPageFinished hides it.
            _webProgress.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            _webProgress.setVisibility(View.GONE);
        }

        String getCurrentUrl() {
            return _currentUrl;
        }

    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);   
            String cookies = CookieManager.getInstance().getCookie(url);   
            request.addRequestHeader("cookie", cookies);   
            request.addRequestHeader("User-Agent", userAgent);   
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));   
            request.allowScanningByMediaScanner();   
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);   
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));   
            DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);   
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

}
