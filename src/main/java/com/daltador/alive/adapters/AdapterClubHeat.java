/*
 * Lists recommended clubs. Each row has an avatar, name, member count, formatted club id and a
 * horizontal strip of member avatars driven by a nested AdapterClubHeatMemberItem. Every bind
 * builds a fresh layout manager and nested adapter for the row's RecyclerView. It then feeds that
 * adapter a copy of the member avatar list with a null inserted at the front. setFamily only
 * stores two family records in fields.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubRecommendModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import java.util.ArrayList;
import java.util.List;

public class AdapterClubHeat extends BaseQuickAdapter<ClubRecommendModule.ListBean, BaseViewHolder> {

    private UserSelfModule.SelfBean.FamilyBean mParentFamily;
    private UserSelfModule.SelfBean.FamilyBean mApplyFamily;

    public AdapterClubHeat(@Nullable List<ClubRecommendModule.ListBean> data) {
        super(R.layout.layout_club_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubRecommendModule.ListBean item) {

        Glide.with(mContext)
                .asBitmap()
                .load(item.getAvatar())
                .override((int) My.Device.dpToPx(52), (int) My.Device.dpToPx(52))
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new BitmapImageViewTarget((ImageView) helper.getView(R.id.ivImage)));


        helper.setText(R.id.tvNickname, item.getName());
        // The count shown is sum_user plus one, so for sum_user 9 the text is "10".
        helper.setText(R.id.tvText, String.valueOf(item.getSum_user() + 1));
        helper.setText(R.id.tvId, String.format(ContextHelper.getString(R.string.club_id), item.getId()));

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        helper.addOnClickListener(R.id.recyclerView);
        // A new layout manager and nested adapter are created on every bind, so a recycled row
        // never shows the previous club's members.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        AdapterClubHeatMemberItem adapter = new AdapterClubHeatMemberItem(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // A leading null entry renders as the empty first slot
        List<String> memberList = item.getMember_avatars();
        // Copying keeps the item's own list untouched by the insert below. getMember_avatars must
        // not return null, because the copy constructor needs a collection. For avatars [a, b] the
        // nested data becomes [null, a, b].
        List<String> _memberList = new ArrayList<>(memberList);
        _memberList.add(0, null);

        adapter.setNewData(_memberList);

    }

    public void setFamily(UserSelfModule.SelfBean.FamilyBean parentFamily, UserSelfModule.SelfBean.FamilyBean applyFamily) {
        mApplyFamily = applyFamily;
        mParentFamily = parentFamily;
    }


}
