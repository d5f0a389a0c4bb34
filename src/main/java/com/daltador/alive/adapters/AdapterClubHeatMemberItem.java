/*
 * Binds one member avatar URL per slot in the club heat strip. A null entry clears the slot's
 * image instead of starting a load.
 */
package com.daltador.alive.adapters;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterClubHeatMemberItem extends BaseQuickAdapter<String, BaseViewHolder> {


    public AdapterClubHeatMemberItem(@Nullable List<String> data) {
        super(R.layout.layout_club_heat_member_item, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Only adapter position 0 passes true here, so viewItem's visibility in the first slot
        // differs from every other slot.
        helper.setGone(R.id.viewItem, helper.getAdapterPosition() == 0);

        CircleImageView imageView = helper.getView(R.id.avatarView);

        if (item != null) {
            Glide.with(mContext).load(item)
                    .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                    .error(R.drawable.ic_head_portrait_placeholder_circle)
                    .into(imageView);
        } else {
            imageView.setImageResource(0);
        }

    }
}
