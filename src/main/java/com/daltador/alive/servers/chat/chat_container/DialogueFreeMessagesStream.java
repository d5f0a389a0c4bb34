/*
 * Serves a free chat's messages by delegating to two readers built over the same controller and
 * this stream: forward and find go to the forward reader, while backward and resume go to the
 * backward reader.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;

import java.util.List;

public class DialogueFreeMessagesStream extends MessagesStreamBase implements IDialogueMessagesStream {

    private final FreeChatBackwardReader _backwardReader;
    private final FreeChatForwardReader _forwardReader;


    DialogueFreeMessagesStream(ControllerDialogueFree chatRoom) {
        super(chatRoom);
        // Both readers get this stream so they can read its first, last and dialogue start and end
        // message numbers.
        _backwardReader = new FreeChatBackwardReader(chatRoom, this);
        _forwardReader = new FreeChatForwardReader(chatRoom, this);
    }

    @Override
    public ChatUpdates forward(Range range) {
        return _forwardReader.loadMessages(range);
    }

    @Override
    public ChatUpdates find(List<Integer> messageNumbers) {
        // Messages matched by number are reported as updated messages in a fresh ChatUpdates
        // rather than as new items.
        ChatUpdates stream = new ChatUpdates();
        stream.setUpdatedMessages(_forwardReader.find(messageNumbers));
        return stream;
    }

    @Override
    public ChatUpdates backward(Range range) {
        return _backwardReader.loadMessages(range);
    }

    @Override
    public ChatUpdates resume() {
        return _backwardReader.resume();
    }

}
