/*
 * Immutable integer width and height that round-trips through the text form width;height. parse
 * reads that form, toString writes it, and the other methods derive scaled copies or a Rect placed
 * at the origin.
 */
package com.daltador.alive.help_classes;

import android.graphics.Rect;

import java.util.Locale;

public class Size {
    private static final String DELIMITER = ";";

    public static final Size EMPTY = new Size(0, 0);
    public static final Size SQUARE_50 = new Size(50, 50);
    public static final Size SQUARE_100 = new Size(100, 100);

    private final int _width;
    private final int _height;

    public Size(int width, int height) {
        _width = width;
        _height = height;
    }

    /**
     * Parses both parts as floats and truncates them, so "12.7;30" gives 12 by 30. Null, empty
     * text, a missing second part or unparsable text all yield EMPTY.
     */
    public static Size parse(String size) {
        if (size == null || size.isEmpty())
            return EMPTY;

        try {
            String[] items = size.split(DELIMITER);
            return new Size(Float.valueOf(items[0]).intValue(), Float.valueOf(items[1]).intValue());
        } catch (Exception ignored) {
            return EMPTY;
        }
    }

    public int width() {
        return _width;
    }

    public int height() {
        return _height;
    }

    /**
     * Truncates toward zero, so 10 by 15 scaled by 0.5 gives 5 by 7.
     */
    public Size scale(float scale) {
        return new Size((int) (width() * scale), (int) (height() * scale));
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%d%s%d", width(), DELIMITER, height());
    }

    /**
     * Only 0 by 0 counts as empty; 0 by 5 does not.
     */
    public boolean isEmpty() {
        return width() == 0 && height() == 0;
    }

    public Rect toRect() {
        return new Rect(0, 0, width(), height());
    }
}
