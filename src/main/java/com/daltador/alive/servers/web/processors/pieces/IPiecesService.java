/*
 * Contract for a piece service: resuming its queue against a ProviderPiece, counting changes,
 * accepting new pieces, and sending chat notifications grouped by string key or moment
 * notifications from a list.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.data_access_layer.providers.ProviderPiece;
import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.servers.push.ENotificationReason;

import java.util.List;
import java.util.Map;

public interface IPiecesService {
    void resumeQueue(boolean fullSynchronize, ProviderPiece providerPiece);

    void incrementChanges();

    void addNewPieces(List<IPiece> newPieces);

    void notifyChat(ENotificationReason notification, Map<String, List<IPiece>> userMessageNotifyList);


    void notifyMoments(ENotificationReason notification, List<IPiece> momentNotifyList);
}
