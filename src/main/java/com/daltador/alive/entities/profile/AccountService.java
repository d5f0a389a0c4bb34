/*
 * Loads, caches and tears down user accounts, and saves profile edits locally and on the server.
 * Accounts are kept in a map keyed by account ID. Every operation except optAccount runs as a task
 * on one single-thread executor, so these operations run one at a time in submission order. Most
 * public methods block on their task through waitResult: an AccountException thrown inside a task
 * becomes a logout with authorization state 0, and any other failure becomes a null result. Both
 * login paths first tear down every loaded account, then build the user config and environment,
 * log in, store the token and cache the new account. Logout and commit return at once and do not
 * wait for their tasks.
 */
package com.daltador.alive.entities.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.common.authorize.PathWrapper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.entities.EndPointGoogleData;
import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.intents.IntentActivitySplash;
import com.daltador.alive.intents.IntentResetContent;
import com.daltador.alive.rest.request.RequestUpdateUser;
import com.daltador.alive.rest.response.ResponseLogin;
import com.daltador.alive.rest.response.ResponseUserProfile;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.commons.io.FileUtils;
import org.json.JSONObject;

public class AccountService {
    /**
     * Отключен
     */
    public static final int ERROR_ACCOUNT_DISABLED = 1;
    /**
     * Неверный пароль
     */
    public static final int ERROR_ACCOUNT_WRONG_PASSWORD = 2;
    /**
     * Пустой email
     */
    public static final int ERROR_ACCOUNT_EMPTY_EMAIL = 3;
    /**
     * Дублированный email
     */
    public static final int ERROR_ACCOUNT_DUPLICATED_EMAIL = 4;
    /**
     * Чужой email
     */
    public static final int ERROR_ACCOUNT_EXTERNAL_EMAIL = 5;
    /**
     * Ошибка в профиле
     */
    public static final int ERROR_ACCOUNT_PROFILE_NOT_VALID = 6;
    /**
     * Аккаунт уже зарегистрирован
     */
    public static final int ERROR_ACCOUNT_ALREADY_REGISTERED = 7;
    /**
     * Внутренняя ошибка
     */
    public static final int ERROR_ACCOUNT_INTERNAL_ERROR = 8;
    /**
     * Необходимо обновить приложение
     */
    public static final int ERROR_ACCOUNT_UPGRADE_REQUIRED = 9;
    /**
     * Временная ошибка
     */
    public static final int ERROR_ACCOUNT_TEMPORARY_ERROR = 10;
    /**
     * Номер телефона уже зарезервирован
     */
    public static final int ERROR_ACCOUNT_ALREADY_REGISTERED_PHONE = 11;
    /**
     * Временный бан
     */
    public static final int ERROR_ACCOUNT_TEMPORARY_BAN = 12;
    /**
     * Account profile has not been found
     */
    public static final int ERROR_ACCOUNT_PROFILE_NOT_FOUND = 13;
    /**
     * Static, so every AccountService instance shares it. ConcurrentHashMap lets optAccount read
     * it on the caller's thread while executor tasks add, remove and clear entries.
     */
    private static final ConcurrentHashMap<String, HPAccount> _accounts = new ConcurrentHashMap<>();
    /**
     * Upper bound on server calls in applyChanges. The loop stops early at the first non-null
     * response.
     */
    private static final int COMMIT_ATTEMPTS = 3;
    /**
     * One worker thread runs the tasks in order. resumeAccount, the login methods, apply,
     * applyLocal and resetAuthorization block on Future.get, so they must not be called from a
     * task already running on this executor: the waited-for task would queue behind the caller and
     * never start.
     */
    private final ExecutorService _profileExecutor = Executors.newSingleThreadExecutor();

    /**
     * Non-blocking lookup with no loading. The null guard is needed because ConcurrentHashMap.get
     * throws NullPointerException for a null key.
     */
    public IHPAccount optAccount(String accountID) {
        return accountID == null ? null : _accounts.get(accountID);
    }

