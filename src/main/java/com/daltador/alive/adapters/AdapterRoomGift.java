/*
 * Renders the room gift grid and keeps at most one gift selected. convert draws each gift: a
 * scaling animation and highlight background when selected, a lock overlay when not usable, and a
 * price area that depends on whether the gift comes from the backpack and on its mode. selectGift
 * flips one entry's flag, clears all others, then rebinds the whole list so animations and
 * backgrounds follow the new state.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

/**
 * 房间礼物
 */

public class AdapterRoomGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {


    public AdapterRoomGift(List<ILiveGift> data) {
        super(R.layout.layout_room_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveGift item) {
        helper.setText(R.id.txtName, item.getName());

        ImageView ivImage = (ImageView) helper.getView(R.id.ivImage);

        if (item.isSelect()) {
            ivImage.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_gift));
        } else {
            // A recycled view may still carry the animation started for a previously selected
            // gift, so it is cancelled here.
            if (ivImage.getAnimation() != null) {
                ivImage.getAnimation().cancel();
            }
        }

        if (!item.isIs_usable()) {
            helper.setGone(R.id.viewLock, true);
            helper.setGone(R.id.ivLock, true);
        } else {
            helper.setGone(R.id.viewLock, false);
            helper.setGone(R.id.ivLock, false);
        }

        helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_chat_gift_select : 0);

        // Backpack gifts show their free count without the coin icon; other gifts show the coin
        // and from_gold unless the mode is 5 or 6, which hide the coin and leave the price empty.
        if (item.isPack()) {
            helper.setGone(R.id.ivCoin, false);
            helper.setText(R.id.txtPrice, item.getFree_number() + "");
        } else {
            ImageView coinView = helper.getView(R.id.ivCoin);
            coinView.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
            if (item.getMode() == 6) {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            } else if (item.getMode() != 5) {
                helper.setGone(R.id.ivCoin, true);
                helper.setText(R.id.txtPrice, item.getFrom_gold() + "");
            } else {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            }
        }


        // This block runs after the price block, so for mode -1 the name overwrites any price
        // text; a non-backpack mode -1 gift still keeps the coin icon that was made visible above.
        if (item.getMode() == -1) {
            Glide.with(mContext).load(R.drawable.ic_mysterious_avatar).into(ivImage);
            helper.setText(R.id.txtPrice, item.getName() + "");
            if (item.isIs_noble()) {
                helper.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_pink19));
            } else {
                helper.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_white));
            }
        } else {
            Glide.with(mContext).load(item.getImage()).into(ivImage);
            helper.setTextColor(R.id.txtPrice, ContextHelper.getColor(R.color.lrp_white));
        }

        if (!TextUtils.isEmpty(item.getMark())) {
            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, item.getMark());
        } else {
            helper.setGone(R.id.tvType, false);
        }
    }

    public void clearOther(int selectPosition) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != selectPosition) {
                getData().get(i).setSelect(false);
            }
        }
    }

    /**
     * Example: with gift 2 selected, tapping 2 clears it and leaves none selected; tapping 4
     * instead selects 4 and clearOther unsets 2.
     */
    public void selectGift(int position) {
        getData().get(position).setSelect(!getData().get(position).isSelect());
        clearOther(position);
        notifyDataSetChanged();
    }
}
