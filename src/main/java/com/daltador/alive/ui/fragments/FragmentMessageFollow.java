/*
 * Shows a list of MessageData rows that arrive through a presenter callback rather than a return
 * value. init sets up the RecyclerView and adapter, then asks the presenter for the first page.
 * The presenter answers through bindList, which either replaces or appends rows and decides
 * whether paging continues. Tapping a row opens a sender's profile or a moment, a long press
 * offers a delete menu, and tapping a child view opens a profile. When the type read from the
 * arguments equals 2, profile navigation is turned off.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageMoment;
import com.daltador.alive.entities.event.LiveNoticeChangeEvent;
import com.daltador.alive.entities.event.NotifyMessageDelEvent;
import com.daltador.alive.entities.realm.MessageData;
import com.daltador.alive.mvp.contract.MessageFollowContract;
import com.daltador.alive.mvp.presenter.MessageFollowPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageFollow extends HPLifecycleFragment implements MessageFollowContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public static final String TAG = "message_follow_fragment";
    private RecyclerView mRecyclerView;
    private AdapterMessageMoment mAdapter;
    private MessageFollowContract.Presenter mPresenter;
    /**
     * Read from the "Type" argument in init. newInstance passes an empty Bundle, so this stays 0
     * unless a caller adds that key. A value of 2 turns off profile navigation in onItemClick and
     * onItemChildClick.
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View root) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
    }
    /**
     * Every back press posts an event on the default EventBus before returning true. The helper
     * and live lists return true without posting anything.
     */
    @Override
    public boolean onBackPressed() {
        EventBus.getDefault().post(new LiveNoticeChangeEvent("message_fragment"));
        return true;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // This fragment does not keep the presenter object. mPresenter is set only when the
        // presenter calls setPresenter back, so that call must happen inside this constructor. The
        // load-more listener and the first request below both read mPresenter.
        new MessageFollowPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. Rows come in only through bindList, once the request at the
        // end of init is answered.
        mAdapter = new AdapterMessageMoment(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Reaching the end of the list asks for the next page with TYPE_LOAD, and bindList appends
        // it.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(MessageFollowContract.Presenter presenter) {
        this.mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        this.getLifecycle().addObserver(presenter);
    }

    public static FragmentMessageFollow newInstance() {

        Bundle args = new Bundle();

        FragmentMessageFollow fragment = new FragmentMessageFollow();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void add(MessageData item) {
        // Inserting at index 0 puts a newly pushed message at the top.
        mAdapter.addData(0, item);
    }

    @Override
    public void bindList(List<MessageData> dataList, LoadType loadType) {
        // TYPE_NONE (the first load) and TYPE_REFRESH replace every row. Any other load type
        // appends to the existing rows.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.addData(dataList);
        }
        // A page of exactly 10 rows counts as full and keeps paging open. A shorter page, for
        // example 7 rows or 0, ends load-more so the listener is not called again.
        if (dataList.size() == 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MessageData item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }
        // Type 8 rows open the sender's profile, but only when type is not 2. Every other row
        // opens its moment, using the moment's id and its author's nickname.
        if (item.getType() == 8) {
            if (type != 2) {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(item.getSend().getUid())));
            }
        } else {
            startActivityWithTransition(activity -> ActivityMomentInfo.createIntent(activity, item.getMoment().getId(), item.getMoment().getUser().getNickname()));
        }
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The position captured here is the row that was long-pressed. The delete event with code
        // 4 is posted before the row is removed from the adapter.
        View.OnClickListener onClick = v -> {
            cancelMenuDialog();
            EventBus.getDefault().post(new NotifyMessageDelEvent(4));
            mAdapter.remove(position);
        };
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(menuView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, onClick);
        showMenuDialog(menuView);
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (type != 2) {
            // If the sender's uid equals the logged-in user's ID, the user's own profile opens.
            // Otherwise the sender's profile is opened by uid.
            if (getAccount().getProfile().getUserID().equals(mAdapter.getItem(position).getSend().getUid())) {
                startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
            } else {
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, String.valueOf(mAdapter.getItem(position).getSend().getUid())));
            }
        }
    }
}
