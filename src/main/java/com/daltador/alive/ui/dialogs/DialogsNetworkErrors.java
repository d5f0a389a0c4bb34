/*
 * Builds the bottom-sheet alert view shown after a failed request: an error code becomes a
 * message, and the view gets an error title and one OK button bound to the caller's listener.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

public class DialogsNetworkErrors extends DialogsUtil {

    public View createDetailsRequestErrorView(Context context, View.OnClickListener  click) {
        // Defaults to -1000, which maps to the cannot-reach-servers text.
        return createDetailsRequestErrorView(context, -1000, click);
    }

    public View createDetailsRequestErrorView(Context context, int errorCode,
                                              View.OnClickListener  click) {
        String message;
        String errorByInternalCode = getErrorByInternalCode(errorCode);
        // Codes without a mapping fall back to the same text, so 404, for example, also shows it.
        if (errorByInternalCode == null) {
            message = ContextHelper.getString(R.string.cant_reach_servers_right_now);
        } else {
            message = errorByInternalCode;
        }
        return createRequestErrorView(context, message, click);
    }

    private String getErrorByInternalCode(int errorCode) {
        // Only -1000 and -1001 are mapped; any other code returns null.
        switch (errorCode) {
            case -1001:
            case -1000:
                return ContextHelper.getString(R.string.cant_reach_servers_right_now);
        }
        return null;
    }

    private View createRequestErrorView(Context context, String message,
                                        View.OnClickListener  click){
        String title = ContextHelper.getString(R.string.error);
        String positiveButtonText = ContextHelper.getString(R.string.ok);
        return new BottomSheetDialogAlert.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButtonText(positiveButtonText)
                .setPositiveButtonClickListener(click)
                .build();
    }
}
