package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.daltador.alive.R;

/**
 * Small badge with the gender icon (1 male, 2 female) and, when known, the age beside it.
 * Hidden when there is neither a gender nor an age to show.
 */
public class GenderView extends AppCompatTextView {

    public GenderView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public GenderView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindData(int gender) {
        bindData(gender, 0);
    }

    public void bindData(int gender, int age) {
        int icon = gender == 1 ? R.drawable.ic_live_male : gender == 2 ? R.drawable.ic_live_female : 0;
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0);
        setText(age > 0 ? String.valueOf(age) : null);
        setVisibility(icon == 0 && age <= 0 ? View.GONE : View.VISIBLE);
    }
}
