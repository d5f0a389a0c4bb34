/*
 * Carries one of three argument shapes for the pieces processor, tagged by getType(). Type 1 wraps
 * PiecesArgs, type 2 holds a chat room with its messages and user profiles, and type 3 holds
 * moment activities. Fields that the chosen constructor does not set stay null, so getters for the
 * other shapes return null. It implements both the chat and the moment argument interfaces, so one
 * object can serve either.
 */
package com.daltador.alive.servers.web.processors.pieces;

import com.daltador.alive.servers.web.processors.PiecesArgs;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.moment.jemodels.MomentActivity;

import java.util.List;
import java.util.Map;

public class PieceServiceArgs implements ProcessorChatService.IPieceChatArgs, ProcessorMomentService.IPieceMomentArgs {
    private  List<IChatMessage> _messages;
    private ChatRoom _chatRoom;
    private Map<String, IAppProfile> _users;
    private int _type;
    private PiecesArgs _piecesArgs;
    private List<MomentActivity> _moments;

    public PieceServiceArgs(PiecesArgs piecesArgs) {
        _type = 1;
        _piecesArgs = piecesArgs;
    }

    public PieceServiceArgs(List<MomentActivity> moments) {
        _type = 3;
        _moments = moments;
    }

    public PieceServiceArgs(ChatRoom chatRoom, List<IChatMessage> messages, Map<String, IAppProfile> users) {
        _type = 2;
        _chatRoom = chatRoom;
        _messages = messages;
        _users = users;
    }

    /**
     * Returns 1, 2 or 3, fixed by the constructor used, since no setter changes it.
     */
    public int getType() {
        return _type;
    }

    @Override
    public ChatRoom getChatRoom() {
        return _chatRoom;
    }

    @Override
    public List<IChatMessage> getMessages() {
        return _messages;
    }

    @Override
    public Map<String, IAppProfile> getUsers() {
        return _users;
    }


    @Override
    public List<MomentActivity> getMoments() {
        return _moments;
    }

    @Override
    public PiecesArgs getPiecesArgs(){
       return _piecesArgs;
    }
}
