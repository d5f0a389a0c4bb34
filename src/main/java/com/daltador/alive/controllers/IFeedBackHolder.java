package com.daltador.alive.controllers;

/**
 * Callback receiving an integer emotion type from a feedback view.
 */
public interface IFeedBackHolder {
    void setEmotion(int Type);
}
