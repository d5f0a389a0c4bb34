/*
 * Wires a password prompt inside rootView: it reads the editPassword field and listens to the
 * btnSelect and btnCancel buttons. Select passes the typed text to the callback, and cancel
 * reports denial; the password itself is not checked here.
 */
package com.daltador.alive.ui.view;

import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;

public class ViewControllerDevPass implements View.OnClickListener {

    public interface IControllerDevPass {
        void onAdminPanelAccess(String password);

        void onAdminPanelDenied();
    }

    private IControllerDevPass _parentCallback;
    private EditText _editPass;

    public ViewControllerDevPass(View rootView, IControllerDevPass listener) {
        _parentCallback = listener;

        _editPass = (EditText) rootView.findViewById(R.id.editPassword);

        rootView.findViewById(R.id.btnSelect).setOnClickListener(this);
        rootView.findViewById(R.id.btnCancel).setOnClickListener(this);
    }

    private IControllerDevPass getParentCallback() {
        return _parentCallback;
    }

    @Override
    public void onClick(View v) {
        IControllerDevPass cb = getParentCallback();
        // With no callback, clicks on either button are ignored.
        if (cb == null)
            return;

        int vId = v.getId();
        if (vId == R.id.btnSelect) {
            cb.onAdminPanelAccess(_editPass.getText().toString());
            return;
        }

        if (vId == R.id.btnCancel) {
            cb.onAdminPanelDenied();
        }
    }
}
