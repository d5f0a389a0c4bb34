/*
 * Footer of a chat bubble that shows the message time and, for messages the user sent, a status
 * icon. bindData fills both from an IM SDK message, and updateStatus and markRead change the icon
 * afterwards without a full rebind.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.chat.helpers.DateHelper;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Date;

public class ChatViewBottom extends LinearLayout {
    private TextView mTvDate;
    private ImageView mIvStatus;

    public ChatViewBottom(Context context) {
        this(context, null);
    }

    public ChatViewBottom(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Inflates into this view, so both children can be looked up by id on this view right
        // after.
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_chat_view_bottom, this);

        mTvDate = findViewById(R.id.tvDateline);
        mIvStatus = findViewById(R.id.ivStatus);
    }

    public void bindData(V2TIMMessage message) {
        updateStatus(message);

        // The message timestamp is in seconds; multiplying by 1000 gives the milliseconds Date
        // expects, e.g. 60 becomes 60000.
        mTvDate.setText(DateHelper.formatPM(new Date(message.getTimestamp() * 1000)));
    }

    public void updateStatus(V2TIMMessage message) {
        mIvStatus.setVisibility(message.isSelf() ? VISIBLE : GONE);
    }

    public void updateStatus(boolean isShow) {
        mIvStatus.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void markRead(boolean isRead) {
        // Only swaps the image; visibility stays as updateStatus last set it.
        mIvStatus.setImageResource(isRead ? R.drawable.ic_chat_message_send_receipt : R.drawable.ic_chat_message_send_success);
    }
}
