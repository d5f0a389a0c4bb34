/*
 * Binds club streamer rows: the avatar inside a frame scaled to 0.75, gender badge, country flag
 * and nickname. A charms count shows only when the host marks the list as its own, and a live icon
 * shows only while the streamer is broadcasting. The isSelf flag is shared by all rows and read at
 * bind time. Taps on the live icon go to the host's child-click listener.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubStreamersModule;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

/**
 * @describe 主播列表
 */

public class AdapterClubStreams extends BaseQuickAdapter<ClubStreamersModule.ListBean, BaseViewHolder> {
    /**
     * Set through setIsSelf; true shows the charms value and its label on every row.
     */
    private boolean isSelf;


    public AdapterClubStreams(List<ClubStreamersModule.ListBean> data) {
        super(R.layout.layout_club_streamer_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubStreamersModule.ListBean item) {
        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
        // getView returns null when the layout lacks this id, and binding then skips the frame.
        if (avatarFrameView != null) {
            avatarFrameView.setAvatarScale(0.75f);
            avatarFrameView.bindData(item.getAvatar(), null, null);
        }

        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.bindData(item.getUser().getGender());
        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
        // setGone with true means visible, so both views appear only when isSelf is true and are
        // GONE otherwise.
        helper.setGone(R.id.tvCharms, isSelf);
        helper.setGone(R.id.tvCharmsLabel, isSelf);
        helper.setText(R.id.tvCharms, StringUtils.formatNumberSplitDot(item.getUser().getFamily_credits()));
        if (item.isIs_open()) {
            helper.getView(R.id.ivLiveIcon).setVisibility(View.VISIBLE);
            // The same CenterCrop applies to static bitmaps and, wrapped in
            // WebpDrawableTransformation, to animated WebP frames; optionalTransform skips any
            // resource type it cannot handle instead of failing.
            CenterCrop centerCrop = new CenterCrop();
            Glide.with(mContext)
                    .load(R.drawable.ic_club_streamer_live_new)
                    .optionalTransform(centerCrop)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                    .into((ImageView) helper.getView(R.id.ivLiveIcon));
        } else {
            // Hiding the icon here keeps a recycled row that showed a live streamer from showing
            // it for an offline one.
            helper.getView(R.id.ivLiveIcon).setVisibility(View.GONE);
        }
        // Registered on every row, but a GONE icon cannot be tapped, so clicks arrive only from
        // live streamers.
        helper.addOnClickListener(R.id.ivLiveIcon);
    }

    /**
     * Does not refresh rows already shown; call it before data arrives or notify the adapter
     * afterwards.
     */
    public void setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }
}
