/*
 * Shows a web page inside the app's WebView. The URL either comes straight from the launching
 * intent or is first fetched from the server by a reference name, and the screen adds a header, an
 * optional back button and a popup menu that reopens the current page in an external browser.
 * Every navigation passes through MyWebClient, which turns links on the app's custom scheme into
 * native screens or events and may send other links to the external browser. MyWebChromeClient
 * swaps the page for a fullscreen custom view and back, sharing _customView with the back key and
 * onPause. The WebView is paused, resumed and destroyed along with the activity.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.WebUrlsHelper;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;
import com.daltador.alive.common.ui.popup_menu.ContextMenuPopup;
import com.daltador.alive.entities.event.UpdateGoldEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.GetUrlsTask;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.help_classes.SettingsUser;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.rest.response.ResponseGetUrls;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.personal_center.ui.activities.ActivitySetting;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the click listener for the header buttons and as the WebView's download listener, so
 * file downloads reach onDownloadStart instead of loading as pages.
 */
public class ActivityBrowser extends HPActivityBase implements View.OnClickListener, DownloadListener {

    private ControlSpriteAnimator _progressInProcess;
    /**
     * Stays null until the progress stub is first inflated in showProgressInProcess;
     * hideProgressInProcess relies on that null check.
     */
    private View _pnlProgressInProcess;
    private ViewStub _viewStubProgressInProcess;
    private FrameLayout _customViewContainer;
    private LinearLayout _webViewPage;
    private WebView _webView;
    private View _btnBack;
    private TextView _txtHeader;
    /**
     * Read from the intent; when true, navigation away from the first page's host and path leaves
     * the app (see shouldOverrideUrlLoading).
     */
    private boolean _isOpenLinksExternal;
    /**
     * False until the first intercepted navigation in external-links mode, so that navigation is
     * always let through.
     */
    private boolean _isNextPage;
    /**
     * The page that external-links mode compares against; set only when the first page load is
     * issued, either from the intent or from the fetched URL.
     */
    private String _firstUrl;
    private View _btnOpenMenu;
    /**
     * Non-null while the popup is open, which stops a second tap from opening another one; cleared
     * when the popup closes or fails to show.
     */
    private ContextMenuPopup _contextPopupMenu;
    /**
     * The fullscreen view the page asked for; non-null exactly while it is shown, which is what
     * inCustomView reports.
     */
    private View _customView;
    private MyWebChromeClient _webChromeClient;
    private MyWebClient _webViewClient;
    private WebChromeClient.CustomViewCallback _customViewCallback;
    private View _webProgress;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {

        StatusBarUtil.from(this)
            .setLightStatusBar(true)
            .setTransparentStatusbar(true)
            .process();

        setContentView(R.layout.activity_browser);

        // The views must be looked up before initControls attaches listeners and reads them.
        loadControls();
        initControls();
    }

    private void loadControls() {
        _viewStubProgressInProcess = (ViewStub) findViewById(R.id.viewStubProgressInProcess);
        _customViewContainer = (FrameLayout) findViewById(R.id.customViewContainer);
        _webViewPage = (LinearLayout) findViewById(R.id.webViewPage);
        _btnBack = findViewById(R.id.viewBack);
        _webView = (WebView) findViewById(R.id.webView);
        _txtHeader = (TextView) findViewById(R.id.txtHeader);
        _webProgress = findViewById(R.id.webProgress);
        _btnOpenMenu = findViewById(R.id.btnOpenMenu);
    }

    private void initControls() {
        _btnBack.setOnClickListener(this);
        _btnOpenMenu.setOnClickListener(this);

        _webViewClient = new MyWebClient();
        _webView.setWebViewClient(_webViewClient);
        _webChromeClient = new MyWebChromeClient();
        _webView.setWebChromeClient(_webChromeClient);

        // Scripts are enabled for the pages, and the download listener routes file links to
        // onDownloadStart.
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        _webView.setDownloadListener(this);

        IntentActivityBrowser intent = new IntentActivityBrowser(getIntent());
        _isOpenLinksExternal = intent.isOpenLinksExternal();

        // INVISIBLE rather than GONE keeps the button's space in the header layout.
        _btnBack.setVisibility(intent.getShowBackButton() ? View.VISIBLE : View.INVISIBLE);

        _txtHeader.setText(intent.getHeaderText());

        // DEFAULT loads the intent's URL at once; other show types fetch the URL asynchronously
        // first.
        if(intent.getShowType() == IntentActivityBrowser.EShowType.DEFAULT) {
            _webView.loadUrl(_firstUrl = intent.getUrl());
        } else {
            showData(intent.getShowType(), intent.getReferenceName());
        }
    }

