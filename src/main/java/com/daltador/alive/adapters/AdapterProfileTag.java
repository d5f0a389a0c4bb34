/*
 * Binds profile tag items into a list: each row shows the tag's sub-label name, and the item's
 * parent label id picks a matching background and icon. The list library calls convert once per
 * row that needs binding and reuses view holders as the list scrolls.
 */
package com.daltador.alive.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserLabelModule;

import java.util.List;

public class AdapterProfileTag extends BaseQuickAdapter<UserLabelModule.SubConfig, BaseViewHolder> {

    public AdapterProfileTag(List<UserLabelModule.SubConfig> data) {
        // Every row is inflated from the single tag item layout, and the given list becomes the
        // adapter's data.
        super(R.layout.layout_profile_tag_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, UserLabelModule.SubConfig item) {
        ((TextView) helper.getView(R.id.tvItem)).setText(item.getSubLabelName());
        // The parent id picks a paired background shape and icon, so ids 1 to 5 each give one
        // consistent scheme, e.g. id 3 gets shape 3 and icon 3. Any other id matches no case, and
        // the row keeps whatever background and icon its view last had.
        int parentLabelId = item.getParentLabelId();
        switch (parentLabelId) {
            case 1:
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.shape_bg_tag_item_show_1);
                helper.setImageResource(R.id.ivTagIcon, R.drawable.img_personal_tag_1);
                break;
            case 2:
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.shape_bg_tag_item_show_2);
                helper.setImageResource(R.id.ivTagIcon, R.drawable.img_personal_tag_2);
                break;
            case 3:
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.shape_bg_tag_item_show_3);
                helper.setImageResource(R.id.ivTagIcon, R.drawable.img_personal_tag_3);
                break;
            case 4:
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.shape_bg_tag_item_show_4);
                helper.setImageResource(R.id.ivTagIcon, R.drawable.img_personal_tag_4);
                break;
            case 5:
                helper.setBackgroundRes(R.id.viewRoot, R.drawable.shape_bg_tag_item_show_5);
                helper.setImageResource(R.id.ivTagIcon, R.drawable.img_personal_tag_5);
                break;
        }
    }
}
