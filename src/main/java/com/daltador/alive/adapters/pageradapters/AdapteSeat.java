/*
 * BaseQuickAdapter for seat rows. The row at position 0 shows the SeatModule's avatar and an
 * animated audio drawable. Every other row shows the empty-seat layout instead. Both layouts get
 * their visibility set on each bind, because recycled rows can move between the two cases.
 */
package com.daltador.alive.adapters.pageradapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.SeatModule;
import com.tencent.qcloud.tuicore.TUIRouter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapteSeat extends BaseQuickAdapter<SeatModule, BaseViewHolder> {

    public AdapteSeat(List<SeatModule> data) {
        super(R.layout.layout_seat_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,  SeatModule item) {
        LinearLayout llSeat = helper.getView(R.id.llSeat);
        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);
        FrameLayout flAvatar = helper.getView(R.id.flAvatar);
        ImageView ivAudioAnim = helper.getView(R.id.ivAudioAnim);
        // The position alone decides which layout is shown; item data is read only for position 0.
        int position = helper.getPosition();
        if (position == 0) {
            llSeat.setVisibility(View.GONE);
            flAvatar.setVisibility(View.VISIBLE);
            // The avatar is loaded as a bitmap using the TUIRouter context, with the placeholder
            // shown while loading and on error.
            Glide.with(TUIRouter.getContext()).asBitmap()
                    .load(item.getImg())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new BitmapImageViewTarget(ivAvatar));
            // One CenterCrop is applied directly and also wrapped for WebpDrawable. The drawable
            // is cropped the same way whether it decodes as a static image or as an animated WebP.
            CenterCrop centerCrop = new CenterCrop();
            Glide.with(ivAudioAnim.getContext())
                    .load(R.drawable.ic_video_chat_audio_anim)
                    .optionalTransform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into(ivAudioAnim);

        } else {
            // Other rows only hide the avatar frame; no new image is loaded into it.
            llSeat.setVisibility(View.VISIBLE);
            flAvatar.setVisibility(View.GONE);
        }

    }

}
