package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Fan-club card shown at the start of a live chat row. It is the same card as LiveFansCardLayout
 * (level, level type and lamp name through init); the chat row only places it over the reserved
 * leading blank of the message text.
 */
public class LiveChatFansCardLayout extends LiveFansCardLayout {

    public LiveChatFansCardLayout(Context context) {
        super(context);
    }

    public LiveChatFansCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
