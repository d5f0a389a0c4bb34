/*
 * Shows chat room messages in a RecyclerView backed by AdapterVideoChat. Messages are appended one
 * at a time through add, and the list follows the newest entry only while the reader is near the
 * bottom or messages arrive quickly. The type and account are passed straight to the adapter, and
 * tapping a child view of a message clears its translate flag.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterVideoChat;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.custom.SlowlyLinearLayoutManager;

import java.util.ArrayList;

public class VideoChatView extends ConstraintLayout implements BaseQuickAdapter.OnItemChildClickListener {

    private AdapterVideoChat mAdapter;
    private RecyclerView mRecyclerView;
    private final ITextMapper _textWrapper = text -> "";
    /**
     * Time of the last automatic scroll in epoch milliseconds, or 0 before the first one.
     */
    private long scrollTime;
    private int type;

    public VideoChatView(Context context) {
        this(context, null);
    }

    public VideoChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoChatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_video_chat, this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new SlowlyLinearLayoutManager(getContext()));
        mAdapter = new AdapterVideoChat(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {

        });
    }

    public void setType(int type) {
        this.type = type;
        mAdapter.setType(type);
    }

    public void setAccount(IHPAccount account) {
        mAdapter.setAccount(account);
    }


    /**
     * The message is added to the adapter's list and reported once, as inserted at the last
     * position.
     */
    public void add(ChatRoomData data) {
        mAdapter.getData().add(data);
        mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
        scrollToLast();
    }

    public void reset() {
        // Clears the adapter's own list, so a full data-set refresh is used instead of a ranged
        // notification.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Scrolls to the last message when at most one item lies below the last visible one, or when
     * the previous automatic scroll was less than 500 ms ago. With 10 items and position 8
     * visible, 10 - 8 - 1 = 1, so it scrolls, but with position 5 visible the result is 4 and it
     * scrolls only inside the 500 ms window. The timer is reset only when a scroll actually
     * happens.
     */
    public void scrollToLast() {
        // The cast relies on the layout manager set in initViews.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
        if (linearLayoutManager.getItemCount() - lastPosition - 1 <= 1 || System.currentTimeMillis() - scrollTime < 500) {
            mRecyclerView.smoothScrollToPosition(mAdapter.getData().size() - 1);
            scrollTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatRoomData data = mAdapter.getItem(position);
        // Only messages with a non-empty body are changed, and the row is rebound so the cleared
        // flag is redrawn.
        if (data != null && data.getMsg() != null && !TextUtils.isEmpty(data.getMsg().getBody())) {
            data.setTranslate(false);
            mAdapter.notifyItemChanged(position);
        }
    }
}
