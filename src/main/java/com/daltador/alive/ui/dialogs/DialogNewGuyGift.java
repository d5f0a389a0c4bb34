package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNewGuyProp;
import com.daltador.alive.common.retrofit.module.PurchaseResponseModule;
import com.daltador.alive.databinding.DialogNewGuyGiftBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;

/**
 * New-user gift pack offer: the props in the pack and the time left to buy it. Buying is not done
 * here: the buy button reports true to the observer (the caller opens the recharge page or goes
 * on with its flow) and closes; the close button reports false.
 */
public class DialogNewGuyGift extends BaseLifecycleDialog {

    private DialogNewGuyGiftBinding mBinding;
    private IObserver mObserver;
    private CountDownTimer mTimer;
    private boolean mReported;

    /**
     * scenario tells where the offer was opened from (-1 home or live center, 3 recharge); it is
     * kept in the arguments with the pack data.
     */
    public static DialogNewGuyGift newInstance(PurchaseResponseModule.DataBean data, int scenario) {
        Bundle args = new Bundle();
        DialogNewGuyGift fragment = new DialogNewGuyGift();
        args.putString("Data", data == null ? null : new Gson().toJson(data));
        args.putInt("Scenario", scenario);
        fragment.setArguments(args);
        return fragment;
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_new_guy_gift;
    }

    @Override
    protected void initControls(View view) {
        mBinding = DialogNewGuyGiftBinding.bind(view);
        mBinding.ivBuy.setOnClickListener(v -> finish(true));
        mBinding.ivClose.setOnClickListener(v -> finish(false));
        mBinding.tvPriceOld.setPaintFlags(mBinding.tvPriceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mBinding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    protected void init() {
        String json = getArguments() != null ? getArguments().getString("Data") : null;
        PurchaseResponseModule.DataBean data = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, PurchaseResponseModule.DataBean.class);
        if (data == null) {
            dismissAllowingStateLoss();
            return;
        }
        AdapterNewGuyProp adapter = new AdapterNewGuyProp(data.getConfig() != null && data.getConfig().getItemConfigList() != null
                ? data.getConfig().getItemConfigList() : new ArrayList<>());
        mBinding.recycleView.setAdapter(adapter);

        if (data.getCountdown() > 0) {
            showTime(data.getCountdown());
            mTimer = new CountDownTimer(data.getCountdown() * 1000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    showTime((int) (millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    showTime(0);
                }
            };
            mTimer.start();
        } else {
            showTime(0);
        }
    }

    private void showTime(int seconds) {
        mBinding.tvCountDown.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    private void finish(boolean buy) {
        if (!mReported) {
            mReported = true;
            if (mObserver != null) {
                mObserver.onResult(buy);
            }
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroyView();
    }

    public interface IObserver {
        /**
         * true when the user chose to buy, false when the offer was closed.
         */
        void onResult(boolean buy);
    }
}
