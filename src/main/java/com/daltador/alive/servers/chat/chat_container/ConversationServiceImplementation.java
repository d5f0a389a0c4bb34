package com.daltador.alive.servers.chat.chat_container;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.UserBlockManager;
import com.daltador.alive.data_access_layer.providers.ProviderChatRoom;
import com.daltador.alive.data_access_layer.providers.ProviderUser;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;
import com.daltador.alive.help_classes.IAbstractResultCallback;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.ProfileService;
import com.daltador.alive.servers.chat.ServiceUsers;
import com.daltador.chat.polling_api.ChatActivityEvent;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.UserContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the per-friend conversation containers and the list model built from them. Most state is
 * read and changed on the single-thread _executor, so broadcast handlers and requests run one at a
 * time in submit order.
 */
class ConversationServiceImplementation implements ProxyProfileCache.IWaitingProfile
{
    private static final int CHAT_ACTIVITY_FILTER = 0xc7;


    private final IHPAccountEnvironment _environment;

    private final Context _context;

    private AtomicReference<Map<String, ConversationContainer>> _conversations = new AtomicReference<>(new HashMap<>());
    private WeakReference<ActiveConversation> _activeConversation = new WeakReference<>(null);
    private Queue<ConversationService.IConversationsListCallback> _conversationsQueue = new ConcurrentLinkedQueue<>();
    /**
     * One thread, so init, the broadcast actions and the queued requests never overlap. A caller
     * blocking on this executor from inside one of its own tasks would wait forever.
     */
    private ExecutorService _executor = Executors.newSingleThreadExecutor();
    private AtomicReference<ModelConversations> _conversationsLists = new AtomicReference<>(new ModelConversations());

    private final Map<String, Functions.IAction1<Bundle>> _actions = new HashMap<>();

    private final AtomicReference<ActiveConversationRequest> _lastConversationRequest =
            new AtomicReference<>();

    ConversationServiceImplementation(Context context, IHPAccountEnvironment environment)
    {
        _environment = environment;
        _context = context;

        // init runs on the executor, so the receiver is registered and the first snapshot is built
        // before any later submitted task reads _conversations.
        _executor.submit(this::init);
    }

    IHPAccountEnvironment getEnvironment()
    {
        return _environment;
    }

    private void init()
    {
        IntentFilter filter = new IntentFilter();

        filter.addAction("ChatActivity");
        // Each action registered in the filter needs an entry in _actions, or the receiver gets
        // the intent and then drops it. The receiver looks up the handler by intent action.
        _actions.put("ChatActivity", this::updateConversations);


        filter.addAction("ChatApproveState");
        _actions.put("ChatApproveState", this::onChatApproveStateChanged);

        filter.addAction("ProcessorPiecesChatBadges");
        _actions.put("ProcessorPiecesChatBadges", this::onReceivedNewBadges);



        filter.addAction("ProcessorPiecesStarted");
        _actions.put("ProcessorPiecesStarted", this::onProcessorPiecesStarted);

        filter.addAction("ActionProfilesUpdated");

        _actions.put("ActionProfilesUpdated", this::onProfileChanged);

        filter.addAction("ActionAccountUpdated");

        _actions.put("ActionAccountUpdated", this::onProfileChanged);

        filter.addAction("ChatConnection");

        _actions.put("ChatConnection", this::onChatConnectionChanged);


        filter.addAction("HP_OFFLINE_MODE");

        // Only "ChatConnection" gets a handler here, so an "HP_OFFLINE_MODE" intent passes the
        // filter but finds no action and is ignored.
        _actions.put("ChatConnection", this::onChatConnectionChanged);


        LocalBroadcastManager
            .getInstance(_context)
            .registerReceiver(_chatActivityReceiver, filter);

        // Runs after registration, so activity that arrives during the first load is queued behind
        // this task rather than lost.
        prepareChats();
    }

