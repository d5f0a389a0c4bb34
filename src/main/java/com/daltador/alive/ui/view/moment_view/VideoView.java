/*
 * Shows a moment with a video as a cover image with a play icon, and swaps in an ExoPlayer
 * PlayerView when a partial update starts playback. bindData always returns the row to cover mode
 * and sizes the container from the video's stored dimensions. bindPayloads switches between cover
 * (state 1) and playback (state 2), using the player held by the MomentMediaHelper singleton.
 * Clicks on the play icon go to the observer as they are, while clicks on the container carry a
 * one-item gallery intent for the video.
 */
package com.daltador.alive.ui.view.moment_view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.MomentMediaHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.media.chat_message.ImageUtil;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class VideoView extends BaseMomentView {


    private FrameLayout mVideoContainer;
    private ImageView   mIvCover;
    private ImageView   mIvPlay;
    private PlayerView mVideoView;



    public VideoView(View rootView) {
        super(rootView);
        mIvCover = rootView.findViewById(R.id.ivVideoCover);
        mIvPlay = rootView.findViewById(R.id.ivVideoPlay);
        mVideoContainer = rootView.findViewById(R.id.videoContainer);
        mVideoView = rootView.findViewById(R.id.videoView);
    }


    @Override
    public void bindData(MomentListModel data) {
        super.bindData(data);

        mIvPlay.setVisibility(View.VISIBLE);
        mIvCover.setVisibility(View.VISIBLE);
        // The player is detached on every full bind, so only a later UPDATE_VIDEO payload in state
        // 2 attaches it to this row.
        mVideoView.setVisibility(View.GONE);
        mVideoView.setPlayer(null);
        mVideoView.setUseController(false);
        mVideoView.setControllerAutoShow(false);

        Glide.with(mIvCover.getContext())
                .load(data.getMoment().getVideo_image())
                .into(mIvCover);

        // The container size comes from video_width and video_height, bounded by the edge limits
        // below, not from the cover image.
        ImageUtil.ImageSize contentSize = ImageUtil.getThumbnailDisplaySize(data.getMoment().getVideo_width(),
                data.getMoment().getVideo_height(),
                VideoView.getImageMaxEdge(),
                VideoView.getImageMinEdge());

        ViewGroup.LayoutParams lp = mVideoContainer.getLayoutParams();
        lp.width = contentSize.width;
        lp.height = contentSize.height;
        mVideoContainer.setLayoutParams(lp);
    }

    @Override
    public void bindPayloads(MomentListModel data, Object payloads) {
        super.bindPayloads(data, payloads);
        // This is an identity comparison: only the UPDATE_VIDEO constant itself reaches this
        // branch, after the base class has been given the payload first.
        if (payloads == MomentListModel.UPDATE_VIDEO) {
            LogUtils.d("videoTest", "state:" + data.getState() + "url:" + data.getMoment().getVideo_url());
            if (data.getState() == 1) {
                mIvPlay.setVisibility(View.VISIBLE);
                mIvCover.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);
                Glide.with(mIvCover.getContext())
                        .load(data.getMoment().getVideo_image())
                        .into(mIvCover);
                mVideoView.setPlayer(null);
            } else if (data.getState() == 2) {
                mIvPlay.setVisibility(View.GONE);
                mIvCover.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                // The shared player is attached to this view before videoStart gets the URL; state
                // 1 undoes this by setting the player back to null.
                mVideoView.setPlayer(MomentMediaHelper.getInstance().getPlayer());
                LogUtils.d("videoTest", "start:bindPayloads");
                MomentMediaHelper.getInstance().videoStart(data.getMoment().getVideo_url());
            }
        }
    }



    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> clickObserver) {
        super.onBind(data, clickObserver);
        mIvPlay.setOnClickListener(v -> {
            clickObserver.onClick(v, data);
        });

        mVideoContainer.setOnClickListener(v -> {
            List<IGalleryImage> imageList = new ArrayList<>();
            imageList.add(GalleryImageItem.fromVideo(data.getMoment().getVideo_url(), null));
            IGalleryImage galleryVideo = Functions.tryGet(imageList, 0);
            if (galleryVideo == null) {
                return;
            }
            data.setExtra(ActivityImageGallery.createIntent(v.getContext(), imageList, galleryVideo));
            clickObserver.onClick(v, data);

        });
    }



    /**
     * The max edge is the display width minus 92 dp: on a 1080 px screen at density 3 that is 1080
     * - 276 = 804 px.
     */
    private static int getImageMaxEdge() {
        return My.Device.getDisplayWidthPx() - (int) My.Device.dpToPx(92);
    }

    /**
     * The min edge is a fixed 180 dp, which is 540 px at density 3, whatever the screen width.
     */
    private static int getImageMinEdge() {
        return (int) My.Device.dpToPx(180);
    }


}
