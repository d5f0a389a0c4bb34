/*
 * Keeps pieces grouped by their dependsOn value and then by marker, with every method that touches
 * those groups synchronized on the instance, and reports changes to a listener. add stores new
 * pieces and deleteAll moves a whole group into a deleted set keyed by marker. clear takes a
 * marker out of that set. While a marker sits in the deleted set, add refuses pieces carrying it
 * and both count methods skip them. Counts sum each piece's getCount rather than counting pieces.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.entities.pieces.IPiece;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BadgesChannel implements IPiecesChannel {
    /**
     * Outer key is a piece's dependsOn value and inner key its marker; the inner HashMaps are read
     * and written only inside synchronized methods.
     */
    private final Map<String, Map<String, IPiece>> _orderedEntries = new ConcurrentHashMap<>();
    /**
     * Markers removed by deleteAll stay here until clear takes them out, acting as tombstones for
     * add and the counts.
     */
    private final Map<String, IPiece> _deletedEntries = new ConcurrentHashMap<>();
    private final PiecesChannel.IChannelListener _listener;

    public BadgesChannel(PiecesChannel.IChannelListener listener) {
        _listener = listener;
    }

    @Override
    public synchronized List<IPiece> add(List<IPiece> pieceList) {
        List<IPiece> result = new ArrayList<IPiece>(pieceList.size());

        for(IPiece piece : pieceList) {
            String pieceMarker = piece.getMarker();
            // A marker still marked deleted is not stored again; the listener only hears a
            // deletion if the piece has a positive id.
            if (_deletedEntries.containsKey(pieceMarker)) {
                deleteEntry(piece);
                continue;
            }
            Map<String, IPiece> map = _orderedEntries.get(piece.getDependsOn());
            if (map == null) {
                map = new HashMap<>();
                _orderedEntries.put(piece.getDependsOn(), map);
            }

            // put returns null only for a new marker, so a repeated marker replaces the stored
            // piece but is neither returned nor announced.
            if (map.put(pieceMarker, piece) == null) {
                result.add(piece);
                // Pieces with an id of zero or less are reported as created; pieces with a
                // positive id are stored silently.
                if (piece.getPieceId() <= 0)
                    this._listener.onEntryCreated(piece);
            }
        }

        return result;
    }

    @Override
    public synchronized void deleteAll(String dependsOn) {
        Map<String, IPiece> pieceMap = _orderedEntries.get(dependsOn);
        // The group is swapped for an empty map before the old one is walked, so later adds for
        // this key start from nothing.
        _orderedEntries.put(dependsOn, new HashMap<String, IPiece>());
        if (pieceMap == null)
            return;
        for (IPiece piece : pieceMap.values()) {
            _deletedEntries.put(piece.getMarker(), piece);
            if (piece.getPieceId() > 0)
                this._listener.onEntryDeleted(piece);
        }
    }

    private void deleteEntry(IPiece piece) {
        if (piece.getPieceId() > 0)
            this._listener.onEntryDeleted(piece);
    }

    @Override
    public IPiece clear(String marker) {
        return _deletedEntries.remove(marker);
    }

    @Override
    public synchronized int getCount(String dependsOn) {
        Map<String,IPiece> map = _orderedEntries.get(dependsOn);
        int count = 0;
        if (map != null)
            for (IPiece piece : map.values())
                if (!_deletedEntries.containsKey(piece.getMarker()))
                    count += piece.getCount();
        return count;
    }

    @Override
    public synchronized int getCount(int pieceType) {
        int count = 0;
        for (Map<String,IPiece> map : _orderedEntries.values())
            for (IPiece piece : map.values())
                if (pieceType == piece.getType() && !_deletedEntries.containsKey(piece.getMarker()))
                    count += piece.getCount();
        return count;
    }

    @Override
    public List<IPiece> poll(int size) {
        return null;
    }
}