    private void prepareChats()
    {
        IHPAccountEnvironment environment = getEnvironment();

        String self = environment.getAccountID();

        // Rooms are grouped by their first friend, so several rooms with one user share one
        // container.
        List<ChatRoom> table = environment.getDataProviders().chatRoom().getAll();

        Map<String, ConversationContainer> conversations = new HashMap<>();

        try
        {
            ProviderUser users = environment.getDataProviders().users();

            for (ChatRoom chatRoom : table)
            {
                UserContext firstFriend = chatRoom.getFirstFriend(self);

                if (firstFriend != null && firstFriend.UserGlobalId != null)
                {
                    String id = getFriendId(firstFriend.UserGlobalId);

                    ConversationContainer container = conversations.get(id);

                    if (container == null)
                    {
                        IPublicProfile profile = users.getByUserID(id);

                        // Rooms whose friend has no stored profile are skipped rather than getting
                        // a container without a profile.
                        if (profile == null) continue;

                        users.attachProxy(profile);

                        container = createContainer(profile);

                        conversations.put(id, container);
                    }

                    container.put(chatRoom);
                }
            }
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }

        // The map is built locally and then swapped in as a whole, so readers see either the old
        // map or the complete new one.
        _conversations.set(conversations);
        _conversationsLists.set(createConversationLists(conversations.values()));

        recountBadgesInGroups(conversations.values());
    }

    private ConversationContainer createContainer(IPublicProfile profile)
    {
        return new ConversationContainer(getEnvironment(), profile);
    }

    private Iterable<ConversationContainer> Conversations()
    {
        return _conversations.get().values();
    }

    private void onProcessorPiecesStarted(Bundle bundle)
    {
        recountBadgesInGroups(Conversations());

        updateBadgesForLists();
    }

    private void recountBadgesInGroups(Iterable<ConversationContainer> conversations)
    {
        // Badges are counted per container first and then summed into the list totals, which also
        // broadcasts the new total.
        Functions.apply(conversations, ConversationContainer::updateBadges);
        
        updateBadgesForLists();
    }

    private void onProfileChanged(Bundle bundle)
    {
        ActiveConversation activeConversation = _activeConversation.get();

        if (activeConversation == null) return;

        ArrayList<String> users = bundle.getStringArrayList("Users");

        if (users != null)
        {
            Functions.apply(users, activeConversation::onUpdateProfile);
        }
    }

    private void onChatConnectionChanged(Bundle bundle)
    {
        ActiveConversation activeConversation = _activeConversation.get();

        if (activeConversation == null) return;

        activeConversation.onChatConnectionChanged(bundle.getInt("State", 0));
    }


    /**
     * Every practice-bot user id maps to the one key "2112", so all such rooms fall into a single
     * container.
     */
    private static String getFriendId(String userId)
    {
        return ServiceUsers.isPracticeBot(userId) ? "2112" : userId;
    }

    private ModelConversations get(Iterable<ConversationContainer> containers, IConversationsModelBuilder modelBuilder)
    {
        Functions.apply(containers, modelBuilder::add);

        return modelBuilder.build();
    }


    /**
     * Held weakly, so a screen that is dropped without calling pauseChat no longer gets activity
     * callbacks.
     */
    void resumeChat(IActiveConversation conversation)
    {
        if (conversation == null) return;

        _activeConversation = new WeakReference<>((ActiveConversation)conversation);
    }

    void pauseChat(IActiveConversation conversation)
    {
        // Cleared only when the same conversation pauses. A late pause from an older screen leaves
        // the newer active one in place.
        if (conversation.equals(_activeConversation.get()))
        {
            _activeConversation = new WeakReference<>(null);
        }
    }

    void getConversations(ConversationService.IConversationsListCallback callback)
    {
        // Callbacks are queued first and drained in one task, so several requests made before that
        // task runs get one shared snapshot.
        _conversationsQueue.add(callback);

        nextConversationsTask();
    }

    private void nextConversationsTask()
    {
        _executor.submit(()->
        {
            List<ConversationService.IConversationsListCallback> callbacks = new ArrayList<>();

            while(true)
            {
                ConversationService.IConversationsListCallback callback = _conversationsQueue.poll();

                if (callback == null) break;

                callbacks.add(callback);
            }

            // Empty when an earlier drain task already picked up this callback.
            if (callbacks.size() == 0) return;

            ModelConversations conversations = getConversationLists();

            notifyCallback(conversations, callbacks);
        });
    }

    void getConversationsForShare(Set<String> exclude, final ConversationService.IConversationsListCallback callback)
    {
        _executor.submit(()->
        {
            IConversationsModelBuilder modelBuilder = new ConversationsForShareModelBuilder(getEnvironment(), exclude);

            ModelConversations conversations = get(Conversations(), modelBuilder);

            notifyCallback(conversations, Functions.toArrayList(callback));
        });
    }

    private void notifyCallback(final ModelConversations conversations, final Collection<ConversationService.IConversationsListCallback> callbacks)
    {
        // A null model means no callback runs at all.
        if (conversations == null) return;

        // Callbacks run on the environment handler, not on the executor thread.
        getEnvironment().getHandler().post(()->
        {
            for (ConversationService.IConversationsListCallback callback : callbacks)
            {
                callback.onReloadConversations(conversations);
            }
        });
    }


