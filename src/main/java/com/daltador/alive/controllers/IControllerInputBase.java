package com.daltador.alive.controllers;

/**
 * Contract letting an input controller handle a back press, returning a boolean.
 */
public interface IControllerInputBase {

    boolean onClickBack();

}
