/*
 * Shows MessageData rows that the presenter returns directly from getList. Further rows are paged
 * in through the load-more listener until a page comes back empty. Tapping a row opens live
 * playback of that row's stream, and a long press offers delete. add puts a pushed message at the
 * top of the list.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageLive;
import com.daltador.alive.entities.event.NotifyMessageDelEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.entities.realm.MessageLive;
import com.daltador.alive.mvp.contract.MessageLiveContract;
import com.daltador.alive.mvp.presenter.MessageLivePresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播
 */
public class FragmentMessageLive extends HPLifecycleFragment implements MessageLiveContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    public static final String TAG = "message_live_fragment";
    private RecyclerView mRecyclerView;
    private AdapterMessageLive mAdapter;
    private MessageLiveContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
    }

    @Override
    protected void init() {
        // The constructor must call setPresenter, which sets mPresenter before the next lines use
        // it without a null check.
        new MessageLivePresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first page is taken straight from getList's return value.
        mAdapter = new AdapterMessageLive(mPresenter.getList(LoadType.TYPE_NONE));
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> {
            List<MessageData> list = mPresenter.getList(LoadType.TYPE_LOAD);
            // An empty page ends paging through loadMoreEnd(true). Otherwise the rows are appended
            // and load-more stays open.
            if (list.isEmpty()) {
                mAdapter.loadMoreEnd(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        }, mRecyclerView);
    }

    @Override
    public void setPresenter(MessageLiveContract.Presenter presenter) {
        this.mPresenter = presenter;
        this.getLifecycle().addObserver(presenter);
    }

    public static FragmentMessageLive newInstance() {

        Bundle args = new Bundle();

        FragmentMessageLive fragment = new FragmentMessageLive();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void add(MessageData item) {
        // Inserting at index 0 of the backing list and redrawing every row shows the newest entry
        // first.
        mAdapter.getData().add(0, item);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is read straight from the backing list. The playback intent is built from
        // getContext() and takes the rtmp address, host uid and avatar from the row's live data.
        MessageData item = mAdapter.getData().get(position);
        MessageLive messageLive = item.getLive();
        startActivityWithTransition(activity -> ActivityLivePlay.createIntent(getContext(), messageLive.getPlay_rtmp(), messageLive.getUid(), messageLive.getAvatar()));
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        View.OnClickListener onClick = v -> {
            cancelMenuDialog();
            // Code 1 is this list's delete event, posted before the row is removed.
            EventBus.getDefault().post(new NotifyMessageDelEvent(1));
            mAdapter.remove(position);
        };
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(menuView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, onClick);
        showMenuDialog(menuView);
        return true;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed by returning true, and nothing is posted.
        return true;
    }
}
