package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.databinding.LayoutLiveChatViewTabBinding;

/**
 * Two-tab switch shown above the live chat during multi-PK: tab 1 is the room chat, tab 2 the
 * multi-PK discussions. The selected tab shows its underline and full-opacity text; each change
 * of tab is reported to the observer.
 */
public class LiveChatViewTab extends LinearLayout {
    public static final int TAB_ROOM_CHAT = 1;
    public static final int TAB_DISCUSSIONS = 2;

    private LayoutLiveChatViewTabBinding mBinding;
    private IObserver mObserver;
    private int mCurrentTab = TAB_ROOM_CHAT;

    public LiveChatViewTab(Context context) {
        this(context, null);
    }

    public LiveChatViewTab(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        mBinding = LayoutLiveChatViewTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.viewRoomChat.setOnClickListener(v -> select(TAB_ROOM_CHAT));
        mBinding.tvRoomChat.setOnClickListener(v -> select(TAB_ROOM_CHAT));
        mBinding.viewDiscussions.setOnClickListener(v -> select(TAB_DISCUSSIONS));
        mBinding.tvDiscussions.setOnClickListener(v -> select(TAB_DISCUSSIONS));
        updateTabs();
    }

    public void setObserver(IObserver observer) {
        mObserver = observer;
    }

    /**
     * Goes back to the room chat tab and tells the observer, so the room chat list is shown again.
     */
    public void reset() {
        mCurrentTab = TAB_ROOM_CHAT;
        updateTabs();
        if (mObserver != null) {
            mObserver.onTabSelected(mCurrentTab);
        }
    }

    private void select(int tabId) {
        if (tabId == mCurrentTab) {
            return;
        }
        mCurrentTab = tabId;
        updateTabs();
        if (mObserver != null) {
            mObserver.onTabSelected(tabId);
        }
    }

    private void updateTabs() {
        boolean roomChat = mCurrentTab == TAB_ROOM_CHAT;
        mBinding.tvRoomChat.setSelected(roomChat);
        mBinding.tvRoomChat.setAlpha(roomChat ? 1f : 0.6f);
        mBinding.viewLine1.setVisibility(roomChat ? View.VISIBLE : View.INVISIBLE);
        mBinding.tvDiscussions.setSelected(!roomChat);
        mBinding.tvDiscussions.setAlpha(roomChat ? 0.6f : 1f);
        mBinding.viewLine2.setVisibility(roomChat ? View.INVISIBLE : View.VISIBLE);
    }

    public interface IObserver {
        void onTabSelected(int tabId);
    }
}
