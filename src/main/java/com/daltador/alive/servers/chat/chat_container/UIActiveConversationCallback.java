/*
 * Wraps an active-conversation callback so every event is delivered on the environment's handler
 * thread. The wrapped callback is held by weak reference, so this wrapper does not keep it
 * reachable; once it is collected, events go to the shared EMPTY instance. Each event method
 * captures its arguments in an action and passes it to postResultToUI, which drops the event when
 * the environment reports destroyed. The callback is looked up inside the posted action, at
 * delivery time, not when the event is raised.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.lang.ref.WeakReference;

public class UIActiveConversationCallback implements IActiveConversation.IActiveConversationCallback {

    public static final ActiveConversationCallback EMPTY = new ActiveConversationCallback();
    private final WeakReference<IActiveConversation.IActiveConversationCallback> _callbackRef;
    private final IHPAccountEnvironment _environment;

    /**
     * Private, so instances come only from wrap().
     */
    private UIActiveConversationCallback(IHPAccountEnvironment environment, IActiveConversation.IActiveConversationCallback callback) {
        _callbackRef = new WeakReference<>(callback);
        _environment = environment;
    }

    private IActiveConversation.IActiveConversationCallback getCallback() {
        // The referent may be cleared between posting and running, so the null check is made on
        // each delivery.
        IActiveConversation.IActiveConversationCallback callback = _callbackRef.get();
        return callback == null ? EMPTY : callback;
    }

    public static IActiveConversation.IActiveConversationCallback wrap(IHPAccountEnvironment environment, IActiveConversation.IActiveConversationCallback callback) {
        return new UIActiveConversationCallback(environment, callback);
    }

    @Override
    public void onChatConnectionChanged(final int connectionState) {
        postResultToUI(new Functions.IAction() {
            @Override
            public void run() {
                getCallback().onChatConnectionChanged(connectionState);
            }
        });
    }

    @Override
    public void onConversationApproveStateChanged() {
        postResultToUI(new Functions.IAction() {
            @Override
            public void run() {
                getCallback().onConversationApproveStateChanged();
            }
        });
    }

    @Override
    public void onUserActivityUpdated(final String profileID) {
        postResultToUI(new Functions.IAction() {
            @Override
            public void run() {
                getCallback().onUserActivityUpdated(profileID);
            }
        });
    }

    @Override
    public void onProfileUpdated(final IDialogueMember userId) {
        postResultToUI(new Functions.IAction() {
            @Override
            public void run() {
                getCallback().onProfileUpdated(userId);
            }
        });
    }

    private void postResultToUI(final Functions.IAction method) {
        IHPAccountEnvironment environment = _environment;

        // Destruction is checked once, when the event is posted; an action already queued is not
        // re-checked before it runs.
        if (!environment.isDestroyed()) {
            environment
                    .getHandler()
                    .post(new Runnable() {
                        @Override
                        public void run() {
                            method.run();
                        }
                    });
        }
    }
}
