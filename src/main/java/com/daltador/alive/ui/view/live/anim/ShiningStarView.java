/*
 * Draws a still yellow five-pointed star with a half-transparent outline, centred in the view and
 * sized to a quarter of its smaller side. onSizeChanged computes the centre and radius and
 * rebuilds both paths, which onDraw then fills and strokes. Until the first size change the paths
 * are empty and nothing shows.
 */
package com.daltador.alive.ui.view.live.anim;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class ShiningStarView extends View {

    private Paint starPaint;
    private Paint glowPaint;
    private Path starPath;
    private Path glowPath;
    private int centerX, centerY;
    private int starRadius;

    private static final int POINT_COUNT = 5;
    private static final float INNER_RADIUS_RATIO = 0.382f;

    public ShiningStarView(Context context) {
        super(context);
        init();
    }

    private void init() {
        starPaint = new Paint();
        starPaint.setColor(Color.YELLOW);
        starPaint.setStyle(Paint.Style.FILL);
        starPaint.setAntiAlias(true);

        glowPaint = new Paint();
        glowPaint.setColor(Color.YELLOW);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(10);
        glowPaint.setAntiAlias(true);
        // setAlpha comes after setColor because setColor replaces the alpha with the colour's own,
        // which for YELLOW is opaque.
        glowPaint.setAlpha(128);

        starPath = new Path();
        glowPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division truncates, so a 401-wide view centres at x 200.
        centerX = w / 2;
        centerY = h / 2;
        starRadius = Math.min(w, h) / 4;
        setupStarPath();
        setupGlowPath();
    }

    private void setupStarPath() {
        starPath.reset();

        float outerRadius = starRadius;
        float innerRadius = outerRadius * INNER_RADIUS_RATIO;

        // Vertices alternate between outer points at multiples of 72 degrees and inner points
        // offset by 36 degrees. With y pointing down, they run clockwise from the point due right
        // of centre. In a 400x300 view the radius is 75, the inner radius 28.65 and the first
        // vertex (275, 150); close joins the tenth vertex back to it.
        for (int i = 0; i < POINT_COUNT; i++) {
            float outerX = (float) (centerX + outerRadius * Math.cos(2 * Math.PI * i / POINT_COUNT));
            float outerY = (float) (centerY + outerRadius * Math.sin(2 * Math.PI * i / POINT_COUNT));
            float innerX = (float) (centerX + innerRadius * Math.cos(2 * Math.PI * (i + 0.5) / POINT_COUNT));
            float innerY = (float) (centerY + innerRadius * Math.sin(2 * Math.PI * (i + 0.5) / POINT_COUNT));

            if (i == 0) {
                starPath.moveTo(outerX, outerY);
            } else {
                starPath.lineTo(outerX, outerY);
            }
            starPath.lineTo(innerX, innerY);
        }
        starPath.close();
    }

    private void setupGlowPath() {
        glowPath.reset();

        float outerRadius = starRadius * 1.2f; // Slightly larger for glow effect
        float innerRadius = outerRadius * INNER_RADIUS_RATIO;

        // The glow uses only the outer points, at 1.2 times the radius. At i = 0 the path moves
        // there; each later i curves to outer point i through controls on the mid radius at angles
        // i and i + 0.5. close adds a straight edge from the fifth point back to the first. For
        // radius 75 that gives an outer radius of 90 and a mid radius of about 62.2.
        for (int i = 0; i < POINT_COUNT; i++) {
            float outerX = (float) (centerX + outerRadius * Math.cos(2 * Math.PI * i / POINT_COUNT));
            float outerY = (float) (centerY + outerRadius * Math.sin(2 * Math.PI * i / POINT_COUNT));
            float innerX = (float) (centerX + innerRadius * Math.cos(2 * Math.PI * (i + 0.5) / POINT_COUNT));
            float innerY = (float) (centerY + innerRadius * Math.sin(2 * Math.PI * (i + 0.5) / POINT_COUNT));

            if (i == 0) {
                glowPath.moveTo(outerX, outerY);
            } else {
                // Create a smooth curve for the glow
                float controlX1 = (float) (centerX + ((outerRadius + innerRadius) / 2) * Math.cos(2 * Math.PI * i / POINT_COUNT));
                float controlY1 = (float) (centerY + ((outerRadius + innerRadius) / 2) * Math.sin(2 * Math.PI * i / POINT_COUNT));
                float controlX2 = (float) (centerX + ((outerRadius + innerRadius) / 2) * Math.cos(2 * Math.PI * (i + 0.5) / POINT_COUNT));
                float controlY2 = (float) (centerY + ((outerRadius + innerRadius) / 2) * Math.sin(2 * Math.PI * (i + 0.5) / POINT_COUNT));

                glowPath.cubicTo(controlX1, controlY1, controlX2, controlY2, outerX, outerY);
            }
        }
        glowPath.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw the core star
        canvas.drawPath(starPath, starPaint);

        // Draw the glow
        canvas.drawPath(glowPath, glowPaint);
    }

}
