package com.daltador.alive.controllers;

/**
 * Marker type for interest views that reuses IFileImageListener's image callbacks unchanged.
 */
public interface IViewInterest extends IFileImageListener {

}
