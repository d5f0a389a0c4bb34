/*
 * Binds claim history rows. Each row shows an avatar, a country flag, a nickname, a local time and
 * the gift name with its count. It also shows a wealth line whose source field and format string
 * depend on the type given at construction. The wealth amount is always one gift's value
 * multiplied by gift_number.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.utils.TimeFormatUtils;

import java.util.List;

public class AdapterClaimHistory extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {

    /**
     * The type is read on every bind, so a change only shows once rows are rebound.
     */
    public int type;

    public AdapterClaimHistory(List<UserGiftModule.ListBean> list, int type) {
        super(R.layout.layout_claim_history_item, list);
        this.type = type;
    }

    /**
     * This constructor takes a custom layout, which must still contain every view ID that convert
     * looks up.
     */
    public AdapterClaimHistory(int layoutResId, List<UserGiftModule.ListBean> list, int type) {
        super(layoutResId, list);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        // The avatar shows the placeholder while loading and on error; the flag below has no
        // placeholder.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        Glide.with(mContext)
                .asBitmap()
                .load(item.getFlag_circle())
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivCountry)));
        helper.setText(R.id.tvNickname, item.getNickname());
        // The dateline is shown through TimeFormatUtils.getLocalTime.
        helper.setText(R.id.tvDateline, TimeFormatUtils.getLocalTime(item.getDateline()));
        // Types 2 and 3 both read gift_from_gold, 4 and 6 both read gift_to_fukubukuro, 5 reads
        // gift_to_credits_water, and any other type reads gift_to_credits. Example: type 2 with
        // gift_from_gold 10 and gift_number 3 shows 30 in the coin format.
        if (type == 2) {//获得金币
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_coin_receive), item.getGift_from_gold() * item.getGift_number()));

        } else if (type == 3) {//好玩点(福袋)
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.awesome_points_received_format), item.getGift_from_gold() * item.getGift_number()));
        } else if (type == 4) {//发送好玩点(福袋)
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.awesome_points_format), item.getGift_to_fukubukuro() * item.getGift_number()));
        } else if (type == 5) {//attract
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm_water), item.getGift_to_credits_water() * item.getGift_number()));

        } else if (type == 6){//mission
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.points_from_event_gift_format), item.getGift_to_fukubukuro() * item.getGift_number()));
        } else {
            helper.setText(R.id.tvWealth, String.format(ContextHelper.getString(R.string.claim_list_charm), item.getGift_to_credits() * item.getGift_number()));
        }
        // The gift line fills its format with the gift name and the count.
        helper.setText(R.id.tvGift, String.format(ContextHelper.getString(R.string.send_gift_list_gift), item.getGift_name(), item.getGift_number()));
    }

}
