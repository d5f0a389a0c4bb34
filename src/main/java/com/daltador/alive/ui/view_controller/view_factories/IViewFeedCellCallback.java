/*
 * Declares no methods; IViewFeedCellFactory.getCallback returns this type.
 */
package com.daltador.alive.ui.view_controller.view_factories;

public interface IViewFeedCellCallback {
}
