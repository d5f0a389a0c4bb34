/*
 * Gives the Common.EGame that the playback uses.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersPlaybackGame {
    Common.EGame getGame();
}
