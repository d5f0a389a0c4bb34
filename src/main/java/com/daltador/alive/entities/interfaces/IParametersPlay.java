/*
 * Holds the icon type, the game icon type, a default-preset-game flag and an EPlayType. copyFrom
 * takes all of them from another instance.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

/**
интерфейс параметров плэй-тайма
*/
public interface IParametersPlay {
    void copyFrom(IParametersPlay value);


    int getIconType();
    void setIconType(int value);


    int getIconGameType();
    void setIconGameType(int value);


    /**
     * The getter is named isDefaultPresetGame, while its setter is setIsDefaultPresetGame.
     */
    boolean isDefaultPresetGame();
    void setIsDefaultPresetGame(boolean value);

    Common.EPlayType getPlayType();
    void setPlayType(Common.EPlayType value);
}
