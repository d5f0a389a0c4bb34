/*
 * Binds room user-list rows of four kinds, with the layout chosen by each item's view type. A
 * noble row reports taps on its action button, a footer row shows the item's nickname as its text,
 * an empty row binds nothing, and a full user row shows gender and age, level, medals, noble icon
 * and background, a nickname or mysterious label, a framed avatar, a formatted value and role
 * badges. Rows are recycled, so every conditional decoration in the user row has an else branch
 * that resets it.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.MedalIcoLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

public class AdapterLiveUserListItem extends BaseMultiItemQuickAdapter<LiveUserListModule.ListBean.ListSubBean, BaseViewHolder> {

    /**
     * View type ids registered in the constructor; each item's type must match one of them for a
     * layout to be found.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_NOBLE = 3;

    public AdapterLiveUserListItem(List<LiveUserListModule.ListBean.ListSubBean> data) {
        super(data);
        addItemType(TYPE_NORMAL, R.layout.layout_live_user_list_item);
        addItemType(TYPE_EMPTY, R.layout.layout_live_user_list_empty_item);
        addItemType(TYPE_FOOTER, R.layout.layout_live_user_list_footer_item);
        addItemType(TYPE_NOBLE, R.layout.layout_live_user_list_noble_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserListModule.ListBean.ListSubBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_NOBLE:
                // Only the action button is wired, and its clicks reach the adapter's child-click
                // listener.
                helper.addOnClickListener(R.id.tvAction);
                break;
            case TYPE_FOOTER:
                // The footer reuses the nickname field as its display text.
                helper.setText(R.id.tvText, item.getNickname());
                break;
            case TYPE_NORMAL:
                GenderView genderView = helper.getView(R.id.genderView);
                genderView.bindData(item.getGender(), item.getAge());

                LiveLevelLayout liveLevelLayout = helper.getView(R.id.viewLevel);
                liveLevelLayout.init(item.getGrade());

                MedalIcoLayout medelIcoLayout = helper.getView(R.id.viewMedalIco);
                medelIcoLayout.bindData(item.getUser_medal_list_new());

                // Holds at most the one noble icon, so an item without a noble binds an empty icon
                // list.
                List<String> nobleIcoList = new ArrayList<>();

                // Noble rank picks the row background
                if (item.getUser_noble() != null && item.getUser_noble().getNoble() != null && !TextUtils.isEmpty(item.getUser_noble().getNoble().getIco())) {
                    nobleIcoList.add(item.getUser_noble().getNoble().getIco());
                    // Ids 1 to 3 share one background, ids 4 and 5 each get their own, and any
                    // other id clears it. For example, id 4 selects noble_bg2.
                    switch (item.getUser_noble().getNoble().getId()) {
                        case 1:
                        case 2:
                        case 3:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg3);
                            break;
                        case 4:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg2);
                            break;
                        case 5:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_live_user_list_noble_bg1);
                            break;
                        default:
                            helper.setBackgroundRes(R.id.viewRoot, 0);
                            break;
                    }
                } else {
                    // Setting the resource to 0 removes a background left by an earlier binding of
                    // this recycled view.
                    helper.setBackgroundRes(R.id.viewRoot, 0);
                }

                LiveIcoLayout liveIcoLayout = helper.getView(R.id.viewIco);
                liveIcoLayout.bindData(nobleIcoList);

                SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);
                boolean isMysterious = item.getSetting() != null && item.getSetting().isIs_mysterious();
                if (isMysterious) {
                    // The current user sees a distinct label for their own hidden entry
                    if (HPAccountManager.getHPAccount().getProfile().getUserID().equals(String.valueOf(item.getUid()))) {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious));
                    }
                } else {
                    tvNickname.setText(item.getNickname());
                }

                AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);
                // The avatar view gets the same mysterious flag as the nickname, so both follow
                // one setting.
                avatarFrameView.bindData(item.getAvatar(), item.getUser_frame(), isMysterious);

                ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
                imgTxtGold.setText(StringUtils.formatNumber(item.getValue(), 1));

                ImageView ivTag = helper.getView(R.id.ivTag);
                ImageView ivVipLevel = helper.getView(R.id.ivVipLevel);

                // A role id above zero turns on the colored, shining name and loads the role's tag
                // and title images from PowerConfig. Both loads show the placeholder while loading
                // and on failure.
                if (item.getUser_role() != null && item.getUser_role().getRole_id() > 0) {
                    tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(item.getUser_role().getRole_id()));
                    tvNickname.startShine();

                    Glide.with(ivTag).load(PowerConfig.getInstance().getVipTag(item.getUser_role().getRole_id())).
                            placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivTag);
                    ivTag.setVisibility(View.VISIBLE);

                    Glide.with(ivVipLevel).load(PowerConfig.getInstance().getVipTitle(item.getUser_role().getRole_id()))
                            .placeholder(R.drawable.ic_live_placeholder).error(R.drawable.ic_live_placeholder).into(ivVipLevel);
                    ivVipLevel.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the badges, clearing the gradient and stopping the shine undo what an
                    // earlier role row left on this recycled holder.
                    ivVipLevel.setVisibility(View.GONE);
                    ivTag.setVisibility(View.GONE);
                    tvNickname.clearGradientColor();
                    tvNickname.stopShine();
                }
                break;
        }
    }
}
