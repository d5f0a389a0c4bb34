package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;

public class MomentCommentActionEvent {

    private int type;
    private int commentId;
    private MomentCommentInfo comment;

    public MomentCommentActionEvent(int type, int commentId, MomentCommentInfo comment) {
        this.type = type;
        this.commentId = commentId;
        this.comment = comment;
    }

    public MomentCommentActionEvent(int type, MomentCommentInfo comment) {
        this.type = type;
        this.comment = comment;
    }

    public int getType() {
        return type;
    }

    public int getCommentId() {
        return commentId;
    }

    public MomentCommentInfo getComment() {
        return comment;
    }
}
