/*
 * Lets a dialog helper hand a finished sheet view to whatever displays it.
 */
package com.daltador.alive.ui.dialogs;

import android.view.View;

public interface IDialogSupportCallBack {
    void showMenuDialog(View dialog);
}