    /**
     * Fast path: a cached account is returned without queueing. Otherwise the account is built on
     * the executor, and the caller blocks until that finishes.
     */
    public IHPAccount resumeAccount(final String accountID) {
        IHPAccount account = optAccount(accountID);

        if (account != null)
            return account;

        return waitResult(_profileExecutor.submit(new Callable<IHPAccount>() {
            @Override
            public IHPAccount call() throws Exception {
                try {
                    // Checked again inside the task because an earlier queued task, such as a
                    // login, may have cached this ID after the fast-path check.
                    HPAccount hpAccount = accountID == null ? null : _accounts.get(accountID);
                    if (hpAccount != null)
                        return hpAccount;

                    // An AccountException thrown here reaches waitResult through the
                    // ExecutionException. That triggers a logout with authorization state 0 for
                    // this ID. The catch block below rethrows it for that reason.
                    if (StringHelper.isEmpty(accountID))
                        throw new AccountException(accountID);

                    // An empty environment value in the stored config, like a failed prepare
                    // below, is treated as an unusable account and goes through the
                    // AccountException logout path.
                    UserConfig uc = HPAccountExtensions.createUserConfig(accountID);
                    if (StringHelper.isEmpty(uc.getEnvironment()))  {
                        throw new AccountException(accountID);
                    }

                    HPAccountEnvironment environment = new HPAccountEnvironment(accountID, uc);
                    if (environment.prepare() == null) {
                        throw new AccountException(accountID);
                    }

                    // Only a non-null account is cached. A null result is not remembered, so the
                    // next call tries to load it again.
                    hpAccount = HPAccountManager.account(environment);
                    if (hpAccount != null)
                        _accounts.put(accountID, hpAccount);

                    return hpAccount;
                } catch (AccountException x) {
                    throw x;
                } catch (Exception x) {
                    // Failures other than AccountException are only logged. The caller gets null
                    // and no logout happens.
                    LogWriter.eL(x);
                    return null;
                }
            }
        }));
    }

    /**
     * Logs in with a server login response and returns the new cached account, or null if any step
     * fails or the environment login yields no profile.
     */
    public IHPAccount login(final ResponseLogin response) {
        return waitResult(
                _profileExecutor.submit(() -> {
                    try {
                        AppConfig appConfig = AppConfig.getInstance();
                        IPrivateProfile privateProfile = response.getUserProfile();
                        String accountID = privateProfile.getUserID();

                        // Tears down every loaded account, including one with the same ID, so
                        // after a successful login the map holds only this account.
                        resetEnvironment();
                        FlurryService.initByUser(privateProfile);

                        UserConfig userConfig = HPAccountExtensions.createUserConfig(accountID);
                        String endpoints = response.getEndpoints().toString();
                        userConfig.setServiceEnvironment(endpoints);
                        // Compares the revision stored in the config with the server's. It runs
                        // before setAuthToken below, which receives the new revision.
                        checkRevision(accountID, userConfig.getRevision(), response.getRevision());

                        HPAccountEnvironment env = new HPAccountEnvironment(accountID, userConfig);
                        // A null profile skips the app-config and token updates. Nothing is cached
                        // and the method returns null.
                        UProfile profile = env.login(privateProfile);
                        if (profile != null) {
                            appConfig.setLastUserId(accountID);
                            appConfig.setUserId(accountID);
                            userConfig.setAdminMode(response.getAdminMode());
                            userConfig.setAuthToken(response.getAuthorizationToken(), response.getRevision(), profile, 0);

                            HPAccount mgr = HPAccountManager.account(env);
                            if (mgr != null)
                                _accounts.put(accountID, mgr);

                            return mgr;
                        }

                    } catch (Exception x) {
                        LogWriter.e(x);
                    }

                    return null;
                })
        );
    }

