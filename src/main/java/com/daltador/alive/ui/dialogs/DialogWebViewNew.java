/*
 * Shows a web page in a bottom-anchored dialog covering three quarters of the screen, loading the
 * URL given to newInstance with a showLevel query parameter appended. A custom WebViewClient
 * intercepts app-scheme links for recharge, gold refresh and live rooms, and a custom
 * WebChromeClient swaps the page for a fullscreen custom view such as video. A JavaScript bridge
 * lets the page ask for recharge, invite sharing or back navigation, and each request moves onto
 * the UI thread. The user's avatar and id arrive asynchronously from a view model and feed the
 * invite share dialog. Page downloads go to the system DownloadManager, and destroying the dialog
 * destroys the WebView and posts a close event on the EventBus.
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
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.game.CloseWebGameEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.SimpleBrowserViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivitySettings;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered as the WebView's DownloadListener in init, so every download the page starts lands in
 * onDownloadStart; as click listener it reacts only to the exit view.
 */
public class DialogWebViewNew extends BaseLifecycleDialog implements View.OnClickListener, DownloadListener{
    public static final String TAG = "webview_dialog_new";

    private View _pnlProgressInProcess;
    private ControlSpriteAnimator _progressInProcess;
    private MyWebChromeClient _webChromeClient;
    private MyWebClient _webViewClient;
    /**
     * Set while the chrome client shows a fullscreen custom view and cleared when it is hidden;
     * inCustomView reads it so onPause can restore the page first.
     */
    private View _customView;
    private View _webProgress;
    private FrameLayout _customViewContainer;
    private LinearLayout _webViewPage;
    /**
     * Kept from onShowCustomView so onHideCustomView can tell the WebView the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback _customViewCallback;
    /**
     * URL actually loaded, including the appended showLevel parameter; stays unset when no URL
     * argument was given.
     */
    private String _firstUrl;
    private boolean _isNextPage;
    private boolean _isOpenLinksExternal;
    private ViewStub _viewStubProgressInProcess;
    public static final int MENU_ACTION_OPEN_EXTERNAL = 0;
    private WebView _webView;

    /**
     * These three are filled by the self-data observer in init; until the first response arrives
     * they stay 0 or null, and onShowInvite then passes those values on.
     */
    private int mUidx;
    private String cover;
    private int vipLevel;
    private ContextMenuPopup _contextPopupMenu;

