/*
 * Binds a live-stream moment row. It fills the avatar, flag, nickname, title, follow button and
 * cover from the MomentListModel, then switches between the cover image and a TXCloudVideoView
 * according to the model's state. bindData does the full fill, bindPayloads redraws only the live
 * area or the follow button for partial updates, and onBind wires clicks back to the observer.
 * Playback goes through the MomentMediaHelper singleton: the row hands it its video view before
 * asking it to start the stream, and hands it null when going back to the cover.
 */
package com.daltador.alive.ui.view.moment_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.MomentMediaHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.sort_view.ISortView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveView implements ISortView<MomentListModel> {

    private View                  mRootView;
    private View                  mContentView;
    private ImageView             mIvAvatar;
    private SpecialNicknameView   mTvNickname;
    private ImageView             mIvCountry;
    private TextView              mTvTitle;
    private TextView              mTvFollow;
    private ImageView             mIvCover;
    private TXCloudVideoView      mVideoView;

    /**
     * Every child view is looked up once here, so bind calls only set content; the layout must
     * contain each id used below.
     */
    public LiveView(View rootView) {
        mRootView = rootView;
        mContentView = mRootView.findViewById(R.id.viewRoot);
        mTvFollow = mRootView.findViewById(R.id.tvFollow);
        mTvNickname = mRootView.findViewById(R.id.tvNickname);
        mTvTitle = mRootView.findViewById(R.id.tvTitle);
        mVideoView = mRootView.findViewById(R.id.videoView);
        mIvAvatar = mRootView.findViewById(R.id.ivAvatar);
        mIvCountry = mRootView.findViewById(R.id.ivCountry);
        mIvCover = mRootView.findViewById(R.id.ivVideoCover);
    }


    @Override
    public void bindData(MomentListModel data) {
        MomentInfo momentInfo = data.getMoment();

        // The avatar is center-cropped and shows the portrait placeholder both while loading and
        // when the load fails.
        Glide.with(mIvAvatar.getContext())
                .asBitmap()
                .load(momentInfo.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(new BitmapImageViewTarget(mIvAvatar));

        Glide.with(mIvCountry.getContext())
                .load(momentInfo.getUser().getFlag())
                .into(mIvCountry);

        mTvNickname.setText(momentInfo.getUser().getNickname());
        mTvNickname.setSpecialName(momentInfo.getUser().isIs_exclusive_nickname());

        mTvTitle.setText(momentInfo.getMoment_tag_highlight().getTitle());

        // The same is_follow flag picks both the background and the text: gray with the followed
        // string when true, orange with the follow string when false. bindPayloads repeats this so
        // a follow change can redraw without a full bind.
        mTvFollow.setBackgroundResource(momentInfo.getMoment_tag_highlight().isIs_follow() ? R.drawable.btn_gray_corners_4_bg : R.drawable.btn_orange_corners_4_bg);
        mTvFollow.setText(ContextHelper.getString(momentInfo.getMoment_tag_highlight().isIs_follow() ? R.string.has_been_followed : R.string.live_follows));

        Glide.with(mIvCover.getContext())
                .load(momentInfo.getMoment_tag_highlight().getLive().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(mIvCover);

        // Visibility is reset to cover shown and video hidden before branching, so a recycled row
        // whose state is neither 1 nor 3 does not keep a video view left visible by an earlier
        // item.
        mIvCover.setVisibility(View.VISIBLE);
        mVideoView.setVisibility(View.GONE);
        if (data.getState() == 1) {
            mIvCover.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);

            Glide.with(mIvCover.getContext())
                    .load(data.getMoment().getMoment_tag_highlight().getLive().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(mIvCover);

            // Passing null removes this row's video view from the shared helper once the row is
            // back to showing the cover.
            MomentMediaHelper.getInstance().setLiveView(null);

        } else if (data.getState() == 3) {
            mIvCover.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            // The view is registered with the helper first, and only then is liveStart given the
            // play_flv URL; bindPayloads keeps the same order.
            MomentMediaHelper.getInstance().setLiveView(mVideoView);
            MomentMediaHelper.getInstance().liveStart(data.getMoment().getMoment_tag_highlight().getLive().getPlay_flv());
        }

    }

    @Override
    public void bindPayloads(MomentListModel data, Object payloads) {


        // Payloads are compared by identity, so only the exact UPDATE_LIVE and UPDATE_FOLLOW
        // constants trigger these partial redraws; any other payload leaves the row unchanged.
        if (payloads == MomentListModel.UPDATE_LIVE) {
            if (data.getState() == 1) {
                mIvCover.setVisibility(View.VISIBLE);
                mVideoView.setVisibility(View.GONE);

                Glide.with(mIvCover.getContext())
                        .load(data.getMoment().getMoment_tag_highlight().getLive().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(mIvCover);

                MomentMediaHelper.getInstance().setLiveView(null);

            } else if (data.getState() == 3) {
                mIvCover.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                MomentMediaHelper.getInstance().setLiveView(mVideoView);
                MomentMediaHelper.getInstance().liveStart(data.getMoment().getMoment_tag_highlight().getLive().getPlay_flv());
            }
        }



        if (payloads == MomentListModel.UPDATE_FOLLOW) {
            mTvFollow.setBackgroundResource(data.getMoment().getMoment_tag_highlight().isIs_follow() ? R.drawable.btn_gray_corners_4_bg : R.drawable.btn_orange_corners_4_bg);
            mTvFollow.setText(ContextHelper.getString(data.getMoment().getMoment_tag_highlight().isIs_follow() ? R.string.has_been_followed : R.string.live_follows));
        }
    }


    @Override
    public void onBind(MomentListModel data, IClickObserver<MomentListModel> clickObserver) {
        // All three listeners pass the same model, so the observer can tell row, avatar and follow
        // taps apart only by the view argument.
        mContentView.setOnClickListener(v -> {
            clickObserver.onClick(v, data);
        });
        mIvAvatar.setOnClickListener(v -> {
            clickObserver.onClick(v, data);
        });
        mTvFollow.setOnClickListener(v -> {
            clickObserver.onClick(v, data);
        });
    }
}
