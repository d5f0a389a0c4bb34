/*
 * Numeric keypad adapter in which every key uses the same item layout. Each entry's num sets its
 * role: non-negative values are digit keys, -2 is a delete key and -1 is a back key. convert sets
 * text size, weight and label for each role. When type is 2 it also applies a color scheme; other
 * type values keep the color from the layout.
 */
package com.daltador.alive.adapters;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterNumInput extends BaseMultiItemQuickAdapter<AdapterNumInput.NumInputInfo, BaseViewHolder> {

    /**
     * Color variant, fixed at construction; only the value 2 changes key colors.
     */
    private int type;


    public AdapterNumInput(List<NumInputInfo> data, int type) {
        super(data);
        this.type = type;
        // All three view types share one layout, so only convert's switch tells the keys apart.
        addItemType(NumInputInfo.NORMAL, R.layout.layout_num_input_item);
        addItemType(NumInputInfo.DELETE, R.layout.layout_num_input_item);
        addItemType(NumInputInfo.BACK, R.layout.layout_num_input_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, NumInputInfo item) {
        TextView textView = helper.getView(R.id.tvNum);
        switch (helper.getItemViewType()) {
            case NumInputInfo.NORMAL:
                textView.setText(String.valueOf(item.getNum()));
                // Digit keys are 24sp bold; the action keys below use 16sp normal weight.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                textView.setTypeface(null, Typeface.BOLD);
                // Digit keys use lrp_black5 in variant 2, while the delete and back keys use
                // lrp_orange25.
                if (type == 2) {
                    textView.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
                }
                break;
            case NumInputInfo.DELETE:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setText(mContext.getResources().getString(R.string.delete));

                if (type == 2) {
                    textView.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                }

                break;
            case NumInputInfo.BACK:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(null, Typeface.NORMAL);
                textView.setText(mContext.getResources().getString(R.string.back));
                if (type == 2) {
                    textView.setTextColor(ContextHelper.getColor(R.color.lrp_orange25));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keypad entry whose num is both the digit shown and, when negative, the key's view type.
     */
    public static class NumInputInfo implements MultiItemEntity {
        public static final int NORMAL = 1;
        public static final int DELETE = -2;
        public static final int BACK = -1;
        private int num;

        public NumInputInfo(int num) {
            this.num = num;
        }


        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }


        @Override
        public int getItemType() {
            // Non-negative num gives NORMAL, and a negative num is returned as its own type, so -1
            // is BACK and -2 is DELETE. Any other negative value, such as -3, has no layout
            // registered for it in the constructor.
            return num >= 0 ? NORMAL : num;
        }
    }
}
