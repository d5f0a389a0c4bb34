/*
 * Shared base for the dialog helper classes; it turns a title, a message, button texts and
 * listeners into a bottom-sheet alert view. The short createAlert overload fills in the standard
 * OK and Cancel texts and delegates to the full one. createOneButtonAlert is the variant whose
 * single button is always shown.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

@SuppressWarnings("WeakerAccess")
abstract class DialogsUtil {
    static View createAlert(Context context, String title, String message, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        return createAlert(
                context,
                title,
                message,
                ContextHelper.getString(R.string.ok),
                ContextHelper.getString(R.string.app_cancel),
                okListener,
                cancelListener);
    }

    static View createAlert(Context context, String title, String message, String okButtonText, String cancelButtonText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(context);
        // An empty title or message is not set on the builder at all, so the sheet simply omits
        // that part.
        if (!StringHelper.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringHelper.isEmpty(message)) {
            builder.setMessage(message);
        }
        // A button is added only when its listener is non-null. For example, createAlert(ctx, t,
        // m, ok, null) yields an OK-only sheet, and a null okListener with a cancel listener gives
        // a Cancel-only one.
        if (okListener != null) {
            builder.setPositiveButtonText(okButtonText);
            builder.setPositiveButtonClickListener(okListener);
        }

        if (cancelListener != null) {
            builder.setNegativeButtonText(cancelButtonText);
            builder.setNegativeButtonClickListener(cancelListener);
        }
        return BottomSheetDialogAlert.createBottomSheetAlert(builder);
    }

    public static View createOneButtonAlert(Context context, CharSequence title, CharSequence message, CharSequence okButtonText, View.OnClickListener okListener) {
        BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(context);
        if (!StringHelper.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!StringHelper.isEmpty(message)) {
            builder.setMessage(message);
        }
        // The positive button is always set. An empty okButtonText falls back to the ok string,
        // and String.valueOf turns the chosen CharSequence into a String.
        builder.setPositiveButtonText(String.valueOf(StringHelper.isEmpty(okButtonText) ? ContextHelper.getString(R.string.ok) : okButtonText));

        // Without a listener the button still appears, only without a click handler.
        if (okListener != null) {
            builder.setPositiveButtonClickListener(okListener);
        }
        return BottomSheetDialogAlert.createBottomSheetAlert(builder);
    }

}
