/*
 * Declares no members; it only names a type.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IPhrasebookCallback {
}
