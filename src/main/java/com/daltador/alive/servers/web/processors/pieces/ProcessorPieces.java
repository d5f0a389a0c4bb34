/*
 * Routes piece work for one account to three per-type models (push 1, chat 2, moment 3) and acts
 * as their parent service. receive moves onto the notification executor and dispatches by argument
 * type. Push processing calls back into notifyChat or notifyMoments, resumeQueue and
 * incrementChanges here. New pieces collect in a concurrent queue that getNewPieces drains. A
 * change stamp makes getDeleted reload deleted pieces from the store only after something changed.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.ChatBadgesWrapper;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.moment.jemodels.MomentActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class ProcessorPieces implements IPiecesService, IProcessorPieces {
    final static int PIECE_PUSH_TYPE = 1;
    final static int PIECE_CHAT_TYPE = 2;
    final static int PIECE_MOMENT_TYPE = 3;

    /**
     * The executor that runs every receive dispatch, so models handle batches off the caller's
     * thread.
     */
    private final ExecutorService _executor = ExecutorHolder.getNotificationExecutor();

    /**
     * Written only in the constructor and read afterwards; the three keys are the PIECE_*_TYPE
     * constants.
     */
    private final Map<Integer, IProcessorPiecesModel> _types = new HashMap<>();

    /**
     * Counts changes since getDeleted last read the deleted pieces; 0 means nothing to reload.
     */
    private AtomicInteger _deletedStamp = new AtomicInteger(0);
    /**
     * Pieces waiting for app callbacks. A lock-free queue lets models on the executor add while
     * getNewPieces drains.
     */
    private final Queue<IPiece> NEW_PIECES = new ConcurrentLinkedQueue<>();

    private IAccountContext _accountContext;

    public ProcessorPieces(IAccountContext context) {
        _accountContext = context;

        // Each model gets this instance as its parent so it can reach the queue, the stamp and the
        // cross-model notify methods.
        _types.put(PIECE_PUSH_TYPE, new ProcessorPushService(context, this));
        _types.put(PIECE_CHAT_TYPE, new ProcessorChatService(context, this));
        _types.put(PIECE_MOMENT_TYPE, new ProcessorMomentService(context, this));
    }

    /**
     * Each model is reset with manualSynchronization true, so the new-piece queue is cleared and
     * reloaded once per model.
     */
    public void resetPieces() {
        for(IProcessorPiecesModel model : _types.values()) {
            model.resetPieces(_accountContext.getDataProviders().piece(), true, true);
        }
    }

    @Override
    public void receive(final PieceServiceArgs arguments) {

        if (arguments == null) {
            return;
        }

        try {
            getExecutor().execute(() -> {
                final int type = arguments.getType();
                final IProcessorPiecesModel model = _types.get(type);
                if (model != null) {
                    model.receive(arguments);
                }
            });
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    public void removePieces(List<Long> piecesForDelete) {
        for(IProcessorPiecesModel model : _types.values()) {
            model.removePieces(piecesForDelete);
        }
    }

    protected ExecutorService getExecutor() {
        return _executor;
    }


    public void resume() {
        for (IProcessorPiecesModel model : _types.values()) {
            model.resume();
        }
    }

    /**
     * Acts only when init is true. Clearing first discards pieces queued but not yet drained, and
     * the store's not-sent pieces replace them. On a provider error the queue may be left empty.
     */
    public void resumeQueue(boolean init, ProviderPiece providerPieces) {
        //resume queue
        if (init) {
            try {
                NEW_PIECES.clear();
                final List<Piece> resumePieces = providerPieces.getNotSent();
                if (resumePieces.size() > 0) {
                    NEW_PIECES.addAll(resumePieces);
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }


    public void notifyChat(ENotificationReason reason, Map<String, List<IPiece>> pieces) {
        ProcessorChatService chat = (ProcessorChatService) _types.get(PIECE_CHAT_TYPE);
        if (chat != null) {
            chat.notify(reason, pieces);
        }
    }

    public void notifyMoments(ENotificationReason reason, List<IPiece> pieces) {
        ProcessorMomentService moment = (ProcessorMomentService) _types.get(PIECE_MOMENT_TYPE);
        if (moment != null) {
            moment.notify(reason, pieces);
        }
    }

    @Override
    public List<Piece> getDeleted() {
        final int stamp = _deletedStamp.get();

        List<Piece> removePieces = null;
        if (stamp > 0) {
            removePieces = _accountContext.getDataProviders().piece().getDeleted();
            _deletedStamp.compareAndSet(stamp, 0);
        }
        return removePieces;
    }

    @Override
    public void addNewPieces(List<IPiece> pieces) {
        NEW_PIECES.addAll(pieces);
    }

    @Override
    public List<IPiece> getNewPieces() {
        final List<IPiece> array = new ArrayList<>();
        while (true) {
            IPiece model = NEW_PIECES.poll();
            if (model == null) {
                break;
            }
            array.add(model);
        }
        return array;
    }

    @Override
    public void incrementChanges() {
        _deletedStamp.incrementAndGet();
    }

    @Override
    public void resetChatPieces(List<IChatRoom> chats) {
        List<PiecesDependency> chatPiecesAllList = new ArrayList<>(chats.size());
        for (IChatRoom chat : chats) {
            chatPiecesAllList.add(PiecesDependency.all(chat.getChatId()));
        }

        IProcessorPiecesModel provider = _types.get(PIECE_CHAT_TYPE);
        if (provider != null) {
            provider.deletePieces(chatPiecesAllList);
        }
    }

    public void deleteChatPieces(final String chatId) {
        deleteChatPieces(Functions.toArrayList(PiecesDependency.all(chatId)));
    }

    public void deleteChatPieces(List<PiecesDependency> dependencies) {
        IProcessorPiecesModel provider = _types.get(PIECE_CHAT_TYPE);
        if (provider != null) {
            provider.deletePieces(dependencies);
        }
    }

    public void clearUnknownChats() {
        IProcessorPiecesModel provider = _types.get(PIECE_CHAT_TYPE);
        if (provider != null) {
            provider.clearUnknownBadges();
        }
    }

    public void receive(ChatRoom chatWrapper, List<IChatMessage> messages, Map<String, IAppProfile> users) {
        receive(new PieceServiceArgs(chatWrapper, messages, users));
    }

    public int getChatPiecesCount(String chatId) {
        IProcessorPiecesModel provider = _types.get(PIECE_CHAT_TYPE);
        return provider == null ? 0 : provider.getCount(chatId);
    }

    public void deleteChatPiecesMessageAndCalls(String chatId) {
        deleteChatPieces(Functions.toArrayList(PiecesDependency.messageAndCalls(chatId)));
    }

    public void updatePiecesState(final int type, final int pieceId) {
        for (IProcessorPiecesModel value : _types.values()) {
            value.updatePiecesState(type, pieceId);
        }
    }

    /**
     * Returns an empty set when there is no chat model, but null when the chat has no cached
     * wrapper. The filter drops values equal to PiecesBuilder.getChatDependsOn for this chat.
     */
    public SortedSet<Piece> getFeedbacks(final String chatId) {
        IProcessorPiecesModel model = _types.get(PIECE_CHAT_TYPE);
        if (model == null) {
            return new TreeSet<>();
        }

        ChatBadgesWrapper wrapper = (ChatBadgesWrapper) model.getBadgeWrapper().get(chatId);
        final String feedback = PiecesBuilder.getChatDependsOn(chatId);
        return wrapper == null ? null : wrapper.get(p -> !feedback.equals(p));
    }

    public void deleteMomentPieces() {
        // Deletes moment pieces through dependencies built from the current UTC date.
        List<PiecesDependency> momentsAllList = PiecesDependency.momentAll(ChatTime.getUtcDate());
        IProcessorPiecesModel provider = _types.get(PIECE_MOMENT_TYPE);
        if (provider != null) {
            provider.deletePieces(momentsAllList);
        }
    }

    public int getMomentsBadgesCount() {
        IProcessorPiecesModel provider = _types.get(PIECE_MOMENT_TYPE);
        // The moment model ignores the chat id argument, so null is passed.
        return provider == null ? 0 : provider.getCount(null);
    }

    public void receiveMoments(List<MomentActivity> moments) {
        receive(new PieceServiceArgs(moments));
    }
}
