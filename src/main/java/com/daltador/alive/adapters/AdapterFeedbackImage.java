/*
 * Shows feedback image tiles from FeedbackImageInfo entries. isUpload picks the source: the local
 * path when true, the remote url when false. An entry whose chosen source is empty shows an
 * add-image tile instead. The delete button appears when the entry has a path or a url, and its
 * taps go to the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;

import java.util.List;

public class AdapterFeedbackImage extends BaseQuickAdapter<AdapterFeedbackImage.FeedbackImageInfo, BaseViewHolder> {

    public AdapterFeedbackImage(List<FeedbackImageInfo> data) {
        super(R.layout.layout_feed_back_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackImageInfo item) {
        // BaseViewHolder.setGone treats its flag as "visible", so the progress view shows exactly
        // while isUpload is true.
        helper.setGone(R.id.progress, item.isUpload());
        // The delete button shows only when a path or url exists. An entry with both empty, such
        // as an add tile, gets no delete.
        helper.setGone(R.id.ivDelete, !TextUtils.isEmpty(item.getPath()) || !TextUtils.isEmpty(item.getUrl()));
        if (item.isUpload()) {
            // Example: ("", "", true) shows the add tile with progress visible and no delete. ("",
            // "/a.jpg", true) loads the local file.
            if (!TextUtils.isEmpty(item.getPath())) {
                Glide.with(mContext)
                        .load(item.getPath())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                Glide.with(mContext).load(R.drawable.ic_moment_image_add).into((ImageView) helper.getView(R.id.ivImage));
            }
        } else {
            if (!TextUtils.isEmpty(item.getUrl())) {
                Glide.with(mContext)
                        .load(item.getUrl())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into((ImageView) helper.getView(R.id.ivImage));
            } else {
                // When not uploading and the url is empty, the add-image drawable is shown; the
                // path is not consulted.
                Glide.with(mContext).load(R.drawable.ic_moment_image_add).into((ImageView) helper.getView(R.id.ivImage));
            }
        }
        // Registering the id lets taps on delete reach the OnItemChildClickListener along with the
        // row position.
        helper.addOnClickListener(R.id.ivDelete);
    }

    /**
     * A mutable holder: url and path are both optional, and isUpload decides which one convert
     * reads.
     */
    public static class FeedbackImageInfo {
        private String url;
        private String path;
        private boolean isUpload;

        public FeedbackImageInfo(String url, String path, boolean isUpload) {
            this.url = url;
            this.path = path;
            this.isUpload = isUpload;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isUpload() {
            return isUpload;
        }

        public void setUpload(boolean upload) {
            isUpload = upload;
        }
    }
}
