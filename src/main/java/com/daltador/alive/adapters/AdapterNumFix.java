/*
 * Multi-type list of preset numbers. An entry with a real number shows that number and its label
 * in the normal layout. An entry whose num is -1 switches to the "none" layout and shows the
 * customize text.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.R;

import java.util.List;

public class AdapterNumFix extends BaseMultiItemQuickAdapter<AdapterNumFix.NumFixInfo, BaseViewHolder> {
    public AdapterNumFix(List<NumFixInfo> data) {
        super(data);
        addItemType(NumFixInfo.NORMAL, R.layout.layout_num_fix_item);
        addItemType(NumFixInfo.NONE, R.layout.layout_num_fix_none_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumFixInfo item) {
        // The view type comes from NumFixInfo.getItemType, so it matches the layout registered in
        // the constructor.
        switch (helper.getItemViewType()) {
            case NumFixInfo.NORMAL:
                // Appending "" turns the int into the text shown.
                helper.setText(R.id.tvNum, item.getNum() + "");
                helper.setText(R.id.tvValue, item.getText());
                break;
            case NumFixInfo.NONE:
                helper.setText(R.id.tvText, mContext.getResources().getString(R.string.customize));
                break;
            default:
                break;
        }
    }

    /**
     * List entry whose num picks its layout and whose text is the label shown next to the number.
     */
    public static class NumFixInfo implements MultiItemEntity {
        public static final int NORMAL = 1;
        public static final int NONE = 2;
        private int num;
        private String text;

        public NumFixInfo(int num, String text) {
            this.num = num;
            this.text = text;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public int getItemType() {
            // Only exactly -1 maps to NONE; any other negative value still renders as NORMAL, so
            // -5 would show "-5".
            return num == -1 ? NONE : NORMAL;
        }
    }
}
