/*
 * Lists mic applicants with avatar, nickname, country flag and gender and age badge. Users whose
 * setting is marked mysterious get a fixed avatar and name instead of their own. Taps on agree,
 * refuse and the avatar go to the adapter's child-click listener, which decides what each tap
 * does.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterMicApplyList extends BaseQuickAdapter<LiveVoiceInfo.UserBean, BaseViewHolder> {
    public AdapterMicApplyList(List<LiveVoiceInfo.UserBean> data) {
        super(R.layout.layout_mic_apply_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveVoiceInfo.UserBean item) {
        // A null setting counts as not mysterious.
        if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
            // Clearing the Glide request first stops a load started for a previous user on this
            // recycled view from overwriting the fixed avatar when it completes.
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.ivAvatar));
            helper.setImageResource(R.id.ivAvatar, R.drawable.ic_mysterious_avatar);
            helper.setText(R.id.tvNickname, ContextHelper.getString(R.string.mysterious));
        } else {
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).centerCrop().into((ImageView) helper.getView(R.id.ivAvatar));
            helper.setText(R.id.tvNickname, item.getNickname());
        }

        // The flag and gender badge are shown for mysterious users too.
        Glide.with(mContext).load(item.getFlag()).into((ImageView) helper.getView(R.id.ivCountry));
        ((GenderView) helper.getView(R.id.viewGender)).bindData(item.getGender(), item.getAge());
        helper.addOnClickListener(R.id.tvAgree);
        helper.addOnClickListener(R.id.tvRefuse);
        helper.addOnClickListener(R.id.ivAvatar);
    }
}
