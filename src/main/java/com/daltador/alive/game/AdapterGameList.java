/*
 * Binds game entries to rows of the game item layout, loading each entry's icon through Glide and
 * showing its name beside it.
 */
package com.daltador.alive.game;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.GameListModule;

import java.util.List;

public class AdapterGameList extends BaseQuickAdapter<
        GameListModule.ListDataBean, BaseViewHolder> {

    public AdapterGameList(List<GameListModule.ListDataBean> data) {
        super(R.layout.layout_game_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, GameListModule.ListDataBean item) {
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        TextView tvGameName = helper.getView(R.id.tvGameName);
        // Glide loads the icon asynchronously, tied to the adapter's context, so the image may
        // appear after the row is already on screen.
        Glide.with(mContext).load(item.getIcon()).into(ivIcon);
        tvGameName.setText(item.getName());
    }
}
