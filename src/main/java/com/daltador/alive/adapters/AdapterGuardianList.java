/*
 * Binds a live stream's guardian ranking, where item type 1 is the first-place row and type 0
 * covers the other rows. Type 0 rows show the raw value, a rank taken from the adapter position,
 * and the guardian's avatar frame. The type 1 row shows a formatted contribution value and a
 * shared frame background. Both types bind the guardian icon, a click on viewAction, and the
 * user's nickname or masked label, avatar and optional VIP tag.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GuardianIcoView;

import java.util.List;

public class AdapterGuardianList extends BaseMultiItemQuickAdapter<LiveGuardianInfo, BaseViewHolder> {

    public AdapterGuardianList(List<LiveGuardianInfo> data) {
        super(data);
        addItemType(0, R.layout.layout_guardian_item);
        addItemType(1, R.layout.layout_guardian_first_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveGuardianInfo item) {
        // Frame images are taken only from type 0 rows; the first-place row passes null frames to
        // the avatar view.
        String frameWebp = null;
        String frameImage = null;
        boolean isSetting = false;
        if (helper.getItemViewType() == 0) {
            helper.setText(R.id.tvValue, String.valueOf(item.getValue()));

            // Rank is the one-based adapter position, shown as 99+ from 100 on: position 98 shows
            // 99, and position 99 shows 99+.
            if (helper.getAdapterPosition() + 1 > 99) {
                helper.setText(R.id.tvRank, "99+");
            } else {
                helper.setText(R.id.tvRank, String.valueOf(helper.getAdapterPosition() + 1));
            }
            frameWebp = item.getFrame_webp();
            frameImage = item.getFrame_image();

        } else if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tvValue,
                    String.format(ContextHelper.getString(R.string.contribution_value_format), item.getValue()));
            ImageView imageView = helper.getView(R.id.ivFrame);
            // The shared background loads only when a frame URL is configured; otherwise the
            // layout's own image stays.
            if (!TextUtils.isEmpty(HPChatContextHelper.getInstance().getGuardianFrameBg())) {
                Glide.with(imageView).load(HPChatContextHelper.getInstance().getGuardianFrameBg()).into(imageView);
            }
        }

        GuardianIcoView viewGuardian = helper.getView(R.id.viewGuardian);
        viewGuardian.bindData(item);

        helper.addOnClickListener(R.id.viewAction);

        if (item.getUser() != null) {

            // A user whose settings mark them mysterious gets a masked nickname; when that user is
            // the signed-in account, found by comparing the profile id with the uid as text, the
            // self variant of the label is used.
            if (item.getUser().getSetting() != null && item.getUser().getSetting().isIs_mysterious()) {
                isSetting = true;
            }

            if (isSetting) {
                helper.setText(R.id.tvNickname,
                        ContextHelper
                                .getString(HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getUser().getUid())) ? R.string.mysterious_myself : R.string.mysterious));
            } else {
                helper.setText(R.id.tvNickname, item.getUser().getNickname());
            }

            AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
            // isSetting tells the avatar view that the user is mysterious.
            avatarFrameView.bindData(item.getUser().getAvatar(), frameWebp, frameImage, isSetting);

            ImageView imageView = helper.getView(R.id.ivTag);

            // A positive role id picks a VIP tag image from PowerConfig, while zero or a negative
            // id hides the tag.
            if (item.getUser().getRole_id() > 0) {
                Glide.with(imageView)
                        .load(PowerConfig.getInstance().getVipTag(item.getUser().getRole_id()))
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(imageView);
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }

        }
    }
}
