/*
 * Shows a list of message categories whose initial rows come from the presenter, and keeps each
 * row's date, description and read flag in step with presenter updates. update and markRead change
 * one row in place and redraw the whole list. updateDotEvent scans the rows and posts
 * LiveDotUpdateEvent when none are unread. Taps on the first two rows post a LiveNoticeChangeEvent
 * naming the fragment to switch to.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessage;
import com.daltador.alive.entities.LiveNoticeList;
import com.daltador.alive.entities.event.LiveDotUpdateEvent;
import com.daltador.alive.entities.event.LiveNoticeChangeEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageContract;
import com.daltador.alive.mvp.presenter.MessagePresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessage extends HPLifecycleFragment implements MessageContract.View, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "message_fragment";

    private RecyclerView mRecyclerView;
    private AdapterMessage mAdapter;
    private MessageContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
    }

    @Override
    protected void init() {
        // 构造时通过 setPresenter 绑定到本页面
        new MessagePresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Relies on mPresenter already being set by the constructor call above; moving this line
        // before it would call initList on null.
        mAdapter = new AdapterMessage(mPresenter.initList());
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mRecyclerView);
    }

    public static FragmentMessage newInstance() {
        Bundle args = new Bundle();
        FragmentMessage fragment = new FragmentMessage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        this.mPresenter = presenter;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void update(int index, MessageData data) {
        // Indices at or past the list size are ignored; with two rows, index 2 changes nothing.
        // Null data resets the row to empty text and marks it read, so it adds no unread dot.
        if (mAdapter.getData().size() > index) {
            if (data != null) {
                mAdapter.getData().get(index).setDateline(data.getDateline());
                mAdapter.getData().get(index).setDescription(data.getMsg().getBody());
                mAdapter.getData().get(index).setIs_read(data.isIs_read());
            } else {
                mAdapter.getData().get(index).setDateline("");
                mAdapter.getData().get(index).setDescription("");
                mAdapter.getData().get(index).setIs_read(true);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateDotEvent() {
        /*
          当列表中没有未读项的时候，发送小红点更新通知
         */
        boolean hasDot = false;
        // An empty list counts as having no unread rows, so the event is posted.
        for (LiveNoticeList list : mAdapter.getData()) {
            if (!list.isIs_read()) {
                hasDot = true;
            }
        }
        if (!hasDot) {
            EventBus.getDefault().post(new LiveDotUpdateEvent());
        }
    }

    @Override
    public void markRead(int index, boolean isRead) {
        // Same bounds rule as update; only the read flag changes.
        if (mAdapter.getData().size() > index) {
            mAdapter.getData().get(index).setIs_read(isRead);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows 0 and 1 react; taps on any later row do nothing.
        if (position == 0) {
            EventBus.getDefault().post(new LiveNoticeChangeEvent("message_notice_fragment"));
        } else if (position == 1) {
            EventBus.getDefault().post(new LiveNoticeChangeEvent("message_live_fragment"));
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
