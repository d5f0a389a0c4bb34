/*
 * Draws a full overlay for a tooltip scene: it fills the view with the scene's background colour,
 * then punches a transparent hole over each group's point view, then paints a nine-patch arrow and
 * wrapped text for each element in that group. The positions come from the on-screen rectangles of
 * the views, shifted up by the status bar height, so they line up with this view's canvas. When no
 * scene is set, it falls back to normal FrameLayout drawing.
 */
package com.daltador.alive.tooltips.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.NinePatchDrawable;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.common.help_classes.ViewHelper;
import com.daltador.alive.tooltips.ETooltipViewType;
import com.daltador.alive.tooltips.TooltipSettings;
import com.daltador.alive.tooltips.models.TooltipElement;
import com.daltador.alive.tooltips.models.TooltipGroup;
import com.daltador.alive.tooltips.models.TooltipScene;

@SuppressWarnings({"SuspiciousNameCombination", "unused", "FieldCanBeLocal"})
public class TooltipsView extends FrameLayout {

    // Smallest gap in dp kept between the text and the left and right screen edges.
    private static final int MIN_MARGIN = 22; //in dp
    private static final String TAG = "TooltipsView";
    private TooltipScene _tooltipScene;
    private int _statusBarHeight;
    // Whole-number part of the display density, used to turn every dp value in this class into
    // pixels.
    private int _scale;

    public TooltipsView(Context context) {
        super(context);
        init();
    }

