/*
 * Binds room admin rows from block-list records, showing avatar, nickname, gender and level. The
 * block button and the avatar are registered as child clicks for the owning screen to handle.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BlockListModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

public class AdapterRoomAdminList extends BaseQuickAdapter<BlockListModule.ListBean, BaseViewHolder> {
    public AdapterRoomAdminList(List<BlockListModule.ListBean> data) {
        super(R.layout.layout_room_admin_list_item, data);
    }

    /**
     * Loads the avatar as a bitmap resized to 52 dp square (converted to pixels). The placeholder
     * figure shows both while loading and on failure.
     */
    @Override
    protected void convert(BaseViewHolder helper, BlockListModule.ListBean item) {
        // 头像
        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));
        helper.setText(R.id.tvNickname, item.getNickname());

        // 性别
        GenderView genderView = helper.getView(R.id.viewGender);
        // GenderView draws the gender value the record provides.
        genderView.bindData(item.getGender());

        // 等级
        LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
        // LiveLevelLayout is initialised with the record's grade on every bind.
        viewLevel.init(item.getGrade());

        // Taps on tvBlock and ivAvatar go to the adapter's item-child click listener along with
        // this row's position.
        helper.addOnClickListener(R.id.tvBlock);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
