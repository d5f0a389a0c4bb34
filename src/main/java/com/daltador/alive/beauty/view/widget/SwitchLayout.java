package com.daltador.alive.beauty.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * On/off switch of the beauty panel; a tap flips it and tells the listener.
 */
public class SwitchLayout extends LinearLayout {

    public interface OnSwitchListener {
        void onSwitch(boolean checked);
    }

    private boolean mChecked = true;
    private OnSwitchListener mListener;

    public SwitchLayout(Context context) {
        this(context, null);
    }

    public SwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            setChecked(!mChecked);
            if (mListener != null) {
                mListener.onSwitch(mChecked);
            }
        });
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
        setActivated(checked);
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        mListener = listener;
    }
}
