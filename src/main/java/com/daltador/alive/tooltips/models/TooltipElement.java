/*
 * Holds the text, styling and placement settings for one tooltip label and its arrow, which
 * TooltipsView reads at draw time. Sizes, lengths and offsets are in dp and are multiplied by the
 * display scale when drawn, while the colour is a resource id that is resolved through the
 * resources.
 */
package com.daltador.alive.tooltips.models;

import android.graphics.Typeface;
import android.text.Layout;
import android.view.View;

import com.daltador.alive.R;

public class TooltipElement {
    private Typeface _textFont;
    private String _title;
    private View _describedView;
    /**
     * Colour resource id, not a packed ARGB value; the view resolves it with getColor before
     * painting.
     */
    private int _textColor = R.color.white;
    /**
     * Zero means no fixed width, so the view measures the title and lays it out on one line.
     */
    private int _maxWidth;
    /**
     * Arrow length in dp along the vertical axis between the point view and the text.
     */
    private int _arrowLength;
    /**
     * Left and right offsets shift the text horizontally in dp: left moves it right and right
     * moves it left, before the screen-margin clamp.
     */
    private int _leftOffset;
    private int _rightOffset;
    private Layout.Alignment _alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Text size in dp; for example, 15 at scale 3 paints at 45 px.
     */
    private float _textSize = 15f;

    /**
     * Sets only the title, described view and arrow length, so every other setting keeps its field
     * default, such as a max width of zero and normal alignment.
     */
    public static TooltipElement createWithParameters(String title, View describedView, int arrowLength) {
        TooltipElement element = new TooltipElement();
        element.setTitle(title);
        element.setDescribedView(describedView);
        element.setArrowLength(arrowLength);
        return element;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String title) {
        _title = title;
    }

    public Typeface getTextFont() {
        return _textFont;
    }

    public void setTextFont(Typeface textFont) {
        _textFont = textFont;
    }

    public int getTextColor() {
        return _textColor;
    }

    public void setTextColor(int textColor) {
        _textColor = textColor;
    }

    public int getMaxWidth() {
        return _maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        _maxWidth = maxWidth;
    }

    public Layout.Alignment getAlignment() {
        return _alignment;
    }

    public void setAlignment(Layout.Alignment alignment) {
        _alignment = alignment;
    }

    public View getDescribedView() {
        return _describedView;
    }

    public void setDescribedView(View describedView) {
        _describedView = describedView;
    }

    public float getTextSize() {
        return _textSize;
    }

    public void setTextSize(float textSize) {
        _textSize = textSize;
    }

    public void setArrowLength(int arrowLength) {
        _arrowLength = arrowLength;
    }

    public int getArrowLength() {
        return _arrowLength;
    }

    public int getLeftOffset() {
        return _leftOffset;
    }

    public void setLeftOffset(int leftOffset) {
        _leftOffset = leftOffset;
    }

    public int getRightOffset() {
        return _rightOffset;
    }

    public void setRightOffset(int rightOffset) {
        _rightOffset = rightOffset;
    }
}
