/*
 * Binds gift grid cells: name, image, selection state and animation, lock overlay, fan-level
 * badge, price or pack count, and a discount badge. Selection is stored on the gift items
 * themselves. selectGift toggles one item, clears all others and redraws, so at most one item is
 * selected after each call. The LiveModule and tagId given at construction decide whether the
 * luxury discount badge and discounted price appear. Each branch sets every view it touches in
 * both states, because BaseQuickAdapter reuses holders.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterLiveGift extends BaseQuickAdapter<ILiveGift, BaseViewHolder> {
    /**
     * Compared with 14 to decide whether the luxury discount applies to this grid.
     */
    private int tagId;
    //折扣专有礼物
    private LiveModule module;

    public AdapterLiveGift(List<ILiveGift> data,LiveModule module,int tagId) {
        super(R.layout.layout_live_gift_item, data);
        this.module =module;
        this.tagId = tagId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveGift item) {
        TextView txtName = helper.getView(R.id.txtName);
        txtName.setText(item.getName());
        txtName.setSelected(item.isSelect());

        //用户选中的礼物的数量
        ImageView ivImage = helper.getView(R.id.ivImage);
        // Selected cells restart the scale animation on every bind. The count badge is shown only
        // when the count is above zero, but its text is set either way.
        if (item.isSelect()) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_gift);
            ivImage.startAnimation(animation);
            helper.setGone(R.id.tvCount, item.getSelect_num() > 0);
            helper.setText(R.id.tvCount, "x" + item.getSelect_num());
        } else {
            // Cancels any animation left on a reused image so that unselected cells stay still.
            if (ivImage.getAnimation() != null) {
                ivImage.getAnimation().cancel();
            }
            helper.setGone(R.id.tvCount, false);
        }
        //是否开启特权
        if (!item.isIs_usable()) {
            // Unusable gifts get both the lock overlay and the lock icon.
            helper.setGone(R.id.viewLock, true);
            helper.setGone(R.id.ivLock, true);
        } else {
            helper.setGone(R.id.viewLock, false);
            helper.setGone(R.id.ivLock, false);
        }

        //特权的粉丝等级
        if (item.getFans_lv_from() > 0) {
            helper.setGone(R.id.tvTypeLevel, true);
            helper.setText(R.id.tvTypeLevel, "Lv." + item.getFans_lv_from());
        } else {
            helper.setGone(R.id.tvTypeLevel, false);
        }

        //如果mode==-1,则是神秘礼物
        if (item.getMode() == -1) {
            Glide.with(mContext).load(R.drawable.ic_mysterious_avatar).into(ivImage);

            //如果是贵族添加字体颜色
            if (item.isIs_noble()) {
                helper.setTextColor(R.id.txtName, ContextHelper.getColor(R.color.lrp_pink19));
            } else {
                helper.setTextColor(R.id.txtName, ContextHelper.getColor(R.color.lrp_white));
            }
        } else {
            Glide.with(mContext)
                    .load(item.getImage())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(ivImage);
            // Regular gifts always use this fixed ARGB color for their name, so noble coloring
            // applies only to mysterious gifts.
            helper.setTextColor(R.id.txtName, 0xFF9B91BE);
        }

        ImageView ivSelect = helper.getView(R.id.ivSelect);
        if (item.isSelect()) {
            ivSelect.setVisibility(View.VISIBLE);
            Glide.with(ivSelect.getContext()).load(R.drawable.bg_live_gift_select).into(ivSelect);
        } else {
            ivSelect.setVisibility(View.GONE);
        }

        //mode为5时不显示价格
        if (item.isPack()) {
            // Pack gifts hide the coin, show the not-for-sale text and display their free count,
            // for example "x3" for three.
            helper.setGone(R.id.ivCoin, false);
            helper.setText(R.id.txtPrice, mContext.getString(R.string.gift_item_not_buy));

            helper.setGone(R.id.tvType, true);
            helper.setText(R.id.tvType, "x" + item.getFree_number());
        } else {
            ((ImageView) helper.getView(R.id.ivCoin)).setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hellopal_coin));
            // Mode 5 gifts hide both the coin and the price text. Other gifts show the base price
            // from getFrom_gold.
            if (item.getMode() != 5) {
                helper.setGone(R.id.ivCoin, true);
                helper.setText(R.id.txtPrice, item.getFrom_gold() + "");
            } else {
                helper.setGone(R.id.ivCoin, false);
                helper.setText(R.id.txtPrice, "");
            }

            if (!TextUtils.isEmpty(item.getMark())) {
                helper.setGone(R.id.tvType, true);
                helper.setText(R.id.tvType, item.getMark());
            } else {
                helper.setGone(R.id.tvType, false);
            }
        }

        // Mysterious gifts hide the price text regardless of what the branches above set.
        if (item.getMode() == -1){
            helper.setGone(R.id.txtPrice,false);
        }else {
            helper.setGone(R.id.txtPrice,true);
        }



        ControlTextView txtDiscountFlag = helper.getView(R.id.txtDiscountFlag);
        // Applies only when a module is present, its luxury discount is within its discount time,
        // and tagId is 14.
        if (module !=null&&module.getLuxuryDiscount() != null
                &&module.getLuxuryDiscount().isLuxuryInDiscountTime()&&tagId==14){
            txtDiscountFlag.setVisibility(View.VISIBLE);
            // The badge shows the factor as a truncated percentage, so 0.85 gives "85%". The price
            // becomes from_gold times the factor cast to int, so 1000 at 0.85 gives 850. A zero
            // factor leaves the price text set earlier.
            txtDiscountFlag.setText((int)(module.getLuxuryDiscount().getDiscount()*100)+"%");
            if (module.getLuxuryDiscount().getDiscount()!=0){
                helper.setText(R.id.txtPrice,(int)(item.getFrom_gold()*module.getLuxuryDiscount().getDiscount())+"");
            }

        }else {
            txtDiscountFlag.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the selection on every item except the one at position. It does not redraw by itself.
     */
    public void clearOther(int position) {
        for (int i = 0; i < getData().size(); i++) {
            if (i != position) {
                getData().get(i).setSelect(false);
            }
        }
    }

    public void selectGift(int position) {
        // Because this toggles, tapping the selected gift again deselects it and leaves nothing
        // selected.
        getData().get(position).setSelect(!getData().get(position).isSelect());
        clearOther(position);
        notifyDataSetChanged();
    }
}
