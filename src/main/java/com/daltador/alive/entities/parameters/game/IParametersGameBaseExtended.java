/*
 * Adds a question play mode to the base game settings, next to the answer mode that the base
 * already exposes.
 */
package com.daltador.alive.entities.parameters.game;

import com.daltador.alive.entities.interfaces.IParametersPlayMode;

public interface IParametersGameBaseExtended extends IParametersGameBase {

    IParametersPlayMode getModeQuestion();
}
