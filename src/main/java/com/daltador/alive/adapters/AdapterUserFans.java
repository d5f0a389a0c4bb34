/*
 * Lists followers. convert loads the avatar and country flag with Glide, sets the nickname and the
 * gender/age badge, and chooses the following or follow icon from is_follow. The mode set through
 * setType decides whether that follow action appears, and taps on it reach the child-click
 * listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserFollowingModule;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterUserFans extends BaseQuickAdapter<UserFollowingModule.ListBean, BaseViewHolder> {

    /**
     * Mode read on each bind: 0 shows viewAction and any other value hides it. setType does not
     * refresh the list, so set the mode before rows are bound or call a notify method afterwards.
     */
    private int type;

    public AdapterUserFans(List<UserFollowingModule.ListBean> data) {
        super(R.layout.layout_follower_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFollowingModule.ListBean item) {

        helper.setGone(R.id.viewAction, type == 0);

        // The avatar loads as a bitmap into a BitmapImageViewTarget. The portrait placeholder
        // shows while it loads and if the load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.imgAva)));

        Glide.with(mContext).load(item.getFlag_circle())
                .into(new DrawableImageViewTarget((ImageView) helper.getView(R.id.imgNationality)));

        helper.setText(R.id.txtName, item.getNickname());

        ((GenderView) helper.getView(R.id.genderView)).bindData(item.getGender(), item.getAge());

        ((ImageView) helper.getView(R.id.ivAction)).setImageResource(item.isIs_follow() ? R.drawable.ic_following : R.drawable.ic_follow);

        // Taps on viewAction go to the OnItemChildClickListener rather than the row click.
        helper.addOnClickListener(R.id.viewAction);

    }

    public void setType(int type) {
        this.type = type;
    }

}
