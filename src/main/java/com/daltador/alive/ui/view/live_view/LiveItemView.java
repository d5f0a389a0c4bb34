/*
 * Live list row that extends the single-item binder with a video surface. After the parent bind, a
 * model state of 1 shows the cover image loaded with Glide and passes null as the helper's live
 * view. State 2 hides the cover, gives this row's video view to LiveMediaHelper and starts the
 * play_flv stream. Payload 0 repeats the full bind; other payloads act only when needUpdate
 * accepts the tag with 128.
 */
package com.daltador.alive.ui.view.live_view;

import android.view.View;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.HomeSubModule;
import com.daltador.alive.help_classes.LiveMediaHelper;
import com.daltador.alive.models.sort_model.LiveListModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveItemView extends SingleItemView {
    private TXCloudVideoView mVideoView;

    public LiveItemView(View view) {
        super(view);
        mVideoView = view.findViewById(R.id.videoView);
    }

    @Override
    public void bindData(LiveListModel data) {
        super.bindData(data);

        HomeSubModule.LiveSingleList subModule = data.getMultiItem();
        // Without a multi-item sub-module only the parent bind happens. States other than 1 and 2
        // also leave both views unchanged.
        if (null == subModule) return;

        if (data.getState() == 1) {
            mIvCover.setVisibility(View.VISIBLE);
            mVideoView.setVisibility(View.GONE);
            Glide.with(mIvCover.getContext())
                    .load(subModule.getData().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(mIvCover);

            LiveMediaHelper.getInstance().setLiveView(null);

        } else if (data.getState() == 2) {
            mIvCover.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
            // The video view is handed to the helper before liveStart is called.
            LiveMediaHelper.getInstance().setLiveView(mVideoView);
            LiveMediaHelper.getInstance().liveStart(subModule.getData().getPlay_flv());
        }
    }

    @Override
    public void bindPayloads(LiveListModel data, Object payloads) {
        // The parent handles every payload first. For payload 0, bindData then also runs the
        // parent's full bind.
        super.bindPayloads(data, payloads);

        if (payloads instanceof Integer) {
            Integer tag = (Integer) payloads;

            if (tag == 0) {
                bindData(data);
                return;
            }
            HomeSubModule.LiveSingleList subModule = data.getMultiItem();
            if (null == subModule) return;
            // Here only the cover/video switch from bindData is repeated, without the parent's
            // full bind or an early return when needUpdate declines the tag.
            if (data.needUpdate(tag, 128)) {// update state change
                if (data.getState() == 1) {
                    mIvCover.setVisibility(View.VISIBLE);
                    mVideoView.setVisibility(View.GONE);

                    Glide.with(mIvCover.getContext())
                            .load(subModule.getData().getCover())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(mIvCover);

                    LiveMediaHelper.getInstance().setLiveView(null);

                } else if (data.getState() == 2) {
                    mIvCover.setVisibility(View.GONE);
                    mVideoView.setVisibility(View.VISIBLE);
                    LiveMediaHelper.getInstance().setLiveView(mVideoView);
                    LiveMediaHelper.getInstance().liveStart(subModule.getData().getPlay_flv());
                }
            }
        }
    }
}
