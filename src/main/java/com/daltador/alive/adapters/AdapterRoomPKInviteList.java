/*
 * Shows the candidate seats for a PK invite as round avatars. The border color marks the viewer's
 * own seat first, then any occupied seat. Empty seats get a fixed image. setSelfUid supplies the
 * uid used both for the border and by isSelf.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.help_classes.ContextHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRoomPKInviteList extends BaseQuickAdapter<RoomJoinUserInfo, BaseViewHolder> {

    private String mSelfUid;

    private String mCurrentUid;

    public AdapterRoomPKInviteList(List<RoomJoinUserInfo> data) {
        super(R.layout.layout_room_pk_invite_item, data);
    }

    public void setSelfUid(String uid) {
        this.mSelfUid = uid;
    }

    public void setCurrentUid(String currentUid) {
        mCurrentUid = currentUid;
    }

    /**
     * Returns false whenever no self uid is set. Otherwise it compares the decimal form of uid, so
     * 42 matches "42".
     */
    public boolean isSelf(int uid) {
        return !TextUtils.isEmpty(mSelfUid) && String.valueOf(uid).equals(mSelfUid);
    }

    @Override
    protected void convert(BaseViewHolder helper, RoomJoinUserInfo item) {

        CircleImageView ivAvatar = helper.getView(R.id.ivAvatar);

        // The self check comes first, so the viewer's seat keeps its own color whether or not it
        // is marked joined.
        if (!TextUtils.isEmpty(mSelfUid) && String.valueOf(item.getUid()).equals(mSelfUid)) {
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_pink17));
        } else if (item.isJoin()) {
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.lrp_pink18));
        } else {
            ivAvatar.setBorderColor(ContextHelper.getColor(R.color.transparent));
        }
        if (item.isJoin()) {
            if (item.getUser().getSetting() != null &&
                    item.getUser().getSetting().isIs_mysterious()) {
                // Clearing first cancels any pending avatar load on this recycled view, which
                // could otherwise replace the mysterious avatar when it completes.
                Glide.with(mContext).clear(ivAvatar);
                ivAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                // This loads the item's own avatar, not the nested user's avatar.
                Glide.with(mContext)
                        .load(item.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(ivAvatar);
            }
        } else {
            ivAvatar.setImageResource(R.drawable.ic_room_pk_invite_item_empty);
        }
    }
}
