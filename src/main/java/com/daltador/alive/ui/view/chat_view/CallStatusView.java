/*
 * Renders a call-record row. BaseChatView fills the common parts first, and the call data then
 * sets an audio or video icon and a text chosen from the call state and message direction. When
 * the chat room data or its user pair is missing, the icon and text keep whatever they held
 * before.
 */
package com.daltador.alive.ui.view.chat_view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.models.sort_model.MessageChatModel;

public class CallStatusView extends BaseChatView {
    private TextView mTvContent;
    private ImageView mIvStatus;

    public CallStatusView(View container) {
        super(container);
        mTvContent = container.findViewById(R.id.tvText);
        mIvStatus = container.findViewById(R.id.ivStatus);
    }

    @Override
    public void bindData(MessageChatModel data) {
        super.bindData(data);

        ChatRoomData chatRoomData = data.getChatRoomData();
        if (chatRoomData != null && chatRoomData.getUser_pair() != null) {
            ChatRoomData.UserPairBean user_pair = chatRoomData.getUser_pair();

            //设置电话类型
            mIvStatus.setImageResource(user_pair.isIs_audio()
                    ? R.drawable.ic_chat_message_list_audio_call
                    : R.drawable.ic_chat_message_list_video_call);
            // Every call row passes false to the bottom view's updateStatus.
            mBottomView.updateStatus(false);

            //设置状态
            switch (user_pair.getState()) {
                // State 1 picks call_pair_other_canceled for received messages and
                // call_pair_canceled for the user's own.
                case 1:
                    if (isReceivedMessage(data.getMessage()))
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_other_canceled));
                    else
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_canceled));
                    break;
                // State 2 is reversed: the user's own message gets call_pair_other_rejected and a
                // received one gets call_pair_rejected.
                case 2:
                    if (!isReceivedMessage(data.getMessage()))
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_other_rejected));
                    else
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_rejected));
                    break;
                case 3:
                    // State 3 shows the call length, with the seconds formatted by
                    // StringUtils.formatTimeLimitHours and placed into the duration format string.
                    mTvContent.setText(String.format(ContextHelper.getString(R.string.call_pair_duration_format), StringUtils.formatTimeLimitHours(user_pair.getSeconds())));
                    break;
                // State 4 shows missed_call for received messages and busy_call for the user's
                // own; any other state leaves the text unchanged.
                case 4:
                    if (isReceivedMessage(data.getMessage()))
                        mTvContent.setText(ContextHelper.getString(R.string.missed_call));
                    else
                        mTvContent.setText(ContextHelper.getString(R.string.busy_call));
                    break;
            }
        }
    }
}
