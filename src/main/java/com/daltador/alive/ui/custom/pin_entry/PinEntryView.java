package com.daltador.alive.ui.custom.pin_entry;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry for a short numeric code (SMS code, teen-mode password). One box per digit shows the
 * entered characters; the text itself lives in a hidden EditText, so getText(), setText() and the
 * listeners behave like an EditText's. Tapping any box focuses the entry and opens the keyboard.
 */
public class PinEntryView extends LinearLayout {
    private static final int DEFAULT_DIGITS = 4;

    private final int mDigits = DEFAULT_DIGITS;
    private TextView[] mDigitViews;
    private EditText mEditText;

    public PinEntryView(Context context) {
        this(context, null);
    }

    public PinEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        int size = dp(44);
        int spacing = dp(8);
        mDigitViews = new TextView[mDigits];
        for (int i = 0; i < mDigits; i++) {
            TextView digit = new TextView(getContext());
            digit.setGravity(Gravity.CENTER);
            digit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            digit.setTextColor(Color.BLACK);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setColor(Color.WHITE);
            bg.setStroke(dp(1), Color.GRAY);
            digit.setBackground(bg);
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : spacing;
            addView(digit, lp);
            mDigitViews[i] = digit;
        }

        mEditText = new EditText(getContext());
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        mEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mDigits)});
        mEditText.setCursorVisible(false);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setAlpha(0f);
        addView(mEditText, new LayoutParams(1, size));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDigits();
            }
        });
        mEditText.setOnFocusChangeListener((v, hasFocus) -> updateDigits());

        setOnClickListener(v -> showKeyboard());
        for (TextView digit : mDigitViews) {
            digit.setOnClickListener(v -> showKeyboard());
        }
    }

    private void showKeyboard() {
        mEditText.requestFocus();
        mEditText.setSelection(mEditText.getText().length());
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void updateDigits() {
        CharSequence text = mEditText.getText();
        for (int i = 0; i < mDigits; i++) {
            mDigitViews[i].setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
            GradientDrawable bg = (GradientDrawable) mDigitViews[i].getBackground();
            boolean current = mEditText.hasFocus() && i == Math.min(text.length(), mDigits - 1);
            bg.setStroke(dp(current ? 2 : 1), current ? Color.rgb(0xFF, 0x8A, 0x00) : Color.GRAY);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Number of digits the entry holds.
     */
    public int getDigits() {
        return mDigits;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
        mEditText.setSelection(mEditText.getText().length());
    }

    public void clearText() {
        setText("");
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mEditText.addTextChangedListener(watcher);
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        mEditText.setOnEditorActionListener(listener);
    }
}
