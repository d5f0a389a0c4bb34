package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.databinding.LayoutFirstTopUpNewBinding;

import java.util.Locale;

/**
 * Entry button of the new-user gift pack in the live center: the gift icon over the time left to
 * buy it. setData shows the button and counts the pack's countdown (seconds) down; at zero the
 * button hides itself. The data is kept for the gift dialog the button opens.
 */
public class FirstTopUpNewView extends FrameLayout {
    private LayoutFirstTopUpNewBinding mBinding;
    private PurchaseResponseModule.DataBean mData;
    private CountDownTimer mTimer;

    public FirstTopUpNewView(Context context) {
        this(context, null);
    }

    public FirstTopUpNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = LayoutFirstTopUpNewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.ivGiftIcon.setImageResource(R.drawable.ic_first_gift_lb);
    }

    public PurchaseResponseModule.DataBean getData() {
        return mData;
    }

    public void setData(PurchaseResponseModule.DataBean data) {
        mData = data;
        stopTimer();
        if (data == null || data.getCountdown() <= 0) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        showTime(data.getCountdown());
        mTimer = new CountDownTimer(data.getCountdown() * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                showTime((int) (millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                showTime(0);
                setVisibility(GONE);
            }
        };
        mTimer.start();
    }

    private void showTime(int seconds) {
        mBinding.tvCountDown.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }
}
