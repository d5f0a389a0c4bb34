package com.daltador.alive.common.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;

/**
 * A dialog that hands its key presses to a listener first (e.g. to block the back key while a
 * progress shows).
 */
public class DialogExtended extends Dialog {

    public interface IOnKeyDownListener {
        /**
         * Returns true when the key was handled and the dialog must not handle it.
         */
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    private final IOnKeyDownListener _onKeyDownListener;

    public DialogExtended(Context context, int themeResId, IOnKeyDownListener onKeyDownListener) {
        super(context, themeResId);
        _onKeyDownListener = onKeyDownListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (_onKeyDownListener != null && _onKeyDownListener.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }
}
