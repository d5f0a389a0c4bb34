/*
 * Lists a user's cars using the avatar-frame item layout. convert writes the validity period,
 * shows the car image only when a car object exists, and shows the in-use label only on the car
 * that is in use.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.CarListModule;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterUserCarList extends BaseQuickAdapter<CarListModule.ListBean, BaseViewHolder> {

    public AdapterUserCarList(List<CarListModule.ListBean> data) {
        super(R.layout.layout_avatar_frame_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CarListModule.ListBean listBean) {
        baseViewHolder.setText(R.id.tvExpire, String.format(
                ContextHelper.getString(R.string.valid_period), listBean.getExpire()));

        ImageView imageView = baseViewHolder.getView(R.id.ivImage);
        // A null car hides the image view. A car whose image string is empty keeps the view
        // visible but starts no load.
        if (listBean.getCar() != null) {
            imageView.setVisibility(View.VISIBLE);
            // When the path is empty no load is started, so the view keeps whatever drawable the
            // recycled row last showed.
            if (!TextUtils.isEmpty(listBean.getCar().getImage())) {
                Glide.with(imageView.getContext()).load(listBean.getCar().getImage()).into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // In BaseViewHolder, setGone(id, true) makes the view visible and false makes it gone. As
        // a result, the in-use label appears only on the row where is_use is set.
        if (listBean.isIs_use()) {
            baseViewHolder.setGone(R.id.tvUse, true);
            baseViewHolder.setText(R.id.tvUse, ContextHelper.getString(R.string.in_use));
        } else {
            baseViewHolder.setGone(R.id.tvUse, false);
        }
    }
}
