/*
 * Dependency tied to one feedback in a chat, keyed by chat id and feedback id, e.g. chat "c1" and
 * feedback 7 give "decorator:c1_7". After execution it wraps the acknowledgement decorator in a
 * new chat parcel and adds it to the account's chat message queue.
 */
package com.daltador.alive.servers.web.processors;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.servers.ChatParcel;

public class DependencyFeedback extends PiecesDependency
{
    private final int _feedbackId;
    private final MessageDecorator _ackDecorator;

    DependencyFeedback(String chatId, int feedbackId, MessageDecorator ackDecorator)
    {
        super(DEPENDENCY_FEEDBACK, chatId);
        _feedbackId = feedbackId;
        _ackDecorator = ackDecorator;
    }

    @Override
    public String getKey()
    {
        return "decorator:" + this.getId() + "_" + _feedbackId;
    }

    private MessageDecorator getAckDecorator()
    {
        return _ackDecorator;
    }

    @Override
    public void postExecute(IHPAccountEnvironment target)
    {
        try
        {
            MessageDecorator ackDecorator = getAckDecorator();
            // With no decorator nothing is queued; any exception from reaching the queue is logged
            // rather than thrown to the caller.
            if (ackDecorator != null)
                target.getChatApiClient().getCore().getMessageQueue().addMessage(new ChatParcel().addDecorator(ackDecorator));
        }
        catch (Exception ex)
        {
            LogWriter.e(ex);
        }
    }
}
