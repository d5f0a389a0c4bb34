/*
 * Shows the report images the user has picked, loaded from local file paths. An empty string marks
 * the add-image slot, which shows the add icon and no delete button.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class AdapterReportImageAdd extends BaseQuickAdapter<String, BaseViewHolder> {
    public AdapterReportImageAdd(List<String> data) {
        super(R.layout.layout_moment_image_add_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.ivImage);
        if (TextUtils.isEmpty(item)) {
            ivImage.setImageResource(R.drawable.ic_moment_image_add);
            helper.setVisible(R.id.ivDelete, false);
        } else {
            Glide.with(mContext).load("file://" + item).centerCrop().into(ivImage);
            helper.setVisible(R.id.ivDelete, true);
        }
        // Deleting removes the tapped row and appends an empty slot. The list length stays the
        // same, and an add slot is placed at the end.
        helper.getView(R.id.ivDelete).setOnClickListener(v -> {
            remove(helper.getAdapterPosition());
            addData("");
        });
    }
}
