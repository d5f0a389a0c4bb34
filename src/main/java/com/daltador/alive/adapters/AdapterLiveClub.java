/*
 * Lists family live rooms, each with a circular avatar, a nickname and a status icon that marks
 * the room whose user id equals liveUid. liveUid stays 0 until setLiveUid is called. That call
 * does not redraw, so icons change only on the next bind.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.List;

public class AdapterLiveClub extends BaseQuickAdapter<LiveModule.FamilyLiveListBean, BaseViewHolder> {
    private int liveUid;

    public AdapterLiveClub(List<LiveModule.FamilyLiveListBean> data) {
        super(R.layout.layout_live_club_item, data);
    }

    public void setLiveUid(int liveUid) {
        this.liveUid = liveUid;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveModule.FamilyLiveListBean item) {
        Glide.with(mContext).load(item.getUser().getAvatar())
                .circleCrop()
                .into((ImageView) helper.getView(R.id.ivAvatar));
        // Plain int comparison, so with liveUid still 0 only a user whose uid is 0 gets the "now"
        // icon.
        if (liveUid == item.getUser().getUid()) {
            helper.setImageResource(R.id.ivStatus, R.drawable.ic_live_club_now);
        } else {
            helper.setImageResource(R.id.ivStatus, R.drawable.ic_live_club_other);
        }
        helper.setText(R.id.tvNickname, item.getUser().getNickname());
    }
}
