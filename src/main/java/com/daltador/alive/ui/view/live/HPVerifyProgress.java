/*
 * Shows a horizontal bar with fixed labels 0, 180 and 280, a progress fill sized as a fraction of
 * the background view's width, and a marker placed at the 180 mark. setProgress stores the values
 * and posts the fill-width update so it runs once the background can report its width. onMeasure
 * recomputes the marker's horizontal bias from the measured width on every measure pass.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.My;

public class HPVerifyProgress extends ConstraintLayout {
    private int progress, max;
    //显示值
    private TextView mTvValueStart, mTvValueQualified, mTvValueEnd;
    //达标View
    private View mViewQualified;
    //进度
    private View mViewProgress, mViewBg;

    public HPVerifyProgress(Context context) {
        this(context, null);
    }

    public HPVerifyProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HPVerifyProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_hp_verify_progress, this);
        mTvValueStart = findViewById(R.id.tvValueStart);
        mTvValueQualified = findViewById(R.id.tvValueQualified);
        mTvValueEnd = findViewById(R.id.tvValueEnd);
        mViewQualified = findViewById(R.id.viewQualified);
        mViewProgress = findViewById(R.id.progress);
        mViewBg = findViewById(R.id.viewBg);
        // The labels are fixed here and not taken from max; the marker position computed in
        // onMeasure assumes the same 0 to 280 scale.
        mTvValueEnd.setText("280");
        mTvValueStart.setText("0");
        mTvValueQualified.setText("180");
    }

    public void setProgress(int progress, int max) {
        this.progress = progress;
        this.max = max;
        // An incoming progress of exactly 200 is stored and drawn as 220; no other value is
        // changed.
        if (this.progress == 200) {
            this.progress = 220;
        }
        // Posted so the width is read later on the UI thread rather than during this call, when
        // the background may not have been laid out and would report 0. Example: background 600
        // px, progress 90, max 280 gives 600*90/280 = 192 px after the int cast. With max 0 the
        // float division gives infinity or NaN, which the cast turns into Integer.MAX_VALUE or 0.
        mViewBg.post(() -> {
            ViewGroup.LayoutParams layoutParams = mViewProgress.getLayoutParams();
            int w = (mViewBg.getWidth() * this.progress);
            layoutParams.width = (int) (w * 1f / max);
            mViewProgress.setLayoutParams(layoutParams);
        });
        requestLayout();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //宽度计算，减去24的padding
        int height = MeasureSpec.getSize(widthMeasureSpec) - (int) My.Device.dpToPx(24);
        LogUtils.d("draw", "progress:" + progress + ",max:" + max + ",width:" + height);
        ConstraintLayout.LayoutParams params = (LayoutParams) mViewQualified.getLayoutParams();
        // Example at 1000 px after padding with 12dp = 36 px: v = 642.86, the left part is 606.86,
        // the right part is 100*1000/280 - 36 = 321.14, so the bias is 606.86 / 928 ≈ 0.654.
        float v = (height * 180f) / 280f;
        //达标标记在180处的水平偏移比例
        params.horizontalBias = (v - My.Device.dpToPx(12)) / ((v - My.Device.dpToPx(12)) + (100f * height / 280f - My.Device.dpToPx(12)));
        mViewQualified.setLayoutParams(params);
    }

}
