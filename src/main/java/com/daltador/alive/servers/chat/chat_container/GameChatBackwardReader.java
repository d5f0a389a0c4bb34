/*
 * Chooses the page of game-chat messages just above the topmost one shown, reaching about 30
 * numbers back, and reads it through the shared logic in GameChatMessageReader. read(msgFrom,
 * msgTo) reads a range given by the caller instead.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Range;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;

public class GameChatBackwardReader extends GameChatMessageReader {

    /**
     * With no top message, or one whose id is not positive, the page ends at the controller's last
     * message number; otherwise it ends one number above the top message. For example, top number
     * 50 gives 19..49. A computed start below 0 becomes 1, and a start below the controller's
     * start message number is raised to it. A last below 1 yields Range.EMPTY.
     */
    @Override
    Range getRange() {
        int last = -1;
        IChatRoomModel controller = getController();
        MessageModel topMessage = controller.getTopMessage();
        if (topMessage == null || topMessage.getMessageId() <= 0) {
            last = controller.getLastMessageNumber();
        } else {
            last = topMessage.getMessageNumber() - 1;
        }
        if (last >= 1) {
            int startMessage = last - 30;
            startMessage = startMessage >= 0 ? startMessage : 1;
            int startMessageGlobal = controller.getStartMessageNumber();
            startMessageGlobal = startMessage < startMessageGlobal ? startMessageGlobal : startMessage;
            return new Range(startMessageGlobal, last);
        }
        return Range.EMPTY;
    }

    GameChatBackwardReader(ControllerDialogueGame controller, DialogueGameMessagesStream stream) {
        super(controller, stream);
    }

    /**
     * Exceptions are logged, and whatever items were added before the failure are returned.
     */
    public final ChatUpdates read(int msgFrom, int msgTo) {
        ChatUpdates updates = new ChatUpdates();
        try {
            addMessages(getMessages(new Range(msgFrom, msgTo)), updates);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return updates;
    }
}
