/*
 * One page of a video gallery that shows a cover image over a player view and shares a single
 * player, held by the VideoHelper singleton, with every other page. On resume the page attaches
 * that player to its PlayerView, and on pause it detaches it and shows the cover again. Play and
 * pause requests from this page, and the listener's updates, only take effect when the helper's
 * current window index equals this page's position. Hiding the cover is driven by the helper's
 * state callbacks rather than by the click handlers.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.mvp.contract.VideoGalleryItemContract;
import com.daltador.alive.mvp.presenter.VideoGalleryItemPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

public class FragmentVideoGalleryItem extends HPLifecycleFragment implements View.OnClickListener, VideoGalleryItemContract.View {

    public static final String TAG = "video_gallery_item_fragment";

    private ImageView mIvCover, mIvPlay;
    private PlayerView mVideoView;
    private View mViewProgress;
    private VideoGalleryItemContract.Presenter mPresenter;
    /**
     * Index of this page among the gallery windows, read from the "Position" argument and 0 when
     * it is absent; every comparison with the helper's window index uses it.
     */
    private int position;
    /**
     * Last play-when-ready flag and playback state that the listener reported for this page's
     * window; the listener is the only writer.
     */
    private boolean playWhenReady;
    private int states;
    private VideoHelper.IPlayStateListener mPlayStateListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_gallery_item;
    }

    @Override
    protected void initControls(View view) {
        // The presenter reference is not kept here; mPresenter is filled only through
        // setPresenter, and init needs it before calling addViews.
        new VideoGalleryItemPresenter(this, getAccount());
        String coverUrl = null;
        if (getArguments() != null) {
            // "Extra" carries the cover image URL; with no arguments coverUrl stays null, is
            // handed to Glide as is, and position stays 0.
            coverUrl = getArguments().getString("Extra");
            position = getArguments().getInt("Position", 0);
        }

        mIvCover = view.findViewById(R.id.ivVideoCover);
        mVideoView = view.findViewById(R.id.videoView);
        mIvPlay = view.findViewById(R.id.ivVideoPlay);
        mViewProgress = view.findViewById(R.id.progress);

        mIvPlay.setOnClickListener(this);
        Glide.with(this).load(coverUrl).into(mIvCover);
        // The listener is shared by every page, so events for other windows are filtered out by
        // comparing windowIndex with this page's position. It is removed again in onDestroy.
        VideoHelper.getInstance().addListener(mPlayStateListener = (windowIndex, playWhenReady, playbackState) -> {
            if (position == windowIndex) {
                FragmentVideoGalleryItem.this.playWhenReady = playWhenReady;
                FragmentVideoGalleryItem.this.states = playbackState;
                // Both conditions must hold, so playWhenReady true with a buffering state leaves
                // the cover and spinner showing; the visibility check turns later READY events
                // into no-ops.
                if (playWhenReady && Player.STATE_READY == playbackState) {
                    if (mIvCover.getVisibility() == View.VISIBLE) {
                        mIvCover.setVisibility(View.GONE);
                        mViewProgress.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The overlay and the play icon both go to the toggle branch in onClick; the player view's
        // own clicks reach onClick but fall into the default branch.
        view.findViewById(R.id.viewControl).setOnClickListener(this);
        mVideoView.setOnClickListener(this);
    }

    @Override
    protected void init() {
        LogUtils.d("VideoPlay","playVideo:"+position+" init");
        mPresenter.addViews(position);
    }

    public static FragmentVideoGalleryItem newInstance(Bundle bundle) {
        FragmentVideoGalleryItem fragment = new FragmentVideoGalleryItem();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtils.d("VideoPlay","playVideo:"+position+" attach");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d("VideoPlay","playVideo:"+position+" detach");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.d("VideoPlay","playVideo:"+position+" start");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d("VideoPlay","playVideo:"+position+" stop");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("VideoPlay","playVideo:"+position+" onPause");
        // The PlayerView gives up the shared player and is hidden, but only when the helper
        // actually has a player.
        if (null != mVideoView && VideoHelper.getInstance().getPlayer() != null) {
            mVideoView.setPlayer(null);
            mVideoView.setVisibility(View.GONE);
        }
        // The cover and spinner come back on every pause, so a returning page shows its cover
        // until the listener sees READY again.
        mIvCover.setVisibility(View.VISIBLE);
        mViewProgress.setVisibility(View.VISIBLE);

        // Only the page whose window is current pauses playback and shows the play icon; other
        // pages leave the shared state alone.
        if (VideoHelper.getInstance().getWindowIndex() == position) {
            VideoHelper.getInstance().changeState(false);
            mIvPlay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment accountEnvironment) {
        super.onResumeWithAccount(accountEnvironment);
        LogUtils.d("VideoPlay","playVideo:"+position+" resume");
        // Mirror of onPause: the shared player is reattached whenever one exists, but playback is
        // resumed only for the current window.
        if (null != mVideoView && VideoHelper.getInstance().getPlayer() != null) {
            mVideoView.setPlayer(VideoHelper.getInstance().getPlayer());
            mVideoView.setVisibility(View.VISIBLE);
        }

        if (VideoHelper.getInstance().getWindowIndex() == position) {
            VideoHelper.getInstance().changeState(true);
            mIvPlay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("VideoPlay","playVideo:"+position+" destory");
        // The view is detached here too, and the listener removed, so a destroyed page holds no
        // reference to the shared player and the player none to the page.
        VideoHelper.getInstance().removeListener(mPlayStateListener);
        if (null != mVideoView) {
            mVideoView.setPlayer(null);
            mVideoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.viewControl:
            case R.id.ivVideoPlay:
                // The argument-free changeState toggles playback and returns the new
                // play-when-ready value; the play icon is shown only while paused.
                boolean playWhenReady = VideoHelper.getInstance().changeState();
                mIvPlay.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(VideoGalleryItemContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter is registered as a lifecycle observer of this fragment, so it receives the
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void videoDel() {
        // The view is detached only when this page is the current window, so a delete affects just
        // the visible page.
        if (null != mVideoView && VideoHelper.getInstance().getWindowIndex() == position) {
            mVideoView.setPlayer(null);
            mVideoView.setVisibility(View.GONE);
        }
    }

}
