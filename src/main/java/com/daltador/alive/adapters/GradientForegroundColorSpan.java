package com.daltador.alive.adapters;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

/**
 * Colours the spanned text with a horizontal gradient through the given colours; the gradient
 * repeats (mirrored) every text size times colour count pixels. A single colour is a plain colour.
 */
public class GradientForegroundColorSpan extends CharacterStyle implements UpdateAppearance {
    private final int[] colors;

    public GradientForegroundColorSpan(int[] colors) {
        this.colors = colors;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (colors == null || colors.length == 0) {
            return;
        }
        if (colors.length == 1) {
            tp.setColor(colors[0]);
            return;
        }
        float w = tp.getTextSize() * colors.length;
        tp.setColor(colors[0]);
        tp.setShader(new LinearGradient(0, 0, w, 0, colors, null, Shader.TileMode.MIRROR));
    }
}
