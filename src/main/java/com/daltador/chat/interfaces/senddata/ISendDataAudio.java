/*
 * Outgoing audio payload: a file asset with a duration, plus optional text and comment, each
 * checked with a has-method.
 */
package com.daltador.chat.interfaces.senddata;

public interface ISendDataAudio extends ISendData, IMessageWithAsset {
    boolean hasText();

    String getText();

    boolean hasComment();

    String getComment();

    int getDuration();
}
