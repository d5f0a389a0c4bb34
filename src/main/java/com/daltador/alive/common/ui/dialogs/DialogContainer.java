package com.daltador.alive.common.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.view.Window;

import com.daltador.alive.common.log.LogUtils;

/**
 * Holds a shown dialog and guards the calls on it: dismiss does nothing when the dialog is gone or
 * its activity is finishing. Dismiss listeners are chained, so Dialogs can count open dialogs.
 */
public class DialogContainer {

    private static final String TAG = "DialogContainer";

    /**
     * An AlertDialog builder for the dialogs that are wrapped in a container.
     */
    public static class Builder extends AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /**
         * Creates the dialog, shows it and returns it in a container.
         */
        public DialogContainer showDialog() {
            return Dialogs.show(create());
        }
    }

    private final Dialog _dialog;
    private DialogInterface.OnDismissListener _dismissListener;
    private DialogInterface.OnDismissListener _innerDismissListener;

    public DialogContainer(Dialog dialog) {
        _dialog = dialog;
        _dialog.setOnDismissListener(di -> {
            if (_innerDismissListener != null) _innerDismissListener.onDismiss(di);
            if (_dismissListener != null) _dismissListener.onDismiss(di);
        });
    }

    /**
     * A listener that runs before the one set by setOnDismissListener.
     */
    void setInnerDismissListener(DialogInterface.OnDismissListener listener) {
        _innerDismissListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        _dismissListener = listener;
    }

    public void show() {
        if (!isActivityFinishing()) _dialog.show();
    }

    public void dismiss() {
        if (!_dialog.isShowing() || isActivityFinishing()) return;
        try {
            _dialog.dismiss();
        } catch (IllegalArgumentException ex) {
            // The window was detached already.
            LogUtils.e(TAG, "dismiss: " + ex);
        }
    }

    public boolean isShowing() {
        return _dialog.isShowing();
    }

    public void setCancelable(boolean cancelable) {
        _dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        _dialog.setCanceledOnTouchOutside(cancel);
    }

    public Window getWindow() {
        return _dialog.getWindow();
    }

    public Dialog getDialog() {
        return _dialog;
    }

    private boolean isActivityFinishing() {
        Context context = _dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && ((Activity) context).isFinishing();
    }
}
