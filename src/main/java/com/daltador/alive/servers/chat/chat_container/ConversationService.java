package com.daltador.alive.servers.chat.chat_container;

import android.content.Context;

import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.IAbstractResultCallback;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.TaskFollowerOngoingState;
import com.daltador.alive.models.moment.TaskPostOngoingState;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.ui.view_controller.InvalidateCallback;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static facade keeping one ConversationServiceImplementation per account id; calls for an account
 * that was never registered do nothing (queries answer false). The ongoing state of list entries
 * is loaded on the shared executor and delivered on the environment's handler.
 */
public class ConversationService {
    private static final Map<String, ConversationServiceImplementation> SERVICES = new ConcurrentHashMap<>();

    private ConversationService() {

    }

    public static void with(Context context, IHPAccountEnvironment environment) {
        // Registering the same account again replaces its service.
        SERVICES.put(environment.getAccountID(), new ConversationServiceImplementation(context, environment));
    }

    private static ConversationServiceImplementation getService(IAccountContext container) {
        return container == null ? null : SERVICES.get(container.getAccountID());
    }

    public static void getConversations(IAccountContext container, IConversationsListCallback callback) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.getConversations(callback);
    }

    /**
     * Active conversations that are neither new nor in trash, without the users in exclude.
     */
    public static void getConversationsForShare(IAccountContext container, Set<String> exclude, IConversationsListCallback callback) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.getConversationsForShare(exclude, callback);
    }

    public static void getConversation(IAccountContext container, String userId, IConversationCallback callback) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.getConversation(userId, callback);
    }

    public static void getActiveConversation(IAccountContext container, String userId, IActiveConversationCallback callback) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.getActiveConversation(userId, callback);
    }

    public static boolean hasConversations(IAccountContext container, String userId) {
        ConversationServiceImplementation service = getService(container);
        return service != null && service.hasConversations(userId);
    }

    public static boolean isActiveConversation(IAccountContext container, String chatId) {
        ConversationServiceImplementation service = getService(container);
        return service != null && service.isActiveConversation(chatId);
    }

    public static void resumeChat(IActiveConversation conversation) {
        ConversationServiceImplementation service = getService(conversation.getEnvironment());
        if (service == null)
            return;
        service.resumeChat(conversation);
    }

    public static void pauseChat(IActiveConversation conversation) {
        ConversationServiceImplementation service = getService(conversation.getEnvironment());
        if (service == null)
            return;
        service.pauseChat(conversation);
    }

    public static void conversationToBlock(IAccountContext container, String userId) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.conversationToBlock(userId);
    }

    public static void conversationToArchive(IAccountContext container, String userId) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.conversationToArchive(userId);
    }

    public static void conversationsToArchive(IAccountContext container, Collection<IConversationModel> models) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.conversationsToArchive(models);
    }

    public static void restoreConversation(IAccountContext container, String userId) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.restoreConversation(userId);
    }

    /**
     * Marks the messages of all given conversations as seen.
     */
    public static void ignoreAllMessages(IAccountContext container, Collection<IConversationModel> models) {
        ConversationServiceImplementation service = getService(container);
        if (service == null)
            return;
        service.ignoreAllMessages(models);
    }

    public static void loadConversationState(SingleUserConversation conversation, IChatOngoingStateCallback callback) {
        ExecutorHolder.EXECUTOR.submit(new TaskChatOngoingState(conversation, callback));
    }

    public static void loadPostState(IHPAccountEnvironment environment, ModelFeedCell model, IPostOngoingStateCallback callback) {
        ExecutorHolder.EXECUTOR.submit(new TaskPostOngoingState(model, callback));
    }

    public static void loadFollowerState(IHPAccountEnvironment environment, ModelFollower model, IFollowerOngoingStateCallback callback) {
        ExecutorHolder.EXECUTOR.submit(new TaskFollowerOngoingState(environment, model, callback));
    }

    public interface IConversationsListCallback {
        void onReloadConversations(ModelConversations model);
    }

    /**
     * A conversations list callback that gets the loaded conversations model.
     */
    public interface IOnCallBack extends IConversationsListCallback {
        void onFinish(ModelConversations list);

        @Override
        default void onReloadConversations(ModelConversations model) {
            onFinish(model);
        }
    }

    /**
     * Gets the friend's conversation, or null when there is none.
     */
    public interface IConversationCallback extends IAbstractResultCallback<IConversationModel> {
    }

    public interface IActiveConversationCallback extends IAbstractResultCallback<IActiveConversation> {
    }

    /**
     * Also redraws the entry's text when a remote image in it (such as a flag) has loaded.
     */
    public interface IChatOngoingStateCallback extends InvalidateCallback {
        void onLoadingComplete(ChatOngoingState ongoingState);
    }

    public interface IPostOngoingStateCallback {
        void onLoadingComplete(PostOngoingState ongoingState);
    }

    public interface IFollowerOngoingStateCallback {
        void onLoadingComplete(FollowerOngoingState ongoingState);
    }
}