    private void updateConversations(Bundle activityBundle)
    {
        ArrayList<String> chatIDs = activityBundle.getStringArrayList("Chats");

        // A missing or empty "Chats" list does nothing, and no "Conversations" broadcast goes out.
        if (chatIDs == null || chatIDs.isEmpty()) return;

        IHPAccountEnvironment environment = getEnvironment();

        String self = environment.getAccountID();

        ProviderChatRoom chatRoom = environment.getDataProviders().chatRoom();

        ProviderUser providerUser = environment.getDataProviders().users();

        Set<ConversationContainer> changedConversations = new HashSet<>();

        ActiveConversation activeConversation = _activeConversation.get();

        for (String chatID : chatIDs)
        {
            Bundle bundle = activityBundle.getBundle(chatID);

            if (bundle == null) continue;

            ChatActivityEvent.Reader reader = new ChatActivityEvent.Reader(bundle);

            int what = reader.getWhat();

            if (activeConversation != null)
            {
                // The active screen sees every event, including those the filter below leaves out
                // of the list update.
                activeConversation.onReceiveActivity(chatID, reader);
            }

            // Events whose what bits have none in common with CHAT_ACTIVITY_FILTER don't change
            // the conversation list.
            if ((what & CHAT_ACTIVITY_FILTER) == 0) continue;

            reader.getChatType();

            ArrayList<String> users = reader.getUsers();

            if (users == null) continue;

            // With bit 0x40 set, this chat is removed from the existing containers and no new
            // container is created.
            boolean diactivateAll = (what & 0x40) != 0;

            Map<String, ConversationContainer> conversations = _conversations.get();


            for (String userID : users)
            {
                if (self.equals(userID)) continue;

                String friendUserId = getFriendId(userID);

                ConversationContainer container = conversations.get(friendUserId);

                if (container == null && !diactivateAll)
                {
                    IPublicProfile profile = providerUser.getByUserID(friendUserId);

                    if (profile == null) continue;

                    container = createContainer(profile);

                    // This writes into the current map in place, not a copy, so it has to stay on
                    // the executor thread.
                    conversations.put(friendUserId, container);
                }

                ChatRoom chatRoomItem = chatRoom.getByChatId(chatID, false);

                if (container != null)
                {
                    if (chatRoomItem != null && !diactivateAll)
                    {
                        container.put(chatRoomItem);
                    }
                    else
                    {
                        container.remove(chatID);
                    }

                    changedConversations.add(container);
                }
            }
        }

        if (changedConversations.size() > 0)
        {
            // The list model is rebuilt once after all chats are applied, not once per chat.
            resetConversationList();

            updateBadgesForLists();

            Intent intent = new Intent();

            intent.setAction("Conversations");
            LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
        }
    }


    private void onChatApproveStateChanged(Bundle activityBundle)
    {
        ArrayList<String> users = activityBundle.getStringArrayList("Users");

        if (users == null || users.isEmpty()) return;

        String self = getEnvironment().getAccountID();

        Set<ConversationContainer> changedGroups = new HashSet<>();

        Map<String, ConversationContainer> conversations = _conversations.get();

        ActiveConversation activeConversation = _activeConversation.get();

        for (String userID : users)
        {
            if (self.equals(userID)) continue;

            String friendUserId = getFriendId(userID);

            ConversationContainer container = conversations.get(friendUserId);

            if (container != null)
            {
                // The container is reset so its state is derived again on the next read. Badges
                // are not recounted here.
                container.reset();

                changedGroups.add(container);

                if (activeConversation != null && activeConversation.containsUser(friendUserId))
                {
                    activeConversation.onConversationApproveStateChanged();
                }
            }
        }

        if (changedGroups.size() > 0)
        {
            resetConversationList();

            Intent intent = new Intent();

            intent.setAction("Conversations");
            LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
        }
    }

