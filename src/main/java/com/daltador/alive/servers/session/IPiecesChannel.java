package com.daltador.alive.servers.session;

import com.daltador.alive.entities.pieces.IPiece;

import java.util.List;

/**
 * Holds pieces keyed by dependsOn and marker, keeping a record of deleted markers.
 */
public interface IPiecesChannel {
    /**
     * Returns only the pieces that were newly added.
     */
    List<IPiece> add(List<IPiece> pieceList);
    List<IPiece> poll(int size);
    /**
     * <p>
     * Remove all entries with the specified #dependsOn value.
     * </p>
     *
     * @param dependsOn Contains value of the field dependsOn
     */
    void deleteAll(String dependsOn);

    /**
     * <p>
     * Clear entry from internal collection
     * </p>
     *
     * @param marker Contains value of the field marker
     */
    IPiece clear(String marker);

    int getCount(String dependsOn);
    int getCount(int pieceType);
}
