/*
 * Processes push and synchronization batches (type 1) for an account. Each incoming piece is
 * matched against the stored pieces by marker and piece id and sorted into new pieces or updates
 * of stored ones. Both sets are written to the store, obsolete chat pieces are pruned during a
 * sync, and the parent's queue is refilled. The parent is then asked to notify the chat or moment
 * model, depending on which kinds of piece were processed. After a sync that brought new data, the
 * chat ids touched are reported to the listener.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.StringsHelper;
import com.daltador.alive.servers.MessageUtils;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.NotificationEntry;
import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.chat.interfaces.IAppProfile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ProcessorPushService extends AbstractProcessorPieces implements IProcessorPiecesModel{
    /**
     * Parent service used for resumeQueue, notifyChat, notifyMoments and the change stamp.
     */
    private IPiecesService _callback;

    ProcessorPushService(IAccountContext context, IPiecesService parent) {
        super(context);
        _callback = parent;
    }

    private IPiecesService getParentCallBack() {
        return _callback;
    }

    private ProviderPiece getProviderPieces() {
        return getAccountContext().getDataProviders().piece();
    }

    @Override
    public void receive(PieceServiceArgs arguments) {
        final int type = arguments.getType();
        if (type != ProcessorPieces.PIECE_PUSH_TYPE) {
            return;
        }

        final PiecesArgs piecesArgs = arguments.getPiecesArgs();
        final IPiecesService parent = getParentCallBack();
        final IAccountContext account = getAccountContext();

        final List<IPiece> pushes;
        // Push batches go through filterPieces. Other batches use the items as given and rebuild
        // the cache first; an empty sync batch also runs synchronizeByDependsOn.
        if (piecesArgs.isPush()) {
            pushes = filterPieces(piecesArgs.getItems());
        } else {
            pushes = piecesArgs.getItems();
            if (piecesArgs.isSynchronization() && pushes.size() == 0) {
                synchronizeByDependsOn(pushes);
            }
            invalidate();
        }

        //test and switch on/off badge and local notifications
        boolean sendNotification = true;
        // Defaults to true, so a failure reading the account keeps notifications on; otherwise bit
        // 0 of the push notification state decides.
        try {
            sendNotification = (account.getAccount().getPushNotificationState() & 1) != 0;
        } catch (Exception e) {
            //suppress exception
        }

        ENotificationReason reason = ENotificationReason.NONE;
        final ProviderPiece providerPieces = getProviderPieces();
        // An empty batch changes nothing unless it is a sync with new data, which resets all
        // pieces.
        if (pushes.size() == 0) {
            if (piecesArgs.isSynchronization() && piecesArgs.isNewData()) {
                resetPieces(providerPieces, true, sendNotification);
            }
            return;
        }

        //users referenced by the pieces
        Map<String, IAppProfile> users = new HashMap<>(getUsersById(pushes));

        // A separate copy that addUserInfo fills for non-push batches while users stays as loaded.
        final Map<String, IAppProfile> unknownUsers = new HashMap<>(users);
        // Every stored piece, which findLocal searches for the counterpart of each incoming piece.
        final Map<String, Piece> localPieces = getLocalPieces(providerPieces);

        final List<IPiece> newPieces = new ArrayList<>();
        final Set<Piece> updatedPieces = new HashSet<>();
        final Set<Integer> processedTypes = new HashSet<>();
        final Set<String> chatIds = new HashSet<>();

        // Begins at 0 and takes the lowest chat piece id of the batch.
        long minId = 0;
        for (IPiece push : pushes) {
            Piece local = findLocal(push, localPieces);
            if (push.isChat()) {
                // Example: chat piece ids 40, 12, 25 leave minId at 12; non-chat pieces never
                // change it.
                if (minId == 0 || minId > push.getPieceId()) {
                    minId = push.getPieceId();
                }
                // For chat pieces: no stored copy makes it new; the same marker adopts the server
                // id; a stored id of 0 or less adopts the server id; an equal id is left alone;
                // otherwise the push is stored as deleted.
                if (local == null) {
                    // push.isChat() already holds here. Each meta entry's text is rewritten:
                    // decorators get decorator text, games get round and finish reason text (type
                    // 7), other chats get message text (type 1).
                    if (push.isChat() && push.isBadge()) {

                        for (NotificationEntry entry : push.getMeta().getEntries()) {
                            final String message = StringsHelper.validateSmiles(entry.getMessage());
                            if (push.isChatGame()) {
                                if (push.isDecorator()) {
                                    entry.setMessage(MessageUtils.getPieceMessageDecorator(entry.getType2()));
                                } else {
                                    entry.setMessage(StringsHelper.replaceSmiles(MessageUtils.getPieceMessageGame(push.getSubType
                                            (), entry.getType2(), push.getMeta().getGameRound(), push.getMeta().getGameFinishReason(), message)));
                                }
                                processedTypes.add(7);
                            } else {
                                if (push.isDecorator()) {
                                    entry.setMessage(MessageUtils.getPieceMessageDecorator(entry.getType2()));
                                } else {
                                    entry.setMessage(StringsHelper.replaceSmiles(MessageUtils.getMessageText(push,
                                            message)));
                                }
                                processedTypes.add(push.isChat() ? ProcessorPieces.PIECE_PUSH_TYPE : 8);
                            }
                        }

                        if (!piecesArgs.isPush()) {
                            addUserInfo(push, unknownUsers);
                        }

                        // MESSAGE_NEW is set by any new badge piece with standard notification and
                        // overrides an earlier MESSAGE_DELETED.
                        if (push.getNotification() == Piece.NOTIFICATION_STANDARD) {
                            reason = ENotificationReason.MESSAGE_NEW;
                        }
                    }

                    // With notifications off, new chat pieces are stored already in state 1.
                    if (!sendNotification) {
                        push.setState(1);
                    }
                    newPieces.add(push);
                } else if (local.getMarker().equals(push.getMarker())) {
                    local.setPieceId(push.getPieceId());
                    updatedPieces.add(local);
                } else if (local.getPieceId() <= 0 || local.getPieceId() == push.getPieceId()) {
                    if (local.getPieceId() <= 0) {
                        local.setPieceId(push.getPieceId());
                        updatedPieces.add(local);
                    }
                } else {
                    // A stored piece with a different marker and id means this one replaced it;
                    // the push is kept in state 2 and the change stamp is bumped so getDeleted
                    // reloads.
                    push.setState(2);
                    newPieces.add(push);
                    incrementChanges();

                    if (push.isChatGame()) {
                        processedTypes.add(7);
                    } else if (push.isChat()) {
                        processedTypes.add(ProcessorPieces.PIECE_PUSH_TYPE);
                    } else if (push.isMoment()) {
                        processedTypes.add(8);
                    }

                    // MESSAGE_DELETED is used only when no new message has set a reason yet.
                    if (reason == ENotificationReason.NONE) {
                        reason = ENotificationReason.MESSAGE_DELETED;
                    }
                }
            } else if (push.isMoment()) {
                // A moment with no stored copy is new and marks type 8; one with a matching marker
                // adopts the server id; any other case is ignored.
                if (local == null) {
                    newPieces.add(push);
                    processedTypes.add(8);
                } else if (local.getMarker().equals(push.getMarker())) {
                    local.setPieceId(push.getPieceId());
                    updatedPieces.add(local);
                }
            } else {
                //system push
                if (local == null) {
                    push.setState(2);
                    newPieces.add(push);
                    incrementChanges();
                } else if (local.getState() != 2) {
                    local.setState(2);
                    updatedPieces.add(local);
                    incrementChanges();
                }
            }
        }
        // These calls add only non-empty ids of chat pieces; the loop below then adds the chat id
        // of every new piece, whatever its kind.
        addPieces(chatIds, updatedPieces);
        addPieces(chatIds, newPieces);

        for (IPiece piece : newPieces) {
            chatIds.add(piece.getChatId());
        }

        // Updates are written before inserts, and both before pruning, so clearObsoletePieces sees
        // this batch.
        updatePieces(updatedPieces, providerPieces);


        insertPieces(newPieces, providerPieces);

        // Pruning needs a non-push sync whose lowest chat piece id is positive.
        if (piecesArgs.isSynchronization() && !piecesArgs.isPush() && minId > 0) {
            clearObsoletePieces(minId, providerPieces);
        }

        // During a sync the parent clears its queue and reloads not-sent pieces after this batch's
        // writes; otherwise nothing happens.
        parent.resumeQueue(piecesArgs.isSynchronization(), providerPieces);

        if (sendNotification) {
            // Chat notification wins: moments are notified only if no chat or game piece was
            // processed. The whole batch is passed, not just the new pieces.
            if (processedTypes.contains(ProcessorPieces.PIECE_PUSH_TYPE) || processedTypes.contains(7)) {
                parent.notifyChat(reason, getPiecesByChat(pushes));
            } else if (processedTypes.contains(8)) {
                parent.notifyMoments(reason, pushes);
            }
        }

        if (piecesArgs.isSynchronization() && piecesArgs.isNewData()) {
            getNotificationListener().onReceivedChatBadges(chatIds);
        }
    }

    /**
     * Groups pieces by chat id in input order, creating each list on first use.
     */
    private Map<String, List<IPiece>> getPiecesByChat(List<IPiece> pieces) {
        Map<String, List<IPiece>> map = new HashMap<>();

        for (IPiece piece:pieces) {
            String chatId = piece.getChatId();

            List<IPiece> list = map.get(chatId);
            if (list == null) {
                list = new ArrayList<>();
                map.put(chatId, list);
            }

            list.add(piece);
        }

        return map;
    }

    private Map<String, Piece> getLocalPieces(ProviderPiece providerPieces) {
        return providerPieces.getAll();
    }

    /**
     * Skips non-chat pieces and empty chat ids; the target collection is a set in receive, so
     * duplicates collapse.
     */
    private static void addPieces(Collection<String> chatIds, Iterable<? extends IPiece> pieces) {
        for (IPiece pr : pieces) {
            if (!pr.isChat()) {
                continue;
            }

            String key = pr.getChatId();
            if (!StringHelper.isEmpty(key)) {
                chatIds.add(key);
            }
        }
    }
}
