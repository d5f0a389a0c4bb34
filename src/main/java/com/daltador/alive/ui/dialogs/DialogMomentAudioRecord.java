/*
 * Shows a full-screen, undimmed, transparent dialog for hold-to-record audio. Pressing tvAction
 * asks for microphone and then storage permission before starting recording through the presenter.
 * Sliding the finger reports whether it is in the cancel zone, and lifting it reports the final
 * cancel state and closes the dialog. The presenter talks back to the view through three calls:
 * setAmplitude lights a stack of eight bars, setCancelled swaps the record and cancel visuals and
 * the tip text, and recordTimeLimit ends the gesture and closes. setPresenter must run before any
 * touch or click, because every handler calls mPresenter without a null check.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.MomentAudioRecordContract;
import com.daltador.alive.utils.ChatUtils;

public class DialogMomentAudioRecord extends BaseLifecycleDialog implements MomentAudioRecordContract.View, View.OnClickListener, View.OnTouchListener {

    public static final String TAG = "dialog_moment_audio_record";
    /**
     * Number of bars built by initAmplitude; setAmplitude compares its num against bar positions 0
     * to 7, counted from the bottom.
     */
    public static final int AMPLITUDE_COUNT = 8;

    /**
     * Supplied through setPresenter and handed to the base dialog by getPresenter as its
     * LifecycleObserver.
     */
    private MomentAudioRecordContract.Presenter mPresenter;

    private View mViewRecord;
    private View mViewRecordCancel;
    private LinearLayout mContainerAmplitude;
    private ImageView mIvExit;
    private TextView mTvAction;
    private TextView mTvTip;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_moment_audio_record;
    }

    @Override
    protected void initControls(View root) {
        mViewRecord = root.findViewById(R.id.viewRecord);
        mViewRecordCancel = root.findViewById(R.id.viewRecordCancel);
        mContainerAmplitude = root.findViewById(R.id.containerAmplitude);
        mIvExit = root.findViewById(R.id.ivExit);
        mTvAction = root.findViewById(R.id.tvAction);
        mTvTip = root.findViewById(R.id.tvTip);

        // tvAction uses a touch listener rather than a click, so the press, move and release of
        // one gesture each drive a different recording step.
        mTvAction.setOnTouchListener(this);
        mIvExit.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        if(window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Zero dim keeps whatever is behind fully visible, so with the transparent background
            // and MATCH_PARENT size the dialog covers the screen without darkening it.
            params.dimAmount = 0;
            window.setAttributes(params);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public static DialogMomentAudioRecord newInstance() {
        Bundle args = new Bundle();
        DialogMomentAudioRecord fragment = new DialogMomentAudioRecord();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    @Override
    protected void init() {
        initAmplitude();
    }

    private void initAmplitude() {
        // Clearing first means a repeated call rebuilds exactly AMPLITUDE_COUNT bars instead of
        // appending more.
        mContainerAmplitude.removeAllViews();
        // Counting down from 7 makes the first bar added, at the top, the widest: width is 9 + ii
        // * 3 dp, so 30dp at the top down to 9dp at the bottom, each 4dp tall.
        for(int ii = AMPLITUDE_COUNT-1; ii >= 0; ii--) {
            View line = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) My.Device.dpToPx(9 + ii * 3), (int) My.Device.dpToPx(4));
            // Every bar except the top one gets a 4dp gap above it.
            if(ii != AMPLITUDE_COUNT - 1) {
                params.topMargin = (int) My.Device.dpToPx(4);
            }
            line.setLayoutParams(params);
            mContainerAmplitude.addView(line);
        }
    }

    @Override
    public void setPresenter(MomentAudioRecordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setAmplitude(int num) {
        // Child index is count - 1 - ii, so ii is the bar's position from the bottom. Bars with ii
        // below num turn solid white and the rest semi-transparent. With num = 3, the bottom three
        // bars (9, 12 and 15dp wide) light up; num of 0 or less dims them all, and 8 or more
        // lights them all.
        for(int ii = mContainerAmplitude.getChildCount() - 1; ii >= 0; ii--) {
            View line = mContainerAmplitude.getChildAt(mContainerAmplitude.getChildCount() - 1 - ii);

            if(ii > num - 1) {
                line.setBackgroundColor(getResources().getColor(R.color.lrp_white_transparency4));
            } else {
                line.setBackgroundColor(getResources().getColor(R.color.lrp_white));
            }
        }
    }

    @Override
    public void setCancelled(boolean isCancelled) {
        if(isCancelled) {
            mViewRecordCancel.setVisibility(View.VISIBLE);
            mViewRecord.setVisibility(View.GONE);
            mTvTip.setText(ContextHelper.getString(R.string.release_finger_to_cancel));
        } else {
            mViewRecordCancel.setVisibility(View.GONE);
            mViewRecord.setVisibility(View.VISIBLE);
            mTvTip.setText(ContextHelper.getString(R.string.slip_up_to_cancel));
        }
    }

    @Override
    public void recordTimeLimit() {
        // Removing the touch listener before dismissing keeps the still-held finger from sending a
        // later MOVE or UP that would call the presenter again.
        mTvAction.setOnTouchListener(null);
        dismiss();
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ivExit) {
            // The presenter is told to close before the dialog goes away.
            mPresenter.close();
            dismiss();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            // Recording starts only after RECORD_AUDIO and then STORAGE are both granted, and only
            // if the dialog is still open by then; otherwise nothing starts and the press is ignored.
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission, granted, shortMsg) -> {
                if (permission == EPermission.RECORD_AUDIO && granted) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission1, granted1, shortMsg1) -> {
                        if (permission1 == EPermission.STORAGE && granted1 && isAdded()) {
                            mPresenter.startRecord();
                        }
                    });
                }
            });
        } else if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL || motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // The final cancel state comes from where the finger is released or the gesture is
            // cancelled. Afterwards the listener is dropped so no further events reach the
            // presenter.
            mPresenter.setCancelled(ChatUtils.isCancelled(view, motionEvent));
            mTvAction.setOnTouchListener(null);
            dismiss();
        } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            // Re-evaluated on every move, so the presenter sees the cancel state change as soon as
            // the finger crosses the threshold.
            mPresenter.setCancelled(ChatUtils.isCancelled(view, motionEvent));
        }
        // Returning true for every action, DOWN included, keeps the gesture's later MOVE, UP and
        // CANCEL events coming to this listener.
        return true;
    }
}
