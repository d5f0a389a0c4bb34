package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomChat;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.spannable.ITextMapper;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.SlowlyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomChatView extends ConstraintLayout implements BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private AdapterRoomChat mAdapter;
    private int unread;
    private int type;
    private TextView mTvUnRead;
    private long scrollTime;

    private int _normalHeight;
    private ControlKeyboardDetector.EKeyboardState _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.HIDDEN;
    private final ITextMapper _textWrapper = word -> "";

    public RoomChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initViews();
    }

    public RoomChatView(Context context) {
        this(context, null);
    }

    public RoomChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_chat, this);

        mRecyclerView = findViewById(R.id.recycler_view);
        mTvUnRead = findViewById(R.id.tv_unread_chat);
        mTvUnRead.setOnClickListener(v -> jumpToLast());

        mRecyclerView.setLayoutManager(new SlowlyLinearLayoutManager(getContext()));
        mAdapter = new AdapterRoomChat(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {    // 到达底部
                        unread = 0;
                        mTvUnRead.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdapterRoomChat mAdapter = (AdapterRoomChat) adapter;

            boolean isMysteriousReceive = false;
            boolean isMysteriousSend = false;

            if (mAdapter.getData().get(position).getType() == 14 || mAdapter.getData().get(position).getType() == 15) {
                if(mAdapter.getData().get(position).getReceive() != null){
                    isMysteriousReceive = false;
                    if(mAdapter.getData().get(position).getReceive().getSetting() != null){
                        isMysteriousReceive = mAdapter.getData().get(position).getReceive().getSetting().isIs_mysterious();
                    }
                    EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(mAdapter.getData().get(position).getReceive().getUid()), isMysteriousReceive));
                }
            } else {
                if(mAdapter.getData().get(position).getSend() != null){
                    isMysteriousSend = false;
                    if(mAdapter.getData().get(position).getSend().getSetting() != null){
                        isMysteriousSend = mAdapter.getData().get(position).getSend().getSetting().isIs_mysterious();
                    }


                    EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(mAdapter.getData().get(position).getSend().getUid()), isMysteriousSend));
                }

            }
        });
    }

    public void setType(int type) {
        this.type = type;
    }

    public void jumpToLast() {
        unread = 0;
        mTvUnRead.setVisibility(GONE);
        mRecyclerView.scrollToPosition(mAdapter.getData().size() - 1);
    }

    public void add(ChatRoomData data) {
        mAdapter.addData(data);

        mAdapter.notifyItemChanged(mAdapter.getData().size() - 1);

        scrollToLast();
    }

    public void add(List<ChatRoomData> list) {
        mAdapter.addData(list);

        jumpToLast();
    }

    public void reset() {
        mAdapter.getData().clear();

        mAdapter.notifyDataSetChanged();
    }

    public void scrollToLast() {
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

    public void keyboardOpen()
    {
        if(unread == 0)
            jumpToLast();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ChatRoomData item = mAdapter.getItem(position);
        if (item != null && item.getMsg() != null && !TextUtils.isEmpty(item.getMsg().getBody())) {
            item.setTranslate(false);
            mAdapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newHeight = getMeasuredHeight();
        int currentHeight = getHeight();
        _normalHeight = Math.max(currentHeight, _normalHeight);
        final int deltaHeight = Math.abs(newHeight - currentHeight);
        if(deltaHeight == 0 || deltaHeight <= getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_step_visibility))
        {
            return;
        }

        if (currentHeight > newHeight && (_currentKeyboardState != ControlKeyboardDetector.EKeyboardState.SHOWN))
        {
            //keyboard opened
            _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.SHOWN;
            keyboardOpen();
        }
        else if(currentHeight < newHeight && (_currentKeyboardState != ControlKeyboardDetector.EKeyboardState.HIDDEN))
        {
            //keyboard closed
            _currentKeyboardState = ControlKeyboardDetector.EKeyboardState.HIDDEN;
        }
    }
}
