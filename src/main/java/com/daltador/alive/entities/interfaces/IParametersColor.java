/*
 * Color setting made of an int color value and a Common.EColorType, with copying and an equality
 * check.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersColor {
    void copyFrom(IParametersColor value);
    
    boolean isEquals(IParametersColor value);


    int getColor();
    void setColor(int value);


    Common.EColorType getColorType();
    void setColorType(Common.EColorType value);
}
