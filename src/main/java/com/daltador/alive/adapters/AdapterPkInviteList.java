/*
 * Binds PK invite list rows using one of three layouts, chosen by the type each item reports. Type
 * 1 shows a text with an optional refresh button, and type 2 offers only a random-pick button.
 * Type 3 shows an opponent's avatar, flag, nickname, gender and age, PK grade and an invite button
 * whose text and background depend on the user's mike state. Tappable views are registered so
 * clicks reach the adapter's child-click listener.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LivePKInviteListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.DanView;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterPkInviteList extends BaseMultiItemQuickAdapter<LivePKInviteListModule.ListBean, BaseViewHolder> {

    public AdapterPkInviteList(List<LivePKInviteListModule.ListBean> data) {
        super(data);
        // Item types 1 to 3 map to these layouts; an item reporting any other type has no layout
        // here.
        addItemType(1, R.layout.layout_live_pk_invite_item1);
        addItemType(2, R.layout.layout_live_pk_invite_item2);
        addItemType(3, R.layout.layout_pk_invite_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LivePKInviteListModule.ListBean item) {
        // The switch is on the view type, which follows the item's type, so each case fills the
        // views of its own layout.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvText, item.getText());
                // The refresh icon is shown when the item needs a refresh and set to GONE
                // otherwise, but it stays registered for clicks either way.
                helper.setGone(R.id.ivRefresh, item.isNeed_refresh());
                helper.addOnClickListener(R.id.ivRefresh);
                break;
            case 2:
                helper.addOnClickListener(R.id.tvRandom);
                break;
            case 3:

                // The avatar loads as a bitmap, with the same placeholder drawable shown while
                // loading and on error.
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getUser().getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

                Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
                helper.setText(R.id.tvNickname, item.getUser().getNickname());
                ((GenderView) helper.getView(R.id.viewGender)).bindData(item.getUser().getGender(), item.getUser().getAge());
                ((DanView) helper.getView(R.id.viewDan)).setData(item.getLive_pk_grade(), 2);
                TextView tvInvite = helper.getView(R.id.tvInvite);
                // Users who have not begun mike get the purple invite button; the rest get a gray
                // button with the available text.
                if (!item.isIs_mike_begin()) {
                    tvInvite.setText(ContextHelper.getString(R.string.invite));
                    tvInvite.setBackgroundResource(R.drawable.btn_purple_bg);
                } else {
                    tvInvite.setText(ContextHelper.getString(R.string.pk_available));
                    tvInvite.setBackgroundResource(R.drawable.btn_gray_4);
                }
                // Taps on the invite button reach the adapter's item-child click listener whatever
                // its text.
                helper.addOnClickListener(R.id.tvInvite);
                break;
        }

    }
}
