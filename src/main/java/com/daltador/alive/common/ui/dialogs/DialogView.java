package com.daltador.alive.common.ui.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.common.help_classes.My;

/**
 * The body of a custom dialog (Dialogs.showAlertDialogCustom): an optional title with header
 * buttons, the content view, and a row (or column) of buttons. A button click runs its listener
 * and then dismisses the dialog.
 */
public class DialogView extends LinearLayout {

    public enum EColorScheme {
        Light,
        Transparent,
        WhiteVocabs
    }

    public enum EButtonsOrientation {
        Horizontal,
        Vertical
    }

    /** Button kind 2 is the positive button; it is drawn in the accent color. */
    private static final int BUTTON_POSITIVE = 2;
    private static final int COLOR_ACCENT = 0xFF7B4DFF;
    private static final int COLOR_DARK_TEXT = 0xFF212121;

    private final LinearLayout _header;
    private final TextView _txtTitle;
    private final FrameLayout _container;
    private final LinearLayout _buttons;
    private EColorScheme _colorScheme = EColorScheme.Light;
    private DialogContainer _dialog;

    public DialogView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = My.Device.intDpToPx(16);

        _header = new LinearLayout(context);
        _header.setOrientation(HORIZONTAL);
        _header.setGravity(Gravity.CENTER_VERTICAL);
        _header.setPadding(padding, padding, padding, 0);
        _header.setVisibility(GONE);
        _txtTitle = new TextView(context);
        _txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        _header.addView(_txtTitle, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        addView(_header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        _container = new FrameLayout(context);
        _container.setPadding(padding, padding, padding, padding);
        addView(_container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        _buttons = new LinearLayout(context);
        _buttons.setOrientation(HORIZONTAL);
        _buttons.setGravity(Gravity.END);
        _buttons.setPadding(padding / 2, 0, padding / 2, padding / 2);
        addView(_buttons, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        applyColorScheme();
    }

    /**
     * Called by Dialogs when the view is shown, so that the buttons can close the dialog.
     */
    void setDialog(DialogContainer dialog) {
        _dialog = dialog;
    }

    public void setTitle(String title) {
        _txtTitle.setText(title);
        _header.setVisibility(TextUtils.isEmpty(title) && _header.getChildCount() <= 1 ? GONE : VISIBLE);
    }

    public void setContentView(View view) {
        clearContentView();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        _container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void clearContentView() {
        _container.removeAllViews();
    }

    public void setContainerPadding(int padding) {
        _container.setPadding(padding, padding, padding, padding);
    }

    /**
     * The gravity of the content inside its container.
     */
    @Override
    public void setGravity(int gravity) {
        super.setGravity(gravity);
        if (_container == null) return;
        for (int i = 0; i < _container.getChildCount(); i++) {
            View child = _container.getChildAt(i);
            ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity = gravity;
            child.requestLayout();
        }
    }

    public void setButtonsOrientation(EButtonsOrientation orientation) {
        _buttons.setOrientation(orientation == EButtonsOrientation.Vertical ? VERTICAL : HORIZONTAL);
    }

    public void setColorScheme(EColorScheme colorScheme) {
        _colorScheme = colorScheme;
        applyColorScheme();
    }

    /**
     * Adds a button of the kind (2 is the positive one). A click runs the listener, when there is
     * one, and dismisses the dialog.
     */
    public TextView addButton(int kind, String text, View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setAllCaps(true);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = My.Device.intDpToPx(12);
        button.setPadding(padding, padding, padding, padding);
        button.setTag(kind);
        button.setTextColor(getButtonColor(kind));
        button.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            if (_dialog != null) _dialog.dismiss();
        });
        _buttons.addView(button, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * Adds an icon button at the end of the title row; a click runs the listener only.
     */
    public ImageView addButtonHeader(int drawableId, View.OnClickListener listener) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(drawableId);
        button.setOnClickListener(listener);
        int size = My.Device.intDpToPx(32);
        _header.addView(button, new LayoutParams(size, size));
        _header.setVisibility(VISIBLE);
        return button;
    }

    private int getButtonColor(int kind) {
        if (kind == BUTTON_POSITIVE) return COLOR_ACCENT;
        return _colorScheme == EColorScheme.Transparent ? Color.WHITE : COLOR_DARK_TEXT;
    }

    private void applyColorScheme() {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(My.Device.dpToPx(8));
        switch (_colorScheme) {
            case Transparent:
                background.setColor(Color.TRANSPARENT);
                _txtTitle.setTextColor(Color.WHITE);
                break;
            case WhiteVocabs:
                background.setColor(Color.WHITE);
                _txtTitle.setTextColor(COLOR_ACCENT);
                break;
            case Light:
            default:
                background.setColor(Color.WHITE);
                _txtTitle.setTextColor(COLOR_DARK_TEXT);
                break;
        }
        setBackground(background);
        for (int i = 0; i < _buttons.getChildCount(); i++) {
            View child = _buttons.getChildAt(i);
            if (child instanceof TextView && child.getTag() instanceof Integer) {
                ((TextView) child).setTextColor(getButtonColor((Integer) child.getTag()));
            }
        }
    }
}
