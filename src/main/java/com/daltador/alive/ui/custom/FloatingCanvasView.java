/*
 * Shows short-lived floating labels, each an optional icon followed by text, that rise and fade
 * from the view's bottom-right corner. addFloatingItem works out a start point from the current
 * size and settings, puts a FloatingItem into a synchronized list and invalidates. onDraw ages
 * each item by wall-clock time, removes expired ones, moves the rest up by a fixed step and fades
 * them out linearly. Text gets two brown outline passes and a gradient fill. While any item is
 * alive, onDraw asks for the next animation frame, so the animation keeps itself going until the
 * list is empty.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FloatingCanvasView extends View
{
    /**
     * Every access happens inside synchronized(items), both when items are added and while they
     * are drawn.
     */
    private final List<FloatingItem> items = new ArrayList<>();
    /**
     * A single paint is shared by all items. onDraw changes its color, style, stroke width, shader
     * and alpha, so those settings carry over between items and between frames.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float iconSizeDp = 24;
    private float textSizeSp = 14;
    /**
     * Starts out as the raw sp number; the constructor replaces it with the pixel value.
     */
    private float textSizePx = textSizeSp;
    /**
     * How long each item lives, in milliseconds.
     */
    private long floatDuration = 1000;
    /**
     * Pixels moved up for each frame drawn, not for each unit of time, so the distance covered
     * depends on the frame rate.
     */
    private float floatSpeedY = 2;
    /**
     * Margin in dp from the right and bottom edges.
     */
    private float textRightSpace = 10;
    /**
     * The constructor replaces this with 1 dp converted to pixels.
     */
    private float strokeWidth = 1;

    public FloatingCanvasView(Context context) {
        this(context, null);
    }

    public FloatingCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyPaintSettings();
        strokeWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                1,
                getResources().getDisplayMetrics()
        );
    }

    private void applyPaintSettings() {
        textSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                textSizeSp,
                getResources().getDisplayMetrics()
        );
        paint.setTextSize(textSizePx);
        paint.setColor(Color.WHITE);
    }

    public void setIconSizeDp(float iconSizeDp) {
        this.iconSizeDp = iconSizeDp;
    }

    public void setTextSizeSp(float textSizeSp) {
        this.textSizeSp = textSizeSp;
        // Converts the size to pixels again; items already on screen get the new size on their
        // next frame, since onDraw reads textSizePx.
        applyPaintSettings();
    }

    public void setFloatDuration(long floatDuration) {
        // Each item copies this value when it is created, so only items added later are affected;
        // the same holds for the speed.
        this.floatDuration = floatDuration;
    }

    public void setFloatSpeedY(float floatSpeedY) {
        this.floatSpeedY = floatSpeedY;
    }

    public void setTextRightSpace(float right) {
        textRightSpace = right;
    }

    public void setIconTextSpace(float space) {
    }

    public void addFloatingItem(Bitmap icon, String text) {

        // Before layout the size is zero, so any item added then is dropped.
        if (getWidth() == 0 || getHeight() == 0)
            return;

        float iconSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSizeDp,
                getResources().getDisplayMetrics()
        );

        float rightSpacePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                textRightSpace,
                getResources().getDisplayMetrics()
        );

        float textWidth = paint.measureText(text);
        float totalWidth = iconSizePx + textWidth;
        // Example: width 1080, a 24 dp icon at density 3 (72 px), text 100 px wide and a 10 dp
        // margin (30 px) give startX = 1080 - 172 - 30 = 878.
        float startX = getWidth() - totalWidth - rightSpacePx;
        float startY = getHeight() - iconSizePx - rightSpacePx;

        if (icon != null)
            icon.extractAlpha();

        FloatingItem item = new FloatingItem(
                startX,
                startY,
                icon,
                text,
                floatDuration,
                floatSpeedY
        );

        synchronized (items) {
            items.add(item);
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        long now = System.currentTimeMillis();
        boolean needAnimation = false;
        // The icon size is worked out again on every frame, so setIconSizeDp also changes items
        // that are already showing.
        float iconSizePx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                iconSizeDp,
                getResources().getDisplayMetrics()
        );
        synchronized (items) {
            Iterator<FloatingItem> it = items.iterator();
            while (it.hasNext()) {
                FloatingItem item = it.next();
                long elapsed = now - item.startTime;

                // Items older than their duration are removed before they are drawn.
                if (elapsed > item.duration) {
                    it.remove();
                    continue;
                }

                needAnimation = true;

                // Example: duration 1000 and elapsed 250 give progress 0.25, alpha 0.75 and a
                // paint alpha of 191.
                float progress = (float) elapsed / item.duration;
                item.y -= item.speedY;
                item.alpha = (1 - progress);

                paint.setAlpha((int)(item.alpha * 255));

                // renderowanie ikony
                if (item.icon != null) {
                    RectF dest = new RectF(
                            item.x,
                            item.y,
                            item.x + iconSizePx,
                            item.y + iconSizePx
                    );
                    // A null source rect draws the whole bitmap scaled into the icon square.
                    canvas.drawBitmap(item.icon, null, dest, paint);
                }

                if (item.text != null) {
                    float textX = item.x + iconSizePx;
                    // Puts the baseline half the gap between icon and text size above the icon's
                    // bottom edge. Example: icon 72 px and text 42 px give a baseline at y + 72 -
                    // 15 = y + 57.
                    float textY = item.y + iconSizePx - (iconSizePx - textSizePx) / 2f;

                    paint.setTextSize(textSizePx);
                    paint.setFakeBoldText(true);
                    paint.setAlpha((int) (item.alpha * 255));

                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    paint.setColor(Color.parseColor("#9E4A0D"));
                    // Alpha has to be set again here because setColor replaces the paint's alpha
                    // with the alpha of the new color.
                    paint.setAlpha((int) (item.alpha * 255));
                    canvas.drawText(item.text, textX, textY, paint);

                    // A second outline pass, half a pixel wider, thickens the edge.
                    paint.setStrokeWidth(strokeWidth + 0.5f);
                    canvas.drawText(item.text, textX, textY, paint);

                    paint.setStyle(Paint.Style.FILL);

                    // The gradient coordinates are in canvas space, from y 0 to textSizePx; with
                    // CLAMP, any row below that range takes the last color.
                    Shader gradient = new LinearGradient(
                            0, 0, 0, textSizePx,
                            new int[]{
                                    Color.parseColor("#FFFFD7"), // pierwszy kolor
                                    Color.parseColor("#FFF961"), // drugi kolor
                                    Color.parseColor("#FEC20A")  // trzeci kolor
                            },
                            new float[]{0f, 0.5f, 1f},   // pozycje w gradiencie
                            Shader.TileMode.CLAMP
                    );

                    paint.setShader(gradient);
                    paint.setAlpha((int) (item.alpha * 255));
                    canvas.drawText(item.text, textX, textY, paint);

                    // Removing the shader keeps the next item's icon and outline from being drawn
                    // with the gradient.
                    paint.setShader(null);
                }
            }
        }

        if (needAnimation) {
            // Schedules the next frame; once no live item is left, no further redraw is requested.
            postInvalidateOnAnimation();
        }
    }

    /**
     * State for one label: x never changes, y and alpha are updated on each frame, and startTime
     * is the moment the item was created.
     */
    private static class FloatingItem {
        float x, y;
        Bitmap icon;
        String text;
        long startTime;
        long duration;
        float speedY;
        float alpha = 1f;

        FloatingItem(float x, float y, Bitmap icon, String text, long duration, float speedY) {
            this.x = x;
            this.y = y;
            this.icon = icon;
            this.text = text;
            this.startTime = System.currentTimeMillis();
            this.duration = duration;
            this.speedY = speedY;
        }
    }

}
