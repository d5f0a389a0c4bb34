/*
 * Small centered overlay shown while a voice message is recorded, driven by a
 * ChatAudioRecordContract presenter that must be set before init runs. init builds a column of
 * eight level bars and tells the presenter to start recording. Through the View methods the
 * presenter then lights bars from the bottom up, switches between the recording and cancel
 * visuals, and closes the overlay at the time limit.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.ChatAudioRecordContract;

public class DialogChatAudioRecord
        extends BaseLifecycleDialog
        implements ChatAudioRecordContract.View
{
    public static final String TAG = "dialog_chat_audio_record";
    /**
     * The number of level bars that initAmplitude builds. It is also the highest amplitude that
     * still changes the display.
     */
    public static final int AMPLITUDE_COUNT = 8;
    
    private View              mViewRecord;
    private View              mViewRecordCancel;
    private LinearLayout      mContainerAmplitude;
    private TextView          mTvTip;
    
    private ChatAudioRecordContract.Presenter mPresenter;
    
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_chat_audio_record;
    }
    
    @Override
    protected void initControls(View root) {
        mViewRecord = root.findViewById(R.id.viewRecord);
        mViewRecordCancel = root.findViewById(R.id.viewRecordCancel);
        mContainerAmplitude = root.findViewById(R.id.containerAmplitude);
        mTvTip = root.findViewById(R.id.tvTip);
    }
    
    @Override
    public void onStart() {
        super.onStart();
        
        Window window = getDialog().getWindow();
        if (window != null) {
            // FLAG_NOT_FOCUSABLE also makes the window not touch-modal. Touches outside the 200 dp
            // box therefore go to the window behind it, and the dialog never takes input focus.
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Leaves the screen behind undimmed.
            params.dimAmount = 0;
            window.setAttributes(params);
            window.setLayout((int) My.Device.dpToPx(200), (int) My.Device.dpToPx(200));
        }
    }
    
    public static DialogChatAudioRecord newInstance() {
        Bundle args = new Bundle();
    
        DialogChatAudioRecord fragment = new DialogChatAudioRecord();
        fragment.setArguments(args);
        return fragment;
    }
    
    @Override
    protected void init() {
        initAmplitude();
    
        // The bars are built before recording starts, so setAmplitude has children to color.
        // mPresenter must already be set at this point.
        mPresenter.startRecord();
    }
    
    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }
    
    private void initAmplitude() {
        // Cleared first so that a repeated init does not stack a second set of bars.
        mContainerAmplitude.removeAllViews();
    
        // Counts down so the bars narrow toward the bottom. The first bar added, at the top, is 9
        // + 3*7 = 30 dp wide, and the last is 9 dp. Each bar is 4 dp tall, with a 4 dp gap above
        // every bar except the top one.
        for (int i = AMPLITUDE_COUNT - 1; i >= 0; --i) {
            View view = new View(getContext());
    
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) My.Device.dpToPx(9 + 3 * i),
                                                                         (int) My.Device.dpToPx(4));
    
            if (i != AMPLITUDE_COUNT - 1) {
                lp.topMargin = (int) My.Device.dpToPx(4);
            }
    
            view.setLayoutParams(lp);
    
            mContainerAmplitude.addView(view);
        }
    }
    
    @Override
    public void setPresenter(ChatAudioRecordContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
    
    @Override
    public void setAmplitude(int amplitude) {
        for (int i = mContainerAmplitude.getChildCount() - 1; i >= 0; --i) {
            // i is the bar's level: the child index is count-1-i, so level 0 is the bottom,
            // narrowest bar. Levels below amplitude are white and the rest are faded. For example,
            // amplitude 3 lights the bottom three bars, 0 or less lights none, and 8 or more
            // lights all.
            View child = mContainerAmplitude.getChildAt(mContainerAmplitude.getChildCount() - 1 - i);
    
            if (i > amplitude - 1) {
                child.setBackgroundColor(getResources().getColor(R.color.lrp_white_transparency4));
            } else {
                child.setBackgroundColor(getResources().getColor(R.color.lrp_white));
            }
        }
    }
    
    @Override
    public void setCancelled(boolean cancelled) {
        // Returns without change if the views are not bound yet.
        if (mViewRecord == null || mViewRecordCancel == null || mTvTip == null) {
            return;
        }
        if (cancelled) {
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
        // Reaching the recording time limit simply closes the overlay.
        dismiss();
    }
}
