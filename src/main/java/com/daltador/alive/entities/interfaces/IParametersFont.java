/*
 * Font settings: a name, a style, and a size that can be read as a float or as an int.
 */
package com.daltador.alive.entities.interfaces;

public interface IParametersFont {
    void copyFrom(IParametersFont value);
    
    String getName();
    void setName(String value);


    float getSizeF();
    void setSizeF(float value);

    int getSize();

    int getStyle();
    void setStyle(int value);
}
