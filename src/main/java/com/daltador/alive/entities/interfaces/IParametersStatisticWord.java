/*
 * Custom statistics kept as three ParametersStatWordGame blocks, one each for video, pictures and
 * text.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.parameters.ParametersStatWordGame;

public interface IParametersStatisticWord extends ICustomStatistics {
    ParametersStatWordGame
    getVideo();
    ParametersStatWordGame
    getPictures();
    ParametersStatWordGame
    getText();
}