    private SimpleBrowserViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_webview;
    }

    @Override
    protected void initControls(View v) {

        _viewStubProgressInProcess = v.findViewById(R.id.viewStubProgressInProcess);
        _customViewContainer = v.findViewById(R.id.customViewContainer);
        _webViewPage = v.findViewById(R.id.webViewPage);
        _webView = v.findViewById(R.id.webView);
        _webProgress = v.findViewById(R.id.webProgress);
        v.findViewById(R.id.viewExit).setOnClickListener(this);

    }

    @Override
    protected void init() {

        String url = "";
        // Arguments come from newInstance; without them the URL stays empty and nothing is loaded
        // below.
        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

        MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
        // showLevel is 1 only when login info exists and reports a login count above zero; a
        // missing view model or missing value gives 0.
        int showLevel = mainViewModel != null && mainViewModel.loginInfoData.getValue() != null &&
                mainViewModel.loginInfoData.getValue().getData().getLoginCount() > 0 ? 1 : 0;
        if (!TextUtils.isEmpty(url)) {
            url += (url.contains("?") ? "&" : "?") + "showLevel=" + showLevel;
        }
        _webViewClient = new MyWebClient();
        _webView.setWebViewClient(_webViewClient);
        _webChromeClient = new MyWebChromeClient();
        _webView.setWebChromeClient(_webChromeClient);
        // Exposes JsCallback to page scripts as window.AndroidCallback, so a call like
        // AndroidCallback.rechargeClick() reaches the bridge methods; this needs JavaScript, which
        // the next line enables.
        _webView.addJavascriptInterface(new JsCallback(this), "AndroidCallback");
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        _webView.getSettings().setDomStorageEnabled(true);
        _webView.getSettings().setDatabaseEnabled(true);
        _webView.getSettings().setAllowFileAccess(true);
        _webView.getSettings().setAllowFileAccessFromFileURLs(false);
        _webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        _webView.setDownloadListener(this);

        if (!TextUtils.isEmpty(url)) {
            LogUtils.i("WebView", url);
            _firstUrl = url;
            _webView.loadUrl(url);
        }

        viewModel = new ViewModelProvider(this).get(SimpleBrowserViewModel.class);
        // Runs asynchronously once getSelf below delivers data; responses without a self user are
        // ignored.
        viewModel.getSelfData().observe(this, userSelfModule -> {
            if (userSelfModule != null && userSelfModule.getSelf() != null) {
                cover = userSelfModule.getSelf().getAvatar();
                mUidx = userSelfModule.getSelf().getUidx();
                vipLevel = userSelfModule.getSelf().getUser_role().getRole_id();
            }
        });
        viewModel.getSelf();

    }

    /**
     * The URL is stored under the "url" key that init reads back when the dialog is set up.
     */
    public static DialogWebViewNew newInstance(String url) {
        Bundle arguments = new Bundle();

        DialogWebViewNew fragment = new DialogWebViewNew();

        arguments.putString("url", url);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || dialog.getWindow() == null)
            return;
        Window window = dialog.getWindow();
        // Anchors the window at the bottom with no dimming and a transparent background, so only
        // the layout's own content shows over the activity.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.0f;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Full width and three quarters of the display height, truncated to int: a 2000 px tall
        // display gives 1500 px.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                (int) (My.Device.getDisplayHeightPx() * 0.75F));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (_webView != null) {
            _webView.destroy();
            _webView = null;
        }
        // Posted on every destroy, however the dialog was closed.
        EventBus.getDefault().post(new CloseWebGameEvent());
    }

    /**
     * True between onShowCustomView and onHideCustomView.
     */
    public boolean inCustomView() {
        return (_customView != null);
    }

    /**
     * Delegates to the chrome client so the same teardown runs as when the WebView itself closes
     * the view.
     */
    public void hideCustomView() {
        _webChromeClient.onHideCustomView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A fullscreen custom view is closed before pausing, so window flags and page visibility
        // are restored while the dialog is still active.
        if (this.inCustomView()) {
            this.hideCustomView();
        }
        if (_webView != null) {
            _webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        _webView.onResume();
        // On every resume the loaded page is asked to run its refreshWealth function; the result
        // is ignored.
        _webView.evaluateJavascript("window.refreshWealth()", null);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewExit) {
            dismiss();
        }
    }

    public class JsCallback{

        DialogWebViewNew context;
        public JsCallback(DialogWebViewNew context) {
            this.context = context;
        }

        @JavascriptInterface
        public void rechargeClick(){
            context.getActivity().runOnUiThread(()->{
                // Only the Google channel reacts; on other channels this entry point does nothing.
                if (ChannelUtil.isGoogle()) {
                    startActivityWithTransition(
                            ActivitySettings::createOpenTransactionSettingsIntent);
                }

            });
        }

        @JavascriptInterface
        public void rechargeNewClick(){
            context.getActivity().runOnUiThread(() -> {
                if (ChannelUtil.isGoogle()) {
                    startActivityWithTransition(
                            ActivitySettings::createOpenTransactionSettingsIntent);
                } else {
                    // Other channels open the recharge page in the in-app browser, with both the
                    // page URL and the cookie value first passed through getThirdUrlParam.
                    String url = HPChatContextHelper.getInstance().getThirdUrlParam(
                            ShareSettingHelper.getInstance().getPageUrl1());
                    String cookie = HPChatContextHelper.getInstance().getThirdUrlParam(
                            ShareSettingHelper.getInstance().getPageUrl1_1());

                    String finalUrl = url;
                    String finalCookie = cookie;
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(
                            getContext(), finalUrl, ContextHelper.getString(R.string.recharge),
                            finalCookie));
                }

            });
        }

        @JavascriptInterface
        public void userCenterClick(){
            context.getActivity().runOnUiThread(()->{
                if (context != null){
                    // Goes one step back in page history, or closes the dialog when there is none.
                    context.onBackPressed();
                }
            });
        }

        @JavascriptInterface
        public void userInviteNewClick(String jumplink,String imageUrl,String des){
            context.getActivity().runOnUiThread(()->{
                if (context != null){
                    context.onShowInvite(jumplink,imageUrl,des);
                }
            });
        }

        @JavascriptInterface
        public void userInviteClick(){
            context.getActivity().runOnUiThread(()->{
                if (context != null){
                    // Same as userInviteNewClick but with empty link, image and description.
                    context.onShowInvite("","","");
                }
            });
        }

    }

    public void onBackPressed() {
        // Back first walks the WebView history; the dialog is dismissed only when no earlier page
        // remains.
        if (_webView.canGoBack())
            _webView.goBack();
        else
            dismiss();

    }


    /**
     * Remembers the page being loaded and drives the progress view between page start and finish,
     * besides intercepting app-scheme links.
     */
    private class MyWebClient extends WebViewClient {
        /**
         * Makes the reload after an external open happen only once for this client.
         */
        private boolean _opened;
        private String _currentUrl = "";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // App-scheme links never load in the WebView; every branch ends by returning true.
            // Checks run in order, so recharge_vip is tested before recharge, and a URL containing
            // both recharge and live is treated as recharge.
            if (url.startsWith("hellopalapp")){
                if(url.contains("recharge_vip")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else if (url.contains("recharge")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }  else if (url.contains("refresh_gold")) {
                    // Asks listeners to refresh the gold balance; the page itself stays where it
                    // is.
                    EventBus.getDefault().post(new UpdateGoldEvent(true));
                } else if (url.contains("live")) {
                    try {
                        // Parameters are read by position, not by name: "...?r=12&p=abc&u=7&a=1"
                        // splits into "?r=12", "p=abc", "u=7", "a=1", giving room 12, pull abc,
                        // uid 7 and allow 1, which opens the live room. No '?', fewer than four
                        // parts or a non-numeric allow value throws, is logged, and the link is
                        // still consumed.
                        String param = url.substring(url.indexOf("?"));
                        String[] split = param.split("&");
                        String roomNumber = split[0].substring(split[0].indexOf("=") + 1);
                        String pull = split[1].substring(split[1].indexOf("=") + 1);
                        String uid = split[2].substring(split[2].indexOf("=") + 1);
                        String isAllow = split[3];
                        int allow = Integer.parseInt(isAllow.substring(isAllow.indexOf("=") + 1));
                        if (allow == 1) {
                            startActivityWithTransition(
                                    activity -> ActivityLivePlay.createIntent(getContext(), uid, Integer.parseInt(roomNumber), pull));
                        }
                        return true;
                    } catch (Exception ignore) {
                        LogWriter.e(ignore);
                    }
                }
                return true;
            }
            if (_isOpenLinksExternal) {
                if (_isNextPage && !TextUtils.isEmpty(_firstUrl)) {
                    Uri fistRequest = Uri.parse(_firstUrl);
                    Uri currentRequest = Uri.parse(url);
                    if (!fistRequest.getHost().equals(currentRequest.getHost())
                            || !fistRequest.getPath().equals(currentRequest.getPath())) {
                        com.daltador.alive.common.help_classes.My.Device.openExternalBrowser(getContext(), url);
                        return true;
                    }

                }
                _isNextPage = true;
            } else {
                // WebUrlsHelper classifies each URL; for OPEN_EXTERNAL the link goes to the
                // external browser and is not loaded here, while other results fall through to the
                // default handling.
                switch (WebUrlsHelper.INSTANCE.checkUrl(url)) {
                    case OPEN_EXTERNAL:
                        if (com.daltador.alive.common.help_classes.My.Device.openExternalBrowser(getContext(), url))
                            if (!TextUtils.isEmpty(_currentUrl) && !_opened) {
                                _opened = true;
                                view.stopLoading();
                                view.loadUrl(_currentUrl);
                            }
                        return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted (WebView view, String url, Bitmap favicon){
            super.onPageStarted(view, url, favicon);
            // Remembered so shouldOverrideUrlLoading can reload this page after sending a link
            // outside.
            _currentUrl = url;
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

    /**
     * Handles fullscreen content by hiding the page and putting the view supplied by the WebView
     * into a separate container.
     */
    private class MyWebChromeClient extends WebChromeClient {
        private View _videoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is ignored; both variants share the two-argument handling,
            // which sets portrait.
            onShowCustomView(view, callback);

        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and reused afterwards.
            if (_videoProgressView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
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
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


            // Only one custom view at a time: a second request is refused at once through its own
            // callback, and the first view stays in place.
            if (_customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            _customView = view;

            _webViewPage.setVisibility(View.GONE);

            _webView.setVisibility(View.GONE);

            _customViewContainer.setVisibility(View.VISIBLE);

            _customViewContainer.addView(view);

            _customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is shown, so a repeated hide changes no window flags.
            if (_customView == null) {
                return;
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            _webView.setVisibility(View.VISIBLE);

            _webViewPage.setVisibility(View.VISIBLE);

            _customViewContainer.setVisibility(View.GONE);
            _customView.setVisibility(View.GONE);
            _customViewContainer.removeView(_customView);
            // The WebView is notified before _customView is cleared, so inCustomView turns false
            // only after teardown.
            _customViewCallback.onCustomViewHidden();
            _customView = null;

        }
    }
    public void onShowInvite(String jumplink,String imageUrl,String des){
        // Reuses a share dialog already registered under this tag, otherwise creates one with the
        // self user id, then adds it and passes it the IM user id and the avatar. The IM user id
        // must parse as an int, or parseInt throws.
        DialogLiveShareAction dialogLiveShareAction = (DialogLiveShareAction) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "dialog_live_share_action");
        if (dialogLiveShareAction == null) {
            dialogLiveShareAction = DialogLiveShareAction.newInstance(2,mUidx, jumplink, imageUrl, des);
        }

        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialogLiveShareAction, "dialog_live_share_action");
        dialogLiveShareAction.setData(Integer.parseInt(IMHelp.getInstance().getUserId()), cover);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength){
        try{
            // The download goes to the system DownloadManager with the cookies stored for that URL
            // and the WebView's user agent, so the request carries the page's session. The file
            // name is guessed from the URL, Content-Disposition and MIME type and saved in the
            // public Downloads folder with a notification on completion. Any failure, such as an
            // unparsable URL or no attached activity, is only logged.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimeType);
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimeType));
            DownloadManager dm = ((DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE));
            dm.enqueue(request);
        } catch (Exception e){
            LogWriter.e(e);
        }

    }
}
