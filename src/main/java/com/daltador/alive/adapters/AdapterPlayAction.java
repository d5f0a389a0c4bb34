/*
 * Binds each play-action row to an ad item: its logo image and its text. A placeholder drawable
 * shows while the logo loads and stays if the load fails.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;

import java.util.List;

public class AdapterPlayAction extends BaseQuickAdapter<ILiveAdBind, BaseViewHolder> {

    public AdapterPlayAction(List<ILiveAdBind> data) {
        super(R.layout.layout_play_action_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ILiveAdBind item) {
        // Glide loads the logo asynchronously into the row's image view.
        Glide.with(mContext)
                .load(item.getLogo())
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into((ImageView) helper.getView(R.id.ivImage));
        helper.setText(R.id.tvText, item.getText());
    }
}
