/*
 * Lists gift quantity choices and tracks a single selected entry. convert labels each row.
 * setSelect moves the selection, reports a positive number to the caller and redraws.
 * getSelectPosition scans for the selected flag.
 */
package com.daltador.alive.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.live.LiveGiftNumInfo;
import com.daltador.alive.help_classes.ContextHelper;

import java.util.List;

public class AdapterSelectNum extends BaseQuickAdapter<LiveGiftNumInfo, BaseViewHolder> {

    public AdapterSelectNum(List<LiveGiftNumInfo> data) {
        super(R.layout.layout_select_num, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGiftNumInfo item) {
        // A custom entry with no number yet (0 or below) shows the "customize" label. A custom
        // entry holding 8 shows "8 >", and preset entries show the bare number.
        if (item.getType() == LiveGiftNumInfo.TYPE_CUSTOM && item.getNum() <= 0) {
            helper.setText(R.id.tvNum, ContextHelper.getString(R.string.customize));
        } else if (item.getType() == LiveGiftNumInfo.TYPE_CUSTOM) {
            helper.setText(R.id.tvNum, item.getNum() + " >");
        } else {
            helper.setText(R.id.tvNum, String.valueOf(item.getNum()));
        }
    }

    public void setSelect(int position, Functions.IAction1<Integer> onNumSelectedAction) {
        // An out-of-range position returns without touching the selection or calling the callback.
        if (position < 0 || position >= mData.size()) {
            return;
        }

        // Clearing every flag before setting one keeps at most one entry selected.
        for (LiveGiftNumInfo info : mData) {
            info.setSelect(false);
        }
        mData.get(position).setSelect(true);
        // The callback only fires for a positive number. Selecting an unset custom entry (num 0)
        // moves the highlight but reports nothing.
        if (mData.get(position).getNum() > 0) {
            onNumSelectedAction.run(mData.get(position).getNum());
        }
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        // Falls back to 0 when nothing is selected or the list is empty, which reads the same as
        // the first entry being selected.
        int position = 0;
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelect()) {
                position = i;
                break;
            }
        }

        return position;
    }
}
