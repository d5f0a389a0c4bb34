/*
 * Edits a single text value with a length cap and a live "current/max" counter. The initial text
 * and the cap come from the arguments written by newInstance, and the host reads the result
 * through getInput.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

public class FragmentTextEdit extends HPLifecycleFragment {
    private EditText mEdInput;

    private TextView mTvLimit;

    /**
     * Cap read from the "Max" argument; it drives both the LengthFilter and the counter text.
     */
    private int maxLength;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_text_edit;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initControls(View rootView) {
        mEdInput = rootView.findViewById(R.id.edInput);
        mTvLimit = rootView.findViewById(R.id.tvLimit);

        if (getArguments() != null) {
            // Without a "Max" argument the cap stays 0, and a LengthFilter of 0 accepts no typed
            // characters.
            maxLength = getArguments().getInt("Max", 0);
            String input = getArguments().getString("Extra");
            if (!TextUtils.isEmpty(input)) {
                // The starting text is set before the filter is installed, so it is not trimmed to
                // the cap, and the cursor is moved to its end.
                mEdInput.setText(input);
                mEdInput.setSelection(mEdInput.length());
            }
        }

        mEdInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        mEdInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed after every edit, e.g. 12 characters with a cap of 50 shows "12/50";
                // the call after the listener sets it once for the initial text.
                mTvLimit.setText(s.length() + "/" + maxLength);
            }
        });
        mTvLimit.setText(mEdInput.getText().length() + "/" + maxLength);
    }

    public static FragmentTextEdit newInstance(String extra, int max) {
        Bundle args = new Bundle();
        FragmentTextEdit fragment = new FragmentTextEdit();
        args.putInt("Max", max);
        args.putString("Extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty string when the views have not been created yet.
     */
    public String getInput() {
        if (mEdInput != null) {
            return mEdInput.getText().toString();
        }
        return "";
    }
}
