/*
 * Shows its text fully underlined and re-applies the underline whenever the text changes. A text
 * watcher calls the underline routine after each change. A shared flag stops the routine's own
 * setText from triggering it again.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UnderlineTextView extends AppCompatTextView {

    private boolean _modifyingText = false;

    public UnderlineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public UnderlineTextView(Context context) {
        this(context, null);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    // private

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (_modifyingText) {
                    return;
                }
                underlineText();
            }
        });
        // Underlines any text set during super construction, before the watcher existed.
        underlineText();
    }

    private void underlineText() {
        if (_modifyingText) {
            return;
        }
        // Set before setText because setText notifies the watcher synchronously, so the nested
        // call returns at once instead of recursing.
        _modifyingText = true;
        SpannableString text = new SpannableString(getText());
        // The span covers the whole text; for empty text it is a zero-length span.
        text.setSpan(new UnderlineSpan(), 0, text.length(), 0);
        setText(text);
        _modifyingText = false;
    }

}