    public TooltipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TooltipsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TooltipsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init();
    }

    // Runs from each constructor so that every inflation path gets the same drawing setup and
    // scale.
    private void init() {
        setWillNotDraw(false); // we must specify this, because we do custom draw in this ViewGroup
        setLayerType(View.LAYER_TYPE_HARDWARE, null); // for code drawing

        // Status bar height defaults to 24 dp and is replaced by the system dimension when
        // getIdentifier finds one, since it returns 0 when the name is not found.
        _scale = (int) getResources().getDisplayMetrics().density;
        _statusBarHeight = _scale * 24;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            _statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Order matters: the background is filled first, so the CLEAR holes have colour to erase,
        // and each group's text and arrows are drawn after its own hole.
        if (_tooltipScene != null) {
            //draw background
            canvas.drawColor(getContext().getResources().getColor(_tooltipScene.getSettings().getBackgroundColor()));

            // make holes
            if (!_tooltipScene.getGroups().isEmpty()) {
                for (TooltipGroup tooltipGroup : _tooltipScene.getGroups()) {
                    clearSpaceAboveView(canvas, tooltipGroup.getPointView(), tooltipGroup.getTooltipViewType());

                    if (!tooltipGroup.getElements().isEmpty()) {
                        drawTooltipsForElements(canvas, tooltipGroup);
                    }
                }
            }
        } else {
            super.onDraw(canvas);
        }
    }

    private void drawTooltipsForElements(Canvas canvas, TooltipGroup tooltipGroup) {
        TooltipSettings settings = _tooltipScene.getSettings();

        // Both rectangles are recomputed for every element, because each element may describe a
        // different view while the point view stays the same.
        for (TooltipElement element : tooltipGroup.getElements()) {
            Rect elementViewDimensions = ViewHelper.getViewRectOnScreenCorrectedByStatusBar(element.getDescribedView(), _statusBarHeight);
            Rect pointViewDimensions = ViewHelper.getViewRectOnScreenCorrectedByStatusBar(tooltipGroup.getPointView(), _statusBarHeight);

            Rect arrowRect = new Rect();

            // text
            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTypeface(element.getTextFont());
            textPaint.setTextSize(element.getTextSize() * _scale);
            textPaint.setColor(getContext().getResources().getColor(element.getTextColor()));
            // Without a max width, the width is the measured title width rounded up, so the
            // StaticLayout fits the text on a single line.
            int textWidth = element.getMaxWidth() != 0 ?
                    element.getMaxWidth() : (int) Math.ceil(textPaint.measureText(element.getTitle(), 0, element.getTitle().length()));

            // Line spacing multiplier 1.0, extra spacing 0 and no font padding keep the layout
            // height equal to the plain line heights.
            StaticLayout staticLayout = new StaticLayout(
                    element.getTitle(), textPaint, textWidth,
                    element.getAlignment(), 1.0f, 0, false);
            int textPositionX = 0;
            int textPositionY = 0;

            // arrow and text positions
            TooltipGroup.ETooltipPosition tooltipPosition = tooltipGroup.getTooltipPosition();
            switch (tooltipPosition) {
                case TOP_OF:
                    // Centres the arrow horizontally on the described view; for example, left 100,
                    // right 300, arrow width 10 and scale 2 give 100 + 100 - 10 = 190 for left and
                    // 210 for right.
                    arrowRect.left = elementViewDimensions.left + ((elementViewDimensions.right - elementViewDimensions.left) / 2)
                            - ((settings.getArrowWidth() * _scale) / 2);
                    // The arrow ends above the point view by the start padding and extends upward
                    // by the element's arrow length, and the text sits above the arrow's top by
                    // the end padding plus the layout height.
                    arrowRect.bottom = pointViewDimensions.top - (settings.getArrowStartPadding() * _scale);
                    arrowRect.top = arrowRect.bottom - (element.getArrowLength() * _scale);
                    arrowRect.right = arrowRect.left + ((settings.getArrowWidth() * _scale));

                    // The text block is centred on the arrow's left edge, so with arrow left 190
                    // and layout width 200 it starts at x = 90 before offsets and clamping.
                    textPositionX = arrowRect.left - staticLayout.getWidth() / 2;
                    textPositionY = arrowRect.top - settings.getArrowEndPadding() - staticLayout.getHeight();
                    break;
                case BOTTOM_OF:
                    arrowRect.left = elementViewDimensions.left + ((elementViewDimensions.right - elementViewDimensions.left) / 2)
                            - ((settings.getArrowWidth() * _scale) / 2);
                    // Mirror of TOP_OF: the arrow starts below the point view by the start padding
                    // and the text begins below the arrow's bottom by the end padding.
                    arrowRect.top = pointViewDimensions.bottom + (settings.getArrowStartPadding() * _scale);
                    arrowRect.right = arrowRect.left + ((settings.getArrowWidth() * _scale));
                    arrowRect.bottom = arrowRect.top + ((element.getArrowLength() * _scale));

                    textPositionX = arrowRect.left - staticLayout.getWidth() / 2;
                    textPositionY = arrowRect.bottom + settings.getArrowEndPadding();
                    break;
            }

            drawArrow(canvas, arrowRect, tooltipGroup.getArrowResource());
            drawText(canvas, staticLayout, textPositionX, textPositionY, element.getLeftOffset(), element.getRightOffset());
        }
    }

    // CLEAR mode sets the covered pixels to fully transparent on the hardware layer set in init,
    // so the content under the overlay shows through the hole.
    private void clearSpaceAboveView(Canvas canvas, View excludingView, ETooltipViewType tooltipViewType) {
        Paint clearPaint = new Paint();
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        RectF view1Rect = new RectF(ViewHelper.getViewRectOnScreenCorrectedByStatusBar(
                excludingView, _statusBarHeight));

        switch (tooltipViewType) {
            case RECTANGLE:
                canvas.drawRect(view1Rect, clearPaint);
                break;
            case OVAL:
                // The rounded rectangle uses a fixed corner radius of 32 dp on both axes.
                canvas.drawRoundRect(view1Rect, 32 * _scale, 32 * _scale, clearPaint);
                break;
            case CIRCLE:
                int radius = calculateRadius(excludingView);
                // The circle is centred on the view's on-screen rectangle, but its radius comes
                // from the view's own width and height.
                canvas.drawCircle(view1Rect.centerX(), view1Rect.centerY(), radius, clearPaint);
                break;
        }
    }

    // Half of the larger side, so a 120 by 80 view gives a radius of 60 and the circle covers the
    // whole view.
    private int calculateRadius(View view) {
        int highestSize = view.getWidth() > view.getHeight() ? view.getWidth() : view.getHeight();
        return (int) Math.floor(highestSize / 2);
    }

    public void setTooltipScene(TooltipScene scene) {
        _tooltipScene = scene;
    }

    // The resource must be a nine-patch, otherwise the cast fails; the drawable is stretched to
    // fill the arrow rectangle.
    private void drawArrow(Canvas canvas, Rect arrowRect, int ninePatchResource) {
        NinePatchDrawable initDrawable = ((NinePatchDrawable) getContext().getResources().getDrawable(ninePatchResource));
        initDrawable.setBounds(arrowRect);
        initDrawable.draw(canvas);
    }

    // Offsets are applied in dp before clamping, so the margin clamp always has the final say on
    // the horizontal position.
    private void drawText(Canvas canvas, StaticLayout layout, int positionX, int positionY, int offsetLeft, int offsetRight) {

        if (offsetLeft != 0) {
            positionX += offsetLeft * _scale;
        }

        if (offsetRight != 0) {
            positionX -= offsetRight * _scale;
        }

        // correct the position for overlapping border, make sure view within visible bounds
        if (positionX < MIN_MARGIN * _scale) {
            positionX = MIN_MARGIN * _scale;
        } else if ((positionX + layout.getWidth()) > (getResources().getDisplayMetrics().widthPixels - MIN_MARGIN * _scale)) {
            positionX = getResources().getDisplayMetrics().widthPixels - MIN_MARGIN * _scale - layout.getWidth();
        }

        // The translate is wrapped in save and restore because StaticLayout draws from the origin;
        // later draws on the same canvas keep their own coordinates.
        canvas.save();
        canvas.translate(positionX, positionY);
        layout.draw(canvas);
        canvas.restore();
    }

}
