/*
 * Callback contract that tells a gift playback view an error occurred.
 */
package com.daltador.alive.models;

public interface IViewGiftPlay {
    void onError();
}
