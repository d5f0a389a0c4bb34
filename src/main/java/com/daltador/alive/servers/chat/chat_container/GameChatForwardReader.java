/*
 * Chooses the range of game-chat messages below the bottommost one shown, up to the controller's
 * last message number, for the shared reading in GameChatMessageReader.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.Range;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;

class GameChatForwardReader extends GameChatMessageReader {

    GameChatForwardReader(ControllerDialogueGame controller, DialogueGameMessagesStream stream) {
        super(controller, stream);
    }

    /**
     * A last number of 0 is treated as 1. A bottom message below last starts the range right after
     * it, so bottom 40 and last 45 give 41..45. A bottom message equal to last rereads that one
     * number, and one above last leaves the range empty. With no bottom message, the range spans
     * from the start message number to last.
     */
    @Override
    Range getRange() {
        IChatRoomModel controller = getController();
        int last = controller.getLastMessageNumber();
        last = last != 0 ? last : 1;
        Range range = Range.EMPTY;
        MessageModel bottomMessage = controller.getBottomMessage();
        if (bottomMessage != null) {
            if (bottomMessage.getMessageNumber() < last)
                range = new Range(bottomMessage.getMessageNumber() + 1, last);
            else if (bottomMessage.getMessageNumber() == last) {
                range = new Range(bottomMessage.getMessageNumber(), last);
            }
        } else {
            range = new Range(controller.getStartMessageNumber(), last);
        }
        return range;
    }
}
