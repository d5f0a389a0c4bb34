/*
 * Renders selectable label tags as list or grid items. Each item shows the tag's name, a
 * background and text color chosen from its selection state and an adapter-wide limit flag, and an
 * optional icon loaded through Glide. The two constructors differ only in the item layout they
 * pass to the base adapter. Calling setIsMax does not refresh anything, so only rows bound
 * afterwards pick up the new look.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserLabelModule;

import java.util.List;

public class AdapterProfileEditTag extends BaseQuickAdapter<UserLabelModule.SubConfig, BaseViewHolder> {

    private boolean isGridLayout = false;
    /**
     * When true, unselected tags get the limit background and a different text color; selected
     * tags look the same either way.
     */
    private boolean isMax = false;

    public AdapterProfileEditTag(List<UserLabelModule.SubConfig> items) {
        super(R.layout.layout_profile_tag_edit_item, items);
        this.isGridLayout = false;
    }

    public AdapterProfileEditTag(List<UserLabelModule.SubConfig> items, boolean isGridLayout) {
        super(R.layout.layout_profile_tag_edit_large_item, items);
        this.isGridLayout = isGridLayout;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabelModule.SubConfig item) {
        TextView tvItem = helper.getView(R.id.tvItem);
        tvItem.setText(item.getSubLabelName());
        // Selection is checked before the limit flag, so with isMax set a selected tag keeps its
        // normal look and only unselected tags change.
        if (item.isSelected()) {
            helper.itemView.setBackgroundResource(R.drawable.shape_bg_tag_edit_item_selected);
            tvItem.setTextColor(0xFF464646);
        } else {
            if (isMax) {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_tag_edit_item_unselected_max);
                tvItem.setTextColor(0xFF999999);
            } else {
                helper.itemView.setBackgroundResource(R.drawable.shape_bg_tag_edit_item_unselected);
                tvItem.setTextColor(0xFF464646);
            }
        }

        ImageView imageView = helper.getView(R.id.ivImage);
        // The icon view is optional in the layout; when getView finds none, both branches are
        // skipped.
        if (imageView != null && item.getSubLabelIcon() != null) {
            Glide.with(imageView.getContext())
                    .load(item.getSubLabelIcon())
                    .error(R.drawable.ic_placeholder)
                    .into(imageView);
        } else if (imageView != null) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(null);
        }
    }


    public void setIsMax(boolean is) {
        this.isMax = is;
    }

}
