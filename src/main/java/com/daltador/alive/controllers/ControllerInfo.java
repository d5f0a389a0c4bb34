/*
 * List-row controller that shows one AdvancedModelInfo in a single text view. After a model is set
 * it picks the text height and applies font, gravity and text, and createInstance makes a new,
 * empty controller on the same context.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.AdvancedModelInfo;
import com.daltador.alive.common.ui.controls.ControlTextView;

public class ControllerInfo extends ControllerAdvanced<AdvancedModelInfo> {

    public ControllerInfo(Context context) {
        super(context, R.layout.layout_li_info);
    }

    private ControlTextView _txtInfo;

    @Override
    protected void loadControls() {
        _txtInfo = getView().findViewById(R.id.txtInfo);
    }

    @Override
    protected void afterSetModel(AdvancedModelInfo model) {
        // The layout params object is changed in place: wrap content for dynamic height, otherwise
        // the fixed list_profile dimension.
        ViewGroup.LayoutParams lp = _txtInfo.getLayoutParams();

        if(model.isDynamicallyHeight())
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        else
            lp.height = _context.getResources().getDimensionPixelSize(R.dimen.list_profile);

        _txtInfo.setFont(model.getFont());
        _txtInfo.setGravity(model.getGravity());
        _txtInfo.setText(model.getText());
    }

    @Override
    public IControllerPrototype createInstance() {
        // Only the context is carried over; the new controller has no model until one is set.
        return new ControllerInfo(_context);
    }
}
