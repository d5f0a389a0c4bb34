/*
 * Base class for piece processors, holding the account context and an executor taken from
 * ExecutorHolder. The work in resume, removePieces, updatePiecesState and the badge cleanup is
 * posted to that executor. The other helpers run on the caller's thread and mostly log exceptions
 * through LogWriter rather than throw them. Hooks such as invalidate, resetPieces, getCount and
 * getBadgeWrapper return fixed defaults here for subclasses to replace.
 */
package com.daltador.alive.servers.web.processors.pieces;

import android.os.Process;
import android.text.TextUtils;

import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.IBadgeWrapper;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.entities.pieces.PieceMetaFields;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IAccountDataProvider;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.listeners.PieceNotificationListener;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.servers.JEChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public abstract class AbstractProcessorPieces {

    private static final int PUSH_PROTOCOL = 1;

    /**
     * Taken once at construction; every task this class posts goes here, and getExecutor exposes
     * the same instance.
     */
    private final ExecutorService _executor = ExecutorHolder.getNotificationExecutor();

    private final IAccountContext _environment;

    AbstractProcessorPieces(IAccountContext environment) {
        _environment = environment;
    }

    IAccountContext getAccountContext() {
        return _environment;
    }

    protected IAccountDataProvider getDataProviders() {
        return getAccountContext().getDataProviders();
    }

    PieceNotificationListener getNotificationListener() {
        return getAccountContext().getEventBus().notification();
    }

    protected ExecutorService getExecutor() {
        return _executor;
    }

    /**
     * Calls invalidate on the executor and fires onStart only when it returns true; the base
     * invalidate returns false, so nothing fires unless it is overridden.
     */
    public void resume(){
        _executor.execute(() -> {
            if (invalidate()) getNotificationListener().onStart();
        });
    }

    /**
     * An empty list is skipped, and a failure in clearPieces or a null list ends in a logged
     * exception rather than a thrown one.
     */
    public void removePieces(final List<Long> piecesId) {
        _executor.execute(() -> {
            ProviderPiece providerPiece = getDataProviders().piece();
            try {
                if (piecesId.size() > 0) {
                    providerPiece.clearPieces(piecesId);
                }
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        });
    }

    /**
     * The context must be an IHPAccountEnvironment; otherwise the cast throws ClassCastException
     * on the caller's thread.
     */
    void clearUnknownBadges(Map<String, IBadgeWrapper> quantity){
        Collection<JEChatRoom> chatRooms = ((IHPAccountEnvironment)getAccountContext()).getDataProviders().chatRoom().getJProxies();
        clearUnknownChats(chatRooms, quantity);
    }

    private void clearUnknownChats(final Collection<JEChatRoom> chatRooms, Map<String, IBadgeWrapper> quantity) {
        // With no chat rooms the method returns early, so the badges are left as they are instead
        // of all being treated as unknown.
        if (chatRooms == null || chatRooms.isEmpty()) return;
        Set<String> unknownDepends = new HashSet<>();
        for(JEChatRoom item:chatRooms){
            unknownDepends.add(item.getChatId());
        }
        clearUnknownDepends(unknownDepends, quantity);
    }

    void synchronizeByDependsOn(List<IPiece> pieces) {
        try {
            if (pieces != null && pieces.size() != 0) {
                getDataProviders().piece().synchronizeByPieces(pieces);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    <T extends IPiece> List<T> filterPieces(List<T> pieces) {
        List<T> result = new ArrayList<>(pieces.size());
        for (T piece : pieces) {
            // Keeps pieces whose push protocol is at most 1, so protocols 0 and 1 pass and 2 is
            // dropped; the input list is not changed.
            if (PUSH_PROTOCOL >= piece.getPushProtocol()){
                result.add(piece);
            }
        }
        return result;
    }

    /**
     * Looks up by marker first, then by each of the piece's keys in their iteration order; the
     * first hit wins, and null means there is no local copy.
     */
    Piece findLocal(IPiece raw, Map<String, Piece> localPieces) {
        Piece local = localPieces.get(raw.getMarker());
        if (local == null) {
            Collection<String> keys = raw.getKeys();
            if (keys != null) {
                for (String key : keys) {
                    local = localPieces.get(key);
                    if (local != null) {
                        break;
                    }
                }
            }
        }
        return local;
    }


    <T extends IPiece> void updatePieces(Collection<T> pieces, ProviderPiece providerPiece) {
        if (pieces != null && !pieces.isEmpty()) {
            try {
                providerPiece.updatePieces(pieces);
                // Counted only after a successful update, while insertPieces does not count its
                // writes.
                incrementChanges();
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    /**
     * Does nothing in this class; updatePieces, clearObsoletePieces and the badge cleanup call it
     * after successful writes, so a subclass can track changes.
     */
    void incrementChanges() {
    }


    <T extends IPiece> void insertPieces(List<T> pieces, ProviderPiece providerPiece) {
        if (pieces != null && !pieces.isEmpty()) {
            try {
                providerPiece.insert(pieces);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    void clearObsoletePieces(long timeOfChangings, ProviderPiece providerPiece) {
        try {
            // Marking comes before deleting, so if markObsolete throws, nothing is deleted and the
            // error is logged.
            providerPiece.markObsolete(timeOfChangings);
            providerPiece.deleteObsolete();
            incrementChanges();
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }


    public boolean invalidate() {
        return false;
    }

    public void resetPieces(ProviderPiece piece, boolean isForce, boolean isNotify) {

    }

    void updatePieceState(ProviderPiece providerPiece, int pieceType, int status) {

    }


    public void updatePiecesState(final int pieceType, final int status) {
        // Runs the updatePieceState hook on the executor, and the base hook does nothing.
        _executor.execute(() -> {
            try {
                ProviderPiece providerPiece = getDataProviders().piece();
                updatePieceState(providerPiece, pieceType, status);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        });
    }


    public void deletePieces(List<PiecesDependency> dependings) {

    }

    private void clearUnknownDepends(final Collection<String> depends, final Map<String, IBadgeWrapper> quantity) {
        _executor.execute(() -> {
            try {
                // Lowers the priority of the executor thread that runs this task.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // Iterates a copy of the entries so keys can be removed from quantity inside the
                // loop. Example: badge keys a, b and c with known rooms a and c leave b removed
                // from quantity and passed to deleteUnknownDependsOn.
                List<Map.Entry<String, IBadgeWrapper>> tmp = new ArrayList<>(quantity.entrySet());
                List<String> unknownDepends = new ArrayList<>();
                for (Map.Entry<String, IBadgeWrapper> item : tmp) {
                    if (!depends.contains(item.getKey())) {
                        quantity.remove(item.getKey());
                        unknownDepends.add(item.getKey());
                    }
                }
                getDataProviders().piece().deleteUnknownDependsOn(unknownDepends, 1, 6, 7);
                incrementChanges();
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        });
    }

    /**
     * Returns an empty map when the pieces name no users, without calling the provider, and also
     * when attach throws.
     */
    Map<String, IPublicProfile> getUsersById(List<IPiece> pieces) {
        Map<String, IPublicProfile> result;
        Collection<String> users = getUserIdFromPiece(pieces);
        if (users.size() > 0) {
            try {
                result = getDataProviders().users().attach(users);
            } catch (Exception ex) {
                LogWriter.e(ex);
                result = new HashMap<>();
            }
        } else result = new HashMap<>();
        return result;
    }

    /**
     * Uses a set, so a user named in several pieces is requested only once.
     */
    private <T extends IPiece> Collection<String> getUserIdFromPiece(Collection<T> pieces) {
        Set<String> result = new HashSet<>();
        for (T piece : pieces) {
            result.addAll(piece.getMeta().getUsers());
        }
        return result;
    }

    void addUserInfo(IPiece piece, Map<String, IAppProfile> users) {
        PieceMetaFields meta = piece.getMeta();
        String userId = meta.getUserId();
        // TextUtils.isEmpty covers both null and empty ids; a user missing from the map yields
        // null, which the overload ignores.
        if (!TextUtils.isEmpty(userId)) {
            addUserInfo(meta, users.get(userId));
        }
    }


    void addUserInfo(PieceMetaFields pieceMetaFields, IAppProfile user) {
        if (user != null) {
            // The first name is set before the avatar, so if the avatar step throws, the name has
            // already been updated.
            try {
                pieceMetaFields.setUserName(user.getFirstName());
                pieceMetaFields.setAvatar(user.getAvatar());
            } catch (Exception ex) {
                LogWriter.e(ex);
            }
        }
    }

    public int getCount(String key) {
        return 0;
    }

    public void clearUnknownBadges() {

    }

    public Map<String, IBadgeWrapper> getBadgeWrapper() {
        return null;
    }
}
