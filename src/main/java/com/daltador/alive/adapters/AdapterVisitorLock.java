/*
 * Shows visitor entries as locked tiles. Rows with a positive uid hide the count and load the
 * avatar through Glide with a blur transformation, using a placeholder image while loading and on
 * error. Other rows show a count badge instead.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.help_classes.layout_transformer.BlurTransformation;

import java.util.List;

public class AdapterVisitorLock extends BaseQuickAdapter<UserVisitorModule.ListBean, BaseViewHolder> {
    public AdapterVisitorLock(List<UserVisitorModule.ListBean> data) {
        super(R.layout.layout_visitor_lock, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserVisitorModule.ListBean item) {
        if (item.getUid() > 0) {
            helper.setVisible(R.id.tvNum, false);
            Glide.with(mContext).asBitmap().load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(mContext)))
                    .into(new BitmapImageViewTarget(helper.getView(R.id.ivAvatar)));
        } else {
            helper.setVisible(R.id.tvNum, true);
            // The age field is shown as a count: anything above 99 reads "99+", and otherwise it
            // is a plus sign and the value, so 7 becomes "+7" and 150 becomes "99+".
            helper.setText(R.id.tvNum, item.getAge() > 99 ? "99+" : "+" + String.valueOf(item.getAge()));
        }
    }
}
