/*
 * Binds a call-record row. After the base binding it picks an audio or video call icon and sets
 * the text from the state of the call pair. When the chat room data or its user pair is missing,
 * the icon and text are left as they were.
 */
package com.daltador.alive.ui.view.chat_team_view;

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

    public CallStatusView(View rootView) {
        super(rootView);

        mTvContent = rootView.findViewById(R.id.tvText);

        mIvStatus = rootView.findViewById(R.id.ivStatus);
    }

    @Override
    public void bindData(MessageChatModel entity) {
        super.bindData(entity);

        ChatRoomData chatRoomData = entity.getChatRoomData();
        if (chatRoomData != null && chatRoomData.getUser_pair() != null) {
            ChatRoomData.UserPairBean userPair = chatRoomData.getUser_pair();

            // is_audio true selects the audio call icon; otherwise the video call icon is shown.
            mIvStatus.setImageResource(userPair.isIs_audio() ? R.drawable.ic_chat_message_list_audio_call : R.drawable.ic_chat_message_list_video_call);

            // Repeats the base class's reset of the bottom status for call rows.
            mBottomView.updateStatus(false);
            // State 3 shows the duration, 4 missed or busy, 2 rejected, and 1 canceled; any other
            // state leaves the text unchanged.
            switch (userPair.getState()) {
                case 3: // ended
                    // The call's seconds are formatted by StringUtils.formatTimeLimitHours and
                    // placed into the duration format string.
                    mTvContent.setText(String.format(ContextHelper.getString(R.string.call_pair_duration_format), StringUtils.formatTimeLimitHours(userPair.getSeconds())));
                    break;
                case 4: // missed
                    // The receiver sees missed call, while the caller sees busy.
                    if (isReceivedMessage(entity.getMessage())) {
                        mTvContent.setText(ContextHelper.getString(R.string.missed_call));
                    } else {
                        mTvContent.setText(ContextHelper.getString(R.string.busy_call));
                    }
                    break;
                case 2: // rejected
                    // Here the sender sees that the other side rejected, and the receiver sees
                    // their own rejection.
                    if (!isReceivedMessage(entity.getMessage())) {
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_other_rejected));
                    } else {
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_rejected));
                    }
                    break;
                case 1: // canceled
                    // The receiver sees that the other side canceled, and the sender sees their
                    // own cancel.
                    if (isReceivedMessage(entity.getMessage())) {
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_other_canceled));
                    } else {
                        mTvContent.setText(ContextHelper.getString(R.string.call_pair_canceled));
                    }
                    break;
            }
        }
    }
}
