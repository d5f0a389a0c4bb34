package com.daltador.alive.controllers;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ViewHelper;

/**
 * Base of the settings rows: wraps the row's root view and gives the common visibility, enabled
 * state, click and badge handling.
 */
public class ControllerSettingsBase {
    protected View _view;
    private TextView _txtBadge;

    public ControllerSettingsBase(View view) {
        _view = view;
    }

    public View getView() {
        return _view;
    }

    public void setVisibility(boolean isShow) {
        _view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Disabled rows are dimmed as well as disabled.
     */
    public void setEnable(boolean enable) {
        ViewHelper.enableView(_view, enable);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        _view.setOnClickListener(listener);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        _view.setOnLongClickListener(listener);
    }

    public int getViewId() {
        return _view.getId();
    }

    public void setTag(Object tag) {
        _view.setTag(tag);
    }

    public Object getTag() {
        return _view.getTag();
    }

    public void setBackColor(int color) {
        _view.setBackgroundColor(color);
    }

    /**
     * Takes a colour resource id, unlike setBackColor.
     */
    public void setBackgroundColor(int colorRes) {
        _view.setBackgroundColor(ContextCompat.getColor(_view.getContext(), colorRes));
    }

    public void hideTopDivider() {
        View line = _view.findViewById(R.id.viewLine);
        if (line != null) {
            line.setVisibility(View.GONE);
        }
    }

    public void setShowDivider(boolean isShow) {
        View divider = _view.findViewById(R.id.divider);
        if (divider != null) {
            divider.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the text in the row's badge or hides it. The badge is inflated from R.id.viewStubBadge
     * on first use; rows without a badge ignore the call.
     */
    public void showBadge(String text, boolean isShow) {
        if (_txtBadge == null) {
            View stub = _view.findViewById(R.id.viewStubBadge);
            if (stub instanceof ViewStub) {
                _txtBadge = (TextView) ((ViewStub) stub).inflate();
            } else {
                _txtBadge = (TextView) _view.findViewById(R.id.txtBadge);
            }
            if (_txtBadge == null) {
                return;
            }
        }
        _txtBadge.setText(text);
        _txtBadge.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
