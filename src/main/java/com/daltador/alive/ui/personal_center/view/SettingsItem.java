/*
 * A vertical, horizontally centred pair of text views, with a large bold upper line and a smaller
 * grey lower line, created in code rather than inflated. The constructor fills them from the
 * settingsItemAboveText and settingsItemABelowText attributes, and setTvAbove and setTvBelow
 * replace them later.
 */
package com.daltador.alive.ui.personal_center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class SettingsItem extends LinearLayout {
    private TextView tvAbove;
    private TextView tvBelow;


    public SettingsItem(Context context, AttributeSet attrs) {
        super(context, attrs);


        // Vertical orientation stacks tvAbove over tvBelow in the order that addView adds them.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams fatherParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(fatherParams);

        // Must run before the attributes are read, because the two text views are created here.
        initView();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingsItem);
        CharSequence aboveText = typedArray.getText(R.styleable.SettingsItem_settingsItemAboveText);
        if (aboveText != null) {
            tvAbove.setText(aboveText);
        }

        CharSequence belowText = typedArray.getText(R.styleable.SettingsItem_settingsItemABelowText);
        if (belowText != null) {
            tvBelow.setText(belowText);
        }

        typedArray.recycle();

    }

    private void initView() {
        tvAbove = new TextView(getContext());
        // The size is given in sp, so it scales with the user's font-size setting.
        tvAbove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        tvAbove.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
        tvAbove.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAbove.setGravity(Gravity.CENTER_HORIZONTAL);

        tvBelow = new TextView(getContext());
        tvBelow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvBelow.setTextColor(ContextHelper.getColor(R.color.lrp_gray19));
        tvBelow.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams bellowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvBelow.setLayoutParams(bellowParams);

        // tvAbove is added without explicit params, so the LinearLayout supplies its default
        // layout params.
        addView(tvAbove);
        addView(tvBelow);
    }

    public void setTvAbove(int number) {
        // Writes the number as plain digits; for example, 42 shows as "42".
        tvAbove.setText(String.valueOf(number));
    }

    public void setTvBelow(String text) {
        tvBelow.setText(text);
    }
}
