/*
 * Holds one word of text, the rect TextLine assigns to it, a split part number and a color.
 */
package com.daltador.alive.help_classes;

import android.graphics.Rect;

public class TextWord {

    Rect _textRect = new Rect();
    /**
     * Read directly by TextLine.calculateTextLocation rather than through getValue.
     */
    String _value;
    private int _splitPartNum;
    private int _textColor;

    /**
     * Leaves the split part number and the color at 0.
     */
    public TextWord(String value) {
        _value = value;
    }

    public TextWord(String value, int splitPartNum) {
        _value = value;
        _splitPartNum = splitPartNum;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    public void setTextColor(int textColor) {
        _textColor = textColor;
    }

    public int get_textColor() {
        return _textColor;
    }

    public int getSplitPartNum() {
        return _splitPartNum;
    }

    public void setTextRect(int left, int top, int right, int bottom) {
        _textRect.set(left, top, right, bottom);
    }

    public Rect getTextRect() {
        return _textRect;
    }
}
