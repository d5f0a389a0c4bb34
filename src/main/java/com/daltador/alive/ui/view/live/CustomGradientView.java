/*
 * Paints a rounded rectangle filled with a linear gradient and, optionally, outlined with a second
 * gradient stroke. Gradient stops come from GradientInfo lists: bindData sets the fill and
 * redraws, setStroke sets the outline, and onDraw parses each color string and location into
 * shader arrays. Corners use the per-corner radii from the attributes when any of them is nonzero,
 * and otherwise a single radius, where a radius of zero gives a pill shape based on half the
 * height. The orientation chooses a left-to-right or a top-to-bottom gradient.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.help_classes.My;

import java.util.List;

public class CustomGradientView extends View {

    private List<GradientInfo> data;
    private List<GradientInfo> strokeData;
    private int orientation;
    private float radius;
    private float stroke;
    /**
     * Holds eight values, an x and a y radius for each corner, in the order Path.addRoundRect
     * expects: top-left, top-right, bottom-right, bottom-left. It stays null when all four corner
     * attributes are zero.
     */
    private float radii[];

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public static final int DEFAULT_RADIUS = 0;
    public static final int DEFAULT_STROKE = 0;

    public CustomGradientView(Context context) {
        this(context, null);
    }

    public CustomGradientView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomGradientView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomGradientView, defStyleAttr, 0);
        // The orientation defaults to VERTICAL, a top-to-bottom gradient.
        this.orientation = typedArray.getInt(R.styleable.CustomGradientView_cgv_orientation, VERTICAL);
        this.radius = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_radius, DEFAULT_RADIUS);
        this.stroke = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_stroke, DEFAULT_STROKE);
        float topLeftRid = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_topLeftRadius, DEFAULT_RADIUS);
        float topRightRid = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_topRightRadius, DEFAULT_RADIUS);
        float bottomLeftRid = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_bottomLeftRadius, DEFAULT_RADIUS);
        float bottomRightRid = typedArray.getDimensionPixelSize(R.styleable.CustomGradientView_cgv_bottomRightRadius, DEFAULT_RADIUS);
        if (bottomLeftRid != 0 || topLeftRid != 0 || bottomRightRid != 0 || topRightRid != 0) {
            // In right-to-left layouts the left and right corners swap, so a topLeftRadius of 8 px
            // is applied to the top-right corner.
            if (My.Device.isRtl()) {
                radii = new float[]{topRightRid, topRightRid, topLeftRid, topLeftRid, bottomLeftRid, bottomLeftRid, bottomRightRid, bottomRightRid};
            } else {
                radii = new float[]{topLeftRid, topLeftRid, topRightRid, topRightRid, bottomRightRid, bottomRightRid, bottomLeftRid, bottomLeftRid};
            }
        }
        typedArray.recycle();
    }


    public void bindData(List<GradientInfo> data) {
        this.data = data;
        invalidate();
    }

    public void setStroke(List<GradientInfo> strokeList) {
        // Does not invalidate, so the outline appears on the next redraw, such as the one that
        // bindData triggers.
        this.strokeData = strokeList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no fill stops nothing is drawn, not even the stroke.
        if (null == data || data.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        int colors[];
        float positions[];
        LinearGradient linearGradient = null;
        if (null != data && !data.isEmpty()) {
            Paint paint = new Paint();
            colors = new int[data.size()];
            positions = new float[data.size()];
            for (int i = 0; i < data.size(); i++) {
                GradientInfo info = data.get(i);
                String colorStr = info.getColor();
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // which fails the draw. Both arrays are sized from the same list, so colors and
                // positions always have the same length.
                colors[i] = Color.parseColor(colorStr);
                positions[i] = info.getLocation();
            }
            if (orientation == HORIZONTAL) {
                // With a stroke, the gradient spans only the inner part: a stroke of 4 on a 100 px
                // width runs from 4 to 96, and CLAMP repeats the end colors outside that range.
                if (stroke > 0) {
                    linearGradient = new LinearGradient(stroke, 0, width - stroke, 0, colors, positions, Shader.TileMode.CLAMP);
                } else {
                    linearGradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
                }
            } else if (orientation == VERTICAL) {
                if (stroke > 0) {
                    linearGradient = new LinearGradient(0, stroke, 0, height - stroke, colors, positions, Shader.TileMode.CLAMP);
                } else {
                    linearGradient = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
                }
            }
            paint.setShader(linearGradient);
            if (null != radii) {
                Path path = new Path();
                path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
                canvas.drawPath(path, paint);
            } else {
                // A zero radius gives a corner radius of (height - stroke) / 2, for example 20 for
                // a 44 px high view with a 4 px stroke, which rounds the short sides into half
                // circles.
                canvas.drawRoundRect(new RectF(0, 0, width, height), radius == 0 ? (height - stroke) / 2 : radius, radius == 0 ? (height - stroke) / 2 : radius, paint);
            }
        }
        // The outline is drawn only when stroke data exists and the stroke attribute is positive.
        if (null != strokeData && !strokeData.isEmpty() && stroke > 0) {
            if (null != strokeData && !strokeData.isEmpty()) {
                Paint paint = new Paint();
                colors = new int[strokeData.size()];
                positions = new float[strokeData.size()];
                for (int i = 0; i < strokeData.size(); i++) {
                    GradientInfo info = strokeData.get(i);
                    String colorStr = info.getColor();
                    colors[i] = Color.parseColor(colorStr);
                    positions[i] = info.getLocation();
                }
                if (orientation == HORIZONTAL) {
                    // The outline gradient spans the full view, unlike the fill gradient, which is
                    // inset by the stroke.
                    linearGradient = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.CLAMP);
                } else if (orientation == VERTICAL) {
                    linearGradient = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.CLAMP);
                }
                paint.setShader(linearGradient);
                paint.setStrokeWidth(stroke);
                // A stroke is centered on the shape's edge, and the rectangle is the full view, so
                // half of the stroke width lies outside the view bounds.
                paint.setStyle(Paint.Style.STROKE);
                if (null != radii) {
                    Path path = new Path();
                    path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
                    canvas.drawPath(path, paint);
                } else {
                    // Here a zero radius uses half of the full height, for example 22 for a 44 px
                    // high view.
                    canvas.drawRoundRect(new RectF(0, 0, width, height), radius == 0 ? height / 2f : radius, radius == 0 ? height / 2f : radius, paint);
                }
            }
        }
    }
}
