/*
 * Shows a paged list of moment-related messages in a RecyclerView, fed by a presenter through the
 * MessageMomentContract view callbacks. init creates the presenter, binds the adapter and asks for
 * the first page. The adapter's load-more callback asks for further pages, and bindList either
 * replaces or appends rows and sets the load-more state from the page size. A tap opens a profile,
 * a comment detail or a moment detail depending on the message type. A long press offers a delete
 * menu, a tap on a child view opens the sender's profile, and a back press posts a
 * LiveNoticeChangeEvent.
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
import com.daltador.alive.mvp.contract.MessageMomentContract;
import com.daltador.alive.mvp.presenter.MessageMomentPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityMomentCommentInfo;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentMessageMoment extends HPLifecycleFragment implements MessageMomentContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, BaseQuickAdapter.OnItemChildClickListener {

    private MessageMomentContract.Presenter mPresenter;

    private RecyclerView mRecyclerView;

    private AdapterMessageMoment mAdapter;

    public static final String TAG = "message_moment_fragment";

    /**
     * Attaches an empty argument Bundle, because the fragment takes no per-instance arguments.
     */
    public static FragmentMessageMoment newInstance() {
        Bundle args = new Bundle();
        FragmentMessageMoment fragment = new FragmentMessageMoment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View rootView) {

        mRecyclerView = rootView.findViewById(R.id.recycler_view);
    }

    @Override
    public boolean onBackPressed() {
        // Tells EventBus subscribers about "message_fragment" instead of handling the back press
        // here; returning true marks the press as handled.
        EventBus.getDefault().post(new LiveNoticeChangeEvent("message_fragment"));
        return true;
    }

    @Override
    protected void init() {

        // mPresenter is assigned only in setPresenter, so the getList calls below work only if
        // this constructor has already called setPresenter with the new presenter.
        new MessageMomentPresenter(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new AdapterMessageMoment(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        // Each load-more request uses TYPE_LOAD, which bindList appends below the existing rows.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);

        // The first request uses TYPE_NONE, so its result replaces the empty starting list.
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(MessageMomentContract.Presenter presenter) {

        mPresenter = presenter;
        // Registers the presenter as a lifecycle observer so it receives this fragment's lifecycle
        // events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void add(MessageData message) {

        // Inserts at index 0 so a newly arrived message appears at the top.
        mAdapter.addData(0, message);
    }

    @Override
    public void bindList(List<MessageData> list, LoadType loadType) {

        // TYPE_NONE (first load) and TYPE_REFRESH replace every row; any other type, such as
        // TYPE_LOAD, appends.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {

            mAdapter.setNewData(list);
        } else {

            mAdapter.addData(list);
        }

        // 一页满 10 条时可能还有更多
        if (list.size() == 10) {

            // For example, a page of 10 keeps load-more active for the next page, while a page of
            // 7 or 0 calls loadMoreEnd and marks the end of data.
            mAdapter.loadMoreComplete();
        } else {

            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MessageData message = mAdapter.getItem(position);

        // 如果是空的
        if (message == null) {
            return;
        }

        // 类型 8，跳转到用户
        if (message.getType() == 8) {

            // Type 8 opens the sender's profile, passing the numeric uid as a string.
            startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(message.getSend().getUid())));
        } else if (message.getType() == 10) {

            // 跳转动态
            if (message.getMoment() != null) {

                // 有回复 id 时跳到评论详情，否则跳到动态详情
                if (message.getMoment_comment() != null && message.getMoment_comment().getReply_id() != 0) {

                    // Passes the moment id, the reply id and the moment author's uid; a reply_id
                    // of 0 falls through to the moment-detail branch.
                    startActivityWithTransition(context -> ActivityMomentCommentInfo.createIntent(context,
                            message.getMoment().getId(),
                            message.getMoment_comment().getReply_id(),
                            message.getMoment().getUser().getUid()));
                } else {

                    startActivityWithTransition(context -> ActivityMomentInfo.createIntent(context, message.getMoment().getId(), message.getMoment().getUser().getNickname()));
                }
            }
        } else {

            // Any type other than 8 or 10 opens the moment detail; when there is no moment, the
            // tap does nothing.
            if (message.getMoment() != null) {

                startActivityWithTransition(context -> ActivityMomentInfo.createIntent(context, message.getMoment().getId(), message.getMoment().getUser().getNickname()));
            }
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        // Runs only when the delete item is chosen: it closes the menu, posts
        // NotifyMessageDelEvent with 3 and removes the row at the position captured when the long
        // press happened.
        View.OnClickListener listener = v -> {

            cancelMenuDialog();

            EventBus.getDefault().post(new NotifyMessageDelEvent(3));

            mAdapter.remove(position);
        };

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(contentView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);

        showMenuDialog(contentView);

        // Returning true consumes the long press.
        return true;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Compares the signed-in account's user ID with the sender's uid. A match opens the user's
        // own profile; any other sender gets the other-user profile, with the uid as a string.
        if (getAccount().getProfile().getUserID().equals(mAdapter.getItem(position).getSend().getUid())) {

            startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
        } else {

            startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, String.valueOf(mAdapter.getItem(position).getSend().getUid())));
        }
    }
}
