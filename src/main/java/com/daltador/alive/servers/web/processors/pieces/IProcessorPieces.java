/*
 * Public contract of the pieces processor that joins IMPieces and IAppProcessorsPieces with
 * operations to receive, remove, reset and delete pieces and to change piece state by type. It
 * also reads deleted, new and feedback pieces and per-chat counts. removePieces, resume and
 * updatePiecesState match the public signatures in AbstractProcessorPieces.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.entities.pieces.IPiece;
import com.daltador.alive.entities.pieces.Piece;
import com.daltador.alive.servers.web.processors.PiecesDependency;
import com.daltador.chat.interfaces.IAppProcessorsPieces;
import com.daltador.chat.servers.IChatRoom;
import com.daltador.moment.main.interfaces.IMPieces;

import java.util.List;
import java.util.SortedSet;

public interface IProcessorPieces extends IMPieces, IAppProcessorsPieces {

    void removePieces(List<Long> piecesId);

    void resume();

    void receive(PieceServiceArgs piecesArgs);

    void updatePiecesState(int pieceType, int status);

    List<Piece> getDeleted();

    List<IPiece> getNewPieces();

    int getChatPiecesCount(String chatRoomId);

    void deleteChatPieces(List<PiecesDependency> dependencies);

    void deleteChatPiecesMessageAndCalls(String id);

    void resetPieces();

    void deleteMomentPieces();

    SortedSet<Piece> getFeedbacks(String chatId);

    @Override
    void resetChatPieces(List<IChatRoom> chatRooms);
}
