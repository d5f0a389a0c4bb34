/*
 * Wraps an inflated tab layout and its text label so a caller can build a tab, set its caption and
 * switch its text colour between selected and normal, with each setter returning the same instance
 * for chaining.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerTab {
    private final TextView _txt;
    private final ViewGroup _view;
    public ControllerTab(Context context) {

        // The layout is inflated with no parent, so any layout params from its XML root are
        // dropped, and the params set below are the only ones the view gets.
        _view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_tabitem, null);
        _txt = (TextView)_view.findViewById(R.id.txt);
        _view.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Storing the controller as the view's tag lets code that holds only the view get back to
        // this instance.
        _view.setTag(this);
    }
    public View getView() {
        return _view;
    }

    public ControllerTab setText(final CharSequence text) {
        _txt.setText(text);
        return this;
    }

    /**
     * Any count above zero shows the badge image, and zero or a negative count hides it with GONE,
     * so it reserves no space.
     */
    private ControllerTab setBadge(final int count) {
        _view.findViewById(R.id.imgBadge).setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        return this;
    }

    public ControllerTab setSelected(final boolean isSelected) {
        _txt.setTextColor(ContextHelper.getColor(isSelected ? R.color.tab_color_selected : R.color.tab_color_normal));
        return this;
    }
}
