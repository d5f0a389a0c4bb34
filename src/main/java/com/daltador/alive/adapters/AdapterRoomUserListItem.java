/*
 * Binds a live room's user list to five row layouts chosen by each item's view type. Full user
 * rows (type 0) show an avatar frame, gender and age, level, a badge strip built from role and
 * noble icons, a background set by noble tier, the avatar or a mysterious placeholder with its
 * nickname, and a value. Footer rows (type 2) show only the item's nickname as text. Noble and VIP
 * rows (3 and 4) only register tvAction for child clicks, and empty rows (1) bind nothing. Rows
 * are recycled, so the type-0 branch sets frame visibility, background and avatar on every path.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

public class AdapterRoomUserListItem extends BaseMultiItemQuickAdapter<LiveUserListModule.ListBean.ListSubBean, BaseViewHolder> {

    public AdapterRoomUserListItem(List<LiveUserListModule.ListBean.ListSubBean> data) {
        super(data);
        // These type numbers are the same codes that convert switches on through the holder's view
        // type, so each item's type must match one of them to get the layout bound below.
        addItemType(0, R.layout.layout_room_user_list_item);
        addItemType(1, R.layout.layout_room_user_list_empty_item);
        addItemType(2, R.layout.layout_room_user_list_footer_item);
        addItemType(3, R.layout.layout_room_user_list_noble_item);
        addItemType(4, R.layout.layout_room_user_list_vip_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserListModule.ListBean.ListSubBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
                // The frame is hidden when either the frame wrapper or its inner frame is missing.
                // GONE is set explicitly so that a recycled row does not keep a previous user's
                // frame.
                if (item.getUser_frame() == null || item.getUser_frame().getFrame() == null) {
                    ivAvatarFrame.setVisibility(View.GONE);
                } else {
                    ivAvatarFrame.setVisibility(View.VISIBLE);

                    // A WebP URL gets the same CenterCrop applied to static bitmaps and, through
                    // WebpDrawableTransformation, to animated WebP frames. Otherwise the plain
                    // image URL loads without a transform.
                    if (!TextUtils.isEmpty(item.getUser_frame().getFrame().getWebp())) {
                        CenterCrop centerCrop = new CenterCrop();
                        Glide.with(ivAvatarFrame)
                                .load(item.getUser_frame().getFrame().getWebp())
                                .optionalTransform(centerCrop)
                                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                                .into(ivAvatarFrame);
                    } else {
                        Glide.with(ivAvatarFrame)
                                .load(item.getUser_frame().getFrame().getImage())
                                .into(ivAvatarFrame);
                    }
                }

                GenderView genderView = helper.getView(R.id.genderView);
                genderView.bindData(item.getGender(), item.getAge());
                LiveLevelLayout viewLevel = helper.getView(R.id.viewLevel);
                viewLevel.init(item.getGrade());

                // Role icon first, then noble icon, and each only when it is non-empty. A user
                // with neither gets an empty list, and the strip is still bound with it.
                List<String> icos = new ArrayList<>();
                if (item.getUser_role() != null && item.getUser_role().getRole() != null && !TextUtils.isEmpty(item.getUser_role().getRole().getIco())) {
                    icos.add(item.getUser_role().getRole().getIco());
                }
                if (item.getUser_noble() != null && item.getUser_noble().getNoble() != null && !TextUtils.isEmpty(item.getUser_noble().getNoble().getIco())) {
                    icos.add(item.getUser_noble().getNoble().getIco());
                    // Noble id picks the row skin: 5 gives bg1, 4 gives bg2, and 1 to 3 share bg3,
                    // so for example id 2 gets bg3. Any other id clears it.
                    switch (item.getUser_noble().getNoble().getId()) {
                        case 4:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg2);
                            break;
                        case 5:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg1);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg3);
                            break;
                        default:
                            helper.setBackgroundRes(R.id.viewRoot, 0);
                            break;
                    }
                } else {
                    // Resource 0 removes the background, so a recycled row that last showed a
                    // noble user loses that skin.
                    helper.setBackgroundRes(R.id.viewRoot, 0);
                }
                LiveIcoLayout viewIco = helper.getView(R.id.viewIco);
                viewIco.bindData(icos);

                SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
                ImageView imageView = helper.getView(R.id.ivAvatar);
                // Mysterious users always get the placeholder avatar. The item's numeric uid is
                // turned into a string and compared with the signed-in account's user id, so uid
                // 1234 matches "1234" and shows the "myself" wording instead of the generic one.
                if (item.getSetting() != null && item.getSetting().isIs_mysterious()) {
                    imageView.setImageResource(R.drawable.ic_mysterious_avatar);
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getUid()))) {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious));
                    }
                } else {
                    Glide.with(imageView)
                            .load(item.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(imageView);
                    tvNickname.setText(item.getNickname());
                }
                // Applied after both branches, so the exclusive-nickname styling follows the flag
                // even when a mysterious name is shown.
                tvNickname.setSpecialName(item.isIs_exclusive_nickname());
                ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
                imgTxtGold.setText(String.valueOf(item.getValue()));
                break;
            // Footer rows reuse the nickname field as their text.
            case 2:
                helper.setText(R.id.tvText, item.getNickname());
                break;
            // Noble and VIP rows bind no data. Taps on tvAction reach the adapter's child-click
            // listener.
            case 3:
            case 4:
                helper.addOnClickListener(R.id.tvAction);
                break;
        }
    }
}
