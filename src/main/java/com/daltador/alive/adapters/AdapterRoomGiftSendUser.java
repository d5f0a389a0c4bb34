/*
 * Shows the avatars of room users who can receive a gift and tracks who is chosen. Either one
 * position is selected, or isAll marks every avatar; convert draws chosen avatars with a 2dp pink
 * border at full opacity and the rest borderless at 70% opacity. getSendUid turns the single
 * selection into a user id, and the setters change state without redrawing, so callers must
 * refresh the list themselves.
 */
package com.daltador.alive.adapters;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdapterRoomGiftSendUser extends BaseQuickAdapter<IChatRoomUser, BaseViewHolder> {


    /**
     * -1 means that no single user is selected.
     */
    private int selectPosition = -1;
    private boolean isAll;

    public AdapterRoomGiftSendUser(List<IChatRoomUser> data) {
        super(R.layout.layout_room_gift_send_user_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IChatRoomUser item) {
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.ivAvatar);

        if (selectPosition == helper.getAdapterPosition() || isAll) {
            circleImageView.setBorderWidth((int) My.Device.dpToPx(2));
            circleImageView.setBorderColor(ContextHelper.getColor(R.color.lrp_pink9));
            circleImageView.setAlpha(1f);
        } else {
            circleImageView.setBorderWidth(0);
            circleImageView.setBorderColor(0);
            circleImageView.setAlpha(0.7f);
        }

        // Only RoomJoinUserInfo entries get an avatar image here; a user whose setting is flagged
        // mysterious gets the mysterious avatar instead of the loaded one.
        if (item instanceof RoomJoinUserInfo) {
            RoomJoinUserInfo roomJoinUserInfo = (RoomJoinUserInfo) item;
            if (roomJoinUserInfo.getUser().getSetting() != null && roomJoinUserInfo.getUser().getSetting().isIs_mysterious()) {
                circleImageView.setImageResource(R.drawable.ic_mysterious_avatar);
            } else {
                Glide.with(mContext)
                        .asBitmap()
                        .load(item.getAvatar())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(circleImageView));
            }
        }

    }


    public boolean isAll() {
        return isAll;
    }

    public void setAll(boolean all) {
        isAll = all;
    }


    /**
     * BRVAH's getItem returns null for an out-of-range position, so with selectPosition at -1 this
     * returns 0; isAll is not taken into account.
     */
    public int getSendUid() {
        return getItem(selectPosition) != null ? getItem(selectPosition).getUid() : 0;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }


}
