/*
 * Package-private contract for a processor model. Apart from receive, each method matches a
 * signature in AbstractProcessorPieces, whose base versions return fixed defaults or do nothing.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.IBadgeWrapper;
import com.daltador.alive.servers.web.processors.PiecesDependency;

import java.util.List;
import java.util.Map;

interface IProcessorPiecesModel {
    void receive(PieceServiceArgs piecesArgs);

    void removePieces(List<Long> piecesToRemove);

    boolean invalidate();

    void resetPieces(ProviderPiece providerPiece, boolean isSynchronize, boolean isNotificationAllowed);

    void updatePiecesState(int pieceType, int maxChanges);

    void deletePieces(List<PiecesDependency> chatId);

    int getCount(String chatId);

    void resume();

    void clearUnknownBadges();

    Map<String, IBadgeWrapper> getBadgeWrapper();
}
