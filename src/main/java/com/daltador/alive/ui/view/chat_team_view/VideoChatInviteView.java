/*
 * Binds a video-chat invitation bubble whose wording depends on whether the message was received
 * or sent. A received invite shows the inviter's nickname in a localized sentence, shortened to
 * fit a fixed width. Both directions show a status that is marked expired or active by comparing
 * the invite's expiry time with the device clock. Taps on the frame container are forwarded to the
 * click observer along with the bound model.
 */
package com.daltador.alive.ui.view.chat_team_view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.TextEllipsizeHelper;
import com.daltador.alive.models.sort_model.MessageChatModel;
import com.daltador.alive.observer.IClickObserver;
import com.daltador.alive.utils.TimeFormatUtils;

public class VideoChatInviteView extends BaseChatView {

    private TextView mTvContent;
    private TextView mTvInviteStatus;
    private View mFrameContainer;

    public VideoChatInviteView(View itemView) {
        super(itemView);
        mTvContent = itemView.findViewById(R.id.tvText);
        mTvInviteStatus = itemView.findViewById(R.id.tvInviteStatus);
        mFrameContainer = itemView.findViewById(R.id.frameContainer);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);
        if (isReceivedMessage(data.getMessage())) {
            if ((data.getChatRoomData() != null) &&
                    (data.getChatRoomData().getSend() != null) &&
                    (!TextUtils.isEmpty(data.getChatRoomData().getSend().getNickname()))) {
                String inviteName = data.getChatRoomData().getSend().getNickname();
                String formatText = String.format(ContextHelper.getString(R.string.invite_you_to_chat_format), inviteName);
                // TextEllipsizeHelper gets the full sentence, the inviter's name and a width of
                // 120 dp converted to pixels.
                mTvContent.setText(TextEllipsizeHelper.ellipsizeText(mTvContent, formatText, inviteName, (int) My.Device.dpToPx(120)));
            }
            // 显示邀请状态
            if ((data.getChatRoomData() != null)
                    && (!TextUtils.isEmpty(data.getChatRoomData().getExpire_dateline()))) {
                // 判断邀请是否已过期
                if (System.currentTimeMillis() > TimeFormatUtils.getLocalTimeMillis(data.getChatRoomData().getExpire_dateline())) {
                    // The invite counts as expired once the device clock passes the expiry
                    // converted to local milliseconds. The status is grey when expired and red
                    // otherwise, and with no expiry string the status view is left untouched.
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.join2));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        } else {
            if ((data.getChatRoomData() != null) &&
                    (data.getChatRoomData().getReceive() != null) &&
                    (!TextUtils.isEmpty(data.getChatRoomData().getReceive().getNickname()))) {
                // The sent side uses a fixed string. The receiver's nickname is only checked for
                // presence and is not formatted into the text.
                mTvContent.setText(ContextHelper.getString(R.string.you_invite_video_chat_format));
            }
            // 显示邀请状态
            if ((data.getChatRoomData() != null)
                    && (!TextUtils.isEmpty(data.getChatRoomData().getExpire_dateline()))) {
                // 判断邀请是否已过期
                if (System.currentTimeMillis() > TimeFormatUtils.getLocalTimeMillis(data.getChatRoomData().getExpire_dateline())) {
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    // Uses the same expiry test as a received invite, but the active label comes
                    // from join3 instead of join2.
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.join3));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        }

    }

    @Override
    public void onBind(MessageChatModel data, IClickObserver<MessageChatModel> observer) {
        super.onBind(data, observer);
        // The listener is set again on each bind, so the lambda passes the model from the latest
        // bind to the observer.
        mFrameContainer.setOnClickListener((v) -> observer.onClick(v, data));

    }
}
