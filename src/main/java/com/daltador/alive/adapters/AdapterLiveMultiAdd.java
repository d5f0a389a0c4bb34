/*
 * Binds each multi-PK seat into an add cell. The nickname shows only for a positive uid, the
 * avatar falls back to a local add icon when its URL is empty, and a flag icon appears only when a
 * flag URL is present.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

import java.util.List;

public class AdapterLiveMultiAdd extends BaseQuickAdapter<MultiPkInfo.UserInfo, BaseViewHolder> {

    public AdapterLiveMultiAdd(List<MultiPkInfo.UserInfo> data) {

        super(R.layout.layout_live_multi_pk_add_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiPkInfo.UserInfo item) {
        // A uid of 0 or below makes the nickname INVISIBLE, so its space is kept.
        helper.setVisible(R.id.tvNickname,item.getUid()>0);
        if (!TextUtils.isEmpty(item.getNickname())){
            helper.setText(R.id.tvNickname,item.getNickname());
        }
        if (!TextUtils.isEmpty(item.getAvatar())) {
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into((ImageView) helper.getView(R.id.ivAvatar));
        }else {
            // An empty avatar URL shows the local add drawable instead of loading a remote image.
            helper.setImageResource(R.id.ivAvatar,R.drawable.ic_live_multi_pk_add);
        }
        if (!TextUtils.isEmpty(item.getFlag_circle())) {
            helper.setVisible(R.id.ivCountry,true);
            Glide.with(mContext)
                    .load(item.getFlag_circle())
                    .into((ImageView) helper.getView(R.id.ivCountry));
        } else {
            // The flag is made INVISIBLE rather than GONE, so the cell layout stays the same with
            // or without a flag.
            helper.setVisible(R.id.ivCountry, false);
        }
    }
}
