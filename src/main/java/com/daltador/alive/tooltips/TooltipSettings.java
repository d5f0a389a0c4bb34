/*
 * Holds the look settings a TooltipScene receives through setSettings: an overlay background color
 * plus the arrow's start padding, end padding and width, each with a default value and a plain
 * getter and setter.
 */
package com.daltador.alive.tooltips;

import com.daltador.alive.R;

public class TooltipSettings {

    /**
     * Stores an R.color resource identifier, not a resolved color value.
     */
    private int _backgroundColor = R.color.lrp_dark_transparency3;
    private int _arrowStartPadding = 8;
    private int _arrowEndPadding = 12;
    private int _arrowWidth = 14;

    public int getArrowEndPadding() {
        return _arrowEndPadding;
    }

    public void setArrowEndPadding(int _arrowEndPadding) {
        this._arrowEndPadding = _arrowEndPadding;
    }

    public int getArrowStartPadding() {
        return _arrowStartPadding;
    }

    public void setArrowStartPadding(int _arrowStartPadding) {
        this._arrowStartPadding = _arrowStartPadding;
    }

    public int getBackgroundColor() {
        return _backgroundColor;
    }

    public void setBackgroundColor(int _backgroundColor) {
        this._backgroundColor = _backgroundColor;
    }

    public int getArrowWidth() {
        return _arrowWidth;
    }

    public void setArrowWidth(int _arrowWidth) {
        this._arrowWidth = _arrowWidth;
    }

}
