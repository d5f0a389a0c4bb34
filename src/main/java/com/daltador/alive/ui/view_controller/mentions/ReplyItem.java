/*
 * Reply target for an outgoing message: the nesting level plus the JRepliesTo record, whose user
 * id and name are read from it on each call.
 */
package com.daltador.alive.ui.view_controller.mentions;

import com.daltador.moment.jemodels.JRepliesTo;

public class ReplyItem {
    public final int _level;
    private final JRepliesTo _replyTo;

    ReplyItem(int level, JRepliesTo replyTo) {
        _level = level;
        _replyTo = replyTo;
    }

    public JRepliesTo getReplyTo() {
        return _replyTo;
    }

    public String getUserId() {
        return _replyTo.getuId();
    }

    public String getUserName() {
        return _replyTo.getuName();
    }

    public int getLevel() {
        return _level;
    }
}
