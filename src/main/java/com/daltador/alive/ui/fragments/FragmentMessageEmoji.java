/*
 * Shows one page of a chat emoji picker as a grid and reports a tap on an item through EventBus.
 * The arguments set type, mode and position, each left at 0 when absent. Type 3 shows, in four
 * columns, the emoticon list of the tag at index position from HPChatContextHelper; any other type
 * shows SmilesHolder's groups in seven columns. onItemClick chooses the event class and action
 * code from type and mode and posts it with the tapped item.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterEmojiType2;
import com.daltador.alive.adapters.AdapterMessageEmoji;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.entities.event.ChatMessageActionEvent;
import com.daltador.alive.entities.event.ChatMomentActionEvent;
import com.daltador.alive.entities.event.ChatTeamActionEvent;
import com.daltador.alive.entities.event.RoomAddSmileEvent;
import com.daltador.alive.entities.event.VideoChatAddSmileEvent;
import com.daltador.alive.help_classes.smiles.SmilesHolder;
import com.daltador.alive.mvp.contract.MessageEmojiContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageEmoji extends HPLifecycleFragment implements MessageEmojiContract.View, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerView;
    private AdapterMessageEmoji mAdapter;
    private AdapterEmojiType2 mAdapterType2;

    private MessageEmojiContract.Presenter mPresenter;
    /**
     * Decides the event sent on tap: 1 posts VideoChatAddSmileEvent, 2 posts RoomAddSmileEvent, 3
     * uses the tag emoticon adapter, and any other value defers to mode.
     */
    private int type;
    /**
     * Picks the chat event class: 1 ChatMessageActionEvent, 2 ChatTeamActionEvent, 0
     * ChatMomentActionEvent; 0 takes effect only when type is not 3.
     */
    private int mode;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_emoji;
    }

    @Override
    protected void initControls(View mView) {
        mRecyclerView = mView.findViewById(R.id.recycler_view);
    }

    /**
     * Leaves type and mode at 0, which gives the seven-column smiles grid whose taps post
     * ChatMomentActionEvent.
     */
    public static FragmentMessageEmoji newInstance() {
        Bundle args = new Bundle();
        FragmentMessageEmoji fragment = new FragmentMessageEmoji();
        fragment.setArguments(args);
        return fragment;
    }

    //内容类型
    public static FragmentMessageEmoji newInstance(int type) {
        Bundle args = new Bundle();
        FragmentMessageEmoji fragment = new FragmentMessageEmoji();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For example, newInstance(3, 1, 2) shows the emoticons of the tag at index 2, and a tap posts
     * ChatMessageActionEvent with code 5.
     */
    public static FragmentMessageEmoji newInstance(int type, int mode, int position) {
        Bundle args = new Bundle();
        FragmentMessageEmoji fragment = new FragmentMessageEmoji();
        args.putInt("Type", type);
        args.putInt("Mode", mode);
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        int position = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
            mode = getArguments().getInt("Mode");
            position = getArguments().getInt("Position");
        }
        if (type == 3) {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
            List<UserChatModule.EmoticonTagListBean> mList = HPChatContextHelper.getInstance().getMessageEmojiTagList();
            // If the tag list is missing, too short for position or holds null at that index, no
            // adapter is bound and the grid stays empty.
            if (mList != null && mList.size() > position && mList.get(position) != null) {
                mAdapterType2 = new AdapterEmojiType2(mList.get(position).getEmoticon_list());
                mAdapterType2.bindToRecyclerView(mRecyclerView);
                mAdapterType2.setOnItemClickListener(this);
            }
        } else {
            mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7));
            // Every page that is not type 3 shows the same shared SmilesHolder groups.
            mAdapter = new AdapterMessageEmoji(SmilesHolder.INSTANCE.Groups);
            mAdapter.bindToRecyclerView(mRecyclerView);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void setPresenter(MessageEmojiContract.Presenter presenter) {
        mPresenter = presenter;
        // As a lifecycle observer, the presenter receives this fragment's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each branch checks its own adapter, because only one of the two adapters is created for
        // a given type.
        if (type == 1) {
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                EventBus.getDefault().post(new VideoChatAddSmileEvent(mAdapter.getItem(position)));
            }
        } else if (type == 2) {
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                EventBus.getDefault().post(new RoomAddSmileEvent(mAdapter.getItem(position)));
            }
        } else if (type == 3) {
            if (mAdapterType2 != null && mAdapterType2.getItem(position) != null) {
                // Type 3 sends action code 5; a mode other than 1 or 2 posts nothing.
                if (mode == 1) {
                    EventBus.getDefault().post(new ChatMessageActionEvent(5, mAdapterType2.getItem(position)));
                } else if (mode == 2) {
                    EventBus.getDefault().post(new ChatTeamActionEvent(5, mAdapterType2.getItem(position)));
                }
            }
        } else {
            if (mAdapter != null && mAdapter.getItem(position) != null) {
                // Plain smiles send action code 1; a mode outside 0 to 2 posts nothing.
                if (mode == 1) {
                    EventBus.getDefault().post(new ChatMessageActionEvent(1, mAdapter.getItem(position)));
                } else if (mode == 2) {
                    EventBus.getDefault().post(new ChatTeamActionEvent(1, mAdapter.getItem(position)));
                } else if (mode == 0) {
                    EventBus.getDefault().post(new ChatMomentActionEvent(1, mAdapter.getItem(position)));
                }
            }
        }
    }
}
