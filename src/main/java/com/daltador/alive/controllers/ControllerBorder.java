/*
 * Shows a border row whose visibility follows its model. The height constructor uses
 * control_border and forces the inner viewBorder to a fixed height. The other constructor uses
 * control_palsborder and leaves _borderHeight at 0. createInstance uses that value to clone with
 * the same constructor.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.common.models.AdvancedModelBorder;

public class ControllerBorder extends ControllerAdvanced<AdvancedModelBorder> {

    private int _borderHeight;
    /**
     * The layout must contain viewBorder with layout params already set, because its height is
     * overwritten here.
     */
    public ControllerBorder(Context context, int borderHeight)
    {
        super(context,R.layout.control_border);
        _borderHeight = borderHeight;
        View viewBorder = getView().findViewById(R.id.viewBorder);

        ViewGroup.LayoutParams lp = viewBorder.getLayoutParams();
        lp.height = _borderHeight;
        viewBorder.setLayoutParams(lp);
        
    }
    public ControllerBorder(Context context)
    {
        super(context,R.layout.control_palsborder);
    }

    @Override
    protected void afterSetModel(AdvancedModelBorder model) {
        super.afterSetModel(model);
        // INVISIBLE rather than GONE, so a hidden border still takes up its space in the layout.
        if(model.isVisible())
            _view.setVisibility(View.VISIBLE);
        else
            _view.setVisibility(View.INVISIBLE);
    }

    @Override
    public IControllerPrototype createInstance() {
        // A positive height means the height constructor was used, so the copy gets the same
        // layout and height.
        if(_borderHeight>0)
            return new ControllerBorder(_context,_borderHeight);
        else
            return new ControllerBorder(_context);
    }
}
