/*
 * Game audio set parameters: title flags and title text, plus an audio type, which is the only
 * value here with a setter.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersSetAudioGame extends IParametersSetAudio {
    boolean
    isTitleForAll();
    Common.EAudioType
    getAudioType();
    void
    setAudioType(Common.EAudioType audioType);
    boolean
    isTitle();
    String
    getTitle();
}
