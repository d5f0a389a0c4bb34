/*
 * Builds a settings row whose EditText comes from a layout id chosen by the caller. The last
 * accepted value is kept in the EditText's tag. When focus is lost or the editor's done action
 * fires, the optional ITextValidator checks the text. Invalid text is rolled back to the tagged
 * value, and valid text becomes the new tagged value. setTextValue updates the text and the tag
 * together, so values set in code count as accepted. Editor actions notify the
 * onEditorActionListener with the resulting text.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class ControllerSettingsInputText extends ControllerSettingsBase implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private LinearLayout _pnlValue;
    private ControllerSettingsViewTextSummary _txtSummary;
    private ControllerSettingsViewTextHeader _txtHeader;
    private EditText _editText;
    /**
     * Without a validator, focus loss neither rolls back nor updates the tag, so the tag keeps the
     * last value passed to setTextValue.
     */
    private ITextValidator _textValidator;

    public ControllerSettingsViewTextSummary getTxtSummary() {
        if (_txtSummary == null) {
            _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        }
        return _txtSummary;
    }

    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader == null) {
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    //region ctor
    public ControllerSettingsInputText(View view, int editTextLayoutId) {
        this(view, editTextLayoutId, null);
    }

    public ControllerSettingsInputText(View view, int editTextLayoutId, Integer maxLength) {
        super(view);
        init(editTextLayoutId, maxLength);
    }

    public void setTextValidator(ITextValidator textValidator) {
        _textValidator = textValidator;
    }
    //endregion

    private InputMethodManager inputMethodManager;

    private void init(int editTextLayoutId, Integer maxLength) {
        _pnlValue = (LinearLayout) _view.findViewById(R.id.pnlValue);
        inputMethodManager = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The root of the given layout must be an EditText, or this cast throws.
        _editText = (EditText) LayoutInflater.from(_pnlValue.getContext()).inflate(editTextLayoutId, null);
        _editText.setOnEditorActionListener(this);
        // The tag starts as "", so if the first entry is rejected, the field reverts to empty.
        _editText.setTag("");
        if (maxLength != null)
            _editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        _editText.setOnFocusChangeListener(this);
        _pnlValue.addView(_editText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    }

    public void setTypefaceTextHeader(Typeface typeFace) {
        getTxtHeader().setTypeFace(typeFace);
    }


    public void setTextHeader(String textHeader) {
        getTxtHeader().setText(textHeader);
    }

    public void setTextValue(String text) {
        _editText.setText(text);
        // Storing the text as the tag makes it the rollback target. After setTextValue("Bob"), a
        // rejected edit restores "Bob".
        _editText.setTag(text);
    }

    public String getTextValue() {
        return _editText.getText().toString();
    }


    public void setEditTextInputType(int inputType) {
        _editText.setInputType(inputType);
    }


    public void setEditTextHint(String hint) {
        _editText.setHint(hint);
    }

    /**
     * Read-only switches off enabled, clickable and both focusable flags together, so the field
     * can neither be tapped nor focused.
     */
    public void setReadOnly(boolean isReadOnly) {
        _editText.setEnabled(!isReadOnly);
        _editText.setClickable(!isReadOnly);
        _editText.setFocusable(!isReadOnly);
        _editText.setFocusableInTouchMode(!isReadOnly);
    }

    public void requestFocus() {
        // Re-enables touch focus so the request can succeed after setReadOnly(true). The enabled
        // flag is left as it is.
        _editText.setFocusableInTouchMode(true);
        _editText.requestFocus();
        // toggleSoftInput flips the keyboard state rather than only showing it.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        // Moves the caret to the end. For "abc", that is setSelection(3).
        if (_editText.getText().length() > 0) {
            _editText.setSelection(_editText.getText().length());
        }
    }

    public void setTextSummary(String textSummary) {
        getTxtSummary().setText(textSummary);

    }

    public EditText getEditText() {
        return _editText;
    }

    public void setError(String error) {
        _editText.setError(error);
    }

    public void showHeader(boolean isShow) {
        getView().findViewById(R.id.pnlHeader).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private onEditorActionListener listener;

    public void setOnEditorActionListener(onEditorActionListener listener) {
        this.listener = listener;

    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
         if (listener != null) listener.textChanged(view.getText().toString());
            return true;
        } else if (actionId == EditorInfo.IME_ACTION_DONE
                || keyEvent == null || keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

           // Passes isFocused = false, so the text is validated, and rolled back if invalid, before
           // the listener is notified.
           onFocusChange(view, false);
            // The listener receives the text after any rollback, so it sees either accepted text
            // or the restored value.
            if (listener != null)
                listener.textChanged(view.getText().toString());


            inputMethodManager.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View view, boolean isFocused) {
        // Only focus loss is handled. For example, if the tag is "Bob" and "" is rejected, the
        // field shows "Bob" again. If "Ann" is accepted, "Ann" becomes the tag.
        if (!isFocused) {
            if (_textValidator != null) {
                if (!_textValidator.isValid(getTextValue())) {
                    // setTextValue also rewrites the tag, but with the value it already held.
                    this.setTextValue((String) _editText.getTag());
                } else {
                    _editText.setTag(getTextValue());
                }
            }
        }
    }

    /**
     * Returning false makes the row restore the last accepted value.
     */
    public interface ITextValidator {
        boolean isValid(String text);
    }

    public interface onEditorActionListener {
        /**
         * Receives the field's current text after an editor action.
         */
        void textChanged(String text);
    }

}
