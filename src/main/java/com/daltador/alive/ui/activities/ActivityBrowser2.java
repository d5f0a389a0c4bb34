/*
 * An activity that shows a web page in a WebView, with a back button, a header text and a menu
 * that reopens the current page in an external browser. onCreate first finds the views, then reads
 * IntentActivityBrowser arguments from the launching intent. In the DEFAULT show type it loads the
 * given URL; other show types only show a progress panel and disable the menu button. MyWebClient
 * records the current URL and decides which links leave the app, MyWebChromeClient swaps the page
 * for a full-screen custom view and back, and the shared _customView field tells the back key and
 * onPause whether that view is showing. Downloads started in the page are handed to the system
 * DownloadManager.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.DownloadManager;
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
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.ProgressStyleArgs;
import com.daltador.alive.intents.IntentActivityBrowser;

public class ActivityBrowser2 extends Activity implements View.OnClickListener, DownloadListener {
    private View _btnBack;
    private View _btnOpenMenu;
    private LinearLayout _webViewPage;
    private WebView _webView;
    private TextView _txtHeader;
    private View _webProgress;
    /**
     * When true, links whose host or path differ from the first URL open in an external browser
     * instead of the WebView.
     */
    private boolean _isOpenLinksExternal;
    /**
     * Stays false until the first link check in external-link mode, so that first navigation
     * always loads inside the WebView.
     */
    private boolean _isNextPage;
    /**
     * Set only for the DEFAULT show type; while it is empty or null, no link is sent outside in
     * external-link mode.
     */
    private String _firstUrl;

    private MyWebChromeClient _webChromeClient;
    private FrameLayout _customViewContainer;
    private WebChromeClient.CustomViewCallback _customViewCallback;
    /**
     * Non-null exactly while a full-screen custom view is showing; inCustomView, onKeyDown and
     * onShowCustomView all read it.
     */
    private View _customView;
    private MyWebClient _webViewClient;
    /**
     * Non-null while the popup is open, which stops a second popup from being built.
     */
    private ContextMenuPopup _contextPopupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        // Must run before initControls, which uses every field found here.
        loadControls();
        initControls();
    }

    /**
     * The stub is inflated lazily on the first showProgressInProcess, so _pnlProgressInProcess and
     * _progressInProcess stay null until then.
     */
    private ViewStub _viewStubProgressInProcess;
    private View _pnlProgressInProcess;
    private ControlSpriteAnimator _progressInProcess;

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

        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        // Downloads from the page arrive at onDownloadStart below.
        _webView.setDownloadListener(this);

        //Загрузка ресурса в зависимости от типа отображения
        IntentActivityBrowser args = new IntentActivityBrowser(getIntent());
        _isOpenLinksExternal = args.isOpenLinksExternal();
        _btnBack.setVisibility(args.getShowBackButton() ? View.VISIBLE : View.INVISIBLE);
        _txtHeader.setText(args.getHeaderText());

        //Загрузили нужные данные
        if (args.getShowType() == IntentActivityBrowser.EShowType.DEFAULT) {
            // The assignment also keeps the first URL for the host and path comparison in
            // shouldOverrideUrlLoading.
            _webView.loadUrl(_firstUrl = args.getUrl());
        } else
            showData(args.getShowType(), args.getReferenceName());
    }

    /**
     * TUTORIAL and LEARNING_LANGUAGE pass type 2 and NEWS passes 1; any other show type matches no
     * case and does nothing.
     */
    private void showData(IntentActivityBrowser.EShowType showType, String referenceName) {
        switch (showType) {
            case TUTORIAL:
                showByReferenceName(referenceName, 2);
                break;
            case NEWS:
                showByReferenceName(referenceName, 1);
                break;
            case LEARNING_LANGUAGE:
                showByReferenceName(referenceName, 2);
                break;
        }
    }

    private void showByReferenceName(final String referenceName, int type) {
        showProgress(true);
        //Убрать функции пока не загрузится страница
        _btnOpenMenu.setEnabled(false);
    }

    private void showProgress(boolean isShowProgress) {
        if (isShowProgress)
            showProgressInProcess();
        else
            hideProgressInProcess();
    }

    private void showProgressInProcess() {
        // A ViewStub can be inflated only once, so the inflated panel and its animator are kept
        // and reused on later calls.
        if (_pnlProgressInProcess == null) {
            _pnlProgressInProcess = _viewStubProgressInProcess.inflate();
            _progressInProcess = (ControlSpriteAnimator) _pnlProgressInProcess.findViewById(R.id.progress);
            _progressInProcess.setProgressStyle(ProgressStyleArgs.createArgs());
        }
        _pnlProgressInProcess.setVisibility(View.VISIBLE);
        _progressInProcess.start();
    }

    private void hideProgressInProcess() {
        // Hiding before the panel was ever inflated leaves nothing to do.
        if (_pnlProgressInProcess != null)
            _pnlProgressInProcess.setVisibility(View.GONE);
    }

    public boolean inCustomView() {
        return (_customView != null);
    }

    public void hideCustomView() {
        _webChromeClient.onHideCustomView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving full screen before pausing restores the window flags and orientation and
        // releases the custom view.
        if (inCustomView())
            hideCustomView();
        _webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        _webView.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes a full-screen custom view, then steps back in WebView history, and
        // only otherwise falls through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (inCustomView()) {
                hideCustomView();
                return true;
            }

            if (_customView == null && _webView.canGoBack()) {
                _webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == _btnBack.getId())
            finish();
        else if (v.getId() == _btnOpenMenu.getId())
            showContextMenu();
    }

    /**
     * Id of the only menu item; onContextMenuItemSelected matches on it.
     */
    public static final int MENU_ACTION_OPEN_EXTERNAL = 0;// showContextMenu

    private void showContextMenu() {
        // Ignored while a popup is open; the field is cleared when the popup closes or when
        // showing it fails.
        if (_contextPopupMenu != null)
            return;

        // The popup is attached to the activity the application reports as current; when there is
        // none, no menu appears.
        final Activity activity = ContextHelper.getApplication().getCurrentActivity();
        if (activity == null)
            return;

        // No menu is built when the application reports offline mode.
        if (ContextHelper.getApplication().isOfflineMode(true)) return;

        _contextPopupMenu = new ContextMenuPopup(new ContextMenuPopup.IContextMenuListener() {
            @Override
            public void onPopupMenuClosed() {
                _contextPopupMenu = null;
            }

            @Override
            public void onContextMenuItemSelected(int menuItemId) {
                if (menuItemId == MENU_ACTION_OPEN_EXTERNAL) {
                    // The URL recorded by the last onPageStarted.
                    String url = _webViewClient.getCurrentUrl();
                    if (!TextUtils.isEmpty(url))
                        My.Device.openExternalBrowser(activity, url);
                }
            }
        }).setMenuLayout(R.layout.layout_context_menu2).setItemLayout(R.layout.layout_context_menu_item2);
        _contextPopupMenu.addMenuItem(MENU_ACTION_OPEN_EXTERNAL, null, ContextHelper.getString(R.string.open_in_dots));
        try {
            _contextPopupMenu.show(activity, _btnOpenMenu, 0,
                    activity.getResources().getDimensionPixelSize(R.dimen.indent_10));
        } catch (Exception e) {
            // Clearing the field lets a later tap try to open the menu again.
            _contextPopupMenu = null;
            LogWriter.e(e);
        }
    }

    private class MyWebClient extends WebViewClient {
        /**
         * Starts empty, so an OPEN_EXTERNAL link before any page has started is opened externally
         * without reloading anything.
         */
        private String _currentUrl = "";
        /**
         * Set after the first external open that reloads the current page; later OPEN_EXTERNAL
         * links still open outside but no longer reload.
         */
        private boolean _opened;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (_isOpenLinksExternal) {
                //Зашли по ссылке сразу, не переходя
                if (_isNextPage && !TextUtils.isEmpty(_firstUrl)) {
                    Uri firstUri = Uri.parse(_firstUrl);
                    Uri uri = Uri.parse(url);
                    if (!(firstUri.getHost().equals(uri.getHost()) && firstUri.getPath().equals(uri.getPath()))) {
                        My.Device.openExternalBrowser(ActivityBrowser2.this, url);
                        return true;
                    }
                }
                _isNextPage = true;
            } else
                switch (WebUrlsHelper.INSTANCE.checkUrl(url)) {
                    case OPEN_EXTERNAL:
                        if (My.Device.openExternalBrowser(ActivityBrowser2.this, url)
                                && !TextUtils.isEmpty(_currentUrl) && !_opened) {
                            _opened = true;
                            // Stopping and reloading _currentUrl keeps the WebView on the page
                            // that was showing before the link.
                            view.stopLoading();
                            view.loadUrl(_currentUrl);
                        }
                        // Returning true cancels the WebView load even when the external browser
                        // could not be opened.
                        return true;
                }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Kept for the menu's open-external action and for the reload after an external open.
            _currentUrl = url;
            // The progress bar stays visible from page start until onPageFinished hides it.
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
     * Builds a DownloadManager request that carries the page's cookies and user agent, so the
     * server sees the same session. The file goes to the public Downloads folder under a name
     * guessed from the URL, content disposition and MIME type. Any exception is logged and the
     * download is dropped.
     */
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
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        private View _videoProgressView;

        @Override
        public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
            // The requested orientation is not used; both overloads share the same handling.
            onShowCustomView(view, callback);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and the same view is returned afterwards.
            if (_videoProgressView == null)
                _videoProgressView = View.inflate(ActivityBrowser2.this, R.layout.layout_webprogress, null);
            return _videoProgressView;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Orientation and full-screen flags change before the duplicate check, so a rejected
            // second view still leaves the window in full screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            if (_customView != null) {
                //Уже показано
                callback.onCustomViewHidden();
                return;
            }

            // The page and WebView are hidden and the view is put into the container; the callback
            // is kept for onHideCustomView.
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
            // Returns early when no custom view is showing, so repeated calls change nothing.
            if (_customView == null)
                return;

            // Orientation goes back to sensor portrait rather than to whatever it was before full
            // screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

            _webView.setVisibility(View.VISIBLE);
            _webViewPage.setVisibility(View.VISIBLE);

            _customViewContainer.setVisibility(View.GONE);
            _customView.setVisibility(View.GONE);
            _customViewContainer.removeView(_customView);
            // Tells the WebView the custom view is gone; clearing _customView afterwards makes
            // inCustomView false again.
            _customViewCallback.onCustomViewHidden();

            _customView = null;
        }
    }
}
