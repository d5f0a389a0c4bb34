/*
 * Every dialogue event is delivered on the account environment's handler rather than on the
 * caller's thread. Events are dropped when the environment reports it is destroyed at posting
 * time. The wrapped callback is held only through a weak reference, so this wrapper never keeps it
 * alive. Each override builds a lambda and hands it to postResultToUI. The target callback is
 * looked up only when the handler runs that lambda.
 */
package com.daltador.alive.servers.chat.chat_container;

import android.content.Context;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.chat_container.ControllerAbstractDialogue.IDialogActivityCallback;

import java.lang.ref.WeakReference;

public class UIDialogueActivityCallback implements IDialogActivityCallback {

    public static IDialogActivityCallback wrap(IHPAccountEnvironment environment, IDialogActivityCallback callback) {
        return new UIDialogueActivityCallback(environment, callback);
    }

    /**
     * Shared fallback target used once the weak reference has been cleared, so the posted lambdas
     * never need a null check.
     */
    private static final IDialogActivityCallback EMPTY_CALLBACK = new DialogueActivityCallback();
    private final WeakReference<IDialogActivityCallback> _callback;
    private final IHPAccountEnvironment _environment;

    private UIDialogueActivityCallback(IHPAccountEnvironment environment, IDialogActivityCallback callback) {
        _environment = environment;
        _callback = new WeakReference<>(callback);
    }

    /**
     * Called inside the posted lambda, not at post time. A callback collected between posting and
     * running is therefore replaced by EMPTY_CALLBACK instead of causing a NullPointerException.
     */
    private IDialogActivityCallback getCallback() {
        IDialogActivityCallback callback = _callback.get();
        return callback == null ? EMPTY_CALLBACK : callback;
    }


    @Override
    public void onBeforeSendMessage(IChatRoomModel room, MessageModel message) {
        postResultToUI(() -> getCallback().onBeforeSendMessage(room, message));
    }

    @Override
    public void onChatHistoryDeleted(IChatRoomModel room) {
        postResultToUI(() -> getCallback().onChatHistoryDeleted(room));
    }

    @Override
    public void onAcceptMediaWarning(IChatRoomModel room) {
        postResultToUI(() -> getCallback().onAcceptMediaWarning(room));
    }

    @Override
    public void onReceiveDialogueHistory(ChatUpdates result) {
        postResultToUI(() -> getCallback().onReceiveDialogueHistory(result));
    }

    @Override
    public void onReceiveDialogueResumedHistory(ChatUpdates result) {
        postResultToUI(() -> getCallback().onReceiveDialogueResumedHistory(result));
    }

    @Override
    public void onReceiveDialogueActivity(ChatUpdates updates) {
        postResultToUI(() -> getCallback().onReceiveDialogueActivity(updates));
    }

    @Override
    public void onWarningMessageShort(CharSequence message) {
        postResultToUI(() -> getCallback().onWarningMessageShort(message));
    }

    @Override
    public void onWarningMessage(final CharSequence title, final CharSequence message, final Functions.IAction1<Context> action) {
        postResultToUI(() -> getCallback().onWarningMessage(title, message, action));
    }

    @Override
    public void onReceiveDialogueState(IChatRoomModel room) {
        postResultToUI(() -> getCallback().onReceiveDialogueState(room));
    }

    @Override
    public void onDialogueActivated(IChatRoomModel room) {
        postResultToUI(() -> getCallback().onDialogueActivated(room));
    }

    /**
     * The destroyed check runs only when posting, so a task already queued on the handler still
     * runs if the environment is destroyed afterwards. method::run adapts the IAction to the
     * Runnable the handler expects.
     */
    private void postResultToUI(final Functions.IAction method) {
        IHPAccountEnvironment environment = _environment;
        if (!environment.isDestroyed()) {
            environment.getHandler().post(method::run);
        }
    }

}