    /**
     * Logs in from a LoginModule. The chat helper token, the new-user flag and the IM login are
     * set before the environment login, so they are applied even if that login later yields no
     * profile.
     */
    public IHPAccount login(final LoginModule loginModule) {
        return waitResult(
                _profileExecutor.submit(() -> {
                    try {
                        HPChatContextHelper.getInstance().setToken(loginModule.getSelf().getToken());
                        HPChatContextHelper.getInstance().setNeedShow(false);

                        AppConfig appConfig = AppConfig.getInstance();

                        IPrivateProfile privateProfile = ProfileFactory.createPrivate(HPProfile.createHPProfile(loginModule));
                        String accountID = privateProfile.getUserID();
                        resetEnvironment();
                        FlurryService.initByUser(privateProfile);
                        UserConfig userConfig = HPAccountExtensions.createUserConfig(accountID);

                        //Хранение энтрайпоинтов
                        String endpoints =  new Gson().toJson(new EndPointGoogleData());
                        userConfig.setServiceEnvironment(endpoints);
                        SaveGlobalHelper.getInstance().setIsNewUser(loginModule.getSelf().isIs_new_user());
                        IMHelp.getInstance().login(String.valueOf(loginModule.getSelf().getUid()),
                                loginModule.getSelf().getNetease_token());

                        HPAccountEnvironment env = new HPAccountEnvironment(accountID, userConfig);
                        UProfile profile = env.login(privateProfile);
                        if (profile != null) {
                            appConfig.setLastUserId(accountID);
                            appConfig.setUserId(accountID);

                            // This path passes a fixed revision of 1 and never calls
                            // checkRevision, so no local wipe is triggered here.
                            userConfig.setAuthToken(loginModule.getToken(), 1, profile, 0);

                            HPAccount mgr = HPAccountManager.account(env);
                            if (mgr != null)
                                _accounts.put(accountID, mgr);

                            return mgr;
                        }

                    } catch (Exception x) {
                        LogWriter.e(x);
                    }

                    return null;
                })
        );
    }

    /**
     * Wipes the user's local storage folder and database when the server revision has moved past a
     * non-zero stored one. Examples: stored 3, server 4 wipes; stored 0, server 5 does not (0
     * counts as no stored revision); stored 4, server 4 does not.
     */
    private static void checkRevision(String accountID, int oldRevision, int newRevision) {
        if (newRevision > oldRevision && oldRevision != 0) {
            try {
                String userKey = HPAccountExtensions.getUserKey(accountID);
                FileUtils.deleteDirectory(new PathWrapper(PathHelper.getStoragePath(), userKey, false).get());
                ProgramController pc = ContextHelper.getApplication();
                FileUtils.deleteDirectory(pc.getDatabasePath(userKey));

                // The files are deleted whether or not an activity is showing. Only the prompt
                // about the reset depends on a current activity.
                Activity curActivity = pc.getCurrentActivity();
                if (curActivity != null) {
                    IntentResetContent resetIntent = new IntentResetContent(ContextHelper.getApplication());

                    resetIntent.setMessage(
                            String.format("%s %s %s",
                                    pc.getString(R.string.detected_server_reset),
                                    My.Environment.getNewLine(),
                                    pc.getString(R.string.app_will_reset_all_locally_content_now)));

                    curActivity.startActivityForResult(resetIntent.getRealIntent(), 0);
                }
            } catch (Exception x) {
                // A failure during the wipe is logged and the login continues.
                LogWriter.e(x);
            }
        }
    }

