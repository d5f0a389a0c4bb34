package com.daltador.alive.controllers;

/**
 * Contract for tooltip controllers that can be closed and can handle back presses.
 */
public interface IControllerToolTips {


    void close();

    boolean onClickBack();



}
