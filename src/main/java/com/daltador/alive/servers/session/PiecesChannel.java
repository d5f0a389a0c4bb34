/*
 * Groups pieces by dependsOn and then by marker, and also queues newly added pieces in order for
 * poll to drain. No method is synchronized; concurrency rests on the concurrent maps and queue.
 * deleteAll moves a group into a marker-keyed deleted set, which add, poll and the counts consult
 * until clear removes the marker. The listener hears about created pieces with an id of zero or
 * less and deleted pieces with a positive id.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.entities.pieces.IPiece;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class PiecesChannel implements IPiecesChannel {
    private final Map<String, Map<String, IPiece>> _orderedEntries = new ConcurrentHashMap<>();
    /**
     * Every newly added piece in arrival order; poll takes from the head, and deleteAll leaves
     * queued pieces in place.
     */
    private final Queue<IPiece> _entries = new ConcurrentLinkedQueue<>();
    private final Map<String, IPiece> _deletedEntries = new ConcurrentHashMap<>();
    private final IChannelListener _listener;


    public PiecesChannel(IChannelListener listener) {
        _listener = listener;
    }

    @Override
    public List<IPiece> add(List<IPiece> pieceList) {
        List<IPiece> result = new ArrayList<IPiece>(pieceList.size());

        for(IPiece piece : pieceList) {
            String pieceMarker = piece.getMarker();
            if (_deletedEntries.containsKey(pieceMarker)) {
                deleteEntry(piece);
                continue;
            }
            // computeIfAbsent creates a missing group atomically, so two threads adding the same
            // dependsOn share one map.
            Map<String, IPiece> map = _orderedEntries.computeIfAbsent(piece.getDependsOn(),
                    k -> new ConcurrentHashMap<String, IPiece>());

            // A marker already present is replaced in its group but is not queued or reported
            // again.
            if (map.put(pieceMarker, piece) == null) {
                result.add(piece);
                if (piece.getPieceId() <= 0)
                    this._listener.onEntryCreated(piece);
            }
        }
        // Queued after the loop, in input order.
        _entries.addAll(result);

        return result;
    }

    @Override
    public void deleteAll(String dependsOn) {
        Map<String, IPiece> pieceMap = _orderedEntries.get(dependsOn);
        // The old group's pieces remain in the queue, where the deleted set filters them out.
        _orderedEntries.put(dependsOn, new ConcurrentHashMap<String, IPiece>());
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
    public List<IPiece> poll(int size) {
        // A size of zero or less gives an empty list.
        if (size <= 0) {
            return new ArrayList<>();
        }

        List<IPiece> result = new ArrayList<>();
        for(; size > 0; --size) {
            IPiece piece = _entries.poll();
            if (piece != null) {
                // A deleted piece ends the batch and is dropped, since it has already left the
                // queue. Example: with A, deleted B and C queued, size 3 returns [A] and leaves C
                // for the next call.
                if(_deletedEntries.containsKey(piece.getMarker())) {
                    break;
                }
                result.add(piece);
            } else {
                break;
            }
        }

        return result;
    }

    @Override
    public int getCount(String dependsOn) {
        Map<String,IPiece> map = _orderedEntries.get(dependsOn);
        int count = 0;
        if (map != null)
            for (IPiece piece : map.values())
                if (!_deletedEntries.containsKey(piece.getMarker()))
                    count += piece.getCount();
        return count;
    }

    @Override
    public int getCount(int pieceType) {
        int count = 0;
        // Counts queued pieces one each, unlike getCount(String), which sums getCount; pieces
        // already polled no longer count.
        for (IPiece piece : _entries)
            if (piece.getType() == pieceType) {
                if (!_deletedEntries.containsKey(piece.getMarker()))
                    ++count;
            }
        return count;
    }

    /**
     * Callbacks run on the thread that calls add or deleteAll.
     */
    public interface IChannelListener {
        void onEntryCreated(IPiece data);
        void onEntryDeleted(IPiece data);
    }
}
