/*
 * Delegates in the same way as the plain free-chat stream, but through FreeChatForwardReader_V2
 * and FreeChatBackwardReader_V2, which fill the batch started by the stream's beginUpdate and drop
 * every message that updateRange rejects.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;

import java.util.List;

public class DialogueFreeMessagesStream_V2 extends MessagesStreamBase implements IDialogueMessagesStream {

    private final FreeChatBackwardReader_V2 _backwardReader;
    private final FreeChatForwardReader_V2 _forwardReader;


    DialogueFreeMessagesStream_V2(ControllerDialogueFree chatRoom) {
        super(chatRoom);
        // Passing this stream lets both readers read its message-number bounds.
        _backwardReader = new FreeChatBackwardReader_V2(chatRoom, this);
        _forwardReader = new FreeChatForwardReader_V2(chatRoom, this);
    }

    @Override
    public ChatUpdates forward(Range range) {
        return _forwardReader.loadMessages(range);
    }

    @Override
    public ChatUpdates find(List<Integer> messageNumbers) {
        // find still returns its own fresh ChatUpdates, holding only the updated messages from the
        // forward reader.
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
