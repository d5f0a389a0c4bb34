/*
 * Read-only view of a live push: an int type, a target string, and its live, moment and message
 * parts.
 */
package com.daltador.alive.entities.live;

import com.daltador.alive.entities.realm.MessageBody;
import com.daltador.alive.entities.realm.MessageLive;
import com.daltador.alive.entities.realm.MessageMoment;

public interface ILivePushData {
    int getType();

    String getTo();

    MessageLive getLive();

    MessageMoment getMoment();

    MessageBody getMsg();
}