    private void onReceivedNewBadges(Bundle activityBundle)
    {
        ArrayList<String> chatIDs = activityBundle.getStringArrayList("Chats");

        if (chatIDs == null || chatIDs.isEmpty()) return;

        IHPAccountEnvironment environment = getEnvironment();

        String self = environment.getAccountID();

        ProviderChatRoom chatsProvider = environment.getDataProviders().chatRoom();
        ProviderUser usersProvider = environment.getDataProviders().users();

        Set<String> changedGroups = new HashSet<>();

        Map<String, ConversationContainer> conversations = _conversations.get();

        for (String chatID : chatIDs)
        {
            ChatRoom chatRoom = chatsProvider.getByChatId(chatID, false);

            if (chatRoom == null) continue;

            Iterable<IPublicProfile> users = usersProvider.getByChat(chatRoom.getId());

            for (IPublicProfile profile : users)
            {
                if (profile.getUserID().equals(self)) continue;

                String friendUserId = getFriendId(profile.getUserID());

                ConversationContainer container = conversations.get(friendUserId);

                if (container != null)
                {
                    if (container.updateBadges())
                    {
                        changedGroups.add(friendUserId);
                    }
                }

                // Only the first profile that isn't self is looked at per chat, matching how rooms
                // are grouped by first friend.
                break;
            }
        }

        // The total is recounted and broadcast only when some container reports that its badges
        // changed.
        if (changedGroups.size() > 0)
        {
            updateBadgesForLists();
        }
    }

    private void updateBadgesForLists()
    {
        int count = getConversationLists().updateMessagesCount();

        notifyBadges(count);
    }

    private void notifyBadges(int totalCount)
    {
        Intent intent = new Intent();

        intent.setAction("ConversationBadges");
        Bundle bundle = new Bundle();
        bundle.putInt("TotalCount", totalCount);
        intent.putExtras(bundle);

        LocalBroadcastManager.getInstance(_context).sendBroadcast(intent);
    }

    private ModelConversations createConversationLists(Iterable<ConversationContainer> groups)
    {
        ConversationsModelBuilder modelBuilder = new ConversationsModelBuilder(getEnvironment());

        return get(groups, modelBuilder);
    }

    private void resetConversationList()
    {
        _conversationsLists.set(createConversationLists(Conversations()));
    }

