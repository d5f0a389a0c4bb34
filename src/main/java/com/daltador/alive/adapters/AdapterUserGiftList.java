/*
 * Shows gifts from the user's pack. Each row has the gift image and its free count.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PackGiftListModule;

import java.util.List;

public class AdapterUserGiftList extends BaseQuickAdapter<PackGiftListModule.ListBean, BaseViewHolder> {

    public AdapterUserGiftList(List<PackGiftListModule.ListBean> data) {
        super(R.layout.layout_user_gift_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PackGiftListModule.ListBean listBean) {

        // The count is prefixed with "x", so a free_number of 3 displays "x3". The tvExpire view
        // holds this count.
        baseViewHolder.setText(R.id.tvExpire, "x" + listBean.getFree_number());
        ImageView imageView = baseViewHolder.getView(R.id.ivImage);
        Glide.with(mContext).load(listBean.getImage()).into(imageView);

    }

}
