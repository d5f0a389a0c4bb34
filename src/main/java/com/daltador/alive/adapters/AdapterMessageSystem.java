/*
 * Binds system messages into a title, body and relative time from the dateline. The title view is
 * hidden when the title has no text.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.SystemMsgBean;
import com.daltador.alive.utils.TimeDifferenceFormatter;

import java.util.List;

public class AdapterMessageSystem extends BaseQuickAdapter<SystemMsgBean, BaseViewHolder> {
    public AdapterMessageSystem(List<SystemMsgBean> data) {
        super(R.layout.layout_message_sysetem_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMsgBean item) {
        // setGone with true shows the view, so a null or empty title removes tvTitle from the
        // layout instead of leaving a blank line.
        helper.setText(R.id.tvTitle, item.getMsg().getTitle())
                .setGone(R.id.tvTitle, !TextUtils.isEmpty(item.getMsg().getTitle()))
                .setText(R.id.tvDescription, item.getMsg().getBody())
                .setText(R.id.tvDateLine, TimeDifferenceFormatter.formatTimeDifference(item.getDateline()));
    }
}
