/*
 * Binds club user avatars into a list with one circular image per row. Each row ends in one of
 * three avatar states, picked from the item's avatar value.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IClubUser;

import java.util.List;

public class AdapterClubDetailUsers extends BaseQuickAdapter<IClubUser, BaseViewHolder> {

    public AdapterClubDetailUsers(@Nullable List<IClubUser> data) {
        super(R.layout.layout_club_detail_users_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IClubUser item) {

        // There are three cases. A null avatar clears the image with resource 0, and an empty
        // string shows the circle placeholder. Any other value is loaded by Glide and cropped to a
        // circle, with the same placeholder shown while loading or on failure.
        if (item.getAvatar() != null) {
            if (!TextUtils.isEmpty(item.getAvatar())) {
                ImageView imageView = helper.getView(R.id.ivAvatar);
                Glide.with(mContext).load(item.getAvatar()).circleCrop()
                        .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                        .error(R.drawable.ic_head_portrait_placeholder_circle).into(imageView);

            } else {
                helper.setImageResource(R.id.ivAvatar, R.drawable.ic_head_portrait_placeholder_circle);
            }
        } else {
            helper.setImageResource(R.id.ivAvatar, 0);
        }

    }
}
