/*
 * A FrameLayout that stores a chat panel status for callers and sets its own layout height,
 * skipping the write when the height has not changed.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daltador.alive.constant.ChatMessagePanelStatus;

public class MessageContainerPanel extends FrameLayout {


    private ChatMessagePanelStatus status;
    private int height;


    public MessageContainerPanel(Context context) {
        this(context, null);
    }

    public MessageContainerPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageContainerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Needs existing layout params; the cached height starts at 0, so a first call with 0 writes
     * nothing.
     */
    public void setLayoutParams(int height) {
        if (this.height != height) {
            getLayoutParams().height = height;
            this.height = height;
        }
    }

    public void setStatus(ChatMessagePanelStatus status) {
        this.status = status;
    }

    public ChatMessagePanelStatus getStatus() {
        return status;
    }

}
