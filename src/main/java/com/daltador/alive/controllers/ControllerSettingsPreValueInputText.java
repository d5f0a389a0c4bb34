/*
 * Manages a settings row whose value is an EditText, inflated from a caller-given layout into
 * pnlValue, with an optional view shown before it in pnlPreValue. The EditText's tag holds the
 * last accepted value, and setTextValue writes both the text and the tag. When focus is lost or
 * the Done action fires, an optional ITextValidator either keeps the new text as the tag or
 * restores the tag's text. Editor actions then report the current text to an optional
 * onEditorActionListener and hide the soft keyboard. The header and summary helpers are created
 * lazily.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public class ControllerSettingsPreValueInputText extends ControllerSettingsBase  implements View.OnFocusChangeListener, TextView.OnEditorActionListener {

    private EditText _editText;
    private LinearLayout _pnlValue;
    private FrameLayout _pnlPreValue;
    /**
     * Fetched once in init; requestFocus uses it to show the keyboard and onEditorAction uses it
     * to hide it.
     */
    private InputMethodManager inputMethodManager;

    public ControllerSettingsViewTextSummary getTxtSummary() {
        if (_txtSummary ==null){
            _txtSummary = new ControllerSettingsViewTextSummary(_view, R.id.viewStubSummary);
        }
        return _txtSummary;
    }

    private ControllerSettingsViewTextSummary _txtSummary;

    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader ==null){
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    private ControllerSettingsViewTextHeader _txtHeader;

    public ControllerSettingsPreValueInputText(View view, int editTextLayoutId) {
        this(view, editTextLayoutId, null);
    }

    public ControllerSettingsPreValueInputText(View view, int editTextLayoutId,Integer maxLength) {
        super(view);
        init(editTextLayoutId, maxLength);
    }

    private ITextValidator _textValidator;
    public void setTextValidator(ITextValidator textValidator) {
        _textValidator = textValidator;
    }

    private void init(int editTextLayoutId, Integer maxLength) {
        _pnlPreValue = (FrameLayout)_view.findViewById(R.id.pnlPreValue);
        _pnlValue = (LinearLayout)_view.findViewById(R.id.pnlValue);
        this.inputMethodManager = (InputMethodManager) getView().getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        LayoutInflater inflater = LayoutInflater.from(_pnlValue.getContext());
        // Inflated with no parent, so the inflated layout params are unused; the field gets
        // explicit MATCH_PARENT by WRAP_CONTENT params when it is added below.
        _editText = (EditText) inflater.inflate(editTextLayoutId, null);
        _editText.setOnEditorActionListener(this);
        // The empty tag is the value an invalid entry reverts to before setTextValue has ever been
        // called.
        _editText.setTag("");
        if(maxLength!=null){
           // Optional cap on the typed length. A later setFilters call replaces the whole filter
           // array, which drops this cap.
           _editText .setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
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
        // Keeping the tag in step makes this text the one restored when later input fails
        // validation.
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

    public void setReadOnly(boolean isReadOnly) {
        // All four flags change together, so a read-only field can neither be edited nor take
        // focus by touch or keys.
        _editText.setEnabled(!isReadOnly);
        _editText.setClickable(!isReadOnly);
        _editText.setFocusable(!isReadOnly);
        _editText.setFocusableInTouchMode(!isReadOnly);
    }

    public void requestFocus() {
        // Touch focusability is switched back on first, even after setReadOnly(true), so the focus
        // request can succeed.
        _editText.setFocusableInTouchMode(true);
        _editText.requestFocus();

        // SHOW_FORCED opens the soft keyboard without the user tapping the field.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Puts the cursor after the existing text so typing appends to it; the length check skips
        // empty fields.
        if(_editText.getText().length()>0){
            _editText.setSelection(_editText.getText().length());
        }
    }

    public void setTextSummary(String textSummary) {
        getTxtSummary().setText(textSummary);
    }

    public void setFilters(InputFilter[] inputFilters) {
        _editText.setFilters(inputFilters);
    }

    public void setError(String errorText) {
        _editText.setError(errorText);
    }

    public void showHeader(boolean isShow) {
        getView().findViewById(R.id.pnlHeader).setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private onEditorActionListener listener;

    public interface onEditorActionListener {

        void textChanged(String text);
    }

    public void setOnEditorActionListener(onEditorActionListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // A hardware Enter key event only reports the text and consumes the action. It skips
        // validation and leaves the keyboard open.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if(listener!=null) listener.textChanged(v.getText().toString());
            return true;
        }

        // Reached for the Done action and for any action that arrives without a key event.
        if (actionId == EditorInfo.IME_ACTION_DONE || event == null || event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Passing false as focus runs the validator here, as losing focus would.
            onFocusChange(v, false);
            // The listener runs after validation, so it sees the restored text when validation
            // failed. For example, with the tag "Ann" and invalid input "", textChanged receives
            // "Ann".
            if(listener!=null) listener.textChanged(v.getText().toString());

            inputMethodManager.hideSoftInputFromWindow(_editText.getWindowToken(),0);
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no validator, the text is neither checked nor saved to the tag, so the tag keeps
        // whatever setTextValue last stored.
        if(!hasFocus && _textValidator!=null){
            if(!_textValidator.isValid(getTextValue())){
                // The revert goes through setTextValue, which writes the same value back into the
                // tag.
                setTextValue((String)_editText.getTag());
            }
            else{
                _editText.setTag(getTextValue());
            }
        }
    }

    public interface ITextValidator {
        boolean isValid(String value);
    }

    public void setPreValue(View view) {
        // Any earlier pre-value view is removed first, so at most one is shown; passing null hides
        // the panel.
        _pnlPreValue.removeAllViews();
        if(view!=null){
            _pnlPreValue.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            _pnlPreValue.setVisibility(View.VISIBLE);
        }
        else{
            _pnlPreValue.setVisibility(View.GONE);
        }
    }


}
