package com.daltador.alive.utils;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

/**
 * Gradient text colours for nicknames and levels.
 */
public class ViewUtils {

    /**
     * Paints the text with the colours from left to right over the width of its text.
     */
    public static void setGradientColorLeft(TextView textView, int[] colors) {
        if (textView == null || colors == null || colors.length == 0) {
            return;
        }
        float width = textView.getPaint().measureText(String.valueOf(textView.getText()));
        setShader(textView, new LinearGradient(0, 0, Math.max(width, 1f), 0, gradientColors(colors), null, Shader.TileMode.CLAMP));
    }

    /**
     * Paints the text with the colours from top to bottom over the height of one line.
     */
    public static void setGradientColorTop(TextView textView, int[] colors) {
        if (textView == null || colors == null || colors.length == 0) {
            return;
        }
        float height = textView.getLineHeight();
        setShader(textView, new LinearGradient(0, 0, 0, Math.max(height, 1f), gradientColors(colors), null, Shader.TileMode.CLAMP));
    }

    /**
     * Removes a gradient set above, so the text colour shows again.
     */
    public static void clearGradientColor(TextView textView) {
        if (textView == null) {
            return;
        }
        setShader(textView, null);
    }

    private static void setShader(TextView textView, Shader shader) {
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    /**
     * A gradient needs two colours at least; a single colour is used for both ends.
     */
    private static int[] gradientColors(int[] colors) {
        if (colors.length >= 2) {
            return colors;
        }
        return new int[]{colors[0], colors[0]};
    }
}
