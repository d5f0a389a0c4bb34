/*
 * Preview screen for a recorded video. It shows a cover, plays the file through an ExoPlayer owned
 * by the presenter, and lets the user upload the video, go back to recording, or close. The
 * presenter is created in initControls with the path from the arguments and asked for a cover in
 * init. It reports back later through bindCover, bindPlayer, error and uploadSuccess. The player
 * is detached from the view on pause and reattached on resume, and onTabActivated passes a new
 * path to the presenter when the tab is shown again.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPTaskCountHelper;
import com.daltador.alive.mvp.contract.VideoRecordPreviewContract;
import com.daltador.alive.mvp.presenter.VideoRecordPreviewPresenter;
import com.daltador.alive.ui.activities.ActivityVideoInReview;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.activities.IVideoRecordCallback;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentRecordVideoPreview extends HPLifecycleFragment implements VideoRecordPreviewContract.View, View.OnClickListener {

    public static final String TAG = "record_video_preview_fragment";

    private ImageView mIvCover;
    private PlayerView mVideoView;
    private View mIvPlayer;
    private VideoRecordPreviewContract.Presenter mPresenter;
    /**
     * Both flags come from the arguments. isEvent makes back close the activity, and isBeauty
     * selects the upload counter type and whether the in-review screen follows a successful
     * upload.
     */
    private boolean isEvent, isBeauty;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_record_video_preview;
    }

    @Override
    protected void initControls(View contentView) {
        String path = null;
        if (getArguments() != null) {
            path = getArguments().getString("Path");
            isBeauty = getArguments().getBoolean("Extra");
            isEvent = getArguments().getBoolean("Event", false);
        }
        // Not stored here; mPresenter is set only through setPresenter, which init relies on.
        new VideoRecordPreviewPresenter(this, getAccount(), path, isBeauty);
        mIvCover = contentView.findViewById(R.id.ivVideoCover);
        mVideoView = contentView.findViewById(R.id.videoView);
        mIvPlayer = contentView.findViewById(R.id.ivVideoPlay);
        mIvPlayer.setOnClickListener(this);
        contentView.findViewById(R.id.ivBack).setOnClickListener(this);
        contentView.findViewById(R.id.ivSure).setOnClickListener(this);
        contentView.findViewById(R.id.ivClose).setOnClickListener(this);
        contentView.findViewById(R.id.viewControl).setOnClickListener(this);
    }

    @Override
    protected void init() {
        mPresenter.getCover();
    }

    @Override
    public void setPresenter(VideoRecordPreviewContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected void onTabActivated(Bundle inputData)
    {
        super.onTabActivated(inputData);
        // The video is switched only for a non-null bundle and a ready presenter. The path comes
        // from the Path key, as set by FragmentRecordVideo.
        if (inputData != null && mPresenter != null) {
            String path = inputData.getString("Path");
            mPresenter.changeUrl(path);
        }
    }

    @Override
    public void bindPlayer(ExoPlayer player) {
        mVideoView.setPlayer(player);
    }

    @Override
    public void bindCover(String localPath) {
        Glide.with(this).load("file://" + localPath).into(mIvCover);
        mPresenter.playVideo();
        mIvCover.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progress(true);
    }

    @Override
    public void hideProgress() {
        progress(false);
    }

    @Override
    public void error(int msg) {
        // Any error shows the same upload-error toast and closes the screen.
        ContextHelper.showToast(R.string.video_upload_error, Toast.LENGTH_LONG);
        if (getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());
    }

    @Override
    public void uploadSuccess() {
        // The counter type depends on isBeauty. The activity then finishes, and only non-beauty
        // uploads go on to open the in-review screen.
        HPTaskCountHelper.getInstance().updateMultiStatusByType(isBeauty ? 13 : 12, 2);
        ContextHelper.showToast(R.string.upload_successful, Toast.LENGTH_SHORT);
        if (getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());
        if (!isBeauty)
            startActivityWithTransition(ActivityVideoInReview::createIntent);
    }

    public static FragmentRecordVideoPreview newInstance(Bundle args) {
        FragmentRecordVideoPreview fragment = new FragmentRecordVideoPreview();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);
        // Rebinds the player that onPause detached, if the presenter has one, and hides the play
        // button while the video view is shown.
        if (mPresenter.getPlayer() != null) {
            mVideoView.setPlayer(mPresenter.getPlayer());
            mVideoView.setVisibility(View.VISIBLE);
            mIvPlayer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaching the player while paused leaves the view empty, so the view is hidden and the
        // play button is shown instead.
        mVideoView.setPlayer(null);
        mVideoView.setVisibility(View.GONE);
        mIvPlayer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewControl) {
            // Tapping the video area toggles playback, and stopping shows the play button again.
            if (mPresenter.isPlaying()) {
                mPresenter.stopVideo();
                mIvPlayer.setVisibility(View.VISIBLE);
            } else {
                mPresenter.playVideo();
                mIvCover.setVisibility(View.GONE);
                mIvPlayer.setVisibility(View.GONE);
            }
        } else if (id == R.id.ivVideoPlay) {
            mPresenter.playVideo();
            mIvCover.setVisibility(View.GONE);
            mIvPlayer.setVisibility(View.GONE);
        } else if (id == R.id.ivBack) {
            // In the event flow, back closes the activity. Otherwise playback stops and the
            // activity switches to recording with empty arguments.
            if (isEvent) {
                if (getActivity() != null)
                    ActivityCompat.finishAfterTransition(getActivity());
            } else {
                IVideoRecordCallback callback = (IVideoRecordCallback) getActivityCallback();
                if (callback != null) {
                    mPresenter.stopVideo();
                    callback.selectVideoRecord(new Bundle());
                }
            }
        } else if (id == R.id.ivSure) {
            // The outcome arrives later through uploadSuccess or error.
            mPresenter.upload();
        } else if (id == R.id.ivClose) {
            if (getActivity() != null)
                ActivityCompat.finishAfterTransition(getActivity());
        }
    }
}
