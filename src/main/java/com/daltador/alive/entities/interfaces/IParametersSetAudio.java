/*
 * Parameters of an audio set that report which SetAudio.EType kind they are.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.SetAudio;

public interface IParametersSetAudio {
    SetAudio.EType
    getType();
}
