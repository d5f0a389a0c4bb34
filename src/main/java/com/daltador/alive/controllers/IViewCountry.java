package com.daltador.alive.controllers;

import com.daltador.alive.common.models.IconListener;

/**
 * Marker type for country views that adds nothing to IconListener.
 */
public interface IViewCountry extends IconListener {
}
