/*
 * Keeps a session with the session service by polling: an open call obtains a token, poll calls
 * follow it, and a close call ends it. The token lives in _token. Null means closed or asleep, an
 * empty string means opening was requested, and any other value is the live token; non-empty
 * tokens and resets are also written to the user config. Results and failures of the three lazily
 * built API methods feed SessionConnectionState, which counts failures and broadcasts state
 * through the core's notifier. Each error ends in one of four ways: a logout with a message, an
 * endpoint swap and reopen, a token reset and reopen, or another poll.
 */
package com.daltador.alive.servers.session.polling_api;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.LogoutArgs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.servers.api_client.ApiDispatcher;
import com.daltador.alive.servers.api_client.ApiException;
import com.daltador.alive.ui.activities.ActivityAutomatedTests;
import com.daltador.chat.api_client.ApiToken;

import java.util.concurrent.atomic.AtomicReference;

public class SessionApiPollingClient extends SessionApiClient {

    /**
     * Server error codes. Most of them map to a logout message in handleOpenError and
     * handlePollError, and a code with no case falls to that switch's default branch.
     */
    private static final int ERROR_SESSION_USER_NOT_FOUND = 2;
    private static final int ERROR_SESSION_NEW_AUTHORIZATION = 3;
    private static final int ERROR_SESSION_NEW_PASSWORD = 4;
    private static final int ERROR_SESSION_FORCE_LOGOUT = 5;
    private static final int ERROR_SESSION_WRONG_TOKEN = 9;
    private static final int ERROR_SESSION_WRONG_CENTRAL_AUTH_TOKEN = 10;
    private static final int ERROR_SESSION_NEW_AUTHORIZATION_ADMIN = 11;
    private static final int ERROR_SESSION_TEMPORARY_BAN = 12;
    private static final int ERROR_SESSION_FAULT_ENDPOINT = 40;

    /**
     * Atomic because it is read and written by the API method callbacks as well as by the public
     * lifecycle methods.
     */
    private final AtomicReference<String> _token = new AtomicReference<>(null);
    private final ApiDispatcher _apiDispatcher = new ApiDispatcher();
    /**
     * Field initializers run after the super constructor has returned, so getCore() is called only
     * once SessionApiClient is built; the state object uses that core's notifier.
     */
    private final SessionConnectionState _connectionState = new SessionConnectionState(getCore());

    /**
     * Each of these is created on first use by methodOpen, methodPoll or methodClose and reused
     * for every later call.
     */
    private ApiMethodSessionOpen _apiMethodOpen;
    private ApiMethodSessionPoll _apiMethodPoll;
    private ApiMethodSessionClose _apiMethodClose;

    public SessionApiPollingClient(final IHPAccountEnvironment environment) {
        super(environment);
    }

    private SessionConnectionState getConnectionState() {
        return _connectionState;
    }

    @Override
    public void open() {
        // Moves only from null to empty, so calling open() while a token is held keeps that token.
        _token.compareAndSet(null, "");
    }

    @Override
    public void sleep() {
        // Clears the token in memory only; the session token stored in the user config is left as
        // it was.
        _token.set(null);
        _apiDispatcher.cancel();
    }

    @Override
    public void restart() {
        _token.set(null);
        _apiDispatcher.cancel();
        // Ends with the token as an empty string, the same state open() gives from null.
        open();
    }

    @Override
    public String getToken() {
        return _token.get();
    }

    /**
     * Clears both copies, the in-memory token and the stored one, which becomes ApiToken.EMPTY;
     * synchronized with setToken so a reset and a store cannot interleave their writes.
     */
    private synchronized void resetApiToken() {
        _token.set(null);
        flushToken(ApiToken.EMPTY);
    }

    /**
     * A null or empty token is kept in memory but not written out, so setToken(null, null) from
     * the close callbacks leaves the stored token as it was; only resetApiToken clears that.
     */
    private synchronized void setToken(final String token, final String metaMarker) {
        _token.set(token);
        if (!StringHelper.isEmpty(token)) {
            flushToken(createApiToken(token, metaMarker));
        }
    }

    /**
     * A null meta marker is stored as an empty string, and the app version is read when the token
     * is built.
     */
    private static ApiToken createApiToken(final String token, final String metaMarker) {
        return new ApiToken()
                .setToken(token)
                .setAppVersion(My.Application.getVersion())
                .setMetaMarker(metaMarker == null ? "" : metaMarker);
    }

    /**
     * Writes nothing when the core has no environment or the environment has no user config.
     */
    private void flushToken(final ApiToken apiToken) {
        final IHPAccountEnvironment environment = getCore().getEnvironment();
        if (environment != null) {
            final UserConfig userConfig = environment.getUserConfig();
            if (userConfig != null) {
                userConfig.setSessionToken(apiToken);
            }
        }
    }

