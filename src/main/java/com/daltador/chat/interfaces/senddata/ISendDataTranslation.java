/*
 * Outgoing translation payload that extends text with source and target languages, transcription
 * and translation, plus optional audio and images, each checked with a has-method before its
 * getter is used.
 */
package com.daltador.chat.interfaces.senddata;

/**
 * отправка перевода
 */
public interface ISendDataTranslation extends ISendDataText {

    String getFrom();

    String getTo();

    String getTranscription();

    String getTranslation();

    boolean hasAudio();

    ISendDataAudio getAudio();

    boolean hasImage();

    CharSequence getImage();

    CharSequence getImage2x();
}
