/*
 * Declares no methods, so implementing it only tags a type.
 */
package com.daltador.alive.module.moments.ui_models;

public interface IViewMomentData {
}
