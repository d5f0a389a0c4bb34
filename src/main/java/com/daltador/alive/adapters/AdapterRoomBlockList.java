package com.daltador.alive.adapters;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

/**
 * 直播间屏蔽名单列表适配器
 */
public class AdapterRoomBlockList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {
    public AdapterRoomBlockList(List<BlockListModule.ListBean> data) {
        super(R.layout.layout_room_block_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {
        //setting中包含神秘人状态 为null时按神秘人显示
        if (item.getSetting() != null && item.getSetting().isIs_mysterious() == false) {
            // Loads at a fixed 52dp square, so the bitmap is decoded at display size whatever the
            // source size; failures fall back to the placeholder.
            Glide
                    .with(mContext)
                    .asBitmap()
                    .load(item.getAvatar())
                    .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
            helper.setText(R.id.tvNickname, item.getNickname());
        } else {
            // Used when setting is null or is_mysterious is true, so a missing setting hides
            // identity instead of exposing it. Any pending Glide request from the other branch is
            // cleared first, so a recycled row cannot receive an earlier avatar.
            Glide.with(mContext).clear((View) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        }

        ((GenderView) helper.getView(R.id.viewGender)).bindData(item.getGender());
        // Clicks on block and avatar go to the adapter's child click listener, which must tell
        // them apart by view id.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
