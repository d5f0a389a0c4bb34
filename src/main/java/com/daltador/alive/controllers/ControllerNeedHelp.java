/*
 * Controls a single-line text row with its icon hidden. The row shows a help category as "root -
 * sub", or a generic string when there is no model. The controller is stored as the view's tag so
 * it can be found again from the view.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.findpal.INeedHelpWith;

public class ControllerNeedHelp {
    private View _view;
    private final Context _context;
    private TextView _txt;
    private INeedHelpWith _model;

    /**
     * Package-private, so only code in this package creates rows.
     */
    ControllerNeedHelp(Context context) {
        _context = context;
        _view = LayoutInflater.from(_context).inflate(R.layout.control_icontext, null);
        _view.setTag(this);
        _txt = ((TextView) _view.findViewById(R.id.txtValue));
        // Long category pairs are cut to one line with a trailing ellipsis.
        _txt.setSingleLine(true);
        _txt.setEllipsize(TextUtils.TruncateAt.END);
        _view.findViewById(R.id.imgValue).setVisibility(View.GONE);

    }

    public void applyColor(int color) {
        _txt.setTextColor(color);
    }

    public View getView() {
        return _view;
    }

    public void setModel(INeedHelpWith needHelpWith) {
        _model = needHelpWith;
        if (_model != null) {
            // Both names come from the model, so either getter returning null prints "null" in the
            // row.
            String str = _model.getRootCategoryName() + " - " + needHelpWith.getSubCategoryName();
            _txt.setText(str);
        } else _txt.setText(ContextHelper.getString(R.string.any));
    }

    public INeedHelpWith getModel() {
        return _model;
    }
}
