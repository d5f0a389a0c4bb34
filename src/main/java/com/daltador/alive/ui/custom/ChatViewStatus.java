/*
 * Shows a sending indicator next to a chat message: a progress spinner while the IM SDK reports
 * the message as sending, a failure icon when sending failed, and nothing otherwise. The failure
 * icon is the only clickable part, and its taps go to the listener passed to setFailClickListener.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.daltador.alive.R;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatViewStatus extends FrameLayout {
    private ProgressBar mProgress;

    private ImageView mIvFail;

    public ChatViewStatus(Context context) {
        this(context, null);
    }

    public ChatViewStatus(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatViewStatus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater
                .from(getContext())
                .inflate(R.layout.layout_chat_message_status, this);
        mProgress = findViewById(R.id.progress);
        mIvFail = findViewById(R.id.ivFail);
    }

    public void bindData(V2TIMMessage message) {
        // Every case sets both children, so rebinding with a new status never leaves an earlier
        // indicator visible.
        switch (message.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC:
            // Success and any status not listed here hide both indicators.
            default:
                mIvFail.setVisibility(GONE);
                mProgress.setVisibility(GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                mProgress.setVisibility(VISIBLE);
                mIvFail.setVisibility(GONE);
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                mIvFail.setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                break;
        }
    }

    public void setFailClickListener(View.OnClickListener listener) {
        // The listener only gets taps while the failure icon is visible, that is after a bind with
        // the failed status.
        mIvFail.setOnClickListener(listener);
    }

}
