package com.daltador.alive.help_classes;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Locale;

/**
 * Length limit and a "length/limit" counter for text fields.
 */
public class HandlerEditText {

    /**
     * Adds a length filter to the field's filters, so text typed or pasted past maxLength is cut.
     * Text already in the field is left as it is.
     */
    public static void setEditTextLimit(EditText editText, int maxLength) {
        InputFilter[] filters = editText.getFilters();
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(result);
    }

    /**
     * Shows "length/maxLength" in the counter now and after every change of the field's text.
     */
    public static void followTextCounter(EditText editText, final TextView counter, final int maxLength) {
        updateCounter(counter, editText.getText().length(), maxLength);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter(counter, s.length(), maxLength);
            }
        });
    }

    private static void updateCounter(TextView counter, int length, int maxLength) {
        counter.setText(String.format(Locale.ENGLISH, "%d/%d", length, maxLength));
    }
}
