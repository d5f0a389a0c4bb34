/*
 * Shows one web page in an activity, built from intent extras that the createIntent overloads
 * write and initIncomeData reads back. onInitialize finds the views, reads the extras (adding a
 * showLevel value to the URL), sets up the WebView, its clients and a script bridge, and then
 * loads the URL, with extra HTTP headers if any were passed. Page scripts call into the activity
 * through JsCallback to open recharge, share, chat and record screens, or to start a purchase that
 * the presenter continues through bindList and rechargeSuccess. MyWebClient shows and hides the
 * progress view and, on recharge pages, passes intent: and non-web links to other apps.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Transition;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.common.retrofit.module.RechargeListModule;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.RechargeContract;
import com.daltador.alive.mvp.presenter.RechargePresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.SimpleBrowserViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.dialogs.DialogLiveShareAction;
import com.daltador.alive.ui.dialogs.DialogNewGuyGift;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivitySimpleBrowser extends HPActivityBase implements View.OnClickListener, RechargeContract.View {
    public static final int RESULT_OK = 100;
    public static final int RESULT_ERROR = 101;
    private String _currentUrl;
    private String _title;
    private View _webProgress;
    private MyWebClient _webViewClient;
    private WebView _webView;
    private ImageView _btnOpenMenu; //用于无效化隐藏菜单功能
    private View _btnBack;
    private TextView _txtHeader;
    private TextView _tvRule;
    private String _ruleUrl;
    private Map<String, String> headerMap;
    private RechargeContract.Presenter mPresenter;
    private SimpleBrowserViewModel viewModel;
    private MainViewModel mainViewModel;
    private String cover;
    private int mUidx, vipLevel;
    private ImageView _ivContact;
    private String productId;
    public boolean isRecharge;
    /**
     * The only schemes the WebView loads itself on recharge pages; shouldOverrideUrlLoadingInner
     * sends any other scheme to the system with ACTION_VIEW.
     */
    private List<String> LIST_SCHEMES = List.of("http", "https");

    @Override
    protected  Transition createEnterTransition() {
        return  transitionSlideRight();
    }

    @Override
    protected  Transition createReturnTransition() {
        return  transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle onSavedInstanceState, IHPAccountEnvironment env) {
        // The order matters: mainViewModel must exist before initIncomeData reads login info,
        // loadControls must run before initIncomeData sets view visibility, and initControls must
        // attach the clients and script bridge before startWebView loads the first page.
        setContentView(R.layout.activity_web_view);
        mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class, this);
        loadControls();
        initIncomeData(getIntent());
        initControls();
        startWebView();
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        viewModel = new ViewModelProvider(this).get(SimpleBrowserViewModel.class);
        // Keeps the avatar, user index and role id of the signed-in user; onShowInvite and the
        // contact button read them later, so they stay at their defaults until this observer runs.
        viewModel.getSelfData().observe(this, module -> {
            if (module != null && module.getSelf() != null) {
                cover=module.getSelf().getAvatar();
                mUidx=module.getSelf().getUidx();
                if (module.getSelf().getUser_role() != null){
                    vipLevel=module.getSelf().getUser_role().getRole_id();
                }
            }
        });
        viewModel.getSelf();
        // The gift dialog is checked only when the screen title is the recharge string, the global
        // "_recharge" flag is false, nothing is bought yet (buyState 0), a countdown is set and
        // the end time is still ahead.
        if (!TextUtils.isEmpty(_title) && _title.equals(ContextHelper.getString(R.string.recharge))){
            if (ViewModelHelper.getInstance()!=null && mainViewModel!=null && !SaveGlobalHelper.getInstance().get("_recharge",false)){
                PurchaseResponseModule dataResponseModel = mainViewModel.newGiftData.getValue();
                if (dataResponseModel!=null && dataResponseModel.isSuccess()
                        && dataResponseModel.getData()!=null){
                    int buyState = dataResponseModel.getData().getBuyState();
                    long endTime = dataResponseModel.getEndTime();
                    long current =System.currentTimeMillis();
                    if (buyState==0 && dataResponseModel.getData().getCountdown()!=0
                            && endTime>current) {
                        // Turns the countdown into the seconds that remain; for example, an end
                        // time 90,000 ms after now gives 90.
                        dataResponseModel.getData().setCountdown((int)(endTime-current)/1000);
                        showNewGuyGiftDialog();
                    }
                }
            }
        }
        // The presenter registers itself through setPresenter
        new RechargePresenter(this,getAccount());
    }

    /**
     * 0 by default, or 1 once login info reports a login count above zero; initIncomeData adds it
     * to the page URL.
     */
    int  showLevel=0;

    /**
     * Does nothing if a dialog with the same tag is already attached, so repeated calls never
     * stack dialogs; the gift data comes from mainViewModel and is passed with type 3.
     */
    private void  showNewGuyGiftDialog(){
        DialogNewGuyGift fragment = (DialogNewGuyGift) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_new_guy_gift");
        if (fragment == null) {
            if (mainViewModel!=null) {
                PurchaseResponseModule dataResponseModel = mainViewModel.newGiftData.getValue();
                if (dataResponseModel == null) return;
                DialogNewGuyGift dialog = DialogNewGuyGift.newInstance(dataResponseModel.getData(), 3);
                FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "dialog_new_guy_gift");
            }
        }
    }

    @Override
    protected  void onDestroy() {
        if (_webView != null) {
            // Loads a blank page and clears history, cache and form data before destroy, then
            // drops the field so no later code uses the destroyed view.
            _webView.loadUrl("about:blank");
            _webView.clearHistory();
            _webView.clearCache(true);
            _webView.clearFormData();
            _webView.destroy();
            _webView = null;
        }
        super.onDestroy();
    }

    /**
     * Does nothing when no URL came in; a URL containing "userTopUp" first records the go_pay
     * tracking event. Headers are sent only when the map has entries.
     */
    private void startWebView() {
        LogUtils.i("WebView", _currentUrl);
        if (_currentUrl == null) return;
        if (_currentUrl.contains("userTopUp")){
            AdjustUtils.trackEvent(AdjustUtils.go_pay);
        }
        if (headerMap != null && !headerMap.isEmpty()) {
            _webView.loadUrl(_currentUrl, headerMap);
        } else {
            _webView.loadUrl(_currentUrl);
        }
    }

    /**
     * Reads the extras written by the createIntent overloads; a null intent leaves every field at
     * its default and no page loads later.
     */
    private void initIncomeData(Intent intent) {
        if (intent == null) return;

        _currentUrl = intent.getStringExtra("Uri");
        _title = intent.getStringExtra("Title");
        _ruleUrl = intent.getStringExtra("UriRule");
        isRecharge=intent.getBooleanExtra("IsRecharge",false);
        if (mainViewModel != null){
            if(mainViewModel != null && mainViewModel.loginInfoData.getValue() != null && mainViewModel.loginInfoData.getValue().getData().getLoginCount() >0){
                showLevel=1;
            }
        }
        if (!TextUtils.isEmpty(_currentUrl)) {
            _currentUrl = _currentUrl+ "&showLevel=" + showLevel;
        }
        // A rule URL shows the underlined rule link and removes the menu button; without one, the
        // menu button stays INVISIBLE, so it still takes up space in the layout.
        if (_ruleUrl != null && !_ruleUrl.isEmpty()) {
            _tvRule.setVisibility(View.VISIBLE);
            _btnOpenMenu.setVisibility(View.GONE);
        } else {
            _tvRule.setVisibility(View.GONE);
            _btnOpenMenu.setVisibility(View.INVISIBLE);
        }
        // The contact button appears only for URLs containing "task/superId".
        if (_currentUrl!=null && _currentUrl.contains("task/superId")){
            _ivContact.setVisibility(View.VISIBLE);
        }else {
            _ivContact.setVisibility(View.GONE);
        }
        // Headers arrive as a JSON object string, written by the Map overload of createIntent, and
        // are parsed back into a String-to-String map.
        String header = intent.getStringExtra("UriHeader");
        if (header != null && !header.isEmpty()) {
            Gson gson = new Gson();
            headerMap = gson.fromJson(header, new TypeToken<Map<String, String>>() {
            }.getType());
        }
    }

    private void loadControls() {
        _btnBack = findViewById(R.id.btnBack);
        _webView = findViewById(R.id.webView);
        _txtHeader = findViewById(R.id.txtHeader);
        _webProgress = findViewById(R.id.webProgress);
        _tvRule = findViewById(R.id.tvRule);
        _btnOpenMenu = findViewById(R.id.btnOpenMenu);
        _ivContact = findViewById(R.id.ivContact);

        // Adds the underline flag to the existing paint flags instead of replacing them.
        _tvRule.setPaintFlags(_tvRule.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    private void initControls() {
        if (!TextUtils.isEmpty(_title)) {
            _txtHeader.setText(_title);
        }
        _btnBack.setOnClickListener(this);
        _tvRule.setOnClickListener(this);
        _ivContact.setOnClickListener(this);
        _webViewClient=new MyWebClient(this);
        _webView.setWebViewClient(_webViewClient);
        // The title from the intent wins; a page title is shown only when no title was passed and
        // the page title is neither its own URL nor contains the fixed brand text.
        _webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!TextUtils.isEmpty(_title)) {
                    return;
                } else if (title.equals(view.getUrl()) || title.contains("Rivo World")) {
                    return;
                }

                _txtHeader.setText(title);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtils.e("WebViewJS", consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }
        });

        // Page scripts reach the JsCallback methods through the global name AndroidCallback.
        _webView.addJavascriptInterface(new JsCallback(this), "AndroidCallback");
        _webView.getSettings().setJavaScriptEnabled(true);
        _webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        _webView.getSettings().setBuiltInZoomControls(true);
        _webView.getSettings().setSaveFormData(true);
        _webView.getSettings().setDomStorageEnabled(true);
        _webView.getSettings().setDatabaseEnabled(true);
        // File access through file URLs is off; content provider access stays on, and mixed
        // HTTP/HTTPS content is allowed in compatibility mode.
        _webView.getSettings().setAllowFileAccess(false);
        _webView.getSettings().setAllowContentAccess(true);
        _webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        _webView.getSettings().setAllowFileAccessFromFileURLs(false);
        _webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
    }

    /**
     * All the createIntent overloads use the same extra keys that initIncomeData reads: Uri,
     * Title, UriRule, IsRecharge and UriHeader.
     */
    public static Intent createIntent(Context context, String uri, String title) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        return intent;

    }

    public static Intent createIntent(Context context, String uri, String title, String uriRule) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        intent.putExtra("UriRule", uriRule);
        return intent;

    }

    public static Intent createIntent(Context context, String uri, String title, String uriRule,boolean isRecharge) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        intent.putExtra("UriRule", uriRule);
        intent.putExtra("IsRecharge", isRecharge);
        return intent;

    }


    /**
     * Stores the headers as one JSON string extra, because the intent has no map type.
     */
    public static Intent createIntent(Context context, String uri, String title, Map<String, String> headerMap) {
        Intent intent = new Intent(context, ActivitySimpleBrowser.class);
        intent.putExtra("Uri", uri);
        intent.putExtra("Title", title);
        Gson gson = new Gson();
        intent.putExtra("UriHeader", gson.toJson(headerMap));
        return intent;

    }

    @Override
    protected void onPause()   {
        super.onPause();
        // The page is paused and resumed together with the activity.
        _webView.onPause();
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment env)   {
        super.onResumeWithAccount(env);
        _webView.onResume();
        // Calls the page's refreshWealth function on every resume, including the return from a
        // recharge or settings screen.
        _webView.evaluateJavascript("window.refreshWealth()", null);
    }

    @Override
    public void onBackPressed() {
        // Back first moves through the WebView's own history and closes the activity only when no
        // earlier page is left.
        if (_webView.canGoBack()) {
            _webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reuses the share dialog if one with the tag is already attached; setData is applied either
     * way, using the current IM user id and the cover avatar from the self-data observer.
     */
    public void onShowInvite(String jumpLink,String imgUrl,String shareType) {
        DialogLiveShareAction dialogLiveShareAction = (DialogLiveShareAction) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "dialog_live_share_action");
        if (dialogLiveShareAction == null) {
            dialogLiveShareAction = DialogLiveShareAction.newInstance(2, mUidx,jumpLink,imgUrl,shareType);
            FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialogLiveShareAction, "dialog_live_share_action");
        }
        dialogLiveShareAction.setData(Integer.parseInt(IMHelp.getInstance().getUserId()), cover);


    }
    /**
     * Stores the product id so bindList can match it once the presenter returns the product list.
     * mPresenter is set only through setPresenter, which runs while the presenter is built in
     * onInitialize.
     */
    public void rechargeForGoogle(String productId) {
        this.productId=productId;
        mPresenter.initProductInfo(productId);

    }

    @Override
    public void rechargeSuccess() {
        // Reloads the page after a purchase succeeds so it shows the new state; nothing happens
        // once onDestroy has cleared the WebView.
        if (_webView==null)return;
        _webView.reload();
    }

    /**
     * An empty url hides the record link; otherwise the url is kept in the view's tag, which
     * onClick checks before the rule URL from the intent.
     */
    public void updateRecordEntrance(String url) {
        if (TextUtils.isEmpty(url)) {
            _tvRule.setVisibility(View.GONE);

        } else {
            _tvRule.setTag(url);
            _tvRule.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void startActivityWithTransition(Functions.IF1<Intent, Activity> method)
    {
        // The callback may return null, and then nothing starts; otherwise the activity starts
        // with a shared-element scene transition.
        Intent intent = method.call(this);
        if (intent == null)
            return;
        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
    }

    @Override
    public void onClick(View v) {
        // BUTTON - BACK.
        if (v.getId() == _btnBack.getId()) {

            onBackPressed();
        }
        // BUTTON - RULE / HISTORY RECORD.
        else if (v.getId() == this._tvRule.getId()) {
            // Both branches open a new browser titled with the history-record string; a url set by
            // the page through showRecordEntrance comes before the intent's rule URL, and each is
            // passed through getThirdUrlParam first.
            if (_tvRule.getTag() != null) {
                String url = HPChatContextHelper.getInstance().getThirdUrlParam(_tvRule.getTag().toString());
                startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(
                        this,
                        url,
                        ContextHelper.getString(R.string.history_record)
                ));
            } else {
                String url = HPChatContextHelper.getInstance().getThirdUrlParam(_ruleUrl);
                startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(
                        this,
                        url,
                        ContextHelper.getString(R.string.history_record)
                ));
            }


        }else if (v.getId() == this._ivContact.getId()){
            startActivityWithTransition(activity -> ActivityContactUs.createIntent(activity,vipLevel, Integer.parseInt(IMHelp.getInstance().getUserId())));

        }
    }



    public class JsCallback {
        ActivitySimpleBrowser context;

        public JsCallback(ActivitySimpleBrowser t) {
            context = t;
        }

        @JavascriptInterface
        public void rechargeClick() { //用于js调用 rechargeClick 方法， 以启动充值设置页面
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                if (ChannelUtil.isGoogle()) {
                    startActivityWithTransition(ActivitySettings::createOpenTransactionSettingsIntent);
                }
            });
        }

        @JavascriptInterface
        public void rechargeForGoogle(String productId) { //用于js调用
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                if (ChannelUtil.isGoogle() && context != null )
                    context.rechargeForGoogle(productId);
            });
        }

        @JavascriptInterface
        public void rechargeNewClick() { //用于js调用 rechargeNewClick 方法， 以启动充值页面
            // On the Google channel this opens transaction settings; on other channels it opens
            // another browser titled with the recharge string, which in that new instance turns on
            // the gift-dialog check in onInitialize. The second page URL becomes its rule link.
            context.getActivity().runOnUiThread(() -> {
                if (ChannelUtil.isGoogle()) {
                    startActivityWithTransition(ActivitySettings::createOpenTransactionSettingsIntent);
                } else {
                    String s = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1());
                    String surl = HPChatContextHelper.getInstance().getThirdUrlParam(ShareSettingHelper.getInstance().getPageUrl1_1());
                    startActivityWithTransition(activity -> ActivitySimpleBrowser.createIntent(getBaseContext(),s,ContextHelper.getString(R.string.recharge),surl));
                }
            });
        }

        @JavascriptInterface
        public void userCenterClick() { //用于js调用 userCenterClick 方法， 以返回上一页
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                if (context != null)
                    context.onBackPressed();
            });
        }

        @JavascriptInterface
        public void userInviteClick() { //用于js调用 userInviteClick 方法， 以显示分享弹窗
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                // Calls onShowInvite with empty strings for link, image and share type.
                if (context != null)
                    context.onShowInvite("","","");
            });
        }

        @JavascriptInterface
        public void userInviteNewClick(String jumpLink,String imgUrl,String shareType) { //用于js调用 userInviteNewClick 方法， 以显示分享弹窗
            context.getActivity().runOnUiThread(() -> {
                if (context != null)
                    context.onShowInvite(jumpLink,imgUrl,shareType);
            });
        }

        /*
           用于js调用， 以显示充值记录和使用说明, 如果无参数调用方法。那么将会使得使用说明按钮失效
         */
        @JavascriptInterface
        public void showRecordEntrance(String url) {
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                if (context != null)
                    context.updateRecordEntrance(url);
            });
        }

        @JavascriptInterface
        public void chatWithUser(String userId){
            // Opens a chat screen for the user id passed by the page.
            ActivitySimpleBrowser.this.runOnUiThread(() -> {
                if (context != null)
                    context.startActivityWithTransition(activity ->ActivityChatMessage.createIntent(activity, userId));
            });

        }

    }

    @Override
    public  <T extends BaseModule> void bingList(T module){

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public <T extends BaseModule> void bingSelf(T  module) {

    }

    /**
     * Picks the first product whose id equals the stored productId and asks the presenter to
     * create an order with that entry's own id; an empty list, or one with no match, creates no
     * order.
     */
    @Override
    public void bindList(List<RechargeListModule.ListBean> listBeans) {
        if (!listBeans.isEmpty()){
            for (RechargeListModule.ListBean bean:listBeans){
                if (bean.getProduct_id().equals(productId)){
                    mPresenter.createOrder(productId,bean.getId());
                    break;
                }
            }

        }
    }
    @Override
    public void setPresenter(RechargeContract.Presenter presenter) {
        // Adding the presenter as a lifecycle observer lets it follow the activity's lifecycle
        // events.
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * Shows the progress view while a page loads, logs load errors, and on recharge pages routes
     * links the WebView cannot open to other apps.
     */
    private class MyWebClient extends WebViewClient {
        private Context context;

        private MyWebClient(Context context) {
            this.context = context;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            _webProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            _webProgress.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e("WebViewError", "Error " + errorCode + ": " + description);
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            // Logs only the HTTP status code of the failed resource request.
            LogUtils.e("WebViewHttpError", "HTTP Error: " + errorResponse.getStatusCode());
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            LogUtils.e("WebViewSSLError", "SSL Error: " + error.toString());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            if (shouldOverrideUrlLoadingInner(view,url)){
                return true;
            }
           return super.shouldOverrideUrlLoading(view, url);
        }
        private boolean shouldOverrideUrlLoadingInner(WebView view, String url){
            if(!TextUtils.isEmpty(url)){
                // Links are routed only when the activity was opened with IsRecharge set; on other
                // pages every link goes to the default handling.
                if(context!=null && ((ActivitySimpleBrowser)context).isRecharge){
                    Uri uri = Uri.parse(url);
                    if(uri != null) {
                        if(("intent".equals(uri.getScheme()))) {
                            try {
                                Intent intent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME);
                                if(intent != null) {
                                    // The parsed intent is limited to browsable activities, and
                                    // any component or selector from the URI is cleared, so the
                                    // system picks the target only by action, data and category.
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                    intent.setComponent(null);
                                    intent.setSelector(null);
                                    PackageManager packageManager = context.getPackageManager();
                                    ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                    if(info != null) {
                                        context.startActivity(intent);
                                        return true;
                                    }else {
                                        String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                        if(!TextUtils.isEmpty(fallbackUrl)) {
                                            if(fallbackUrl.startsWith(("market://"))) {
                                                startAppMarketWithUrl(context,fallbackUrl,false);
                                            }else {  //交给网页加载
                                                view.loadUrl(fallbackUrl);
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }catch (Exception e){
                            }
                        }
                        // An intent: URL that neither resolved nor had a fallback, or that failed
                        // to parse, also ends here, because "intent" is not in LIST_SCHEMES, and
                        // is passed to the system with ACTION_VIEW.
                        if(!LIST_SCHEMES.contains(uri.getScheme())) {
                            startUrl(context,url,true);
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        /**
         * Starts an ACTION_VIEW for the target, in a new task if asked; a null context or empty
         * target does nothing, and a failure to start is logged rather than thrown.
         */
        public  void  startUrl(Context context,String target,boolean isNewTask){
            if (context==null || TextUtils.isEmpty(target)){
                return;
            }
            try{
                 Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                if (isNewTask){
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }catch(Exception e){
                LogUtils.e("WebViewError", "Error: " + e.getMessage());
            }
        }
        /**
         * True only if one of the activities that handle the intent by default belongs to the
         * given package.
         */
        public  boolean hasActivity(Context context,Intent intent,String packageName){
            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent,PackageManager.MATCH_DEFAULT_ONLY);
            for (ResolveInfo info :list){
                if(info.activityInfo.packageName.equals(packageName)){
                    return true;
                }
            }
            return  false;
        }
        /**
         * The store package is set only when useGoogle is true or that package can handle the
         * link; if starting fails, the link is retried through startUrl without a fixed package.
         */
        public void  startAppMarketWithUrl(Context context,String target,boolean useGoogle){
            try{
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(target));
                if (useGoogle||hasActivity(context,intent,"com.android.vending")){
                    intent.setPackage("com.android.vending");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }catch (Exception e){
                try{
                    startUrl(context,target,true);
                }catch (Exception ee){}
            }
        }

    }

}
