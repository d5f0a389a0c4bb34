/*
 * Shows a user's received gifts as rows with the gift image, the day it was received and its
 * count, plus a tag icon chosen from the gift id.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.chat.helpers.DateHelper;

import java.util.List;

public class AdapterGiftDetail extends BaseQuickAdapter<UserGiftModule.ListBean, BaseViewHolder> {
    public AdapterGiftDetail(List<UserGiftModule.ListBean> data) {
        super(R.layout.layout_user_achievements, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGiftModule.ListBean item) {
        Glide.with(mContext).load(item.getGift_image()).into((ImageView) helper.getView(R.id.ivImage));
        // In this library setGone with true makes the view visible, so the date and the count are
        // shown in every row.
        helper.setGone(R.id.tvInfo, true);
        helper.setText(R.id.tvInfo, DateHelper.formatDay(item.getDateline()));
        helper.setGone(R.id.tvCount, true);
        helper.setText(R.id.tvCount, String.valueOf(item.getGift_number()));
        String giftId = String.valueOf(item.getGift_id());
        // The tag shows only when the decimal text of the gift id starts with the digit 2: 2051
        // shows it and 1051 does not, and a negative id starts with '-' and does not.
        helper.setGone(R.id.ivTag, giftId.charAt(0) == '2');
    }


}
