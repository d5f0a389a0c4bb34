/*
 * Press-and-hold video recording screen. Holding the countdown view starts recording through the
 * presenter, and releasing it, or the countdown running out, stops it. A stop requested less than
 * one second after the press is deferred by a one-second timer, and new presses are ignored while
 * that timer is pending. The presenter attaches its preview surface through bindUi and reports the
 * saved file through bindRecordingComplete, which passes the path to the activity to open the
 * preview. Arguments choose between two duration limits and decide whether the beauty button
 * shows.
 */
package com.daltador.alive.ui.fragments;

import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.R;
import com.daltador.alive.beauty.TEBeautyPresenter;
import com.daltador.alive.beauty.view.DialogTEBeauty;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.VideoRecordContract;
import com.daltador.alive.mvp.presenter.VideoRecordPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.IVideoRecordCallback;
import com.daltador.alive.ui.view.live.CountDownView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FragmentRecordVideo extends HPLifecycleFragment implements VideoRecordContract.View, View.OnClickListener {

    public static final String TAG = "record_video_fragment";

    private CountDownView mViewRecord;
    private View mViewBeauty;
    private VideoRecordContract.Presenter mPresenter;
    private ViewGroup mVideoContainer;
    /**
     * Time of the press that started the current recording; stopRecord uses it to measure how long
     * the button was held.
     */
    private long currentDown;
    private boolean isRecording;
    /**
     * Non-null only while a deferred stop is pending. Both onTouch and stopRecord refuse to act
     * while it is set.
     */
    private Disposable timer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_video;
    }

    @Override
    protected void initControls(View contentView) {
        // The instance is not kept here. mPresenter is assigned only in setPresenter, and init and
        // the touch handler rely on that having happened.
        new VideoRecordPresenter(this);
        mViewBeauty = contentView.findViewById(R.id.ivBeauty);
        mVideoContainer = contentView.findViewById(R.id.videoContainer);
        mViewRecord = contentView.findViewById(R.id.viewCountDown);
        mViewRecord.setImage(R.drawable.ic_video_record);
        // The record image is fixed at 52 dp square and centred in the countdown view.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52));
        params.gravity = Gravity.CENTER;
        mViewRecord.setImageLayoutParams(params);
        contentView.findViewById(R.id.ivClose).setOnClickListener(this);
        mViewBeauty.setOnClickListener(this);
    }

    @Override
    protected void init() {
        boolean isPost = false;
        if (getArguments() != null) {
            isPost = getArguments().getBoolean("Extra");
        }
        ShareSettingHelper settings = ShareSettingHelper.getInstance();
        // The chosen limit is multiplied by 10 to give the countdown's max progress, e.g. a
        // setting of 15 gives 150.
        int timeLimit = (isPost ? settings.getVideoDuring() : settings.getVideoCertificationDuring()) * 10;
        mViewRecord.setMaxProgress(timeLimit);
        mViewRecord.setProgressColor(ContextHelper.getColor(R.color.lrp_red17));
        mViewBeauty.setVisibility(isPost ? View.VISIBLE : View.GONE);
        mPresenter.initPreviewConfig(getContext(), isPost);
        mViewRecord.setObserver(new CountDownView.ICountDownObserver() {
            @Override
            public void startObserver() {
            }

            // When the countdown reaches its end, recording stops the same way as it does on a
            // finger release.
            @Override
            public void endObserver() {
                stopRecord();
            }
        });
        mViewRecord.setOnTouchListener(new View.OnTouchListener() {
            //计算按住时间
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A press starts recording only when nothing is recording and no deferred stop
                    // is pending, so a second press cannot restart it.
                    if (!isRecording && timer == null) {
                        isRecording = true;
                        currentDown = System.currentTimeMillis();
                        mPresenter.startRecording();
                        mViewRecord.onRelease();
                        mViewRecord.startProgress();
                    }
                } else if(event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                    // UP and CANCEL are handled alike, so a gesture taken over by a parent view
                    // still stops recording.
                    stopRecord();
                }
                // Returning true consumes the press, so the view keeps receiving the later UP or
                // CANCEL.
                return true;
            }
        });
    }

    private void stopRecord() {
        // Calls are ignored when nothing is recording or a deferred stop is already scheduled, so
        // the countdown end and a release cannot both stop the recording.
        if (!isRecording || timer != null) return;
        //1秒钟内不让停止录制
        long during = System.currentTimeMillis() - currentDown;
        if (during >= 1000) {
            mPresenter.stopRecording();
            mViewRecord.setProgress(0);
            mViewRecord.onRelease();
            isRecording = false;
        } else {
            // The timer waits a full second from this call, not from the press: a release 300 ms
            // after the press stops recording about 1300 ms after it. The stop runs on the main
            // thread because of observeOn.
            timer = Flowable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        mPresenter.stopRecording();
                        mViewRecord.setProgress(0);
                        mViewRecord.onRelease();
                        isRecording = false;
                        // Clearing timer here lets the next press start a new recording.
                        timer.dispose();
                        timer = null;
                    }, LogWriter::e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing a pending timer keeps its callback from touching the presenter and the view
        // after destroy.
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
        mViewRecord.onRelease();
    }

    @Override
    public void setPresenter(VideoRecordContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter is added as a lifecycle observer, so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindUi(GLSurfaceView surfaceView) {
        mVideoContainer.addView(surfaceView);
    }

    @Override
    public void bindRecordingComplete(String file) {
        // The saved path goes under the key Path, which FragmentRecordVideoPreview reads.
        IVideoRecordCallback callback = (IVideoRecordCallback) getActivityCallback();
        if (callback != null) {
            Bundle args = new Bundle();
            args.putString("Path", file);
            callback.selectPreview(args);
        }
    }

    public static FragmentRecordVideo newInstance(Bundle args) {
        FragmentRecordVideo fragment = new FragmentRecordVideo();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivAction) {
            if (mPresenter.isRecording()) {
                mPresenter.stopRecording();
            } else {
                mPresenter.startRecording();
            }
        } else if (id == R.id.ivBeauty) {
            // Reuses a dialog already held by the child manager under the same tag, and attaches a
            // new TEBeautyPresenter to it each time before adding it.
            DialogTEBeauty filterDialog = (DialogTEBeauty) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "DialogTEBeauty");
            if (filterDialog == null) {
                filterDialog = DialogTEBeauty.newInstance();
            }
            new TEBeautyPresenter(filterDialog);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), filterDialog, "DialogTEBeauty");
        } else if (id == R.id.ivClose) {
            if (getActivity() != null)
                ActivityCompat.finishAfterTransition(getActivity());
        }
    }
}
