/*
 * Shows a draggable grid of picked images for upload. An entry with an empty URL is the add slot,
 * and any other entry is a local file with a delete button and an upload progress bar while its
 * status is 1. Tapping delete hands the item and its current position to the listener set with
 * setOnItemClickListener; the adapter itself removes nothing.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.ImageAddInfo;
import com.github.siyamed.shapeimageview.RoundedImageView;

import java.util.List;

public class AdapterAuditImageAdd extends BaseItemDraggableAdapter<ImageAddInfo, BaseViewHolder> {

    
    public AdapterAuditImageAdd(List<ImageAddInfo> data) {
        super(R.layout.layout_audit_image_add_item, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ImageAddInfo item) {
        // Add slot: the upload placeholder shows, the image is GONE, and delete is INVISIBLE so it
        // keeps its space.
        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setGone(R.id.picturesUpload, true);
            helper.setGone(R.id.ivImage, false);
            helper.setVisible(R.id.ivDelete, false);
        } else {
            helper.setGone(R.id.picturesUpload, false);
            helper.setGone(R.id.ivImage, true);
            Glide.with(mContext)
                    .load("file://" + item.getUrl())
                    .centerCrop()
                    .into((RoundedImageView) helper.getView(R.id.ivImage));
            helper.setVisible(R.id.ivDelete, true);
        }

        //上传进度
        if (item.getStatus() == 1) {
            helper.setGone(R.id.videoProgress, true);

            ProgressBar progressBar = helper.getView(R.id.videoProgress);
            // Progress is a fraction scaled to the bar's integer units, e.g. 0.42 becomes 42.
            progressBar.setProgress((int) (item.getProgress() * 100.0F));

        } else {
            helper.setGone(R.id.videoProgress, false);
        }

        //删除图片
        helper.getView(R.id.ivDelete).setOnClickListener(v -> {
            if (mClickListener != null) {
                mClickListener.onItemClick(helper.getAdapterPosition(), item);
            }
        });
    }



    @Override
    public int getItemViewType(int position) {
        // A null item and an entry with an empty URL both map to TYPE_ADD.
        if (getItem(position) == null){
            return TYPE_ADD;
        }
        return !TextUtils.isEmpty(getItem(position).getUrl()) ? TYPE_IMAGE : TYPE_ADD;
    }


    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_ADD = 2;

    /**
     * Null until set; delete taps do nothing without it.
     */
    private OnItemClickListener mClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        mClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ImageAddInfo item);
    }
}