    /**
     * Handles an open failure that carries no maintenance rule. Code 2 also raises and saves this
     * account's ban count before the logout. Code 40 switches to the endpoint config carried by
     * the exception, then resets the token and reopens. Any other code without a case, including
     * 9, resets and reopens.
     */
    private void handleOpenError(ApiException ex) {
        final int code = ex.getCode();
        switch (code) {
            case ERROR_SESSION_USER_NOT_FOUND:
                final AppConfig appConfig = AppConfig.getInstance();
                appConfig.incrementBan(getEnvironment().getAccountID());
                appConfig.saveBunCount();
                logout(ContextHelper.getString(R.string.account_has_been_removed), code);
                break;
            case ERROR_SESSION_NEW_AUTHORIZATION:
                logout(ContextHelper.getString(R.string.another_device_connected_to_account), code);
                break;
            case ERROR_SESSION_NEW_PASSWORD:
                logout(ContextHelper.getString(R.string.please_sign_in_again_to_continue), code);
                break;
            case ERROR_SESSION_FORCE_LOGOUT:
                logout(ContextHelper.getString(R.string.account_profile_was_upgraded), code);
                break;
            case ERROR_SESSION_WRONG_CENTRAL_AUTH_TOKEN:
                logout(ContextHelper.getString(R.string.authorization_error_on_session_service), code);
                break;
            case ERROR_SESSION_NEW_AUTHORIZATION_ADMIN:
                logout(ContextHelper.getString(R.string.your_profile_was_reviewed_by_admin), code);
                break;
            case ERROR_SESSION_TEMPORARY_BAN:
                logout(ContextHelper.getString(R.string.your_account_is_temporarily_banned), code);
                break;
            case ERROR_SESSION_FAULT_ENDPOINT:
                HPAccountManager.swapEndpoint(ex.getEndpointConfig());
                resetApiToken();
                reopen();
                break;
            default:
                resetApiToken();
                reopen();
                break;
        }
    }

    /**
     * Handles poll errors. This switch has no case for codes 10 or 40, so they reach the default
     * branch, which counts the failure. For example, code 10 calls pollFailure(): only when that
     * reports the connection lost are the token reset and the session reopened; otherwise poll()
     * is called again.
     */
    private void handlePollError(final int errorCode) {
        switch (errorCode) {
            case ApiException.CODE_APPLICATION_SLEEP: {
                sleep();
                break;
            }
            case ApiException.CODE_EMPTY_TOKEN: {
                resetApiToken();
                reopen();
                break;
            }
            case ApiException.CODE_FORCE_RESTART: {
                resetApiToken();
                reopen();
                break;
            }
            // Keeps the current token and calls poll() again without touching the failure count.
            case ApiException.CODE_POLL_RESTART:
                poll();
                break;
            case ERROR_SESSION_NEW_AUTHORIZATION: { //= 3
                logout(ContextHelper.getString(R.string.another_device_connected_to_account), errorCode);
                break;
            }
            case ERROR_SESSION_NEW_PASSWORD: { //= 4
                logout(ContextHelper.getString(R.string.please_sign_in_again_to_continue), errorCode);
                break;
            }
            case ERROR_SESSION_FORCE_LOGOUT: { //= 5
                logout(ContextHelper.getString(R.string.account_profile_was_upgraded), errorCode);
                break;
            }
            case ERROR_SESSION_WRONG_TOKEN: { //= 9
                resetApiToken();
                reopen();
                break;
            }
            case ERROR_SESSION_NEW_AUTHORIZATION_ADMIN: { //= 11
                logout(ContextHelper.getString(R.string.your_profile_was_reviewed_by_admin), errorCode);
                break;
            }
            case ERROR_SESSION_TEMPORARY_BAN: {//12
                logout(ContextHelper.getString(R.string.your_account_is_temporarily_banned), errorCode);
                break;
            }
            case ERROR_SESSION_USER_NOT_FOUND: {//2
                final AppConfig appConfig = AppConfig.getInstance();
                appConfig.incrementBan(getEnvironment().getAccountID());
                appConfig.saveBunCount();
                logout(ContextHelper.getString(R.string.account_has_been_removed), errorCode);
                break;
            }
            default: {
                if (getConnectionState().pollFailure()) {
                    resetApiToken();
                    reopen();
                } else {
                    poll();
                }
            }
        }
    }