    /**
     * Submitted without waiting, so the caller returns before the logout has run. The future is
     * dropped, and errors inside the task are only logged.
     */
    public void logout(final Context context, final LogoutArgs logoutArgs, final boolean isAppHasFocus) {
        _profileExecutor.submit(() -> {
            try {
                String accountID = logoutArgs.getAccountID();
                // Removing the entry first makes a repeated logout for the same ID find null and
                // do nothing.
                HPAccount mgr = _accounts.remove(accountID);
                if (mgr != null) {
                    HPAccountEnvironment environment = mgr.getEnvironment();

                    // A negative state leaves the stored token state unchanged.
                    int tokenState = logoutArgs.getAuthorizationState();
                    if (tokenState >= 0) {
                        environment.getUserConfig().setTokenState(tokenState);
                    }

                    // The token is read before the environment is logged out and destroyed, so it
                    // can still be handed to the splash screen.
                    String token = environment.getUserConfig().getAuthToken().getToken();
                    try {
                        environment.logout();
                        environment.destroy();
                    } catch (Exception x) {
                        LogWriter.e(x);
                    }

                    // In automated-test mode the account is torn down but no screen is launched.
                    if (!ActivityAutomatedTests.IS_AUTO_TEST_MODE.get()) {
                        if (HPChatContextHelper.getInstance().isDelAccount()) {
                            return null;
                        }
                        IntentActivitySplash splash = new IntentActivitySplash(context);
                        splash.setToken(token);
                        splash.setUserId(accountID);
                        splash.setMessage(logoutArgs.getMessage());
                        splash.setTitle(logoutArgs.getTitle());
                        splash.setAuthorizationState(logoutArgs.getAuthorizationState());

                        Intent intent = splash.getRealIntent();

                        // If an activity is showing, the splash replaces it and clears the task.
                        // Otherwise the splash is started from the given context with NEW_TASK,
                        // which Android requires outside an activity, and only if the app has
                        // focus. If neither holds, no screen is launched.
                        Activity curActivity = ContextHelper.getApplication().getCurrentActivity();
                        if (curActivity != null) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            curActivity.startActivity(intent);
                            curActivity.finish();
                        } else if (isAppHasFocus) {
                            intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK |
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            } catch (Exception x) {
                LogWriter.e(x);
            }
            return null;
        });
    }

    /**
     * Called only from the login tasks, so it runs on the executor. It iterates over a copy of the
     * values. A failure on one account is logged and the remaining accounts are still reset,
     * logged out and destroyed. A logout failure does not stop destroy. The map is cleared at the
     * end regardless.
     */
    private void resetEnvironment() {
        try {
            if (_accounts.isEmpty())
                return;

            ArrayList<HPAccount> copy = new ArrayList<>(_accounts.values());
            for (HPAccount manager : copy) {
                if (manager != null) {
                    try {
                        HPAccountEnvironment environment = manager.getEnvironment();
                        HPAccountManager.resetAccount(environment.getAccountID());
                        try {
                            environment.logout();
                        } catch (Exception x) {
                            LogWriter.e(x);
                        }
                        environment.destroy();
                    } catch (Exception x) {
                        LogWriter.e(x);
                    }
                }
            }

            _accounts.clear();
        } catch (Exception x) {
            LogWriter.e(x);
        }
    }

    /**
     * Fire-and-forget: the future from applyChanges is not awaited, so the result and any server
     * failure are not seen by the caller.
     */
    public void commit(EditorProfile extEditorProfile) {
        if (extEditorProfile == null)
            return;

        if (!extEditorProfile.isChanged())
            return;

        applyChanges(extEditorProfile);
    }


    /**
     * Blocking version of commit. A failed or interrupted task gives null from waitResult, which
     * maps to false.
     */
    public boolean apply(EditorProfile extEditorProfile) {
        if (extEditorProfile == null)
            return false;

        if (!extEditorProfile.isChanged())
            return false;

        Boolean result = waitResult(applyChanges(extEditorProfile));
        if (result == null)
            return false;

        return result.booleanValue();
    }

    /**
     * Unlike apply, there is no isChanged check up front. The check happens after the members are
     * merged in applyChangesLocal.
     */
    public boolean applyLocal(EditorProfile extEditorProfile) {
        if (extEditorProfile == null)
            return false;

        Boolean result = waitResult(applyChangesLocal(extEditorProfile));
        if (result == null)
            return false;

        return result.booleanValue();
    }

    /**
     * Метод проверяет изменения в профиле и
     * сохраняет новый профайл в БД
     *
     * @param extEditorProfile - профайл на проверку
     * @return Результат: true - успешно; false - нет
     */
    private Future<Boolean> applyChangesLocal(final EditorProfile extEditorProfile) {
        return _profileExecutor.submit(() -> {
            // The edit applies only to an account that is already loaded. An unknown user ID
            // returns false.
            HPAccount account = _accounts.get(extEditorProfile.getUserID());
            if (account == null)
                return false;

            UProfile accountProfile = account.getProfile();
            //  Проверяем изменение userID
            if (!accountProfile.getUserID().equals(extEditorProfile.getUserID()))
                return false;

            try {
                // A fresh editor on the live profile takes the caller's members and flushes them
                // into it. Whether that fresh editor changed anything decides whether the database
                // is updated. No server call is made on this path.
                EditorProfile editorProfile = HPAccountManager.edit(accountProfile);
                editorProfile.readInstanceState(extEditorProfile.getMembers());

                editorProfile.flush(accountProfile);
                if (!editorProfile.isChanged())
                    return false;

                HPAccountEnvironment environment = account.getEnvironment();
                ProfileProvider provider = environment.getDataProviders().profile();
                provider.update(accountProfile);
                return true;
            } catch (Exception x) {
                LogWriter.e(x);
                return false;
            }
        });
    }

    private Future<Boolean> applyChanges(final EditorProfile extEditorProfile) {
        return _profileExecutor.submit(() -> {
            // The same loaded-account and user-ID checks as the local path, so the result is false
            // when no account is cached.
            HPAccount account = _accounts.get(extEditorProfile.getUserID());
            if (account == null)
                return false;

            UProfile accountProfile = account.getProfile();
            //  Проверяем изменение userID
            if (!accountProfile.getUserID().equals(extEditorProfile.getUserID()))
                return false;

            boolean commited = false;

            // The changed member names are captured before the write, for the language check after
            // the commit.
            Set<String> changedMembers = extEditorProfile.getEvents();
            // The version marker is set before the changes JSON is built.
            extEditorProfile.setVersionMarker(HPDeviceID.readUUID());

            HPAccountEnvironment environment = account.getEnvironment();
            try {
                JSONObject changes = extEditorProfile.getChanges();

                // The profile is written and saved locally before any server call. If every server
                // attempt fails, the local edit stays saved and the result is false.
                extEditorProfile.write(accountProfile);
                ProfileProvider provider = environment.getDataProviders().profile();
                provider.update(accountProfile);

                // Example: attempt 1 throws (n 3 to 2), attempt 2 returns a response (n 2 to 1),
                // and the next pass breaks on the non-null response. A null return from execute
                // counts as a failed attempt, the same as an exception.
                int n = COMMIT_ATTEMPTS;
                ResponseUserProfile response = null;

                while (n > 0) {
                    if (response != null) {
                        break;
                    }

                    try {
                        RequestUpdateUser request = new RequestUpdateUser(environment.getRequestContext(), changes);
                        response = request.execute();
                    } catch (Exception x) {
                        LogWriter.e(x);
                    }

                    n--;
                }

                if (response != null) {
                    // The server's copy of the profile is merged back and saved again. Only this
                    // branch sets commited to true, so a response without a profile yields false.
                    JSONObject userProfile = response.getUserProfile();
                    if (userProfile != null) {
                        EditorProfile ep = new EditorProfile(userProfile);
                        ep.flush(accountProfile);

                        provider.update(accountProfile);
                        commited = true;
                    }
                }
            } catch (Exception x) {
                LogWriter.e(x);
            }

            // The language event fires only after a successful commit and only when the
            // app-language member was among the edited ones.
            if (commited && changedMembers.contains(BasePrivate.APP_LANG_CURRENT.getName())) {
                environment.getEventBus().onAppLanguageChanged(accountProfile.getCurrentAppLanguage());
            }
            return commited;
        });
    }

    /**
     * Uses the last user ID from the app config. The stored token is cleared and the state set to
     * 2 even when no account for that ID is loaded.
     */
    public void resetAuthorization() {
        waitResult(_profileExecutor.submit(() -> {
                    AppConfig appConfig = AppConfig.getInstance();
                    String accountID = appConfig.getLastUserId();
                    HPAccount account = _accounts.get(accountID);
                    if (account != null) {
                        HPAccountEnvironment environment = account.getEnvironment();
                        // The loaded environment is destroyed, but its map entry is left in place.
                        environment.destroy();
                    }

                    UserConfig userConfig = HPAccountExtensions.createUserConfig(accountID);
                    userConfig.setAuthToken("");
                    userConfig.setTokenState(2);

                    return null;
                }
        ));
    }

    /**
     * Blocks the calling thread until the task ends. Every failure path returns null.
     */
    private <T> T waitResult(Future<T> future) {
        try {
            return future.get();
        } catch (ExecutionException x) {
            // An AccountException from resumeAccount is turned into a logout with authorization
            // state 0 for the ID it carries.
            if (x.getCause() instanceof AccountException) {
                AccountException ax = (AccountException) x.getCause();
                LogoutArgs args = new LogoutArgs();
                args.setAccountID(ax.getAccountID());
                args.setAuthorizationState(0);

                HPAccountManager.logout(args);
            } else {
                LogWriter.e(x);
            }
        } catch (Exception x) {
            // This catch also covers interruption of the waiting thread, which is logged and
            // returns null.
            LogWriter.e(x);
        }

        return null;
    }
}
