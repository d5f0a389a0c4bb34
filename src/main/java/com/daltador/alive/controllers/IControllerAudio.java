package com.daltador.alive.controllers;

/**
 * Contract for an audio controller offering a single stop() operation.
 */
public interface IControllerAudio {

    void stop();

}
