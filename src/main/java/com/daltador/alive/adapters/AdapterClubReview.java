/*
 * Binds one pending club application per row: gender badge, formatted user id, avatar with a
 * placeholder, country flag, submission date and nickname. Gender is read from the application
 * itself, and the other user fields come from its nested user object. Decline, approve and chat
 * are left to the host, which receives them through the child-click listener keyed by view id.
 */
package com.daltador.alive.adapters;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.ui.view.live.GenderView;

import java.util.List;

public class AdapterClubReview extends BaseQuickAdapter<ClubApplysModule.ListBean, BaseViewHolder> {

    public AdapterClubReview(List<ClubApplysModule.ListBean> data) {
        super(R.layout.layout_club_apply_all_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubApplysModule.ListBean item) {
        GenderView genderView = helper.getView(R.id.viewGender);
        genderView.bindData(item.getGender());
        // The id_format pattern receives the uid as its only argument.
        helper.setText(R.id.tvId, String.format(ContextHelper.getString(R.string.id_format), item.getUser().getUid()));

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure);
        Glide.with(mContext)
                .load(item.getUser().getAvatar())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.ivAvatar));

        Glide.with(mContext).load(item.getUser().getFlag_circle()).into((ImageView) helper.getView(R.id.ivCountry));
        // The dateline is formatted with 0 as the second argument, then placed into the
        // submission_date_format pattern.
        helper.setText(R.id.tvDateline, String.format(ContextHelper.getString(R.string.submission_date_format), DateTimeHelper.formatTimeAddDaysToString(item.getDateline(), 0)));
        // String.valueOf turns a missing nickname into the text "null" instead of throwing.
        helper.setText(R.id.tvNickname, String.valueOf(item.getUser().getNickname()));
        // Three separate child-click registrations; the host tells them apart by the clicked
        // view's id.
        helper.addOnClickListener(R.id.tvDeclined);
        helper.addOnClickListener(R.id.tvApprove);
        helper.addOnClickListener(R.id.tvChat);
    }
}
