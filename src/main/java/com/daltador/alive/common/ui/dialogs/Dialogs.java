package com.daltador.alive.common.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.ui.controls.ControlSpriteAnimator;

/**
 * Shows the app's dialogs and returns them wrapped in a DialogContainer. Every dialog shown here
 * is counted by DialogsStatistic until it is dismissed.
 */
public class Dialogs {

    /**
     * Receives the text entered in an input dialog when its positive button is pressed.
     */
    public interface IInputTextDialogListener {
        void accept(String text);
    }

    private Dialogs() {
    }

    /**
     * A context for the system date and time pickers: the activity with the device default
     * light theme, so that the pickers draw the same whatever the app theme is.
     */
    public static Context getFixedDialogContext(Context context) {
        return new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault_Light_Dialog);
    }

    /**
     * An alert with a custom view instead of a message; its buttons are the positive and the
     * negative one.
     */
    public static DialogContainer showAlertDialog(Context context, View view, String title,
                                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            builder.setView(view);
        }
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener);
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        return show(builder.create());
    }

    /**
     * An alert with a title (may be null), a message and up to three buttons; a button whose text
     * is null is left out. Without any button the dialog closes on a touch outside.
     */
    public static DialogContainer showAlertDialog(Context context, String title, String message,
                                                  String positiveText, DialogInterface.OnClickListener positiveListener,
                                                  String neutralText, DialogInterface.OnClickListener neutralListener,
                                                  String negativeText, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener);
        if (neutralText != null) builder.setNeutralButton(neutralText, neutralListener);
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        AlertDialog dialog = builder.create();
        if (positiveText == null && neutralText == null && negativeText == null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        return show(dialog);
    }

    /**
     * An alert with one button that just closes it.
     */
    public static DialogContainer showDialog(Context context, String title, String message, String buttonText) {
        return showAlertDialog(context, title, message, buttonText, null, null, null, null, null);
    }

    public static DialogContainer showAlertDialogInputText(Context context, String title, String message, String hint,
                                                           String positiveText, IInputTextDialogListener listener,
                                                           String negativeText, DialogInterface.OnClickListener negativeListener) {
        return showAlertDialogInputText(context, title, message, hint, positiveText, listener, negativeText,
                negativeListener, InputType.TYPE_CLASS_TEXT, 0);
    }

    /**
     * An alert with a text field under the message; the positive button hands the entered text
     * to the listener. maxLength 0 means no limit.
     */
    public static DialogContainer showAlertDialogInputText(Context context, String title, String message, String hint,
                                                           String positiveText, IInputTextDialogListener listener,
                                                           String negativeText, DialogInterface.OnClickListener negativeListener,
                                                           int inputType, int maxLength) {
        final EditText editText = new EditText(context);
        editText.setInputType(inputType);
        editText.setSingleLine(true);
        if (hint != null) editText.setHint(hint);
        if (maxLength > 0) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        FrameLayout frame = new FrameLayout(context);
        int padding = My.Device.intDpToPx(20);
        frame.setPadding(padding, 0, padding, 0);
        frame.addView(editText);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        builder.setView(frame);
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            if (listener != null) listener.accept(editText.getText().toString());
        });
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return show(dialog);
    }

    /**
     * Shows the DialogView in a dialog with no frame of its own; the view's buttons close it.
     */
    public static DialogContainer showAlertDialogCustom(Context context, DialogView view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout((int) (My.Device.getDisplayWidthPx() * 0.9f), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        DialogContainer container = show(dialog);
        view.setDialog(container);
        return container;
    }

    /**
     * Shows the view in a dialog at the bottom of the screen, the full width.
     */
    public static DialogContainer showBottomSheetDialog(Activity activity, View view) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return show(dialog);
    }

    /**
     * Shows the view in a dialog placed below the anchor, moved by the offsets.
     */
    public static DialogContainer showAnchoredDialog(Activity activity, View anchor, View view, int offsetX, int offsetY) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = location[0] + offsetX;
            params.y = location[1] + anchor.getHeight() + offsetY - My.Device.getStatusBarHeight();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        return show(dialog);
    }

    /**
     * A full-screen progress: the layout is inflated, its sprite animator (progressId) started,
     * and the extra view (if any) added above it. It can't be cancelled; key presses go to the
     * listener. minFrames is the number of frames the sprite plays at least.
     */
    public static DialogContainer showHPProgressSprite(Activity activity, int minFrames, int style,
                                                       DialogExtended.IOnKeyDownListener onKeyDownListener,
                                                       int layoutId, int progressId, View view) {
        DialogExtended dialog = new DialogExtended(activity, style, onKeyDownListener);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = activity.getLayoutInflater().inflate(layoutId, null);
        if (view != null && content instanceof ViewGroup) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            ((ViewGroup) content).addView(view, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        dialog.setContentView(content);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        View progress = content.findViewById(progressId);
        if (progress instanceof ControlSpriteAnimator) {
            ((ControlSpriteAnimator) progress).setMinFrames(minFrames);
            ((ControlSpriteAnimator) progress).start();
        }
        return show(dialog);
    }

    static DialogContainer show(Dialog dialog) {
        DialogContainer container = new DialogContainer(dialog);
        container.setInnerDismissListener(di -> DialogsStatistic.INSTANCE.onDismiss());
        container.show();
        if (dialog.isShowing()) DialogsStatistic.INSTANCE.onShow();
        return container;
    }
}
