/*
 * Groups tooltip elements that share one highlighted point view, one hole shape, one position
 * relative to that view and one arrow drawable. Callers build a group by chaining add calls, each
 * of which resolves a string resource into a new element. TooltipsView then cuts the hole over the
 * point view and draws every element in the list.
 */
package com.daltador.alive.tooltips.models;

import android.text.Layout;
import android.view.View;

import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.tooltips.ETooltipViewType;

import java.util.ArrayList;

public class TooltipGroup {
    /**
     * Created on the first addElement, so getElements returns null until an element is added or a
     * list is set.
     */
    private ArrayList<TooltipElement> _elements;
    private View _pointView;
    private ETooltipViewType _tooltipViewType;
    private ETooltipPosition _tooltipPosition;
    /**
     * Drawable resource id used for the arrow of every element in this group; the view casts it to
     * a nine-patch.
     */
    private int _arrowResource;

    /**
     * Shortcut that passes zero width and null alignment, so the element keeps its measured width
     * and its default alignment.
     */
    public TooltipGroup add(int titleResourceId, int arrowLength, View v) {
        return add(titleResourceId, arrowLength, 0, v, null);
    }

    /**
     * Zero or negative widths and a null alignment are ignored, which leaves the element's
     * defaults in place; returning this lets several add calls be chained.
     */
    public TooltipGroup add(int titleResourceId, int arrowLength, int maxWidth, View v, Layout.Alignment alignment) {
        TooltipElement element = new TooltipElement();
        element.setTitle(ContextHelper.getString(titleResourceId));
        element.setArrowLength(arrowLength);
        element.setDescribedView(v);
        if (maxWidth > 0) {
            element.setMaxWidth(maxWidth);
        }
        if (alignment != null) {
            element.setAlignment(alignment);
        }

        addElement(element);
        return this;
    }

    public ArrayList<TooltipElement> getElements() {
        return _elements;
    }

    public void setElements(ArrayList<TooltipElement> elements) {
        _elements = elements;
    }

    /**
     * Elements are kept in insertion order, and that is the order in which the view draws them.
     */
    public void addElement(TooltipElement element) {
        if (_elements == null) {
            _elements = new ArrayList<>();
        }

        _elements.add(element);
    }

    public View getPointView() {
        return _pointView;
    }

    /**
     * View above which hole will be created.
     *
     * @param pointView point view
     */
    public void setPointView(View pointView) {
        _pointView = pointView;
    }

    public ETooltipViewType getTooltipViewType() {
        return _tooltipViewType;
    }

    public void setTooltipViewType(ETooltipViewType tooltipViewType) {
        _tooltipViewType = tooltipViewType;
    }

    public ETooltipPosition getTooltipPosition() {
        return _tooltipPosition;
    }

    public void setTooltipPosition(ETooltipPosition tooltipPosition) {
        _tooltipPosition = tooltipPosition;
    }

    public int getArrowResource() {
        return _arrowResource;
    }

    public void setArrowResource(int arrowResource) {
        _arrowResource = arrowResource;
    }

    /**
     * Only TOP_OF and BOTTOM_OF change the positions the view computes for arrow and text.
     */
    public enum ETooltipPosition {
        TOP_OF,
        BOTTOM_OF,
        RIGHT_OF,
        LEFT_OF
    }
}