    /**
     * Synchronized so that simultaneous first calls create a single instance.
     */
    private synchronized ApiMethodSessionOpen methodOpen() {
        if (_apiMethodOpen == null) {
            _apiMethodOpen = new ApiMethodSessionOpen(this) {

                @Override
                protected void onBeforeExecute() {
                    super.onBeforeExecute();
                    // Each open attempt restarts the state: the start time is set to now and
                    // STATE_NONE is broadcast.
                    getConnectionState().reset();
                }

                @Override
                protected void onResult(final HPSessionResult result) {
                    super.onResult(result);
                    // The token is stored before poll() is called at the end, so getToken()
                    // already returns it by then.
                    setToken(result.getToken(),
                            result.getMetaMarker());
                    // ok() broadcasts STATE_CONNECTED only on the move from STATE_NONE, which
                    // onBeforeExecute has just set.
                    getConnectionState().ok(result);
                    getEnvironment().getServerTime().updateServerTime(result.getTime());
                    getEnvironment().getUpgradeMonitor().updateSessionLoadState();

                    if (getEnvironment().getAccount() != null) {
                        IMHelp.getInstance().yunLogin(getEnvironment().getAccount().getUserID());
                    }

                    poll();
                }

                @Override
                protected void onFailure(final ApiException ex) {
                    super.onFailure(ex);
                    // A null exception is ignored, and a maintenance rule takes precedence over
                    // the error code.
                    if (ex != null && !checkMaintenance(ex)) {
                        handleOpenError(ex);
                    }
                }
            };
        }
        return _apiMethodOpen;
    }

    private synchronized ApiMethodSessionPoll methodPoll() {
        if (_apiMethodPoll == null) {
            _apiMethodPoll = new ApiMethodSessionPoll(this) {
                @Override
                protected void onResult(final HPSessionResult result) {
                    super.onResult(result);
                    // A null result skips the token and time updates but still reaches ok(null),
                    // which marks the connection up and resets the failure counters.
                    if (result != null) {
                        setToken(result.getToken(),
                                result.getMetaMarker());
                        getEnvironment().getServerTime().updateServerTime(result.getTime());
                    }
                    getConnectionState().ok(result);
                }

                @Override
                protected void onFailure(final ApiException ex) {
                    super.onFailure(ex);
                    if (ex != null && !checkMaintenance(ex)) {
                        // The device ID carried by the exception is saved before its code is acted
                        // on.
                        HPDeviceID.savePrevUUID(ex.getDeviceID());
                        handlePollError(ex.getCode());
                    }
                }
            };
        }
        return _apiMethodPoll;
    }

    private synchronized ApiMethodSessionClose methodClose() {
        if (_apiMethodClose == null) {
            _apiMethodClose = new ApiMethodSessionClose(this) {
                @Override
                protected void onResult(final Void result) {
                    super.onResult(result);
                    // Success and failure end the same way: the connection state is put to sleep
                    // and the in-memory token is cleared, while the stored token stays.
                    getConnectionState().sleep();
                    setToken(null, null);
                }

                @Override
                protected void onFailure(final ApiException ex) {
                    super.onFailure(ex);
                    getConnectionState().sleep();
                    setToken(null, null);
                }
            };
        }
        return _apiMethodClose;
    }

    @Override
    public void logout() {
        // Sends close only while a non-empty token is held; otherwise nothing is sent and no state
        // changes.
        if (!StringHelper.isEmpty(_token.get())) {
            final ApiMethodSessionClose method = methodClose();
            method.setWithLogout(true);
            _apiDispatcher.execute(method);
        }
    }

    @Override
    public void destroy() {
        // Sets an empty string rather than null, so a later open() leaves it unchanged and
        // logout() sends nothing.
        _token.set("");
    }

    private void poll() {
    }

    private void reopen() {
    }

    /**
     * The order matters. reset() broadcasts STATE_NONE, and sleep() clears the token and cancels
     * the dispatcher, both before the account logout. In automated test mode the method stops
     * after these two steps.
     */
    private void logout(final String message, final int code) {
        getConnectionState().reset();
        sleep();

        if (ActivityAutomatedTests.IS_AUTO_TEST_MODE.get()) {
            return;
        }

        final LogoutArgs logoutArgs = new LogoutArgs();
        logoutArgs.setAccountID(getEnvironment().getAccountID());
        // Only code 3 gives state 1; every other code, for example 12, gives -1.
        logoutArgs.setAuthorizationState(code == ERROR_SESSION_NEW_AUTHORIZATION
                ? 1
                : -1);
        logoutArgs.setMessage(message);
        HPAccountManager.logout(logoutArgs);
    }

    /**
     * Returns true when the exception carries a maintenance rule. The in-memory token is then
     * cleared, the rule is broadcast, and the caller skips its normal error handling.
     */
    private boolean checkMaintenance(final ApiException e) {
        final IMaintenanceRule maintenanceRule = e.getMaintenanceRule();
        if (maintenanceRule != null) {
            _token.set(null);
            getCore().getNotifier().onMaintenance(maintenanceRule);
            return true;
        }
        return false;
    }

    @Override
    public int getServiceState() {
        return getConnectionState().getServiceState();
    }

    @Override
    public void onAppLanguageChanged(final String appLanguage) {
        // Builds the poll method if needed, so the language reaches it even before the first poll.
        methodPoll().onAppLanguageChanged(appLanguage);
    }
}
