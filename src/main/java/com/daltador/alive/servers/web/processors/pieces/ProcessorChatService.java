/*
 * Turns a batch of incoming chat messages for one room into pieces, stores them, keeps a per-chat
 * badge wrapper cache, and reports changes to the PieceNotificationListener. receive filters the
 * messages and builds pieces through PiecesBuilder. savePieces then inserts them, hands them to
 * the parent callback, rebuilds that chat's badge wrapper from the provider, and fires the message
 * and badge events. Deletion and reset go through the wrappers and the provider, moving pieces to
 * state 2 before firing clear and badge events. _chatBadges is the shared state. getCount reads
 * it, so the cache must be rebuilt before counts are taken.
 */
package com.daltador.alive.servers.web.processors.pieces;

import android.os.Process;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.ChatBadgesWrapper;
import com.daltador.alive.entities.pieces.IBadgeWrapper;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.listeners.PieceNotificationListener;
import com.daltador.alive.servers.chat.chat_container.ConversationService;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.ServiceUsers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("WeakerAccess")
class ProcessorChatService extends AbstractProcessorPieces implements IProcessorPiecesModel {

    private final IPiecesService _callback;

    /**
     * Chat id to badge wrapper. Entries are filled by invalidateCache and removed by
     * getDeletedPieces and invalidate; getBadgeWrapper returns this same map object.
     */
    private volatile Map<String, IBadgeWrapper> _chatBadges = new HashMap<>();

    ProcessorChatService(IAccountContext env, final IPiecesService callback){
        super(env);
        _callback = callback;
    }

    private IPiecesService getParentCallBack() {
        return _callback;
    }

    private ProviderPiece getProviderPieces() {
        return getAccountContext().getDataProviders().piece();
    }

    /**
     * Handles only args of type 2, and needs an account context and profile. In non-game rooms,
     * nothing is built while the user's room state is 4 or 8.
     */
    @Override
    public void receive(final PieceServiceArgs args) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        if (getAccountContext() == null || args.getType() != 2) return;

        IPrivateProfile profile = getAccountContext().getAccount();
        if (profile == null) return;

        final ChatRoom room = args.getChatRoom();

        int state = room.getState(profile.getUserID());

        if (!room.isGame() && (state == 4 || state == 8))
            return;

        // Stored pieces keyed by Piece.getMessageKey(chatId, messageId), used to skip messages
        // that already have a piece.
        Map<String, Piece> piecesByMessageId = getProviderPieces().getMultimapByChat(room.getChatId());
        List<IPiece> pieces = new ArrayList<>();
        IChatMessage msg;


        String textMessage = HPLanguageHelper.getCurrentAppLanguage(getAccountContext());
        Piece piece;
        // Bit 0 of the push notification state turns notifications on.
        boolean notify = (profile.getPushNotificationState() & 0b01) != 0, notificationPending = false;

        // Messages with ids up to the larger of these two are treated as seen: with view id 40 and
        // processed id 55, ids up to 55 are skipped.
        final int lastViewId = room.getLastViewId(), lastProcessedId = room.getLastProcessedId();

        List<IChatMessage> messages = args.getMessages();
        Map<String, IAppProfile> users = args.getUsers();