    /**
     * Maps the show type to the numeric urls type for GetUrlsTask: NEWS uses 1, LEARNING_LANGUAGE
     * and TUTORIAL use 2; any other type loads nothing.
     */
    private void showData(IntentActivityBrowser.EShowType showType, String refName) {
        switch (showType) {
            case LEARNING_LANGUAGE: showByReferenceName(refName, 2); break;
            case NEWS: showByReferenceName(refName, 1); break;
            case TUTORIAL: showByReferenceName(refName, 2); break;
        }
    }

    /**
     * The menu stays disabled until a URL is loaded, so "open in browser" can't act on an empty
     * page; the request carries the urls type, reference name and current app language and runs on
     * the shared executor.
     */
    private void showByReferenceName(final String refName, int urlsType) {
        showProgress(true);
        _btnOpenMenu.setEnabled(false);
        new GetUrlsTask(getEnvironment().getRequestContext()) {

            @Override
            protected void onPostExecute(ResponseGetUrls response) {
                super.onPostExecute(response);
                // onDestroy nulls _webView, so a response that arrives after the activity is gone
                // is dropped here.
                if(_webView == null) {
                    return;
                }
                showProgress(false);
                // Only a successful response with a non-empty URL is shown; anything else,
                // including a null response, closes the activity since there is nothing to
                // display.
                if(response != null && response.isSuccessful() && !TextUtils.isEmpty(response.getUrl())) {
                    SettingsUser settings = AppConfig.getInstance().getSettingsUser();
                    // The flag is set before the event is logged, so the "once" event fires only
                    // while the setting is still false; the plain event is logged on every
                    // successful load.
                    if(!settings.isShowTutorialOnce()) {
                        settings.setShowTutorialOnce(true);
                        Map<String, String> params = new HashMap<>();
                        params.put("RefName", refName);
                        FlurryService.logEvent("Show Tutorial Once", params);
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("RefName", refName);
                    FlurryService.logEvent("Show Tutorial", params);
                    _webView.loadUrl(_firstUrl = response.getUrl());
                    _btnOpenMenu.setEnabled(true);
                } else {
                    finish();
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, new GetUrlsTask.Args(urlsType, refName, HPLanguageHelper.getCurrentAppLanguage(getEnvironment())));
    }

    private void showProgress(boolean isShow) {
        if (isShow) {
            showProgressInProcess();
        } else {
            hideProgressInProcess();
        }
    }

    /**
     * The stub is inflated only on the first call, because a ViewStub can be inflated just once;
     * later calls reuse the panel and restart the animator.
     */
    private void showProgressInProcess() {
        if(_pnlProgressInProcess == null) {
            _pnlProgressInProcess = _viewStubProgressInProcess.inflate();
            _progressInProcess = (ControlSpriteAnimator) _pnlProgressInProcess.findViewById(R.id.progress);
            _progressInProcess.setProgressStyle(ProgressStyleArgs.createArgs());
        }
        _pnlProgressInProcess.setVisibility(View.VISIBLE);
        _progressInProcess.start();
    }

    /**
     * Does nothing if the panel was never inflated.
     */
    private void hideProgressInProcess() {
        if(_pnlProgressInProcess != null) {
            _pnlProgressInProcess.setVisibility(View.GONE);
        }
    }

    private class MyWebClient extends WebViewClient {

        /**
         * The URL of the most recent page load to start; empty until the first onPageStarted, and
         * read by the menu and by the OPEN_EXTERNAL reload.
         */
        private String _currentUrl = "";
        /**
         * Makes the reload after an external open happen at most once for this client.
         */
        private boolean _opened;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Custom-scheme links are handled natively and never loaded. bindMobile and publish
            // are separate ifs, while the rest form an else-if chain, so one URL can trigger more
            // than one action.
            if(url.startsWith("hellopalapp")) {
                if(url.contains("bindMobile")){
                    startActivityWithTransition(ActivitySetting::createOpenSettingsSafeVerifyIntent);
                }
                if(url.contains("publish")){
                    try {
                        // Takes the value of the first query parameter: for "?status=1&x=2" the
                        // first piece is "?status=1", the text after '=' is "1", and the moment
                        // screen opens with true. Parse failures are logged and ignored.
                        String status = url.substring(url.indexOf("?")).split("&")[0].substring(url.substring(url.indexOf("?")).split("&")[0].indexOf("=") + 1);
                        startActivityWithTransition(activity ->
                                ActivityMomentCreate.createIntent(ActivityBrowser.this, Integer.parseInt(status) == 1));
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }

                // recharge_vip must be tested before recharge, because contains("recharge") also
                // matches it.
                if(url.contains("recharge_vip")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(url.contains("recharge")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(url.contains("refresh_gold")){
                    EventBus.getDefault().post(new UpdateGoldEvent(true));
                }
                else if(url.contains("nobleCenter")){
                    // The camel-case segment is rewritten with underscores before the URL is
                    // passed on as an ACTION_VIEW intent.
                    url = url.replace("nobleCenter", "noble_center");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(url.contains("myMedal")){
                    url = url.replace("myMedal", "my_medal");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(url.contains("taskCenter")){
                    url = url.replace("taskCenter", "task_center");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else if(url.contains("live")){
                    try {
                        String[] result = url.substring(url.indexOf("?")).split("&");
                        String hostId = (result[0].substring(result[0].indexOf("=") + 1));
                        String streamName = (result[1].substring(result[1].indexOf("=") + 1));
                        String roomId = (result[2].substring(result[2].indexOf("=") + 1));
                        int status = Integer.parseInt(result[3].substring(result[3].indexOf("=") + 1));
                        if(status == 1){
                            startActivityWithTransition(activity ->
                                    ActivityLivePlay.createIntent(ActivityBrowser.this, roomId, Integer.parseInt(hostId), streamName));
                        } else {
                            startActivityWithTransition(activity ->
                                    ActivityProfileDetails.createIntent(ActivityBrowser.this, hostId));
                        }
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
                else if(url.contains("user")){
                    try {
                        String userId = (url.substring(url.indexOf("?")).split("&")[0].substring(url.substring(url.indexOf("?")).split("&")[0].indexOf("=") + 1));
                        startActivityWithTransition(activity ->
                                ActivityProfileDetails.createIntent(ActivityBrowser.this, userId));
                    } catch (Exception e) {
                        LogWriter.e(e);
                    }
                }
                // Returning true keeps the WebView from trying to load the custom-scheme URL.
                return true;
            }

            // In external-links mode the first navigation, or any navigation while _firstUrl is
            // empty, stays in the WebView. Later URLs whose host or path differ from _firstUrl go
            // to the external browser; the same host and path with a different query stay here.
            if(_isOpenLinksExternal) {
                if(!_isNextPage || TextUtils.isEmpty(_firstUrl)) {
                    _isNextPage = true;
                } else {
                    Uri.Builder build = Uri.parse(_firstUrl).buildUpon();
                    Uri uri1 = build.build();
                    Uri uri2 = Uri.parse(url);
                    if (!uri1.getHost().equals(uri2.getHost()) || !uri1.getPath().equals(uri2.getPath())){
                        My.Device.openExternalBrowser(ActivityBrowser.this, url);
                        return true;
                    }
                }
            } else {
                // Otherwise WebUrlsHelper decides. For OPEN_EXTERNAL the link is always consumed;
                // if the browser opened and a page was already shown, the current URL is reloaded
                // once so the WebView returns to that page.
                switch (WebUrlsHelper.INSTANCE.checkUrl(url)) {
                    case OPEN_EXTERNAL:
                        if(My.Device.openExternalBrowser(ActivityBrowser.this, url)
                                && !TextUtils.isEmpty(_currentUrl)
                                && !_opened) {
                            _opened = true;
                            view.stopLoading();
                            view.loadUrl(_currentUrl);
                        }
                        return true;
                    default:
                        break;
                }
            }
            // All other URLs get the default WebViewClient handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Records the URL for the menu and the reload path, and shows the thin page-loading
            // bar until onPageFinished hides it.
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

    private class MyWebChromeClient extends WebChromeClient {
        private View _videoProgressView;

        /**
         * The requested orientation is not used; the call is handled like the two-argument
         * version.
         */
        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            onShowCustomView(view, callback);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and reused for every later video load.
            if (_videoProgressView == null) {
                _videoProgressView = View.inflate(ActivityBrowser.this, R.layout.layout_webprogress, null);
            }
            return _videoProgressView;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // Rotation and fullscreen are enabled before the duplicate check.
            ActivityBrowser.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Only one custom view is shown at a time; a second request is declined at once
            // through its own callback.
            if (_customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The page is hidden, the view is placed in the container, and the callback is kept so
            // onHideCustomView can tell the WebView when it is dismissed.
            _customView = view;
            ActivityBrowser.this._webViewPage.setVisibility(View.GONE);
            ActivityBrowser.this._webView.setVisibility(View.GONE);
            ActivityBrowser.this._customViewContainer.setVisibility(View.VISIBLE);
            ActivityBrowser.this._customViewContainer.addView(view);
            _customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is shown, so calls from onPause or the back key are
            // harmless.
            if (_customView == null)
                return;

            // Undoes onShowCustomView: portrait sensor orientation and non-fullscreen flags come
            // back, the page reappears, and the view is removed. The WebView is notified, and
            // clearing _customView makes inCustomView false.
            ActivityBrowser.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            ActivityBrowser.this._webView.setVisibility(View.VISIBLE);
            ActivityBrowser.this._webViewPage.setVisibility(View.VISIBLE);
            ActivityBrowser.this._customViewContainer.setVisibility(View.GONE);
            _customView.setVisibility(View.GONE);
            _customViewContainer.removeView(_customView);
            _customViewCallback.onCustomViewHidden();
            _customView = null;
        }
    }

    public boolean inCustomView() {
        return (_customView != null);
    }

    public void hideCustomView() {
        _webChromeClient.onHideCustomView();
    }

    /**
     * Fullscreen is left before the WebView is paused, so the activity never resumes in the custom
     * view.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (inCustomView()) {
            hideCustomView();
        }
        _webView.onPause();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        _webView.onResume();
    }

    /**
     * Back first leaves fullscreen, then steps back through WebView history, and only when neither
     * applies falls through to the base handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if ((_customView == null) && _webView.canGoBack()) {
                _webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == _btnBack.getId()) {
            finish();
        } else if (v.getId() == _btnOpenMenu.getId()) {
            showContextMenu();
        }
    }

    /**
     * The menu does not open while one is already open, when there is no current activity, or when
     * isOfflineMode(true) reports offline.
     */
    private void showContextMenu() {
        if(_contextPopupMenu != null) {
            return;
        }

        Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if(activity == null) {
            return;
        }

        if(ContextHelper.getApplication().isOfflineMode(true)) {
            return;
        }

        ContextMenuPopup.IContextMenuListener contextMenuListener = new ContextMenuPopup.IContextMenuListener() {

            @Override
            public void onContextMenuItemSelected(int itemId) {
                switch (itemId) {
                    case MENU_ACTION_OPEN_EXTERNAL:
                        // Uses the last page that started loading, not _firstUrl, so the browser
                        // gets the page the user is on.
                        String url = _webViewClient.getCurrentUrl();
                        if(!TextUtils.isEmpty(url)) {
                            // the session token is not passed on to the external browser
                            if(url.contains("&token=")) {
                                url = url.substring(0, url.indexOf("&token="));
                            }
                            My.Device.openExternalBrowser(activity, url);
                        }
                        break;
                }
            }

            @Override
            public void onPopupMenuClosed() {
                _contextPopupMenu = null;
            }
        };

        // The popup has a single item, matched by id in onContextMenuItemSelected;
        // onPopupMenuClosed frees the guard field so the menu can open again.
        _contextPopupMenu = new ContextMenuPopup(contextMenuListener)
                .setMenuLayout(R.layout.layout_context_menu2)
                .setItemLayout(R.layout.layout_context_menu_item2)
                .addMenuItem(MENU_ACTION_OPEN_EXTERNAL, null, ContextHelper.getString(R.string.open_in_dots));

        // If showing throws, the field is reset so a later tap can retry.
        try {
            _contextPopupMenu.show(activity, _btnOpenMenu, 0, activity.getResources().getDimensionPixelSize(R.dimen.indent_10));
        } catch (Exception ex) {
            _contextPopupMenu = null;
            LogWriter.e(ex);
        }
    }

    /**
     * Passes the download to the system DownloadManager with the WebView's cookies for the URL and
     * its user agent, so the server sees the same session. The file name is guessed from URL,
     * content disposition and MIME type, saved under public Downloads, with a notification kept
     * after completion; any exception is logged and the download dropped.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

            request.setMimeType(mimetype);
            String cookies = CookieManager.getInstance().getCookie(url);
            request.addRequestHeader("cookie", cookies);
            request.addRequestHeader("User-Agent", userAgent);
            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype));
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            dm.enqueue(request);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Destroys the WebView after the base teardown and nulls the field, which the pending
     * GetUrlsTask callback checks before touching it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(_webView != null) {
            _webView.destroy();
            _webView = null;
        }
    }

    /**
     * Id of the "open in" item, matched in onContextMenuItemSelected.
     */
    public static final int MENU_ACTION_OPEN_EXTERNAL = 0;
}
