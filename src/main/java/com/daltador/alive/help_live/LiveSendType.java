/*
 * Lists the ways a gift can be sent: send, unsend, combo or batch.
 */
package com.daltador.alive.help_live;

/**
 * 礼物发送类型
 */
public enum LiveSendType {
    SEND ,
    UNSEND ,
    COMBO ,
    BATCH ;
}
