/*
 * Polling client that keeps a chat session token and runs open, poll, close, report, create and
 * fetch calls through method objects built on first use and then reused. open either reuses the
 * stored token, unless it reports obsolete for the current app version, or arranges a fresh open;
 * it then sets poll arguments and logs in through IMHelp. A successful open stores the token,
 * hands it to the state listeners and starts polling. Failures go through error-code handlers that
 * re-poll, reopen, sleep or log out and tell the environment's error listener. The token reference
 * doubles as a session flag: null means no session, and an empty string marks an open in progress.
 */
package com.daltador.chat.polling_api;

import android.content.Context;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.ApiException;
import com.daltador.chat.api_client.ApiToken;
import com.daltador.chat.api_client.IAppApiDispatcher;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.interfaces.IAppChatApiHandleError;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.IAppStateListener;
import com.daltador.chat.interfaces.IAppUserConfig;
import com.daltador.chat.interfaces.models.IAppReportBuilder;
import com.daltador.chat.servers.ChatArgs;
import com.daltador.chat.servers.ChatStartArgs;
import com.daltador.chat.servers.JEChatRoom;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public class ChatApiPollingClient extends ChatApiClient {

    /**
     * These two are origin tags passed to logout(int,int) to choose which error-listener method
     * runs. The ERROR_ values are compared against ApiException.getCode in the handlers.
     */
    private static final int CHAT_OPEN_ERROR = 1;
    private static final int CHAT_POLL_ERROR = 2;
    private static final int ERROR_AUTHORIZATION = 10;
    private static final int ERROR_TOKEN = 9;
    private static final int ERROR_NEW_AUTHORIZATION = 3;
    private static final int ERROR_NEW_PASSWORD = 4;

    private ApiMethodChatOpen _apiMethodOpen;
    private ApiMethodChatPoll _apiMethodPoll;
    private ApiMethodChatIM _apiMethodIM;
    private ApiMethodChatReport _apiMethodReport;
    private ApiMethodChatClose _apiMethodClose;
    private ApiMethodChatCreate _apiMethodCreate;
    private ApiMethodChatFetchMessages _apiMethodFetchMessages;
    private final ChatConnectionState _connectionState;
    private IAppApiDispatcher _apiDispatcher;
    /**
     * open and reopen claim the session by swapping null for the empty string, and updateToken
     * later stores the real value or null.
     */
    private AtomicReference<String> _token = new AtomicReference<>(null);

    private final Object _fetchLock = new Object();

    public ChatApiPollingClient(Context context, IAppEnvironment environment) {
        super(context, environment);
        _apiDispatcher = environment.getApiDispatcher();
        _connectionState = new ChatConnectionState(getCore());
    }

    /**
     * Listeners are one-shot: each is removed as it is called. The walk runs from the end so that
     * removal does not shift the indexes still to be visited.
     */
    private void updateStateToken(final String token) {
        if (_stateListeners.size() > 0) {
            for (int i = _stateListeners.size() - 1; i >= 0; i--) {
                IAppStateListener s = _stateListeners.remove(i);
                s.onChatStart(token);
            }
        }
    }

    /**
     * Same one-shot draining as updateStateToken, used for moment updates.
     */
    private void updateMoments() {
        if (_stateListeners.size() > 0) {
            for (int i = _stateListeners.size() - 1; i >= 0; i--) {
                IAppStateListener s = _stateListeners.remove(i);
                s.onNeedUpdateMoment();
            }
        }
    }

    @Override
    public ChatConnectionState getConnectionState() {
        return _connectionState;
    }

    @Override
    public void open(ChatStartArgs _args) {
        // Only the first caller after a null token wins the swap. A later caller still proceeds
        // when IMHelp reports no login, so open can run again while a session exists.
        boolean opened = _token.compareAndSet(null, "");
        if (!opened) {
            if (IMHelp.getInstance().isLogin()) {
                return;
            }
        }
        IAppUserConfig config = getEnvironment().getUserConfig();
        ApiToken token = config.getChatToken();
        String app_version = My.Application.getVersion();
        // With an obsolete token, the open method only receives its arguments here, and the poll
        // gets plain args with no wakeup. Otherwise the stored token is reused and the poll
        // carries a wakeup with the mode and the phrasebook language.
        if (token.isObsolete(app_version)) {
            methodOpen().setArgs(_args);

            pollIM(new ChatPollArgs());
            if (getEnvironment().getAccount() != null)
                IMHelp.getInstance().yunLogin(getEnvironment().getAccount().getUserID());
        } else {
            _token.set(token.getToken());
            ChatPollArgs pollArgs = new ChatPollArgs();
            ChatWakeup chatWakeup = new ChatWakeup();
            if (_args != null) {
                chatWakeup.setMode(_args.getMode());
            }
            try {
                // The language comes from the profile's phrasebook locale, then the app user
                // language. If either lookup throws, for example when there is no account, English
                // is used.
                String lang = getProfile().getPhrasebookLocale();
                if (lang == null) {
                    lang = getEnvironment().getAppLanguge().getUserLanguage();
                }
                chatWakeup.setPhrasebookLanguage(lang);
            } catch (Exception ex) {
                LogWriter.e(ex);
                chatWakeup.setPhrasebookLanguage(getEnvironment().getAppLanguge().localeEn());
            }
            pollArgs.setWakeup(chatWakeup);

            pollIM(pollArgs);

            //Login
            if (getEnvironment().getAccount() != null)
                IMHelp.getInstance().yunLogin(getEnvironment().getAccount().getUserID());
        }
    }

    private void reopen() {
        // Starts an open only when no session is active; callers after the first see a non-null
        // token and return.
        if (_token.compareAndSet(null, "")) {
            ApiMethodChatOpen m = methodOpen();
            m.setArgs(ChatStartArgs.DEFAULT);
            _apiDispatcher.open(m);
        }
    }

    public IAppProfile getProfile() {
        return getEnvironment().getAccount();
    }

    @Override
    public void logout() {
        // The close call is sent only when a non-empty token exists, while the IMHelp logout runs
        // regardless.
        String token = _token.get();
        IMHelp.getInstance().logout();
        if (!StringHelper.isEmpty(token)) {
            ApiMethodChatClose close = methodClose();
            _apiDispatcher.execute(close);
        }
    }

    @Override
    public void destroy() {
        sleep();
    }

    @Override
    public void sleep() {
        // Clearing the token lets the next open or reopen claim the session again, and pending
        // dispatcher work is cancelled.
        _token.set(null);
        _apiDispatcher.cancel();
    }

    @Override
    public void restart() {
        _token.set(null);
        open(ChatStartArgs.DEFAULT);
    }

    private void poll(ChatPollArgs _args) {
        methodPoll().setArgs(_args);
    }

    private void pollIM(ChatPollArgs _args) {
        methodPollIM().setArgs(_args);
        IMHelp.getInstance().registerMsgObserver();
    }

    @Override
    public String reportUser(IAppReportBuilder _args) {
        return methodReport().execute(_args);
    }

    @Override
    public String createChat(ChatArgs _args) {
        return methodCreateChat().execute(_args);
    }

    @Override
    public synchronized boolean fetchMessages(List<JEChatRoom> _args) {
        // Runs the fetch on the environment executor and blocks until it finishes. _fetchLock
        // serialises callers because the single fetch method object has its arguments replaced on
        // each call. Any exception, including interruption, yields false.
        synchronized (_fetchLock) {
            ApiMethodChatFetchMessages m = methodFetchMessages();
            m.setArgs(_args);
            boolean result = false;
            try {
                Future<Boolean> future = getEnvironment().executor().submit((Callable) m);
                result = future.get();
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
            return result;
        }
    }

    @Override
    public String getToken() {
        return _token.get();
    }

    /**
     * Stores the token in memory and persists it together with the current app version. A null or
     * empty token persists ApiToken.EMPTY instead.
     */
    private synchronized void updateToken(String token) {
        _token.set(token);

        IAppUserConfig config = getEnvironment().getUserConfig();
        if (config != null) {
            if (StringHelper.isEmpty(token)) {
                config.setChatToken(ApiToken.EMPTY);
            } else {
                config.setChatToken(new ApiToken().setToken(token).setAppVersion(My.Application.getVersion()));
            }
        }
    }

    /**
     * Authorization and password codes log out. Code -5 clears the token and reopens, then falls
     * through to the default. The default clears the token again and reopens only while
     * openFailure returns false.
     */
    private void handleOpenError(int code) {
        switch (code) {
            case ERROR_AUTHORIZATION:
            case ERROR_NEW_AUTHORIZATION:
            case ERROR_NEW_PASSWORD: {
                logout(CHAT_OPEN_ERROR, code);
                break;
            }
            case -5: {
                updateToken(null);
                reopen();
                // falls through
            }
            default: {
                updateToken(null);
                if (!getConnectionState().openFailure()) {
                    reopen();
                }
                break;
            }
        }
    }

    /**
     * Chat Polling handle errors case
     */
    private void handlePollError(int code) {
        // Code -3 sleeps. Code -4 reopens, then falls into -5, which clears the token and reopens.
        // ERROR_TOKEN clears the token and reopens unless openFailure returns true, and -6
        // re-polls at once. Unknown codes re-poll while pollFailure returns false; otherwise they
        // clear the token and reopen.
        switch (code) {
            case ERROR_NEW_PASSWORD:
            case ERROR_AUTHORIZATION: {
                logout(CHAT_POLL_ERROR, code);
                break;
            }
            case -3: {
                sleep();
                break;
            }
            case -4: {
                reopen();
                // falls through
            }
            case -5: {
                updateToken(null);
                reopen();
                break;
            }
            case ERROR_TOKEN: {
                updateToken(null);
                if (!getConnectionState().openFailure()) {
                    reopen();
                }
                break;
            }
            case -6: {
                poll(null);
                break;
            }
            default: {
                if (!getConnectionState().pollFailure()) {
                    poll(null);
                } else {
                    updateToken(null);
                    reopen();
                }
            }
        }
    }

    /**
     * Built once under the client lock and reused. Connection state is reset before each open
     * attempt.
     */
    private synchronized ApiMethodChatOpen methodOpen() {
        if (_apiMethodOpen == null) {
            _apiMethodOpen = new ApiMethodChatOpen(this) {

                @Override
                protected void onBeforeExecute() {
                    super.onBeforeExecute();
                    getConnectionState().reset();
                }

                @Override
                protected void onResult(String result) {
                    super.onResult(result);
                    // The token is stored before listeners receive it and before pending reports
                    // and the poll use it.
                    updateToken(result);
                    updateStateToken(result);
                    getConnectionState().ok();
                    methodReport().sendPendingReports(result);
                    getEnvironment().getUpgradeMonitor().updateChatLoadState();
                    poll(null);

                }

                @Override
                protected void onFailure(ApiException cause) {
                    super.onFailure(cause);
                    if (cause != null) {
                        String device = cause.getDeviceID();
                        if (!StringHelper.isEmpty(device))
                            getEnvironment().savePrevUUID(device);
                        handleOpenError(cause.getCode());
                    }
                }
            };
        }
        return _apiMethodOpen;
    }

    private synchronized ApiMethodChatPoll methodPoll() {
        if (_apiMethodPoll == null) {
            _apiMethodPoll = new ApiMethodChatPoll(this) {

                @Override
                protected void onBeforeExecute() {
                    super.onBeforeExecute();
                    // Only a poll carrying a wakeup resets connection state, while plain re-polls
                    // keep it. After success the args are cleared, so the next poll goes out
                    // without a wakeup.
                    ChatPollArgs args = getArgs();
                    if (args != null && (args.getWakeup() != null)) {
                        getConnectionState().reset();
                    }
                }

                @Override
                protected void onResult(Void _result) {
                    super.onResult(_result);
                    getConnectionState().ok();
                    _apiMethodPoll.setArgs(null);
                }

                @Override
                protected void onFailure(ApiException cause) {
                    super.onFailure(cause);
                    if (cause != null) {
                        handlePollError(cause.getCode());
                    }
                }
            };
        }
        return _apiMethodPoll;
    }

    private synchronized ApiMethodChatIM methodPollIM() {
        if (_apiMethodIM == null) {
            _apiMethodIM = new ApiMethodChatIM(this) {

                @Override
                protected void onBeforeExecute() {
                    super.onBeforeExecute();
                    // Same handling as the poll method: a wakeup resets state, success clears the
                    // args and failures share handlePollError.
                    ChatPollArgs args = getArgs();
                    if (args != null && (args.getWakeup() != null)) {
                        getConnectionState().reset();
                    }
                }

                @Override
                protected void onResult(Void _result) {
                    super.onResult(_result);
                    getConnectionState().ok();
                    _apiMethodIM.setArgs(null);
                }

                @Override
                protected void onFailure(ApiException cause) {
                    super.onFailure(cause);
                    if (cause != null) {
                        handlePollError(cause.getCode());
                    }
                }
            };
        }
        return _apiMethodIM;
    }

    private synchronized ApiMethodChatReport methodReport() {
        if (_apiMethodReport == null) {
            _apiMethodReport = new ApiMethodChatReport(this);
        }
        return _apiMethodReport;
    }

    private synchronized ApiMethodChatClose methodClose() {
        if (_apiMethodClose == null) {
            _apiMethodClose = new ApiMethodChatClose(this) {
                // Success and failure both mark the state asleep and clear the stored token, so a
                // finished close ends the local session either way.
                @Override
                protected void onResult(Void _result) {
                    super.onResult(_result);
                    getConnectionState().sleep();
                    updateToken(null);
                }

                @Override
                protected void onFailure(ApiException cause) {
                    super.onFailure(cause);
                    getConnectionState().sleep();
                    updateToken(null);
                }
            };
        }
        return _apiMethodClose;
    }

    private synchronized ApiMethodChatCreate methodCreateChat() {
        if (_apiMethodCreate == null) {
            _apiMethodCreate = new ApiMethodChatCreate(this);
        }
        return _apiMethodCreate;
    }

    private synchronized ApiMethodChatFetchMessages methodFetchMessages() {
        if (_apiMethodFetchMessages == null) {
            _apiMethodFetchMessages = new ApiMethodChatFetchMessages(this);
        }
        return _apiMethodFetchMessages;
    }

    /**
     * Get event listener
     *
     * @return IAppChatApiHandleError
     */
    private IAppChatApiHandleError apiErrorListener() {
        return getEnvironment().chatAPIError();
    }

    /**
     * Handle both open and polling errors
     *
     * @param state called from
     * @param code error code
     */
    private void logout(int state, int code) {
        // Reseting classes and states
        sleep();
        // sleep has already cleared the token and cancelled dispatcher work before this reset. The
        // error listener is then told which handler raised the code, and any other state value
        // notifies nobody.
        getConnectionState().reset();

        // Notify error listener
        if (state == CHAT_OPEN_ERROR) {
            apiErrorListener().handleOpenError(code);
        } else if (state == CHAT_POLL_ERROR) {
            apiErrorListener().handlePollError(code);
        }
    }

}
