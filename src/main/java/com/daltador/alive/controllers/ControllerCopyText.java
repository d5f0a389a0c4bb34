/*
 * Controls a copy panel with an editable text box and insert, copy and close buttons. setCopyText
 * loads text with smile spans applied, onShow focuses the box, selects all of it and shows the
 * keyboard, and onHide hides the keyboard through the holder passed in. Insert and copy take the
 * current selection, or the whole text when nothing is selected, and pass it to the listener;
 * empty text shows a toast instead. getView must be called before setCopyText or onShow, since the
 * text box is found during inflation.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

public class ControllerCopyText implements View.OnClickListener {

    public interface IControllerCopyTextListener {
        void onClickInsert(String text);

        void onClickCopy(String text);

        void onClickClose();
    }

    private Context _context;
    private IKeyboardHolder _keyboardHolder;

    private View _view;

    private View _btnClose;
    private View _btnInsert;
    private View _btnCopy;
    private EditText _txtInText;

    private IControllerCopyTextListener _listener;

    public ControllerCopyText(Context context, IKeyboardHolder keyboardHolder) {
        _context = context;
        _keyboardHolder = keyboardHolder;
    }

    public void setListener(IControllerCopyTextListener listener) {
        _listener = listener;
    }

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_copy_text, null);
            loadControls();
            initControls();
        }
        return _view;
    }

    public void setCopyText(String copiedText) {
        // TextFormatter runs over the builder with SmileSpanCreator's mask pattern and span
        // creator. The text is set as SPANNABLE so those spans are kept.
        SpannableStringBuilder sbuilder = new SpannableStringBuilder(copiedText);
        TextFormatter.format(sbuilder, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(sbuilder, TextView.BufferType.SPANNABLE);
    }

    public void onHide() {
        _keyboardHolder.hideKeyboard();
    }

    public void onShow() {
        // With everything selected, an immediate Copy or Insert takes the whole text, and typing
        // replaces it.
        _txtInText.requestFocus();
        _txtInText.selectAll();
        _txtInText.setSelected(true);
        _keyboardHolder.showKeyboard();
    }

    private void loadControls() {
        _btnClose = getView().findViewById(R.id.btnClose);
        _txtInText = (EditText) getView().findViewById(R.id.txtInText);
        _btnInsert = getView().findViewById(R.id.btnInsert);
        _btnCopy = getView().findViewById(R.id.btnCopy);
    }

    private void initControls() {
        _btnClose.setOnClickListener(this);
        _btnInsert.setOnClickListener(this);
        _btnCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String toastTxt;
        if (_btnInsert.getId() == v.getId()) {
            String text = getCopyText();

            // For empty text a short toast is shown from the application context and the listener
            // is not called. Insert and copy both keep this rule; close has no check.
            if (TextUtils.isEmpty(text)) {
                toastTxt = ContextHelper.getString(R.string.cant_copy_or_insert_empty_text);
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), toastTxt, Toast.LENGTH_SHORT).show();
            } else if (_listener != null) {
                _listener.onClickInsert(text);
            }
        } else if (_btnCopy.getId() == v.getId()) {
            String text = getCopyText();
            if (TextUtils.isEmpty(text)) {
                toastTxt = ContextHelper.getString(R.string.cant_copy_or_insert_empty_text);
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), toastTxt, Toast.LENGTH_SHORT).show();
            } else if (_listener != null) {
                _listener.onClickCopy(text);
            }
        } else if (_btnClose.getId() == v.getId()) {
            if (_listener != null) {
                _listener.onClickClose();
            }
        }
    }

    /**
     * Returns the selection when there is one, else the whole text. A backwards selection, with
     * start past end, is read in text order.
     */
    private String getCopyText() {
        String text = _txtInText.getText().toString();
        // With a plain cursor the start equals the end, so the full text is used. For example,
        // "hello" with the cursor at 2 gives "hello", while a selection from 1 to 4 gives "ell".
        if (!TextUtils.isEmpty(text) && _txtInText.getSelectionStart() != _txtInText.getSelectionEnd()) {
            text = text.substring(Math.min(_txtInText.getSelectionStart(), _txtInText.getSelectionEnd()),
                    Math.max(_txtInText.getSelectionStart(), _txtInText.getSelectionEnd()));
        }
        return text;
    }

}
