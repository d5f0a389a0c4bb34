/*
 * Shows the live admin list. For each entry, convert loads the avatar and country flag, sets the
 * nickname, gender and level views, and registers the remove icon as a child click target. Clicks
 * on that icon go to whatever item-child listener the owner sets on the BaseQuickAdapter.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveAdminListModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.LiveLevelLayout;

import java.util.List;

public class AdapterLiveAdminList extends BaseQuickAdapter<LiveAdminListModule.ListBean, BaseViewHolder> {

	public AdapterLiveAdminList(List<LiveAdminListModule.ListBean> data) {
		super(R.layout.layout_live_admin_list_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, LiveAdminListModule.ListBean item) {
		// The avatar is decoded as a bitmap and resized to a 52dp square converted to pixels, for
		// example 104 by 104 pixels at a density of 2.
		Glide.with(mContext).asBitmap()
				.load(item.getAvatar())
				.override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
				.placeholder(R.drawable.ic_head_portrait_placeholder_figure)
				.error(R.drawable.ic_head_portrait_placeholder_figure)
				.into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivAvatar)));

		Glide.with(mContext).load(item.getFlag()).into((ImageView) helper.getView(R.id.ivCountry));

		helper.setText(R.id.tvNickname, item.getNickname());

		((GenderView) helper.getView(R.id.viewGender)).bindData(item.getGender());
		((LiveLevelLayout) helper.getView(R.id.viewLevel)).init(item.getGrade());

		// This only registers the view for child clicks. The removal itself is up to the listener
		// the owner attaches.
		helper.addOnClickListener(R.id.ivRemove);

	}
}
