/*
 * Phrasebook controller that also reports whether a game exists and whether it is running.
 */
package com.daltador.alive.ui.view_controller.input_methods;

public interface IPhrasebookGameController extends IPhrasebookController {

    boolean isGameRunning();

    boolean isGameExist();

}
