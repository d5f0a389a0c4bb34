/*
 * Holds an ordered run of TextWord items forming one line, the line's bounding Rect, and a lazily
 * built concatenation of the word values.
 */
package com.daltador.alive.help_classes;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.ArrayList;

public class TextLine {

    private Rect _lineRect = new Rect();
    private String _lineValue;
    private ArrayList<TextWord> _items = new ArrayList<>();

    public TextLine() {
        _items = new ArrayList<>();
    }

    /**
     * Copies the list shallowly, so both lines share the same TextWord objects; the copy starts
     * with an empty rect and no cached value.
     */
    public TextLine(TextLine currentLine) {
        _items = (ArrayList<TextWord>) currentLine._items.clone();
    }

    public int getLength() {
        int count = 0;
        for (TextWord textWord : _items) {
            count += textWord.getValue().length();
        }
        return count;
    }

    public ArrayList<TextWord> get_items() {
        return _items;
    }

    public void setLineRect(int left, int top, int right, int bottom) {
        _lineRect.set(left, top, right, bottom);
    }

    public Rect get_lineRect() {
        return _lineRect;
    }

    /**
     * Requires setLineRect first. Words are placed left to right, each as tall as the line and as
     * wide as its measured width truncated to int; with left 10 and widths 30.6 and 20.2 the words
     * span 10..40 and 40..60.
     */
    public void calculateTextLocation(float textSize, Typeface font) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setTypeface(font);
        int left = _lineRect.left;
        for (TextWord textWord : _items) {
            textWord.setTextRect(left, _lineRect.top, (int) (left + paint.measureText(textWord._value)), (_lineRect.top + _lineRect.height()));
            left = (int) (left + paint.measureText(textWord._value));
        }
    }

    /**
     * Returns the live list, as get_items does; changes made through it do not clear the cached
     * line value, unlike appendText and removeText.
     */
    public ArrayList<TextWord> getItems() {
        return _items;
    }

    public void appendText(TextWord v) {
        _items.add(v);
        _lineValue = null;
    }

    public void removeText(TextWord v) {
        _items.remove(v);
        _lineValue = null;
    }

    /**
     * An empty list gives an empty string.
     */
    public String getLineValue() {
        if (null == _lineValue) {
            _lineValue = "";
            for (TextWord textWord : _items) {
                _lineValue = _lineValue.concat(textWord.getValue());
            }
        }
        return _lineValue;
    }
}
