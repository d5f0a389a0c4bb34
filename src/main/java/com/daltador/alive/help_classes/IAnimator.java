/*
 * Contract for a frame-based animation that reports its frame count, draws its current frame onto
 * a Canvas and can be disposed.
 */
package com.daltador.alive.help_classes;

import android.graphics.Canvas;

public interface IAnimator {
    int getFramesCount();

    void dispose();
    /**
     * Отрисовать текущий кадр.
     */
    void draw(Canvas canvas);
}
