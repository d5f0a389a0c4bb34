/*
 * Phrasebook controller type for moments that adds no members.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IPhrasebookMomentController extends IPhrasebookController {

}
