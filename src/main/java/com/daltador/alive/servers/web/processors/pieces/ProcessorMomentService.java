/*
 * Keeps the moment badge cache and the stored moment pieces for one account, acting as the moment
 * model of ProcessorPieces. receive turns each MomentActivity into a piece and swaps it into the
 * cached wrapper. Displaced pieces are written back as state 2. The new pieces are inserted into
 * the store and queued on the parent, then invalidate rebuilds the cache from the store and
 * updateMomentsCount reports the badge count. deletePieces runs on the executor: it removes
 * moments from the cache for each dependency, marks the pieces they depend on as deleted, bumps
 * the parent's change stamp and notifies the listener. All cache reads and writes go through the
 * single MOMENT key of _momentBadges.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.IBadgeWrapper;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.MomentBadgesWrapper;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.web.processors.DependencyMoments;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.moment.jemodels.MomentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ProcessorMomentService extends AbstractProcessorPieces implements IProcessorPiecesModel {
    /**
     * Parent service that owns the new-piece queue and the change stamp; incrementChanges and
     * resetPieces delegate to it.
     */
    private final IPiecesService _callback;

    public interface IPieceMomentArgs {
        List<MomentActivity> getMoments();
    }

    /**
     * In the code shown, entries are created only under ProcessorExtensions.MOMENT, so this map
     * holds at most that one wrapper plus whatever callers add.
     */
    private volatile Map<String, IBadgeWrapper> _momentBadges = new HashMap<>();

    ProcessorMomentService(IAccountContext context, IPiecesService parent) {
        super(context);
        _callback = parent;
    }

    private ProviderPiece getProviderPieces() {
        return getAccountContext().getDataProviders().piece();
    }

    private IPiecesService getParentCallBack() {
        return _callback;
    }

    @Override
    public Map<String, IBadgeWrapper> getBadgeWrapper() {
        return _momentBadges;
    }

    /**
     * Reloads every stored moment piece. An empty store clears the whole map; otherwise the pieces
     * are handed to the MOMENT wrapper, which is created if missing. Always returns true.
     */
    public boolean invalidate() {
        final ProviderPiece providerPieces = getProviderPieces();
        final Map<String, Piece> pieces = providerPieces.getAllMomentPieces();
        if (pieces.isEmpty()) {
            _momentBadges.clear();
        } else {
            invalidateCache(pieces.values());
        }
        return true;
    }

    /**
     * chatID is ignored, so callers pass "" or null; the result is the MOMENT wrapper's count, or
     * 0 when no wrapper exists yet.
     */
    public int getCount(String chatID) {
        final MomentBadgesWrapper wrapper = (MomentBadgesWrapper) _momentBadges.get(ProcessorExtensions.MOMENT);
        return (wrapper == null) ? 0 : wrapper.getCount();
    }

    @Override
    protected void updatePieceState(ProviderPiece providerPieces, final int type, final int pieceId) {
        if (type == 8) {
            try {
                providerPieces.updateState(pieceId, 1);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * A null collection is ignored. Otherwise the wrapper is created lazily under MOMENT and
     * receives all the given pieces.
     */
    private void invalidateCache(final Collection<Piece> pinPieces) {
        if (pinPieces == null) return;

        MomentBadgesWrapper wrapper = (MomentBadgesWrapper) _momentBadges.get(ProcessorExtensions.MOMENT);
        if (wrapper == null) {
            wrapper = new MomentBadgesWrapper();
            _momentBadges.put(ProcessorExtensions.MOMENT, wrapper);
        }

        wrapper.add(pinPieces);
    }


    @Override
    public void deletePieces(final List<PiecesDependency> dependencies) {
        getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Piece> pieces = getDeletedPieces(dependencies);
                    incrementChanges();
                    updateMomentsCount();
                    invalidate();
                    getNotificationListener().onReceivedMomentNotification(pieces, getCount(""), ENotificationReason.MESSAGE_DELETED);
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            }
        });
    }

    /**
     * Removes the cached moments matched by each dependency and returns every removed piece. The
     * stored pieces those removed pieces depend on are set to state 2.
     */
    private List<Piece> getDeletedPieces(final List<PiecesDependency> dependencies) {
        List<Piece> removedPieces = new ArrayList<>();
        try {
            final ProviderPiece providerPieces = getProviderPieces();

            for (PiecesDependency dependsOn : dependencies) {
                final String id = dependsOn.getId();
                final MomentBadgesWrapper wrapper = (MomentBadgesWrapper) _momentBadges.get(ProcessorExtensions.MOMENT);
                // With no cached moment wrapper every dependency is skipped, including its
                // postExecute.
                if (wrapper == null) {
                    continue;
                }

                //remove pieces from cache
                if (dependsOn.hasType(16)) {
                    DependencyMoments moments = (DependencyMoments) dependsOn;
                    List<Piece> result = wrapper.removeMoments(moments.getMomentType(), moments.getTimeStamp());
                    if (result != null) {
                        removedPieces.addAll(result);
                    }
                }

                dependsOn.postExecute((IHPAccountEnvironment) getAccountContext());

                // removedPieces accumulates across dependencies, so once any piece is removed,
                // every later dependency also passes this check and re-marks the accumulated
                // depends-on ids.
                if (removedPieces.isEmpty()) { // nothing to update
                    continue;
                }

                if (wrapper.isEmpty()) { // no pieces for dependsOn pin
                    _momentBadges.remove(id);
                }

                //mark the pieces the removed ones depend on as deleted, once each
                HashSet<String> localPieces = new HashSet<>();
                for (Piece piece : removedPieces) {
                    if (localPieces.add(piece.getDependsOn())) {
                        providerPieces.updateState(piece.getDependsOn(), 2);
                    }
                }
            }
        } catch (Exception ex) {
            // An exception ends the loop early, but the pieces removed before it are still
            // returned to deletePieces.
            LogWriter.e(ex);
        }
        return removedPieces;
    }

    @Override
    public void clearUnknownBadges() {
        clearUnknownBadges(_momentBadges);
    }

    @Override
    public void resetPieces(ProviderPiece providerPieces, boolean manualSynchronization, boolean needSendNotifications) {
        //clear all pieces
        dropPieces(providerPieces);

        //refill the queue with unsent pieces
        getParentCallBack().resumeQueue(manualSynchronization, providerPieces);

        invalidate();
        updateMomentsCount();
    }

    /**
     * Sets every stored moment piece to state 2 and writes them all back in one updatePieces call;
     * an empty store writes an empty list.
     */
    private void dropPieces(ProviderPiece providerPieces) {
        final Map<String, Piece> localPieces = getLocalPieces(providerPieces);

        List<Piece> pieces = new ArrayList<>();
        for (Map.Entry<String, Piece> entry : localPieces.entrySet()) {
            Piece piece = entry.getValue();
            piece.setState(2);
            pieces.add(piece);
        }

        //update piece state
        updatePieces(pieces, providerPieces);
    }

    private static Map<String, Piece> getLocalPieces(ProviderPiece providerPieces) {
        return providerPieces.getAllMomentPieces();
    }


    @Override
    public void receive(PieceServiceArgs arguments) {

        final int type = arguments.getType();
        if (type != ProcessorPieces.PIECE_MOMENT_TYPE) {
            return;
        }

        final List<MomentActivity> moments = arguments.getMoments();
        if (moments == null || moments.isEmpty()) {
            return;
        }

        try {
            //test and switch on/off badge and local notifications
            final boolean badgesEnabled = (getAccountContext().getAccount().getPushNotificationState() & 1) != 0;
            final boolean newMomentMessage = badgesEnabled;

            MomentBadgesWrapper wrapper = (MomentBadgesWrapper) _momentBadges.get(ProcessorExtensions.MOMENT);
            if (wrapper == null) {
                wrapper = new MomentBadgesWrapper();
                _momentBadges.put(ProcessorExtensions.MOMENT, wrapper);
            }

            final List<Piece> updatePieces = new ArrayList<>(moments.size());
            final List<IPiece> allPieces = new ArrayList<>(moments.size());

            boolean hasNotifyPiece = false;

            for (MomentActivity moment : moments) {
                if (moment == null) {
                    continue;
                }

                Piece piece = PiecesBuilder.createMomentPiece(moment);
                allPieces.add(piece);
                if (!newMomentMessage) {
                    piece.setState(1);
                } else {
                    // Assigned on every iteration, so only the last non-null moment decides the
                    // flag: [standard, silent] gives false.
                    hasNotifyPiece = piece.getNotification() == Piece.NOTIFICATION_STANDARD;
                }

                // replaceMoment hands back the cached piece the new one displaced, if any; that
                // piece is marked state 2 and written back before the new ones are inserted.
                final Piece removed = wrapper.replaceMoment(piece);
                if (removed != null) {
                    removed.setState(2);
                    updatePieces.add(removed);
                }
            }

            if (!updatePieces.isEmpty()) {
                updatePieces(updatePieces, getProviderPieces());
            }

            saveMomentsPieces(allPieces, newMomentMessage, hasNotifyPiece);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    @Override
    public void incrementChanges() {
        getParentCallBack().incrementChanges();
    }

    /**
     * The insert comes before queueing and invalidate, so the cache rebuild reads the new rows
     * from the store.
     */
    private void saveMomentsPieces(final List<IPiece> pieces, boolean newMessagesMode, boolean hasNotifyPiece) {
        if (pieces.isEmpty()) {
            return;
        }

        final IPiecesService parent = getParentCallBack();

        //insert service pieces into local database
        insertPieces(pieces, getProviderPieces());

        //add pieces to queue to raise app callbacks
        parent.addNewPieces(pieces);

        invalidate();
        updateMomentsCount();
    }


    /**
     * The count is always sent, 0 when no wrapper exists, so listeners can clear a stale badge.
     */
    private void updateMomentsCount() {
        MomentBadgesWrapper wrapper = (MomentBadgesWrapper) _momentBadges.get(ProcessorExtensions.MOMENT);
        int momentBadges = wrapper == null ? 0 : wrapper.getCount();

        getNotificationListener().onReceivedMomentBadges(momentBadges);
    }

    /**
     * Called through ProcessorPieces.notifyMoments after push processing. It adds the pieces to
     * the cache without writing the store, reports the count, then forwards the pieces with the
     * given reason.
     */
    void notify(ENotificationReason reason, List<IPiece> pieces) {
        invalidateCache(Functions.asCollection(pieces));
        updateMomentsCount();

        getNotificationListener().onReceivedMomentNotification(pieces, getCount(""), reason);
    }
}
