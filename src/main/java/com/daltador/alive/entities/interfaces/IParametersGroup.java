/*
 * Group settings: a folder state, plus per-channel parameter text for a given compatibility mode.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersGroup {
    String getParameters(int channelID, Common.ECompatibility compatibility);

    Common.EFolderState getState();
    void setState(Common.EFolderState value);
}
