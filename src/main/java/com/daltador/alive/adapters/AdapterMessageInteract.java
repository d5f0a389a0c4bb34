/*
 * Binds each interaction message into a row of layout_message_interact_item. The sender's avatar
 * frame, nickname and relative time are set on every bind. The message type then picks the text
 * and decides whether a moment cover or gift image is shown. The moment branches share
 * setMomentCover, which either loads the moment's video image through Glide or clears the cover.
 * The gift icon is hidden before the switch, so only the gift type makes it visible again on a
 * recycled row.
 */
package com.daltador.alive.adapters;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.entities.InteractMsgData;
import com.daltador.alive.entities.realm.MessageMoment;
import com.daltador.alive.ui.view.live.AvatarFrameView;
import com.daltador.alive.utils.TimeDifferenceFormatter;

import java.util.List;

public class AdapterMessageInteract extends BaseQuickAdapter<InteractMsgData, BaseViewHolder> {
    /**
     * These type codes are matched against item.getType() in convert. AdapterMessageMoment
     * switches on the same numbers, 5 to 10.
     */
    public static final int MOMENT_PRAISE = 5;// 点赞
    public static final int MOMENT_COMMENT = 6;// 评论
    public static final int MOMENT_RELPY_COMMENT = 7;// 回复评论
    public static final int USER_FOLLOW = 8;// 关注
    public static final int MOMENT_GIFT = 9;// 礼物
    public static final int MOMENT_COMMENT_PRAISE = 10;// 点赞评论

    public AdapterMessageInteract(List<InteractMsgData> data) {
        super(R.layout.layout_message_interact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InteractMsgData item) {

        AvatarFrameView avatarFrameView = helper.getView(R.id.avatarFrameView);

        avatarFrameView.setBorderShow(false);
        avatarFrameView.bindData(item.getSend().getAvatar(), item.getSend().getUser_frame());
        helper.setText(R.id.tvTitle, item.getSend().getNickname());

        ImageView ivPic = helper.getView(R.id.ivPic);
        ImageView ivGift = helper.getView(R.id.ivGift);
        // This resets the gift icon first, because a recycled holder may still show a gift from an
        // earlier item. Only the MOMENT_GIFT branch turns it back on.
        ivGift.setVisibility(View.GONE);

        helper.setText(R.id.tvDate, TimeDifferenceFormatter.formatTimeDifference(item.getDateline()));
        // A type outside 5 to 10 matches no case, so tvContent and ivPic are left untouched.
        switch (item.getType()) {
            case MOMENT_PRAISE: {
                helper.setText(R.id.tvContent, R.string.msg_moment_like);
                setMomentCover(ivPic, item.getMoment());
                break;
            }
            case MOMENT_COMMENT: {
                helper.setText(R.id.tvContent, R.string.msg_moment_common);
                setMomentCover(ivPic, item.getMoment());
                break;
            }
            case MOMENT_RELPY_COMMENT: {
                helper.setText(R.id.tvContent, R.string.msg_moment_reply);
                setMomentCover(ivPic, item.getMoment());
                break;
            }
            case USER_FOLLOW: {// 关注
                helper.setText(R.id.tvContent, R.string.msg_interact_follow);
                // A follow carries no moment, so the cover is cleared with resource 0 instead of
                // being loaded.
                ivPic.setImageResource(0);
                break;
            }
            case MOMENT_GIFT: {// 礼物
                helper.setText(R.id.tvContent, R.string.msg_moment_gift);
                setMomentCover(ivPic, item.getMoment());
                ivGift.setVisibility(View.VISIBLE);
                // The gift image comes from getMoment_gift(), which is read only in this branch.
                Glide.with(mContext).load(item.getMoment_gift().getImage()).into(ivGift);
                break;
            }
            case MOMENT_COMMENT_PRAISE: {// 点赞了评论
                helper.setText(R.id.tvContent, R.string.msg_moment_reply_like);
                setMomentCover(ivPic, item.getMoment());
                break;
            }

        }
    }

    /**
     * Clears ivPic when there is no moment or no video image, so a recycled row does not keep
     * another item's cover.
     */
    private void setMomentCover(ImageView ivPic, MessageMoment momentInfo) {
        if (momentInfo == null || momentInfo.getVideo_image() == null) {
            ivPic.setImageResource(0);
            return;
        }
        // The same placeholder shows while the image loads and when it fails, so a bad URL still
        // leaves a neutral cover.
        Glide.with(mContext)
                .load(momentInfo.getVideo_image())
                .centerCrop()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(ivPic);
    }
}
