/*
 * Wires the OK, Cancel and Reset controls found in a view to empty hooks that subclasses override.
 * Any of the three that is missing from the layout is simply skipped.
 */
package com.daltador.alive.controllers;

import android.view.View;

import com.daltador.alive.R;

public abstract class ControllerAccept implements View.OnClickListener {

    public ControllerAccept(View view)
    {
        View controlOk = view.findViewById(R.id.btnOk);
        if (controlOk != null)
            controlOk.setOnClickListener(this);

        View controlCancel = view.findViewById(R.id.btnCancel);
        if (controlCancel != null)
            controlCancel.setOnClickListener(this);

        View controlReset = view.findViewById(R.id.txtReset);
        if (controlReset != null)
            controlReset.setOnClickListener(this);
    }

    public void onAccept()
    {}

    public void onCancel()
    {}

    public void onReset()
    {}

    @Override
    public void onClick(View v) {
        // Dispatches by view id, so the hooks fire only for the three ids registered in the
        // constructor.
        if (v.getId() == R.id.txtReset)
        {
            onReset();
        }
        else if (v.getId() == R.id.btnOk) {
            onAccept();
        } else if (v.getId() == R.id.btnCancel) {
            onCancel();
        }
    }
}