    private final BroadcastReceiver _chatActivityReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, final Intent activityIntent)
        {
            // onReceive runs on the main thread. The work is moved onto the executor so handlers
            // stay serialized with everything else.
            _executor.submit(()->
            {
                Functions.IAction1<Bundle> action = _actions.get(activityIntent.getAction());

                if (action != null)
                {
                    // getExtras may be null. The handlers call bundle methods without a null
                    // check.
                    action.run(activityIntent.getExtras());
                }
            });
        }
    };

    private ModelConversations getConversationLists()
    {
        return _conversationsLists.get();
    }

    public int getNewMessagesCount()
    {
        return getConversationLists().getNewMessagesCount();
    }

    public boolean isActiveConversation(String chatId)
    {
        ActiveConversation activeConversation = _activeConversation.get();

        return activeConversation != null && activeConversation.containsChat(chatId);
    }

    public void conversationToArchive(String userId)
    {
        _executor.submit(()->
        {
            final ConversationContainer container = getConversation(userId);

            if (container == null) return;

            ExecutorHolder.EXECUTOR.submit(()->
            {
                // The network call runs on the shared executor so that a slow request doesn't
                // block the conversation executor.
                IHPAccountEnvironment environment = getEnvironment();

                environment.getChatApiClient().getCore().conversationToArchive(container.toApproveGroup());
            });
        });
    }

    public void conversationsToArchive(Collection<IConversationModel> models)
    {
        _executor.submit(()->
        {
            // The user ids are resolved to containers on the executor before the archive call is
            // handed off.
            List groupResults = Functions.map(
                    models,
                    p->getConversation(p.getFriendProfile().getUserID()),
                    ConversationContainer::toApproveGroup);

            ExecutorHolder.EXECUTOR.submit(()->
            {
                IHPAccountEnvironment environment = getEnvironment();

                environment.getChatApiClient().getCore().conversationsToArchive(groupResults);
            });
        });
    }

    public void conversationToBlock(String userId)
    {
        UserBlockManager.blockUser(getEnvironment(), userId);
    }

    public void ignoreAllMessages(final Collection<IConversationModel> models)
    {
        _executor.submit(()->
        {
            try
            {
                Functions.apply(models, model->
                {
                    ConversationContainer chatGroup = getConversation(model.getFriendProfile().getUserID());

                    if (chatGroup != null)
                    {
                        chatGroup.resetBadges();
                    }
                });
            }
            catch (Exception ex)
            {
                LogWriter.e(ex);
            }
        });
    }

    private ConversationContainer getConversation(String userId)
    {
        return _conversations.get().get(userId);
    }

    void restoreConversation(final String userId)
    {
        _executor.submit(()->
        {
            final ConversationContainer container = getConversation(userId);

            if (container ==  null) return;

            ExecutorHolder.EXECUTOR.submit(()->
            {
                IHPAccountEnvironment environment = getEnvironment();

                environment.getChatApiClient().getCore().restoreConversations(container.toApproveGroup());
            });
        });
    }

    boolean hasConversations(final String userId)
    {
        // Blocks the caller until the executor reaches this task. It must not be called from a
        // task already running on _executor.
        Future<Boolean> result = _executor.submit(() ->
        {
            boolean exists = false;

            try
            {
                ConversationContainer conversation = getConversation(userId);

                exists = (conversation != null && !conversation.isEmpty());
            }
            catch(Exception ex)
            {
                LogWriter.e(ex);
            }

            return exists;
        });

        return Functions.waitThreadResult(result);
    }

    void getConversation(final String userId, final ConversationService.IConversationCallback callback)
    {
        _executor.submit(()->
        {
            ConversationContainer conversationContainer = getConversation(userId);

            SingleUserConversation conversation = null;

            try
            {
                if (conversationContainer != null)
                {
                    conversation = conversationContainer.toConversation();
                }
            }
            catch (Exception ex)
            {
                LogWriter.e(ex);
            }
            finally
            {
                // The callback always fires, with null when there is no container or conversion
                // failed.
                notifyResultCallback(callback, conversation);
            }
        });
    }

    void getActiveConversation(final String userId, final ConversationService.IActiveConversationCallback callback)
    {
        _executor.submit(()->
        {
            try
            {
                ConversationContainer conversationContainer = getConversation(userId);

                IHPAccountEnvironment environment = getEnvironment();

                if (conversationContainer != null)
                {
                    ActiveConversation activeConversation = new ActiveConversation(environment, conversationContainer.toDialog());

                    notifyResultCallback(callback, activeConversation);
                }
                else
                {
                    // Only the latest request is kept. An earlier pending request whose profile
                    // arrives later is dropped.
                    _lastConversationRequest.set(new ActiveConversationRequest(userId, callback));

                    ExecutorHolder.EXECUTOR.submit(()->
                    {
                        // `this` receives onProfileChanged when the profile fetch finishes.
                        ProfileService.fetchPublicProfile(environment, userId, this);
                    });
                }
            }
            catch (Exception ex)
            {
                LogWriter.e(ex);
            }
        });
    }

    @Override
    public void onProfileChanged(ProxyCacheEntry proxy)
    {
        if (proxy == null) return;

        ActiveConversationRequest request = _lastConversationRequest.get();

        if (request == null) return;

        if (!StringHelper.equals(request.getUserId(), proxy.getUserId())) return;

        // Cleared only if it is still this request, so a newer request set in the meantime is
        // kept.
        _lastConversationRequest.compareAndSet(request, null);

        _executor.submit(()->
        {
            ConversationService.IActiveConversationCallback callback = request.getCallback();

            if (callback != null)
            {
                // The callback gets an active conversation even when no profile is found, since
                // createByUserProxy falls back to SingleUserDialog.EMPTY.
                IActiveConversation conversation = createByUserProxy(getEnvironment(), proxy);

                notifyResultCallback(callback, conversation);
            }
        });
    }

    private IActiveConversation createByUserProxy(IHPAccountEnvironment environment, ProxyCacheEntry proxy)
    {
        ConversationContainer container = getConversation(proxy.getUserId());

        SingleUserDialog dialog;

        if (container != null)
        {
            dialog = new SingleUserDialog(container, container.getFriendProfile());
        }
        else if (proxy.getType() == ProxyEntryType.PUBLIC_PROFILE)
        {
            IPublicProfile profile = (IPublicProfile)proxy.getItem();

            // The new container is not added to _conversations. It becomes part of the list only
            // when chat activity arrives for this user.
            container = createContainer(profile);

            dialog = new SingleUserDialog(container, profile);
        }
        else
        {
            dialog = SingleUserDialog.EMPTY;
        }

        return new ActiveConversation(environment, dialog);
    }

    private <T> void notifyResultCallback(final IAbstractResultCallback<T> callback, final T result)
    {
        if (callback != null)
        {
            postResultToUI(()-> callback.onResult(result));
        }
    }

    private void postResultToUI(Functions.IAction method)
    {
        IHPAccountEnvironment environment = getEnvironment();

        // Results for a destroyed environment are dropped, so the callback never runs.
        if (environment.isDestroyed()) return;

        environment.getHandler().post(method::run);
    }
}