        for (Iterator<IChatMessage> i = messages.iterator(); i.hasNext(); ) {
            msg = i.next();
            // Skips the user's own messages, already-seen ids, event messages, and messages whose
            // key already has a stored piece.
            if (isKnownMessage(msg, profile.getUserID(), Math.max(lastViewId, lastProcessedId))
                    || isServiceMessage(msg) ||
                    (piece = piecesByMessageId.get(Piece.getMessageKey(room.getChatId(), msg.getMessageId()))) != null)
                continue;

            // Wallet decorators are skipped. Decorators that are neither visible nor calls get no
            // piece.
            if (msg.isDecorator()) {
                MessageDecorator messageDecorator = (MessageDecorator) msg;
                if (messageDecorator.isWallet())
                    continue;

                piece = (messageDecorator.isVisibleDecorator() || messageDecorator.isCall())
                        ? PiecesBuilder.createDecoratorPiece(room, profile.getUserID(), msg, "")
                        : null;
            }else if (room.isGame()){
                piece = PiecesBuilder.createChatGamePiece(room, profile.getUserID(), msg, "");
            }
            else
                piece = PiecesBuilder.createChatPiece(getAccountContext(), room, msg, "", textMessage);

            if (piece != null){

                if (ServiceUsers.isPracticeBot(piece.getUserId())) {
                    // Practice-bot pieces take their profile from the users provider under a fixed
                    // user id, not from the args' user map.
                    IAppProfile practiceBotProfile = getAccountContext().getDataProviders().users().getByUserID("2112");
                    addUserInfo(piece.getMeta(), practiceBotProfile);
                }else {
                    IAppProfile profileInfo = users.get(msg.getUserUID());
                    addUserInfo(piece.getMeta(), profileInfo);
                }

                // With notifications off, or while this chat is the active conversation, the piece
                // is stored as state 1. Otherwise notificationPending is reassigned for each such
                // piece, so its final value comes from the last piece that reached this branch.
                if (!notify || ConversationService.isActiveConversation(getAccountContext(), room.getChatId())) {
                    piece.setState(1);
                } else {
                    notificationPending = piece.getNotification() == Piece.NOTIFICATION_STANDARD && !msg.isCall();
                }
                pieces.add(piece);
            }
        }
        // settings is the inverse of notificationPending, so the silent reason is used unless a
        // standard, non-call notification is pending.
        savePieces(room, pieces, notify, !notificationPending);
    }

    /**
     * Does nothing for an empty list or a missing callback. The chat's badge cache is rebuilt
     * before getCount is read, so the count includes the new pieces. The listener receives every
     * stored piece of the chat, not only the new ones.
     */
    private void savePieces(final ChatRoom room, final List<IPiece> pieces, final boolean notify, final boolean settings) {
        IPiecesService callback = getParentCallBack();
        if (pieces.isEmpty() || callback == null) return;

        ProviderPiece provider = getProviderPieces();
        insertPieces(pieces, provider);

        callback.addNewPieces(pieces);

        invalidateCache(provider, room.getChatId());
        PieceNotificationListener notificationListener = getNotificationListener();
        List<Piece> pieces2Notify = getProviderPieces().getListByChat(room.getChatId());

        if (notify) {
            ENotificationReason reason;
                reason = settings ? ENotificationReason.MESSAGE_NEW_SILENT :
                            ENotificationReason.MESSAGE_NEW;
            int count = getCount(room.getChatId());
            if (room.isGame())
                notificationListener.onReceivedChatGameMessages(pieces2Notify, count, reason);
            else
                notificationListener.onReceivedChatMessages(pieces2Notify, count, reason);
        }
        notificationListener.onReceivedChatBadges(room.getChatId());
    }

    /**
     * Rebuilds the whole badge cache first so each group's count is current. Each group goes to
     * the game callback when its first piece has type 7, and to the chat callback otherwise.
     */
    void notify(final ENotificationReason reason, final Map<String, List<IPiece>> pieces) {
        if (pieces == null || pieces.size() == 0) return;

        invalidate();

        PieceNotificationListener notificationListener = getNotificationListener();

        List<IPiece> groupPieces;
        String chatId;
        int count;

        for (Map.Entry<String, List<IPiece>> group : pieces.entrySet()) {
            chatId = group.getKey();
            count = getCount(chatId);
            groupPieces = group.getValue();
            if (groupPieces.get(0).getType() == 7)
                notificationListener.onReceivedChatGameMessages(groupPieces, count, reason);
            else
                notificationListener.onReceivedChatMessages(groupPieces, count, reason);

            notificationListener.onReceivedChatBadges(chatId);
        }
    }

    @Override
    public void deletePieces(final List<PiecesDependency> dependencies) {
        // Runs on the executor, and any exception is logged there rather than thrown to the
        // caller.
        getExecutor().execute(() -> {
            try {
                PieceNotificationListener notificationListener = getNotificationListener();


                List<Piece> pieces = getDeletedPieces(dependencies);
                invalidate();
                incrementChanges();

                notificationListener.onClearChatMessage(Functions.toCovarianceArrayList(pieces));
                notificationListener.onReceivedChatBadges((List<String>) Functions.map(pieces, p -> p.getChatId()));

            } catch (Exception e) {
                LogWriter.e(e);
            }
        });
    }

    /**
     * Dependency type bits pick what to remove from the chat's wrapper: 1 removes messages, 2
     * removes the single feedback for the key, 8 removes all feedbacks and 4 removes calls. Pieces
     * gathered for earlier dependencies stay in the list. An exception stops the loop and returns
     * what was gathered up to that point.
     */
    private List<Piece> getDeletedPieces(final List<PiecesDependency> dependencies) {
        List<Piece> pieces = new ArrayList<>();
        try {
            ProviderPiece provider = getProviderPieces();
            ChatBadgesWrapper wrapper;
            List<Piece> removed;
            for (PiecesDependency dependency : dependencies) {

                wrapper = (ChatBadgesWrapper) _chatBadges.get(dependency.getId());
                if (wrapper == null) continue;

                if (dependency.hasType(1)) {
                    removed = wrapper.removeMessages();
                    if (removed != null) pieces.addAll(removed);
                }

                if (dependency.hasType(2)) {
                    Piece piece = wrapper.removeFeedback(dependency.getKey());
                    if (piece != null) pieces.add(piece);
                }

                if (dependency.hasType(8)) {
                    removed = wrapper.removeFeedbacks();
                    if (removed != null) pieces.addAll(removed);
                }

                if (dependency.hasType(4)) {
                    removed = wrapper.removeCalls();
                    if (removed != null) pieces.addAll(removed);
                }

                // Runs for each dependency that has a wrapper, even when nothing was removed.
                dependency.postExecute((IHPAccountEnvironment) getAccountContext());

                if (pieces.isEmpty()) continue;

                if (wrapper.isEmpty())
                    _chatBadges.remove(dependency.getId());

                // The set makes each dependsOn key be moved to state 2 only once per pass over the
                // gathered pieces.
                Set<String> groupDepends = new HashSet<>();
                for (Piece piece : pieces)
                    if (groupDepends.add(piece.getDependsOn()))
                        provider.updateState(piece.getDependsOn(), 2);
            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return pieces;
    }

    @Override
    public void clearUnknownBadges() {
        clearUnknownBadges(_chatBadges);
    }

    /**
     * Pieces are dropped from this processor's own provider; the provider argument is only
     * forwarded to resumeQueue. The order is drop, clear unknown badges, resume the queue, rebuild
     * the cache, then fire onClearAll and badge events for the chats of the dropped chat pieces.
     */
    @Override
    public void resetPieces(ProviderPiece provider, boolean syncMode, boolean isNotificationAllowed) {
        List<Piece> pieces = dropPieces(getProviderPieces());
        clearUnknownBadges();
        IPiecesService callback = getParentCallBack();
        callback.resumeQueue(syncMode, provider);
        invalidate();

        final PieceNotificationListener notificationListener = getNotificationListener();
        getNotificationListener().onClearAll();
        notificationListener.onReceivedChatBadges((List<String>) Functions.map(pieces, p -> p.getChatId()));
    }

    @Override
    public Map<String, IBadgeWrapper> getBadgeWrapper() {
        return _chatBadges;
    }

    /**
     * Moves every stored piece to state 2 and writes them all back, but returns only the chat
     * pieces.
     */
    private List<Piece> dropPieces(final ProviderPiece provider) {
        Map<String, Piece> pieces = provider.getAll();
        List<Piece> all = new ArrayList<>(), chat = new ArrayList<>();
        Piece piece;
        for (Map.Entry<String, Piece> groups : pieces.entrySet()) {
            piece = groups.getValue();
            piece.setState(2);
            all.add(piece);
            if (piece.isChat()) chat.add(piece);
        }
        updatePieces(all, provider);
        return chat;
    }

    private void invalidateCache(final ProviderPiece provider, final String chatId) {
        invalidateCache(chatId, provider.getListByChat(chatId));
    }

    /**
     * An empty provider clears the whole cache. Otherwise, pieces are added to each group's
     * wrapper, creating a wrapper if needed; wrappers for chats missing from the provider are left
     * alone. The method always returns true.
     */
    @Override
    public boolean invalidate() {
        Map<String, List<Piece>> groupPieces = getProviderPieces().getAllGroup();

        if (groupPieces.isEmpty())
            _chatBadges.clear();
        else
            for (Map.Entry<String, List<Piece>> group : groupPieces.entrySet())
                invalidateCache(group.getKey(), group.getValue());
        return true;
    }

    @Override
    public int getCount(final String chatId) {
        // A chat with no wrapper counts as 0.
        ChatBadgesWrapper wrapper = (ChatBadgesWrapper) _chatBadges.get(chatId);
        return wrapper == null ? 0 : wrapper.getCount();
    }

    @Override
    protected void updatePieceState(ProviderPiece provider, int type, int maxId) {
        try {
            if (type == 1) {
                provider.updateState(maxId, 1);
            } else if (type == 7) {
                provider.updateStateGame(maxId, 1);

            }
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    /**
     * An empty list creates no wrapper, so a chat with no pieces has no cache entry.
     */
    private void invalidateCache(final String chatId, final List<Piece> pieces) {
        if (pieces.size() > 0) {
            ChatBadgesWrapper wrapper = (ChatBadgesWrapper) _chatBadges.get(chatId);

            if (wrapper == null) _chatBadges.put(chatId, wrapper = new ChatBadgesWrapper());

            wrapper.add(pieces);
        }
    }

    /**
     * True when the account itself sent the message, or the id is at or below maxOldProcessId.
     */
    private static boolean isKnownMessage(final IChatMessage message, final String accountId, final int maxOldProcessId) {
        return StringHelper.equals(message.getUserUID(), accountId) ||
                message.getMessageId() <= maxOldProcessId;
    }

    @Override
    public void incrementChanges() {
        getParentCallBack().incrementChanges();
    }

    private static boolean isServiceMessage(final IChatMessage message) {
        return message.isEvent();
    }

    /**
     * Shape of the input of a chat piece batch: messages, sender profiles keyed by user id, the
     * room and the pieces args.
     */
    public interface IPieceChatArgs {
        List<IChatMessage> getMessages();

        PiecesArgs getPiecesArgs();

        Map<String, IAppProfile> getUsers();

        ChatRoom getChatRoom();

    }
}
