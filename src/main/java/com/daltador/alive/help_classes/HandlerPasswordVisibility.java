/*
 * Toggles a password field between hidden and visible text with an eye button, swaps the icon to
 * match, and shows the button only while the field has focus. The constructor takes over the
 * field's focus listener and the button's click listener. Another focus listener can be chained
 * through _focusChangeListener.
 */
package com.daltador.alive.help_classes;

import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltador.alive.R;

public class HandlerPasswordVisibility implements View.OnClickListener, View.OnFocusChangeListener {
    private EditText _editText;
    private ImageView _btnEye;
    /**
     * Called first in onFocusChange, so the chained listener sees every focus change.
     */
    private View.OnFocusChangeListener _focusChangeListener;

    public HandlerPasswordVisibility(EditText editText, ImageView btnEye) {
        _editText = editText;
        _btnEye = btnEye;
        initControls();
    }

    private void initControls() {
        _btnEye.setOnClickListener(this);
        _editText.setOnFocusChangeListener(this);

        updateImageButtonEye();
    }

    private void setOnFocusChangeListener(View.OnFocusChangeListener listener) {
        _focusChangeListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnEye.getId()) {
            int type = _editText.getInputType();
            // The selection is saved before the input type changes and restored afterwards, so the
            // cursor stays where the user left it.
            int selectionStart = _editText.getSelectionStart();
            int selectionEnd = _editText.getSelectionEnd();

            // Only the exact class-text plus password combination counts as hidden. Any other
            // input type is treated as visible, so the first click switches it to password.
            if (type == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                _editText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                _editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            } else {
                _editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                _editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            updateImageButtonEye();
            _editText.setSelection(selectionStart, selectionEnd);
        }
    }

    private void updateImageButtonEye() {
        if (_editText.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
            // Shows the eye drawable while the text is hidden and eye_blocked while it is visible.
            _btnEye.setImageBitmap(UILHelper.loadImage(R.drawable.eye));
        } else {
            _btnEye.setImageBitmap(UILHelper.loadImage(R.drawable.eye_blocked));
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if (_focusChangeListener != null) {
            _focusChangeListener.onFocusChange(view, b);
        }

        if (b) {
            _btnEye.setVisibility(View.VISIBLE);
        } else {
            _btnEye.setVisibility(View.GONE);
        }
    }
}
