/*
 * Runs block and block-list requests for one account on a private single-thread executor, so
 * requests from this instance run one at a time in submission order. Each entry method checks for
 * a chat token, then posts through UserBlockApi off the caller's thread. The outcome goes out
 * through notifyCallback, which holds the listener only weakly and drops the result once the
 * environment is destroyed. Callbacks therefore arrive on the executor thread, except in the
 * missing-token case, which is reported at once on the caller's thread.
 */
package com.daltador.alive.servers.api_block;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.IAbstractServiceImplementation;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class UserBlockServiceImplementation implements IAbstractServiceImplementation  {

    /**
     * One worker thread per implementation instance; each task queues behind any request still
     * running.
     */
    private final Executor _executor = Executors.newSingleThreadExecutor();

    private final IHPAccountEnvironment _environment;

    UserBlockServiceImplementation(IHPAccountEnvironment account) {
        this._environment = account;
    }

    @Override
    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    private JUserBlockArgs createArg(String chatToken) {
        JUserBlockArgs jsonArgs = new JUserBlockArgs();
        jsonArgs.setChatToken(chatToken);
        return jsonArgs;
    }

    /**
     * The token is read at send time and set before the caller's arguments are merged in.
     */
    private JUserBlockArgs createArg(JsonEntry jArgs) {
        JUserBlockArgs jsonArgs = new JUserBlockArgs();
        jsonArgs.setChatToken(getChatToken());
        jsonArgs.applyAll(jArgs);
        return jsonArgs;
    }

    private String getChatToken() {
        return getEnvironment().getChatApiClient().getToken();
    }

    void blockUser(final JsonEntry jArgs,
                   final UserBlockService.IUserBlockServiceCallback listener) {

        String token = getChatToken();
        // Without a token nothing is queued, and the listener is told synchronously with a
        // NETWORK_ERROR result.
        if (StringHelper.isEmpty(token)) {
            listener.onUserBlock(UserBlockResponseFailed.errorConnection());
            return;
        }

        IHPAccountEnvironment account = getEnvironment();
        // Held weakly so that a pending request does not keep the listener reachable; if the
        // listener is collected first, the result is discarded.
        final WeakReference<UserBlockService.IUserBlockServiceCallback> callbackReference = new WeakReference<>(listener);
        _executor.execute(() -> {
            try {
                UserBlockResponse result = UserBlockApi.block(account, createArg(jArgs));
                // Any non-OK result is replaced by BAD_RESPONSE, so a connection failure from
                // UserBlockApi (NETWORK_ERROR) reaches the listener as -1002.
                notifyCallback(callbackReference, callback ->
                        callback.onUserBlock(!result.isOK() ? UserBlockResponseFailed.errorBadResponse() : result));
            } catch (Exception e) {
                LogWriter.eL(e);
                notifyCallback(callbackReference, callback -> callback.onUserBlock(UserBlockResponseFailed.errorBadResponse()));
            }
        });
    }

    void blockList(final String chatToken, final UserBlockService.IUserBlockServiceCallback listener) {
        // A missing token is reported through onLoadBlockedList with the shared empty model.
        if (StringHelper.isEmpty(chatToken)) {
            listener.onLoadBlockedList(UserBlockResponseFailed.errorConnection(), ModelBlockedUsers.EMPTY);
            return;
        }

        IHPAccountEnvironment account = getEnvironment();
        final WeakReference<UserBlockService.IUserBlockServiceCallback> callbackReference = new WeakReference<>(listener);
        _executor.execute(() -> {
            try {
                UserBlockResponse response = UserBlockApi.blockList(account, createArg(chatToken));
                // Unlike blockUser, the original response is passed on even when it is not OK, so
                // the listener can see NETWORK_ERROR here, while the model falls back to EMPTY.
                ModelBlockedUsers model = response.isOK() ?
                        new ModelBlockedUsers(response.getItems()) : ModelBlockedUsers.EMPTY;
                notifyCallback(callbackReference, callback -> callback.onLoadBlockedList(response, model));
            } catch (Exception e) {
                LogWriter.eL(e);
                notifyCallback(callbackReference, callback ->
                        callback.onLoadBlockedList(UserBlockResponseFailed.errorBadResponse(), ModelBlockedUsers.EMPTY));
            }
        });
    }

    private void notifyCallback(final WeakReference<UserBlockService.IUserBlockServiceCallback> callback,
                                final Functions.IAction1<UserBlockService.IUserBlockServiceCallback> action) {
        UserBlockService.IUserBlockServiceCallback listener = callback.get();
        if (listener == null) {
            return;
        }
        // This check runs at delivery time on the worker thread, after the request has finished.
        if (!getEnvironment().isDestroyed()) {
            action.run(listener);
        }
    }
}
