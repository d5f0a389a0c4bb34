/*
 * Ties a text field to a clear button. The button is shown only while the field has text, and
 * clicking it empties the field and gives it focus. The constructor registers both listeners and
 * sets the starting visibility.
 */
package com.daltador.alive.help_classes;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class HandlerEditTextCancelable implements TextWatcher, View.OnClickListener {
    private EditText _editText;
    private View _btnCancel;

    public HandlerEditTextCancelable(EditText txtFinder, View btnCancel) {
        this._editText = txtFinder;
        this._btnCancel = btnCancel;
        initControls();
    }

    private void initControls() {
        _editText.addTextChangedListener(this);
        _btnCancel.setOnClickListener(this);
        // Applies the rule to any text already present at construction.
        updateImgCancelSearch();
    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateImgCancelSearch();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    private void updateImgCancelSearch() {
        if (_editText.getText().length() > 0) {
            _btnCancel.setVisibility(View.VISIBLE);
        } else {
            _btnCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == _btnCancel.getId()) {
            // Clearing the text fires afterTextChanged, which hides the button.
            _editText.setText("");
            _editText.requestFocus();
        }
    }
}
