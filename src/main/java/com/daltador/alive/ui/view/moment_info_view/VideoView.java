/*
 * Shows a video moment as a cover image with a play button, or as a live player view, and switches
 * between these two states. bindData always resets to the cover state and sizes the container from
 * the video's width and height. bindPayloads reacts to the UPDATE_VIDEO payload and stops or
 * starts playback through the MomentMediaHelper singleton's player. A second path lets a caller
 * supply its own ExoPlayer: playVideo prepares it and setPlayer attaches it, and releaseVideo
 * returns the view to the cover state.
 */
package com.daltador.alive.ui.view.moment_info_view;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.MomentMediaHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

public class VideoView extends BaseMomentView {
    private ImageView mIvCover;
    private ImageView mIvPlay;
    private PlayerView mVideoView;
    /**
     * Holds the HTTP source built by playVideo; releaseVideo clears it.
     */
    private MediaSource source;
    /**
     * Holds the looping wrapper around source that is actually passed to the player.
     */
    private MediaSource loopSource;
    private FrameLayout mVideoContainer;

    public VideoView(View view) {
        super(view);
        mIvCover = view.findViewById(R.id.ivVideoCover);
        mIvPlay = view.findViewById(R.id.ivVideoPlay);
        mVideoContainer = view.findViewById(R.id.videoContainer);
        mVideoView = view.findViewById(R.id.videoView);
    }

    @Override
    public void bindData(MomentListModel data) {
        // Every bind detaches any player and hides the controller, so the view starts in the cover
        // state whatever it showed before.
        super.bindData(data);
        mIvPlay.setVisibility(View.VISIBLE);
        mIvCover.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        mVideoView.setPlayer(null);
        mVideoView.setControllerAutoShow(false);
        mVideoView.setUseController(false);
        Glide.with(mIvCover.getContext()).load(data.getMoment().getVideo_image()).into(mIvCover);
        // The container is sized rather than the player view, so the cover and the video share the
        // same box.
        ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(data.getMoment().getVideo_width(), data.getMoment().getVideo_height(), getImageMaxEdge(), getImageMinEdge());
        ViewGroup.LayoutParams layoutParams = mVideoContainer.getLayoutParams();
        layoutParams.width = size.width;
        layoutParams.height = size.height;
        mVideoContainer.setLayoutParams(layoutParams);
    }

    @Override
    public void bindPayloads(MomentListModel data, Object payload) {
        super.bindPayloads(data, payload);
        // The payload is compared by reference, so it must be the same UPDATE_VIDEO object and not
        // an equal copy.
        if (payload == MomentListModel.UPDATE_VIDEO) {
            // State 1 returns to the cover and stops the shared player, and state 2 starts it; any
            // other state leaves the view as it is.
            if (data.getState() == 1) {
                mIvPlay.setVisibility(View.VISIBLE);
                mIvCover.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);
                Glide.with(mIvCover.getContext()).load(data.getMoment().getVideo_image()).into(mIvCover);
                mVideoView.setPlayer(null);
                MomentMediaHelper.getInstance().videoStop();
            } else if (data.getState() == 2) {
                mIvPlay.setVisibility(View.GONE);
                mIvCover.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                // The shared player is attached to the view before videoStart, so frames appear in
                // this view.
                mVideoView.setPlayer(MomentMediaHelper.getInstance().getPlayer());
                LogUtils.d("videoTest", "start:bindPayloads");
                MomentMediaHelper.getInstance().videoStart(data.getMoment().getVideo_url());
            }
        }
    }

    public void setPlayer(ExoPlayer exoPlayer) {
        mVideoView.setPlayer(exoPlayer);
    }

    @Override
    public void onBind(final MomentListModel data, final IClickObserver<MomentListModel> observer) {
        super.onBind(data, observer);
        // The tap is only forwarded to the observer; starting playback is left to the observer.
        mIvPlay.setOnClickListener(view -> {
            observer.onClick(view, data);
        });
    }

    /**
     * The view is reset and the sources are dropped, but the player itself is neither stopped nor
     * released here.
     */
    public void releaseVideo() {
        mIvPlay.setVisibility(View.VISIBLE);
        mIvCover.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        loopSource = null;
        source = null;
        mVideoView.setPlayer(null);
    }

    /**
     * The player is prepared but not attached to mVideoView, so setPlayer must also be called for
     * the frames to show.
     */
    public void playVideo(MomentInfo momentInfo, ExoPlayer exoPlayer) {
        mIvPlay.setVisibility(View.GONE);
        mIvCover.setVisibility(View.GONE);
        mVideoView.setVisibility(View.VISIBLE);
        source =
                new ProgressiveMediaSource.Factory(
                        new DefaultHttpDataSourceFactory(
                                Util.getUserAgent(getView().getContext(), "mediaPlayerSample")))
                        .createMediaSource(Uri.parse(momentInfo.getVideo_url()));
        // Wrapping the source in LoopingMediaSource makes the video repeat with no end.
        loopSource = new LoopingMediaSource(source);
        // The two flags reset the playback position while keeping the player's state.
        exoPlayer.prepare(loopSource, true, false);
    }

    //最大边长，是屏幕宽度减去92dp
    private static int getImageMaxEdge() {
        // On a 1080 px screen with dpToPx(92) = 276, this gives 804 px.
        return My.Device.getDisplayWidthPx() - (int) My.Device.dpToPx(92);
    }

    //最小边长，固定为180dp
    private static int getImageMinEdge() {
        // When dpToPx(180) returns 540, the minimum edge is 540 px.
        return (int) My.Device.dpToPx(180);
    }
}
