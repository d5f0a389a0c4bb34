package com.daltador.alive.entities.realm;

/**
 * The comment a moment push message refers to; reply_id is 0 when it is not a reply.
 */
public class MessageMomentComment {

    private int reply_id;

    public int getReply_id() {
        return reply_id;
    }
}
