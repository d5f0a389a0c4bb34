/*
 * Shows a video chat invitation and its state. For received messages it names the sender,
 * shortened to fit; for sent messages it shows a fixed line. In both cases the expiry time from
 * ChatRoomData decides between a gray timed-out label and a red join label. Clicking the frame
 * container passes the model to the observer.
 */
package com.daltador.alive.ui.view.chat_view;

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

    public VideoChatInviteView(View rootView) {
        super(rootView);
        mTvContent = rootView.findViewById(R.id.tvText);
        mTvInviteStatus = rootView.findViewById(R.id.tvInviteStatus);
        mFrameContainer = rootView.findViewById(R.id.frameContainer);
    }

    @Override
    public void bindData(MessageChatModel messageChatModel) {
        super.bindData(messageChatModel);
        if (isReceivedMessage(messageChatModel.getMessage())) {
            // Text is set only when a sender nickname exists; otherwise the previous text stays.
            if (messageChatModel.getChatRoomData() != null && messageChatModel.getChatRoomData().getSend() != null && !TextUtils.isEmpty(messageChatModel.getChatRoomData().getSend().getNickname())) {
                final String text = String.format(ContextHelper.getString(R.string.invite_you_to_chat_format), messageChatModel.getChatRoomData().getSend().getNickname());
                // TextEllipsizeHelper shortens the nickname inside the formatted text to fit a
                // width of 120 dp, converted to pixels for the current display.
                mTvContent.setText(TextEllipsizeHelper.ellipsizeText(mTvContent, text, messageChatModel.getChatRoomData().getSend().getNickname(), (int) My.Device.dpToPx(120)));
            }
            if (messageChatModel.getChatRoomData() != null && !TextUtils.isEmpty(messageChatModel.getChatRoomData().getExpire_dateline())) {
                // The expiry string is turned into milliseconds by TimeFormatUtils and compared
                // with the device clock. The status is therefore fixed at bind time and changes
                // only on the next bind. Example: an expiry of 10:00 with a bind at 10:01 shows
                // timed out.
                if (System.currentTimeMillis() > TimeFormatUtils.getLocalTimeMillis(messageChatModel.getChatRoomData().getExpire_dateline())) {
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    // A valid received invitation shows join2 in red; sent invitations use join3
                    // in the branch below.
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.join2));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        } else {
            // The receiver's nickname must be present, though the string is set as it is, with no
            // argument filled in.
            if (messageChatModel.getChatRoomData() != null && messageChatModel.getChatRoomData().getReceive() != null && !TextUtils.isEmpty(messageChatModel.getChatRoomData().getReceive().getNickname())) {
                mTvContent.setText(ContextHelper.getString(R.string.you_invite_video_chat_format));
            }
            // Same expiry rule as for received messages, with a different label while the
            // invitation is valid.
            if (messageChatModel.getChatRoomData() != null && !TextUtils.isEmpty(messageChatModel.getChatRoomData().getExpire_dateline())) {
                if (System.currentTimeMillis() > TimeFormatUtils.getLocalTimeMillis(messageChatModel.getChatRoomData().getExpire_dateline())) {
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.invitation_timed_out));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_gray52));
                } else {
                    mTvInviteStatus.setText(ContextHelper.getString(R.string.join3));
                    mTvInviteStatus.setTextColor(ContextHelper.getColor(R.color.lrp_red40));
                }
            }
        }
    }

    @Override
    public void onBind(MessageChatModel messageChatModel, IClickObserver<MessageChatModel> observer) {
        super.onBind(messageChatModel, observer);
        // The listener is set on each bind without a null check, so the layout must contain
        // frameContainer.
        mFrameContainer.setOnClickListener(view -> observer.onClick(view, messageChatModel));
    }
}
