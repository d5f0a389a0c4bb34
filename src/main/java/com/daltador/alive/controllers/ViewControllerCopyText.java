/*
 * A panel that shows text, with smiley spans, in an editable field and lets the user insert it,
 * copy it or close the panel. Insert and copy send the selected text, or the whole text when
 * nothing is selected, to the optional listener; empty text shows a toast instead. getView()
 * inflates and wires the panel once, and setCopyText and onShow use its views, so getView() must
 * come first.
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
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.smiles.SmileSpanCreator;

public class ViewControllerCopyText implements View.OnClickListener {
    public interface IControllerCopyTextListener {
        void onClickInsert(String text);

        void onClickCopy(String text);

        void onClickClose();
    }

    private Context _context;
    private View _view;
    private View _btnClose;
    private EditText _txtInText;
    private View _btnInsert;
    private View _btnCopy;
    private IControllerCopyTextListener _listener;

    public ViewControllerCopyText(Context context) {
        _context = context;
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

    public void setCopyText(String data) {
        SpannableStringBuilder text = new SpannableStringBuilder(data);
        // The smiley mask pattern is replaced by spans before display, and BufferType.SPANNABLE
        // keeps those spans in the field.
        TextFormatter.format(text, SmileSpanCreator.MASK_PATTERN, new SmileSpanCreator());
        _txtInText.setText(text, TextView.BufferType.SPANNABLE);
    }

    /**
     * Focusing and selecting everything lets the user either take the whole text or narrow the
     * selection before pressing a button.
     */
    public void onShow() {
        _txtInText.requestFocus();
        _txtInText.selectAll();
        _txtInText.setSelected(true);
    }

    public void onHide() {
    }

    private void loadControls() {
        // _view is already assigned when this runs, so getView() returns it without inflating
        // again.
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
        // Buttons are matched by id, so the three ids must differ. With empty text only the toast
        // appears, and without a listener nothing happens.
        if (_btnInsert.getId() == v.getId()) {
            String text = getCopyText();
            if (TextUtils.isEmpty(text)) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext()
                        , ContextHelper.getString(R.string.cant_copy_or_insert_empty_text)
                        , Toast.LENGTH_SHORT).show();
            } else if (_listener != null) {
                _listener.onClickInsert(text);
            }
        } else if (_btnCopy.getId() == v.getId()) {
            String text = getCopyText();
            if (TextUtils.isEmpty(text)) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext()
                        , ContextHelper.getString(R.string.cant_copy_or_insert_empty_text)
                        , Toast.LENGTH_SHORT).show();
            } else if (_listener != null) {
                _listener.onClickCopy(text);
            }
        } else if (_btnClose.getId() == v.getId()) {
            if (_listener != null) {
                _listener.onClickClose();
            }
        }
    }

    // Returns the selected part of the text, or the whole text when nothing is selected
    private String getCopyText() {
        String originalText = _txtInText.getText().toString();
        String updatedText = originalText;
        // min and max handle selections dragged backwards; a selection from 7 to 2 yields
        // substring(2, 7). A bare caret, where start equals end, returns the whole text.
        // toString() drops the spans, so listeners receive plain characters.
        if (!TextUtils.isEmpty(updatedText) && _txtInText.getSelectionStart() != _txtInText.getSelectionEnd()) {
            updatedText = updatedText.substring(Math.min(_txtInText.getSelectionStart(), _txtInText.getSelectionEnd()), Math.max(_txtInText.getSelectionStart(), _txtInText.getSelectionEnd()));
        }
        return updatedText;
    }
}
