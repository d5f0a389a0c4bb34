/*
 * Wires the app environment to the message queue, the changes queue and the notifier, and runs
 * local chat operations. It deletes chats with their stored data and sets or clears the local
 * state bits 8 (ignored) and 0x10 (archived). Most state changes follow the same order: update the
 * chat rooms in memory, persist them through the data provider, add service messages to the
 * message queue, then call the notifier. The constructor also initializes the static helpers
 * LogWriter, ChatMessageHelper and UrlsUploadService from the environment.
 */
package com.daltador.chat.polling_api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.api_client.UrlsUploadService;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.helpers.ChatMessageHelper;
import com.daltador.chat.interfaces.IAppAssetManager;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.interfaces.IChatRoomModelLite;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatParcel;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public final class ChatCore
{
    private final IAppEnvironment _environment;
    private final ChatMessageQueue _messageQueue;
    private final ChatChangesQueue _chatChangesQueue;
    private final ChatNotifier _chatNotifier;
    private final IAppAssetManager _assetManager;

    public final MessageType TypeDecorator = new MessageType(MessageType.DECORATOR);
    public final MessageType TypeEvent = new MessageType(MessageType.EVENTS);

    /**
     * The static helpers are initialized first, and then the queues and the notifier, which are
     * given this core. The asset manager receives the same notifier, which posts through a handler
     * on the main looper.
     */
    public ChatCore(Context context, IAppEnvironment appEnvironment) {
        LogWriter.init(appEnvironment.logger());
        ChatMessageHelper.init(appEnvironment.getChatMessageHelper());
        UrlsUploadService.init(appEnvironment);
        _environment = appEnvironment;
        _messageQueue = new ChatMessageQueue(this);
        _chatChangesQueue = new ChatChangesQueue(this);
        _chatNotifier = new ChatNotifier(context, new Handler(Looper.getMainLooper()), appEnvironment);
        _assetManager = getEnvironment().assetManager();
        _assetManager.setNotifier(_chatNotifier);
    }

    public IAppAssetManager getAssetManager() {return _assetManager;}

    public ChatNotifier getNotifier() {return _chatNotifier;}
    public ChatMessageQueue getMessageQueue() {return _messageQueue;}
    public ChatChangesQueue getChangesQueue() {return _chatChangesQueue;}


    /**
     * Returns one event, flagged with 64, for each found chat that has a non-empty chat id. A null
     * or empty list returns an empty list without touching storage.
     */
    public List<ChatActivityEvent> deleteChats(List<String> chatIDs) {
        List<ChatActivityEvent> events = new ArrayList<>();
        if (chatIDs == null || chatIDs.size() <= 0) return events;
        try {
            List<Integer> ids = new ArrayList<>(chatIDs.size());
            String uid = getEnvironment().getAccount().getUserID();
            for (String chatID : chatIDs) {
                ChatRoom chatRoom = getDataProvider().chatRoom().getByChatId(chatID, false);
                if (chatRoom != null) {
                    ids.add(chatRoom.getId());

                    if (!StringHelper.isEmpty(chatRoom.getChatId())) {
                        ChatActivityEvent event = new ChatActivityEvent(uid, chatRoom);
                        event.addWhat(64);
                        events.add(event);
                    }
                }
                // Pieces are deleted for every requested id, even when no stored room matches it.
                getEnvironment().pieces().deleteChatPieces(chatID);
            }
            // Rows are deleted by numeric room id, and the rooms themselves go last. An exception
            // at any step skips the remaining deletes, but the events gathered so far are still
            // returned.
            getDataProvider().messages().delete(ids);
            getDataProvider().decorators().delete(ids);
            getDataProvider().ftsMessage().deleteByChatId(ids);
            getDataProvider().chatRoom().deleteLinks(ids);
            getDataProvider().chatRoom().delete(ids);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return events;
    }

    /**
     * Type 1 clears both bits. Type 2 sets ignored and clears archived unless the chat is already
     * ignored. Type 3 archives only when neither bit is set. For example, old state 0x10 with type
     * 2 gives 0x08.
     */
    @Deprecated
    private void toggleChat(ChatRoom chatRoom, int type, boolean silentMode) {
        if (chatRoom == null) return;
        int oldState = chatRoom.getLocalState();
        int newState = oldState;
        // state bits: 8 - ignored, 0x10 - archived
        if (type == 1) {
            newState = oldState & ~0x18;
        } else if (type == 2) {
            if ((oldState & 8) == 0)
                newState = (oldState & ~0x10) | 8;
        } else if (type == 3) {
            if ((oldState & 0x18) == 0)
                newState = oldState | 0x10;
        }
        if (newState != oldState) {
            try {
                chatRoom.setLocalState(newState);
                getDataProvider().chatRoom().updateState(chatRoom);

                if (!silentMode) {
                    int messageType = 3;
                    int serviceType = 2;
                    boolean ignoreNewState = (newState & 8) != 0;
                    boolean pieceNewState = (newState & 0x10) != 0;
                    boolean ignoreOldState = (oldState & 8) != 0;
                    boolean pieceOldState = (oldState & 0x10) != 0;

                    // Traced: old 0 with type 2 gives message 1 and service 1; old 8 with type 1
                    // gives 2 and 2; old 0x10 with type 1 gives 2 and 1; old 0 with type 3 gives 3
                    // and 1.
                    if (pieceNewState) {
                        serviceType = 1;
                    } else {
                        if (!ignoreOldState && !pieceOldState) {
                            messageType = ignoreNewState ? 1 : 0;
                            serviceType = 1;
                        } else if (ignoreOldState) {
                            messageType = 2;
                        } else {
                            messageType = 2;
                            serviceType = 1;
                        }
                    }

                    if (messageType != 0) {
                        EntryChatMessage chatMessage = BuilderMessage.createServiceMessage(messageType, serviceType, chatRoom.getChatId());
                        ChatParcel chatParcel = new ChatParcel();
                        getMessageQueue().addMessage(chatParcel.addMessage(
                                initServiceMessage(chatMessage, chatRoom, getEnvironment().getAccount())));

                        // Pieces are dropped when the chat ends up ignored or archived.
                        if ((newState & 0x18) != 0)
                            getEnvironment().pieces().deleteChatPieces(chatRoom.getChatId());
                    }
                    getNotifier().onApproveStateChanged(chatRoom.getChatId(), type);
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    /**
     * Uses service status 1.
     */
    private void addServiceMessage(IChatRoom chatRoom, int serviceAction) {
        addServiceMessage(chatRoom, serviceAction, 1);
    }

    private void addServiceMessage(IChatRoom chatRoom, int serviceAction, int serviceStatus) {
        EntryChatMessage chatMessage = BuilderMessage.createServiceMessage(serviceAction, serviceStatus, chatRoom.getChatId());
        ChatParcel chatParcel = new ChatParcel();
        // Each service message goes in its own parcel, with the current account set as sender.
        getMessageQueue().addMessage(chatParcel.addMessage(
                initServiceMessage(chatMessage, chatRoom, getEnvironment().getAccount())));
    }

    /**
     * Sets the given state bit on all chats of the groups and posts service messages for non-silent groups.
     *
     * @param approvedUsers - groups of chats per user
     * @param stateMask - local state bit to set
     * @param actSubtype - service message action
     * @param act - approve state passed to the notifier
     */
    private void blockConversations(Collection<SingleUserApproveGroup> approvedUsers, int stateMask, int actSubtype, int act) {
        // Chats that already carry the bit are skipped, so they get no message. A user id is still
        // passed to the notifier even when none of its chats changed.
        if (approvedUsers == null || approvedUsers.isEmpty()) return;
        List<IChatRoom> modifiedRoom = new ArrayList<>();
        ArrayList<String> userIDs = new ArrayList<>();
        Set<String> silentModeChats = new HashSet<>();
        for (SingleUserApproveGroup user : approvedUsers) {
            for (IChatRoom chatRoom : user) {
                int oldState = chatRoom.getLocalState();
                if ((oldState & stateMask) != 0) continue;
                chatRoom.setLocalState(oldState | stateMask);
                modifiedRoom.add(chatRoom);
                if (user.isSilentMode())
                    silentModeChats.add(chatRoom.getChatId());
            }
            userIDs.add(user.getUserId());
        }
        try {
            // All changed rooms are persisted in one call before any message is queued. An
            // exception skips the messages, the notifier and the pieces reset, while the in-memory
            // states stay changed.
            getDataProvider().chatRoom().updateState(modifiedRoom);

            // Chats of silent groups are persisted but get no service message.
            for (IChatRoom chatRoom : modifiedRoom) {
                if (!silentModeChats.contains(chatRoom.getChatId()))
                    addServiceMessage(chatRoom, actSubtype);
            }
            getNotifier().onApproveStateChanged(userIDs, act);
            getEnvironment().pieces().resetChatPieces(modifiedRoom);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
    public void conversationToIgnore(SingleUserApproveGroup groupUser) {conversationsToIgnore(Functions.toArrayList(groupUser));}
    public void conversationToArchive(SingleUserApproveGroup groupUser) {conversationsToArchive(Functions.toArrayList(groupUser));}

    public void conversationsToIgnore(Collection<SingleUserApproveGroup> approvedUsers) {
        // Ignoring sets bit 8 with action 1 and notifies with 2. It does not clear the archived
        // bit, so a chat can carry both bits.
        blockConversations(approvedUsers, 8, 1, 2);
    }

    public void conversationsToArchive(Collection<SingleUserApproveGroup> approvedUsers) {
        // Archiving sets bit 16 with action 3 and notifies with 3.
        blockConversations(approvedUsers, 16, 3, 3);
    }
    public void restoreConversations(SingleUserApproveGroup approvedUser) {restoreConversations(Functions.toArrayList(approvedUser));}
    /**
     * Clears the ignored and archived bits on all chats of the groups and posts service messages for non-silent groups.
     *
     * @param approvedUsers - groups of chats per user
     */
    public void restoreConversations(Collection<SingleUserApproveGroup> approvedUsers) {
        if (approvedUsers == null || approvedUsers.isEmpty()) return;
        List<IChatRoom> modifiedRoom = new ArrayList<>();
        ArrayList<String> userIDs = new ArrayList<>();
        Set<String> ignoredChats = new HashSet<>();
        Set<String> silentModeChats = new HashSet<>();
        for (SingleUserApproveGroup user : approvedUsers) {
            for (IChatRoom chatRoom : user) {
                int oldState = chatRoom.getLocalState();
                // Chats with neither bit set are skipped.
                if ((oldState & 0x18) == 0) continue;
                if (user.isSilentMode())
                    silentModeChats.add(chatRoom.getChatId());
                else {
                    // A chat that had the ignored bit, even together with archived, gets service
                    // status 2; only archived chats get 1.
                    if ((oldState & 8) != 0)
                        ignoredChats.add(chatRoom.getChatId());
                }
                chatRoom.setLocalState(oldState & ~0x18);
                modifiedRoom.add(chatRoom);
            }
            String userId = user.getUserId();
            userIDs.add(userId);
            // Every user in the collection is unblocked in moments, before the persist step and
            // even when none of its chats changed.
            _environment.moments().unBlock(userId);
        }
        try {
            getDataProvider().chatRoom().updateState(modifiedRoom);

            for (IChatRoom chatRoom : modifiedRoom) {
                if (silentModeChats.contains(chatRoom.getChatId())) continue;
                int serviceSubtype = 1;
                if (ignoredChats.contains(chatRoom.getChatId()))
                    serviceSubtype = 2;
                // Action 2 is the restore message; chats of silent groups get none.
                addServiceMessage(chatRoom, 2, serviceSubtype);
            }
            getNotifier().onApproveStateChanged(userIDs, 1);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }



    /**
     * Queues a change-state message of type 5 carrying {"cf":0}, sets the model's content flags
     * for _uid to 0 to match, and queues the chat id so the next dequeueLastView includes it. Any
     * exception is only logged.
     */
    public void attachContentFlagsMessage(IChatRoomModelLite chatRoom, String _uid) {
        try {
            JSONObject jData = new JSONObject();
            jData.put("cf", 0);
            EntryChatMessage message = BuilderMessage.createChangeStateMessage(5, chatRoom.getChatId(),
                    getEnvironment().getAccount(), jData.toString());
            ChatParcel chatParcel = new ChatParcel();
            getMessageQueue().addMessage(chatParcel.addMessage(message));
            //synchronize model with local
            chatRoom.setContentFlags(_uid, 0);
            getChangesQueue().enqueueLatsViewId(chatRoom.getChatId());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * Fills in both ids of the chat, the string id and the numeric one, and the account as sender.
     * Message id -1 is set on every service message.
     */
    private EntryChatMessage initServiceMessage(EntryChatMessage message, IChatRoom chatRoom, IAppProfile appUser) {
        message.setChatUID(chatRoom.getChatId());
        message.setChatId(chatRoom.getId());
        message.setUserId(appUser.getId());
        message.setUserUID(appUser.getUserID());
        message.setMessageId(-1);
        return message;
    }

    public List<ChatRoom> getChatsByUser(String id) {
        return getDataProvider().chatRoom().getByUser(id);
    }

    public ChatRoom getChatsById(String uid) {
        return getDataProvider().chatRoom().getByChatId(uid, true);
    }

    /**
     * Apply type 1 always clears both bits and persists. Types 2 and 3 set or clear one bit and
     * return false, without persisting, when the chat is already in the requested state. An
     * unknown type gives mask 0: with newState true it persists and returns true, and with false
     * it returns false.
     */
    boolean changeChatState(ChatRoom chatRoom, int applyType, boolean newState) {
        int mask = getChatState(applyType);
        boolean success = true;
        try {
            if (applyType == 1)
                chatRoom.deleteLocalState(mask);
            else if (newState) {
                if ((chatRoom.getLocalState() & mask) != 0)
                    return false;
                chatRoom.addLocalState(mask);
            } else {
                if ((chatRoom.getLocalState() & mask) == 0)
                    return false;
                chatRoom.deleteLocalState(mask);
            }
            getDataProvider().chatRoom().updateState(chatRoom);
        } catch (Exception e) {
            success = false;
            LogWriter.e(e);
        }
        return success;
    }

    /**
     * Maps 3 to 16 (archived), 2 to 8 (ignored), 1 to 24 (both), and any other value to 0.
     */
    private static int getChatState(int applyType) {
        int mask = 0;
        switch (applyType) {
        case 3:
            mask = 16;
            break;
        case 2:
            mask = 8;
            break;
        case 1:
            mask = 24;
            break;
        }
        return mask;
    }
    public IAppEnvironment getEnvironment() {return _environment;}
    public IAppDataProviders getDataProvider() {return getEnvironment().dataProviders();}
}
