/*
 * Shows a random PK matching state: the user's avatar beside a bar that slides in a loop inside a
 * rounded frame, plus a cancel control. setData stores the uid, loads the avatar and starts the
 * endless slide; release stops it. A click on cancel asks for confirmation in a dialog; yes sends
 * the match-cancel request, which on a success status shows a toast and notifies the registered
 * IMatchCancelListener.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

/**
 * 显示PK等待进度条
 */
public class LivePKMatchingView extends LinearLayout implements View.OnClickListener {
    private View mViewFrame;
    private View mViewProgress;
    private ImageView mIvAvatar;
    private View mViewCancel;
    /**
     * Slide animation created by the latest setData; release cancels only the one held here.
     */
    private ValueAnimator animator;
    private IMatchCancelListener mListener;
    /**
     * Sent as uid in the cancel request; null until setData runs.
     */
    private String mUid;

    public LivePKMatchingView(Context context) {
        this(context, null);
    }

    public LivePKMatchingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKMatchingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_pk_matching, this);
        mViewFrame = findViewById(R.id.viewFrame);
        mViewProgress = findViewById(R.id.viewProgress);
        mIvAvatar = findViewById(R.id.ivAvatar1);
        mViewCancel = findViewById(R.id.viewCancel);
        mViewCancel.setOnClickListener(this);
        // Clipping to the outline also rounds the frame's children, using a rectangle of the
        // view's current size with corners of 25 dp.
        mViewFrame.setClipToOutline(true);
        mViewFrame.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(new Rect(0,0,view.getWidth(),view.getHeight()), My.Device.dpToPx(25));
            }
        });
    }

    public void setData(String avatar, String uid) {
        mUid = uid;
        Glide.with(getContext())
                .load(avatar)
                .placeholder(R.drawable.ic_pk_placeholder)
                .error(R.drawable.ic_pk_placeholder)
                .into(mIvAvatar);
        // Animates the progress bar's start margin from -28 dp to 60 dp, so each sweep begins with
        // the bar shifted left of the frame and then slides right.
        animator = ValueAnimator.ofInt((int) -My.Device.dpToPx(28), (int) My.Device.dpToPx(60));
        animator.addUpdateListener(animation -> {
            LogUtils.d("pkProgressAnimator", "value:" + animation.getAnimatedValue());
            // The cast needs mViewProgress to sit in a FrameLayout; setting the params again is
            // what applies the new margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mViewProgress.getLayoutParams();
            layoutParams.setMarginStart((int) (animation.getAnimatedValue()));
            mViewProgress.setLayoutParams(layoutParams);
            mViewProgress.invalidate();
        });
        // A sweep takes 1.2 seconds and then restarts at -28 dp, repeating until release cancels
        // it.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void release() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * The request has no disposable kept, so its response is still handled after release, and
     * mListener is read only when that response arrives.
     */
    public void matchCancel() {
        RequestBody body = new RequestBodyBuilder()
                .put("uid", mUid)
                .build();
        RetrofitNetwork.retrofitAPI.create(API.LiveApi.class)
                .pkMatchCancel(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EmptyModule>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EmptyModule emptyModule) {
                        // Only a success status notifies the listener; other statuses and errors
                        // produce no toast and no callback.
                        if (HttpStatusHelp.isSuccess(emptyModule)) {
                            ContextHelper.showToast(R.string.cancel_success, Toast.LENGTH_LONG);
                            if (mListener != null) {
                                mListener.onMatchCancel();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only viewCancel uses this listener. The dialog can't be dismissed with back or an
        // outside touch, so the user must choose yes, which sends the request, or cancel, which
        // just closes it.
        DialogContainer container = Dialogs.showAlertDialog(getContext(),
                ContextHelper.getString(R.string.tip),
                ContextHelper.getString(R.string.pk_match_random_cancel),
                ContextHelper.getString(R.string.yes),
                (di,i) -> {
                    matchCancel();
                },
                null,
                null,
                ContextHelper.getString(R.string.app_cancel),
                (di,i) -> {
                    di.cancel();
                });
        container.setCanceledOnTouchOutside(false);
        container.setCancelable(false);
        container.show();

    }

    public void setMatchCancelListener(IMatchCancelListener listener) {
        this.mListener = listener;
    }

    /**
     * Called once the server accepts a confirmed match cancel; set through setMatchCancelListener,
     * and with none set a success only shows the toast.
     */
    public interface IMatchCancelListener {
        void onMatchCancel();
    }
}
