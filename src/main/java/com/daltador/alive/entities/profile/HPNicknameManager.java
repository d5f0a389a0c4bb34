/*
 * Runs a nickname change as a background request and fans the result out to registered UI
 * listeners. changeNickName starts a TaskAttachNickname on the shared executor. When the task
 * finishes, a success code causes the returned profile to be applied to the local account. A
 * NotificationCallback is then posted to the environment's handler, and it calls the manager's own
 * nickNameStateChanged. That method forwards the result to every listener added with onStartUI and
 * drops entries whose weak references have been cleared.
 */
package com.daltador.alive.entities.profile;

import android.os.Looper;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.HPCallback;
import com.daltador.alive.rest.request.RequestAttachNickname;
import com.daltador.alive.rest.response.ResponseAttachNickname;
import com.daltador.alive.servers.ExecutorHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HPNicknameManager extends HPNicknameListener {

    /**
     * Delay handed to the handler's post before the notification runs; its units are whatever that
     * handler uses.
     */
    private int UI_MIN_NOTIFICATION_DELAY = 1;

    /**
     * Keyed by listener id. Weak references let a listener be garbage-collected even if onStopUI
     * is never called; such cleared entries are pruned in nickNameStateChanged.
     */
    private final Map<String, WeakReference<HPNicknameListener>> _uiListeners = new HashMap<>();

    private IHPAccountEnvironment _environment;
    /**
     * Read from the account once, at construction, and never updated by this class, so after a
     * successful change it still holds the earlier name.
     */
    private String _oldNickName;

    public HPNicknameManager(IHPAccountEnvironment environment) {
        super();
        _environment = environment;
        _oldNickName = environment.getAccount().getNickName();
    }

    public String getOldNickname() {
        return _oldNickName;
    }

    /**
     * Calls made off the main thread do nothing, so a listener registered from a background thread
     * is never notified.
     */
    public void onStartUI(HPNicknameListener listener) {
        if (isUIThread()) {
            _uiListeners.put(listener.getId(), new WeakReference<>(listener));
        }
    }

    public void onStopUI(HPNicknameListener listener) {
        if (isUIThread()) {
            _uiListeners.remove(listener.getId());
        }
    }

    public void changeNickName(String nickName) {
        changeNickName(nickName, this);
    }

    /**
     * The public overload passes the manager itself as the listener, so results reach UI listeners
     * only through nickNameStateChanged.
     */
    private void changeNickName(final String nickName, final HPNicknameListener listener) {
        new TaskAttachNickname() {
            @Override
            protected void onPostExecute(ResponseAttachNickname.Args args) {
                super.onPostExecute(args);
                try {
                    if (HPAttachNickname.successChange(args.err)) {
                        updateProfile(args);
                    }
                    // Subscribers are notified on success and on failure alike; they tell the two
                    // apart by errCode.
                    notifySubscribers(nickName, args.err, UI_MIN_NOTIFICATION_DELAY, listener);
                } catch (Exception e) {
                    LogWriter.e(e);
                    // If applying the profile throws, subscribers receive the old nickname
                    // together with the server's error code.
                    notifySubscribers(getOldNickname(), args.err, UI_MIN_NOTIFICATION_DELAY, listener);
                }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, new RequestAttachNickname(getEnvironment().getRequestContext(), nickName));
    }

    private boolean isUIThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    private void notifySubscribers(String nickName, int errCode, int delay, HPNicknameListener listener) {
        IHPAccountEnvironment environment = getEnvironment();
        environment.getHandler().post(new NotificationCallback(environment, nickName, errCode, listener), delay);
    }

    private IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    /**
     * Writes the profile only when the response carries a user ID equal to this account's ID and
     * the profile parses; otherwise it returns false.
     */
    private boolean updateProfile(ResponseAttachNickname.Args args) {
        String getUserID = args.getUserID;
        IPrivateProfile profile = ProfileFactory.createPrivate(args.profile);
        if (getUserID != null && profile != null && _environment.getAccountID().equals(getUserID)) {
            return HPAccountManager.applyLocal(HPAccountManager.edit(profile));
        }
        return false;
    }

    @Override
    public void nickNameStateChanged(String nickName, int errCode) {
        // Stale ids are collected first and removed after the loop, because removing from a
        // HashMap while iterating its entrySet would throw ConcurrentModificationException.
        List<String> invalid = null;
        for (Map.Entry<String, WeakReference<HPNicknameListener>> wr : _uiListeners.entrySet()) {
            HPNicknameListener listener = wr.getValue().get();
            if (listener != null) {
                listener.nickNameStateChanged(nickName, errCode);
            } else {
                if (invalid == null) {
                    invalid = new ArrayList<>();
                }
                invalid.add(wr.getKey());
            }
        }
        if (invalid != null) {
            for (String id : invalid) {
                _uiListeners.remove(id);
            }
        }
    }

    /**
     * Carries the nickname and error code so the listener is called when the handler runs the
     * callback, not directly on the task's completion path.
     */
    private static class NotificationCallback extends HPCallback<Void> {

        private final HPNicknameListener _listener;
        private final String _nickName;
        private final int _error;

        NotificationCallback(IHPAccountEnvironment base, String nickName, int error, HPNicknameListener listener) {
            super(base);
            _listener = listener;
            _nickName = nickName;
            _error = error;
        }

        @Override
        public void execute(Void aVoid) {
            _listener.nickNameStateChanged(_nickName, _error);
        }
    }
}
