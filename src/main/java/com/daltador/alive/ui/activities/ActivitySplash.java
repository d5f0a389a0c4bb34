/*
 * Launch screen that decides where the app goes after start-up. onCreate starts OpenInstall and
 * records install and deep-link data, counts launches, and drops a second launcher start or a
 * start during a live stream or video call. The first onResume then runs a chain of asynchronous
 * steps, each calling the next: API health check, fallback to a downloaded gateway list tried one
 * entry at a time, a system notice that may close the app, preload of the main index, and a
 * background account init. The init result decides in startNextActivity whether a share, push,
 * notification or link target is opened for the signed-in account or the login screen is shown.
 * Most failures are passed on to the next step rather than stopping start-up.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.data.OpenInstallData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.SystemNoticeModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.utils.AdjustUtils;
import com.daltador.alive.entities.AppLinkInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PushConfig;
import com.daltador.alive.mvvm.SplashViewModel;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.notifications.DeepLinksBuilder;
import com.daltador.alive.ui.custom.connection.ControlConnectionState;
import com.daltador.alive.ui.dialogs.DialogSystemNotice;
import com.facebook.applinks.AppLinkData;
import com.google.gson.Gson;

import io.openinstall.api.OpData;
import io.openinstall.api.OpError;
import io.openinstall.api.OpenInstall;
import io.openinstall.api.ResultCallBack;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

public class ActivitySplash extends ActivityAppCompatBase {
    public static final String TAG = "ActivitySplash";

    private Disposable mTimer;
    /**
     * Non-null while an InitTask is pending; init uses it to start only one task, and start clears
     * it.
     */
    private AsyncTask<Void, Integer, Boolean> _task;

    private SplashViewModel mViewModel;
    /**
     * Gateway URLs from the remote config; checkRemoteHost takes them from the front, one per
     * failed health check.
     */
    private List<String> mGatewayList;
    /**
     * Set on the first onResume so the start-up chain runs once per activity instance, even when
     * the screen is resumed again.
     */
    private boolean mHostChecked;

    /**
     * Takes a full URL, and with the scalars converter the response body comes back as plain text.
     */
    public interface TxtApiService {
        @GET
        Call<String> getTxtContent(@Url String url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OpenInstall is started before the install and wake-up queries that follow.
        OpenInstall.getInstance().start(this);
        this.getInstallData();
        this.getWakeUpData(this.getIntent());

        PushConfig config = PushConfig.getInstance();
        // The counter stops at 4: a stored 3 becomes 4, and later launches leave 4 unchanged.
        if (config.getNumber() < 4) {
            config.putModel(config.getNumber() + 1);
        }
        // When the splash is launched from the launcher into a task that already has activities,
        // it finishes at once so those screens stay as they are.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(android.content.Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(android.content.Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // During a live stream or video call the splash closes without the gateway setup and
        // launch tracking.
        if (HPChatContextHelper.getInstance().isLive() || HPChatContextHelper.getInstance().isVideoCall()) {
            finish();
        } else {
            RetrofitNetwork.initStoreGateway();
            AdjustUtils.trackEvent(AdjustUtils.app_launch);
            DataCollectHelper.getInstance().logAppStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ControlConnectionState.reset();
        HPChatContextHelper.getInstance().setDeviceLanguage(HPLanguageHelper.getCurrentAppLanguage());
        if (!mHostChecked) {
            mHostChecked = true;
            checkHost();
        }
    }

    @Override
    protected boolean onCheckMaintenance() {
        return false;
    }

    @Override
    public void onPause(){
        super.onPause();
    }

    /**
     * Debug servers skip the health check; otherwise the view model's health result goes to
     * healthCallback.
     */
    private void checkHost() {
        // 测试服不受gateway影响
        if (RetrofitNetwork.isDebug()) {
            checkIsOver();
        } else {
            mViewModel = new ViewModelProvider(this).get(SplashViewModel.class);
            mViewModel.checkHealth(this::healthCallback);
        }
    }

    /**
     * A passed check continues with the notice step; a failed one switches to the remote gateway
     * list.
     */
    private void healthCallback(boolean isOk) {
        if (isOk) {
            checkIsOver();
        } else {
            AdjustUtils.trackEvent(AdjustUtils.gate_parse_fail_a);
            fetchRemoveConfig();
        }
    }

    /**
     * Downloads a JSON text whose "url" array lists other gateways and tries them through
     * checkRemoteHost; a failed request, a non-success response or malformed JSON goes straight to
     * checkIsOver with the current gateway kept.
     */
    public void fetchRemoveConfig(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://config.example/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        TxtApiService apiService = retrofit.create(TxtApiService.class);
        String url = "https://config.example/cl/base_info.txt";
        Call<String> call = apiService.getTxtContent(url);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful() && response.body() != null) {
                    String result = response.body();
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray jsonArray = jsonObject.getJSONArray("url");
                        // A fresh list replaces any earlier one.
                        mGatewayList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mGatewayList.add(jsonArray.getString(i));
                        }
                        // Passing false starts the loop as if the current gateway had failed, so
                        // the first entry is tried.
                        checkRemoteHost(false);
                    } catch (JSONException e) {
                        checkIsOver();
                    }
                } else {
                    checkIsOver();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                checkIsOver();
            }
        });
    }

    /**
     * Acts as its own health callback: with the list [A, B, C], a failure on A switches to B and
     * then C; when C also fails the list is empty and the chain continues through checkIsOver with
     * C still set as the gateway. A success at any point ends the loop.
     */
    private void checkRemoteHost(boolean isOk) {
        if (isOk) {
            checkIsOver();
            return;
        }
        if (mGatewayList == null || mGatewayList.isEmpty()) {
            checkIsOver();
            return;
        }

        // Removing the entry before the check means each gateway is tried once; updateGateway and
        // applyApi both run before the next health check.
        RetrofitNetwork.updateGateway(mGatewayList.remove(0));
        RetrofitNetwork.applyApi();
        // mViewModel is non-null here because this path only starts from the non-debug branch of
        // checkHost.
        mViewModel.checkHealth(this::checkRemoteHost);
    }

    private void checkIsOver() {
        getSystemNotice();
    }

    /**
     * Shows the server notice when one is present; a non-zero ret, missing data or an error all
     * continue with preload.
     */
    private void getSystemNotice() {
        HPChatContextHelper.getInstance().getSystemNotice(new HPChatContextHelper.ISystemNoticeListener() {
            @Override
            public void success(SystemNoticeModule module) {
                if (module.getRet() == 0) {
                    if (module.getData() != null) {
                        final DialogSystemNotice dialog = DialogSystemNotice.newInstance(module);
                        dialog.setClickObserver(() -> {
                            // btnType 0 finishes every activity in the task and ends the process;
                            // any other value continues start-up.
                            if (module.getData().getBtnType() == 0) {
                                finishAffinity();
                                System.exit(0);
                            } else {
                                preload();
                            }
                        });
                        // Start-up waits here until the dialog's button is pressed.
                        FragmentAddUtils.addFragmentDialog(getSupportFragmentManager(), dialog, "DialogSystemNotice");
                    } else {
                        preload();
                    }
                } else {
                    preload();
                }
            }

            @Override
            public void error() {
                preload();
            }
        });
    }

    /**
     * The main index outcome does not change the flow; success and error both continue with init.
     */
    private void preload() {
        HPChatContextHelper.getInstance().getMainIndex(new HPChatContextHelper.IMainIndexListener() {
            @Override
            public void success() {
                init();
            }

            @Override
            public void error() {
                init();
            }
        });
    }

    /**
     * Clears the delete-account flag before the account init; the _task check keeps a second call
     * from starting another InitTask while one is pending.
     */
    private void init() {
        HPChatContextHelper.getInstance().setDelAccount(false);
        if (_task == null) {
            _task = new InitTask(this);
            _task.executeOnExecutor(ExecutorHolder.EXECUTOR);
        }
    }

    /**
     * Runs on the main thread from InitTask.onPostExecute; clearing _task lets init run again.
     * With false, startNextActivity gets null and takes the login branches; the elapsed start-up
     * time is logged in both cases.
     */
    private void start(final Boolean isAuthorized) {
        _task = null;
        IHPAccountEnvironment environment = getEnvironment();
        if (isAuthorized) {
            startNextActivity(environment);
        } else {
            startNextActivity(null);
        }
        DataCollectHelper.getInstance().logAppStartTime(HPChatContextHelper.getInstance().getElapsedTime());
    }

    private void releaseTimer() {
        if (mTimer != null) {
            mTimer.dispose();
            mTimer = null;
        }
    }

    /**
     * Null when HPAccountManager has no account.
     */
    private IHPAccountEnvironment getEnvironment() {
        IHPAccount account = HPAccountManager.getHPAccount();
        return account == null ? null : account.getEnvironment();
    }

    /**
     * True for ACTION_SEND or ACTION_SEND_MULTIPLE with a type starting with "image/" or
     * "text/plain"; "image/png" with ACTION_SEND matches, "video/mp4" does not.
     */
    private boolean isShareIntent(final Intent intent) {
        String action = intent.getAction();
        String type = intent.getType();
        boolean isActionValid = Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action);

        boolean isTypeValid = !StringHelper.isEmpty(type) && (type.startsWith("image/") || type.startsWith("text/plain"));
        return isActionValid && isTypeValid;
    }

    private void startNextActivity(IAccountContext context) {

        final Intent intent = getIntent();

        if (intent != null && intent.getData() != null) {
            String path = intent.getData().toString();
            if (path.contains("data=")) {
                int index = path.indexOf("data=");
                String base64 = path.substring(index + 5);
                if (!TextUtils.isEmpty(base64)) {
                    LogUtils.d("base64", "base64:" + base64);
                    try {
                        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                        String info = new String(bytes);
                        AppLinkInfo appLinkInfo = new Gson().fromJson(info, AppLinkInfo.class);
                        LogUtils.d("base64", "tid:" + appLinkInfo.getTid());
                        HPChatContextHelper.getInstance().setAppLinkId(appLinkInfo.getTid());
                    }catch (Exception e){
                        LogWriter.e(e);
                    }
                }
            }
        }

        // Signed-in path: the checks run in order share, push action, notification content, then
        // the intent's data link.
        if (context != null) {
            final DeepLinksBuilder builder = new DeepLinksBuilder(context);
            int result;

            if (isShareIntent(intent)) {
                result = builder.startShareActivity(this, intent, getEnvironment().getPathProvider().getTemp());
            } else if (getIntent().getIntExtra("Action", -1) >= 0) {
                result = builder.startPushActivity(this, getIntent().getIntExtra("Action", -1),
                        getIntent().getStringExtra("Result"), getIntent().getStringExtra("Title"));
            } else if (intent.hasExtra("EXTRA_NOTIFY_CONTENT")) {
                ArrayList contentList = (ArrayList) intent.getSerializableExtra("EXTRA_NOTIFY_CONTENT");
                // An empty list or more than one entry opens the chat list instead.
                if (contentList != null && contentList.size() == 1) {
                    Intent target = new Intent().putExtra("EXTRA_NOTIFY_CONTENT", (Serializable) contentList.get(0));
                    result = builder.startActivities(this, target);
                } else {
                    result = builder.startChat(this);
                }
            } else {
                result = builder.startActivities(this, intent.getData());
            }
            // 1: sign-in required, 0: handled
            switch (result) {
                // For code 1 the splash closes only after the alert is dismissed, in
                // startActivityLogin; any code other than 0 or 1 opens the default activity first.
                case 1:
                    startActivityLoginWithAlert(intent);
                    break;
                case 0:
                    finish();
                    break;
                default:
                    builder.startDefaultActivity(this);
                    finish();
            }
        } else if (isShareIntent(intent)) {

            // Without an account a share gets the sign-in alert first; other intents go straight
            // to login.
            startActivityLoginWithAlert(intent);
        } else {
            startActivityLogin(intent);
        }
    }

    /**
     * The login screen opens only once the alert is dismissed.
     */
    private void startActivityLoginWithAlert(final Intent intent) {
        Dialogs.showAlertDialog(this, ContextHelper.getString(R.string.sign_in_required),
                ContextHelper.getString(R.string.about_sign_in_required), ContextHelper.getString(R.string.ok), null, null, null, null, null)
                .setOnDismissListener(dialog -> startActivityLogin(intent));
    }

    private void startActivityLogin(Intent intent) {
        startActivity(ActivityLogin2.createIntent(this));
        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as in startNextActivity and onStart, see the
        // new intent.
        setIntent(intent);
        getWakeUpData(intent);
        if (intent != null && intent.hasExtra("branch_force_new_session")) {
            intent.getBooleanExtra("branch_force_new_session", false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseTimer();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The referral service gets the intent that started this activity, or the latest one set
        // in onNewIntent.
        AppServices.getInstance().getReferralsService().initService(getIntent());
    }

    /**
     * Both results are stored in the OpenInstallData singleton; a handleDeepLink error is only
     * logged.
     */
    private void getWakeUpData(Intent intent) {
        OpenInstall.getInstance().handleDeepLink(intent, new ResultCallBack<OpData>() {
            @Override
            public void onResult(OpData opData) {
                Log.d(TAG, "handleDeepLink onResult : " + opData);
                OpenInstallData.getInstance().setData(opData.getBindData());
            }

            @Override
            public void onError(OpError opError) {
                Log.d(TAG, "handleDeepLink onError : " + opError);
            }
        });
        AppLinkData.fetchDeferredAppLinkData(this, appLinkData -> {
            OpenInstallData.getInstance().setAppLinkData(appLinkData);
        });
    }

    private void getInstallData() {
        OpenInstall.getInstance().getInstallParam(new ResultCallBack<OpData>() {
            @Override
            public void onResult(OpData opData) {
                Log.d(TAG, "getInstallData onResult : " + opData);
                OpenInstallData.getInstance().setInstallData(opData.getBindData());
            }

            @Override
            public void onError(OpError opError) {
                Log.d(TAG, "getInstallData onError : " + opError);
            }
        });
    }

    /**
     * Static with a weak reference, so a pending task does not keep a destroyed splash in memory.
     */
    private static class InitTask extends AsyncTask<Void, Integer, Boolean> {
        WeakReference<ActivitySplash> _parent;


        InitTask(ActivitySplash parent) {
            _parent = new WeakReference<>(parent);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            if (TextUtils.isEmpty(SaveGlobalHelper.getInstance().getToken())) {
                return false;
            }

            return HPAccountManager.init();
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // When the activity has been collected or is finishing, nothing more happens, so
            // start-up stops here.
            final ActivitySplash parent = _parent.get();
            if (parent != null && !parent.isFinishing()) {
                parent.start(result);
            }
        }

    }
}
