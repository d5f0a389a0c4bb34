/*
 * Shows the gift picker grid, highlighting the selected gift with a scale animation and
 * background, and showing either its price or the count of free gifts. selectGift keeps at most
 * one gift selected and rebinds the whole grid so animations start and stop to match the flags.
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

import java.util.List;

public class AdapterChatGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {


    public AdapterChatGift(List<ILiveGift> data) {
        super(R.layout.layout_chat_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveGift item) {
        helper.setText(R.id.txtName, item.getName());
        ImageView imageView = helper.getView(R.id.ivImage);
        // A selected gift starts the scale animation on each bind; an unselected gift cancels any
        // animation left on a recycled view.
        if (item.isSelect()) {
            imageView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.scale_gift));
        } else {
            if (imageView.getAnimation() != null) {
                imageView.getAnimation().cancel();
            }
        }
        Glide.with(mContext).load(item.getImage()).into(imageView);
        // Resource 0 clears the background on unselected gifts.
        helper.itemView.setBackgroundResource(item.isSelect() ? R.drawable.bg_chat_gift_select : 0);
        // Pack gifts show their free_number count as the price text and hide the coin icon.
        if (item.isPack()) {
            helper.setGone(R.id.ivCoin, false);
            helper.setText(R.id.txtPrice, item.getFree_number() + "");

        } else {
            ((ImageView) helper.getView(R.id.ivCoin)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
            // Modes 5 and 6 show neither a coin nor a price; every other mode shows the coin with
            // from_gold as the price.
            if (item.getMode() == 6) {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            } else if (item.getMode() == 5) {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            } else {
                helper.setGone(R.id.ivCoin, true);
                helper.setText(R.id.txtPrice, item.getFrom_gold() + "");
            }
        }
        // The mark text is shown as a tag only when it is non-empty.
        if (!TextUtils.isEmpty(item.getMark())) {
            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, item.getMark());
        } else {
            helper.setGone(R.id.tvType, false);
        }
    }

    /**
     * Deselects every gift except the one at position, whose flag is left as it is.
     */
    public void clearOther(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != position) {
                getData().get(i).setSelect(false);
            }
        }
    }

    /**
     * Toggles the gift and then clears the rest, so tapping the selected gift again leaves nothing
     * selected. For example, selecting 2 then 4 leaves only 4 selected, and selecting 2 twice
     * leaves none.
     */
    public void selectGift(int position) {
        getData().get(position).setSelect(!getData().get(position).isSelect());
        clearOther(position);
        notifyDataSetChanged();
    }
}
