package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveChat;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.databinding.LayoutLiveChatBinding;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SlowlyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Live-room chat list: a RecyclerView of ChatRoomData rows drawn by AdapterLiveChat. New messages
 * scroll the list to the end unless the user has scrolled up, in which case an unread counter is
 * shown; tapping it jumps back to the newest message. Tapping a row opens the sender's profile.
 */
public class LiveChatView extends ConstraintLayout {
    private RecyclerView mRecyclerView;
    private AdapterLiveChat mAdapter;
    private TextView mTvUnRead;
    private int unread;
    private long scrollTime;

    public LiveChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public LiveChatView(Context context) {
        this(context, null);
    }

    public LiveChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutLiveChatBinding binding = LayoutLiveChatBinding.inflate(LayoutInflater.from(getContext()), this, true);

        mRecyclerView = binding.recyclerView;
        mTvUnRead = binding.tvUnreadChat;
        mTvUnRead.setVisibility(GONE);
        mTvUnRead.setOnClickListener(v -> jumpToLast());

        mRecyclerView.setLayoutManager(new SlowlyLinearLayoutManager(getContext()));
        mAdapter = new AdapterLiveChat(getContext(), new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    // 到达底部
                    unread = 0;
                    mTvUnRead.setVisibility(GONE);
                }
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ChatRoomData item = mAdapter.getItem(position);
            if (item == null || item.getSend() == null) {
                return;
            }
            boolean isMysterious = item.getSend().getSetting() != null && item.getSend().getSetting().isIs_mysterious();
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(item.getSend().getUid()), isMysterious));
        });
    }

    /**
     * Room type, passed on to the adapter (type 2 never switches rooms from a red-envelope link).
     */
    public void setType(int type) {
        mAdapter.setType(type);
    }

    public void add(ChatRoomData data) {
        mAdapter.addData(data);

        scrollToLast();
    }

    public void addAll(List<ChatRoomData> list) {
        mAdapter.addData(list);

        jumpToLast();
    }

    public void reset() {
        unread = 0;
        mTvUnRead.setVisibility(GONE);
        mAdapter.getData().clear();

        mAdapter.notifyDataSetChanged();
    }

    public void jumpToLast() {
        unread = 0;
        mTvUnRead.setVisibility(GONE);
        if (mAdapter.getData().size() > 0) {
            mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
        }
    }

    private void scrollToLast() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int lastPos = layoutManager.findLastVisibleItemPosition();

        if (layoutManager.getItemCount() - lastPos - 1 > 1 && System.currentTimeMillis() - scrollTime >= 500) {
            unread++;

            mTvUnRead.setText(String.format(ContextHelper.getString(R.string.chat_message_unread), unread));
            mTvUnRead.setVisibility(VISIBLE);
        } else {
            unread = 0;
            mTvUnRead.setVisibility(GONE);
            mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);

            scrollTime = System.currentTimeMillis();
        }
    }
}
