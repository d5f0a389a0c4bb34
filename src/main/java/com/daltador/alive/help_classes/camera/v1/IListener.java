package com.daltador.alive.help_classes.camera.v1;

/**
 * Callbacks of a camera executor to its owner. event reports what happened (1: no camera could be
 * shown); question asks the owner for a setting (1: use the front camera? answer 1 for yes).
 */
public interface IListener {
    void event(int event);

    int question(int question);
}
