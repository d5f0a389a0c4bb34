/*
 * Lists moment notices in a paged RecyclerView driven by a NoticeMomentPresenter. init builds the
 * presenter, which must hand itself back through setPresenter before the first getList call.
 * bindList then fills or extends the adapter and decides whether more pages can load. Tapping a
 * row opens a profile or a moment, a long press offers deletion, and back posts a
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
import com.daltador.alive.adapters.AdapterNoticeMoment;
import com.daltador.alive.entities.event.LiveNoticeChangeEvent;
import com.daltador.alive.mvp.contract.NoticeMomentContract;
import com.daltador.alive.mvp.presenter.NoticeMomentPresenter;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.ui.view_controller.EMenuAction;
import com.daltador.chat.entities.MomentNoticeInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 动态通知
 */
public class FragmentMomentNotice extends HPLifecycleFragment implements NoticeMomentContract.View,
        BaseQuickAdapter.OnItemClickListener,BaseQuickAdapter.OnItemLongClickListener{

    public static final String TAG = "notice_moment_fragment";

    private RecyclerView mRecyclerView;
    private AdapterNoticeMoment mAdapter;
    private NoticeMomentContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initControls(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
    }

    @Override
    public boolean onBackPressed() {

        EventBus.getDefault().post(new LiveNoticeChangeEvent("message_fragment"));
        // Returning true consumes the back press; handling the event tagged "message_fragment" is
        // left to its subscribers.
        return true;
    }

    @Override
    protected void init() {

        // mPresenter is only set through setPresenter, and it must be set before the load-more
        // listener and the first getList below use it.
        new NoticeMomentPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<MomentNoticeInfo> noticeList = new ArrayList<>();
        mAdapter = new AdapterNoticeMoment(noticeList);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnLoadMoreListener(()->mPresenter.getList(LoadType.TYPE_LOAD),mRecyclerView);
        mPresenter.getList(LoadType.TYPE_NONE);

    }


    @Override
    public void setPresenter(NoticeMomentContract.Presenter presenter) {

        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        this.getLifecycle().addObserver(presenter);
    }

    public static FragmentMomentNotice newInstance() {
        Bundle bundle = new Bundle();
        FragmentMomentNotice fragment = new FragmentMomentNotice();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void add(MomentNoticeInfo message) {
        // New notices go in at index 0, above those already loaded.
        mAdapter.addData(0,message);
    }

    @Override
    public void bindList(List<MomentNoticeInfo> data, LoadType type) {
        // First load and refresh replace the list, and a load-more page is appended. For example,
        // a page of 7 items is under 10, so loadMoreEnd stops further paging.
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        // a full page of 10 means more may follow
        if (data.size() == 10) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        MomentNoticeInfo notice = mAdapter.getItem(position);
        if (notice == null)return;

        // Type 8 opens the sender's profile, with the uid turned into a string by concatenation.
        // Every other type opens the moment, passing its id and its author's nickname.
        if(notice.getType() == 8){
            startActivityWithTransition(activity -> {
                return ActivityProfile.createOpenPersonalProfileOtherIntent(activity, notice.getSend()
                        .getUid()+"");
            });
        }else{
            startActivityWithTransition(activity -> {
                return ActivityMomentInfo.createIntent(activity, notice.getMoment().getId(),
                        notice.getMoment().getUser().getNickname());
            });
        }
    }


    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

        // The position is captured at long-click time. On tap the menu closes, the presenter is
        // asked to delete by the notice's uuid, and the row is removed from the adapter without
        // waiting for a result.
        View.OnClickListener listener = view1 -> {
            cancelMenuDialog();
            mPresenter.delMessage(mAdapter.getItem(position).getUuid());
            mAdapter.remove(position);
        };

        // Inflated with no parent and passed whole to showMenuDialog.
        View mMenuView = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
        MenuUtil.bindItem(mMenuView, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, listener);
        showMenuDialog(mMenuView);

        // Returning true consumes the long click, so it is not also handled as a tap.
        return true;
    }
}
