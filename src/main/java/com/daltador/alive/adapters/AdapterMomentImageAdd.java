/*
 * Drives the draggable image picker used when composing a moment. An item with an empty URL is
 * drawn as the add button, and an item with a URL is drawn as a local file preview with a delete
 * button. An optional upload percentage is shown while the item's status is 1. The delete handler
 * removes the item, then adjusts the list so an empty add item reappears when eight filled images
 * remain.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.ImageAddInfo;

import java.util.List;
import java.util.Locale;

/**
 * 发布时刻的图片添加适配器
 */

public class AdapterMomentImageAdd extends BaseItemDraggableAdapter<ImageAddInfo, BaseViewHolder> {
    public AdapterMomentImageAdd(List<ImageAddInfo> data) {
        super(R.layout.layout_moment_image_add_item, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, ImageAddInfo item) {
        //没有图片时显示添加按钮
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.ivUploadImage, true);
            helper.setGone(R.id.ivImage, false);
            ((ImageView) helper.getView(R.id.ivUploadImage)).setImageResource(R.drawable.ic_moment_image_add);
            helper.setVisible(R.id.ivDelete, false);
        }
        else {
            helper.setGone(R.id.ivUploadImage, false);
            helper.setGone(R.id.ivImage, true);
            //设置图片
            Glide.with(mContext)
                    .load("file://" + item.getUrl())
                    .centerCrop()
                    .into((ImageView) helper.getView(R.id.ivImage));
            helper.setVisible(R.id.ivDelete, true);
        }
        if (item.getStatus() == 1) {
            helper.setGone(R.id.tvProgress, true);
            // The progress value is a fraction, so 0.256 displays as "25.6%". Locale.US keeps the
            // decimal point a dot in every locale.
            helper.setText(R.id.tvProgress, String.format(Locale.US, "%.1f%%", item.getProgress() * 100));

        }
        else {
            helper.setGone(R.id.tvProgress, false);
        }
        //点击删除事件
        helper.getView(R.id.ivDelete).setOnClickListener(view -> {
            //移除自己
            remove(helper.getAdapterPosition());

            //如果只剩一项，就把它也移除
            if (getItemCount() == 1) {
                // If only one item is left after the delete, it is removed as well, leaving the
                // list empty.
                remove(0);
            }

            //如果数量只有8个了并且最后一个不为空，添加一个空项用于添加图片
            if (getItemCount() == 8 && !TextUtils.isEmpty(getItem(7).getUrl())) {
                addData(new ImageAddInfo());
            }

        });
    }

    @Override
    public int getItemViewType(int position) {
        // A null item and an item without a URL both count as type 2, the add slot; items with
        // images are type 1.
        if (getItem(position) == null) {
            return 2;
        }
        return TextUtils.isEmpty(getItem(position).getUrl()) ? 2 : 1;
    }
}
