/*
 * Streams a game chat's messages through a game backward reader and a game forward reader, both
 * built over the same controller and this stream.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;

import java.util.List;

public class DialogueGameMessagesStream extends MessagesStreamBase implements IDialogueMessagesStream {

    private final GameChatBackwardReader _backwardReader;
    private final GameChatForwardReader _forwardReader;

    DialogueGameMessagesStream(ControllerDialogueGame chatRoom) {
        super(chatRoom);
        _backwardReader = new GameChatBackwardReader(chatRoom, this);
        _forwardReader = new GameChatForwardReader(chatRoom, this);
    }

    @Override
    public ChatUpdates forward(Range range) {
        // The range is ignored; the forward reader decides what to read.
        return _forwardReader.read();
    }

    @Override
    public ChatUpdates find(List<Integer> messageNumbers) {
        ChatUpdates stream = new ChatUpdates();
        stream.setUpdatedMessages(_forwardReader.find(messageNumbers));
        return stream;
    }

    @Override
    public ChatUpdates backward(Range range) {
        // The range is ignored here as well.
        return _backwardReader.read();
    }

    @Override
    public ChatUpdates resume() {
        // Resuming yields an empty batch, so nothing is reloaded from the dialogue end.
        return new ChatUpdates();
    }

}
