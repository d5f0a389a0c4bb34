/*
 * Shows an active-value ranking in a live screen: a header row with rank, heat, nickname and
 * avatar, and a list of ranked users loaded by a presenter. The arguments from newInstance feed
 * init, which fills the header through update and asks the presenter for the first page. The
 * presenter answers through bindList and dealAddFollow. Tapping a row either follows that user or
 * posts a SwipeRoomEvent and closes the "dialog_live_active_value" dialog. Inside ActivityLivePush
 * the action view is hidden and row taps do nothing.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterActiveValueRank;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.ActiveValueModule;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.LiveUiActionEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.entities.event.UiReceiveEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.contract.ActiveValueRankContract;
import com.daltador.alive.mvp.presenter.ActiveValueRankPresenter;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogLiveActiveValue;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentActiveValueRank extends HPLifecycleFragment implements View.OnClickListener,
        ActiveValueRankContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    private TextView mTvRank;
    private ImageView mIvRank;
    private TextView mTvNickname;
    private TextView mTvValue;
    private ImageView mIvAvatar;
    private RecyclerView mRecyclerView;
    private AdapterActiveValueRank mAdapterActiveValueRank;
    /**
     * Assigned only in setPresenter; stays null when init found no "Extra" argument.
     */
    private ActiveValueRankContract.Presenter mPresenter;
    private View mViewAction;

    private SwipeRefreshLayout mRefreshLayout;

    /**
     * Uid from the "LiveUid" argument. Rows with this uid are not opened on tap, and following
     * this uid posts a UiReceiveEvent.
     */
    private int liveUid;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active_value_rank;
    }

    /**
     * Finds the views and wires the click listeners; init later uses mRecyclerView, mViewAction
     * and mRefreshLayout found here.
     */
    @Override
    protected void initControls(View view) {
        mTvRank = view.findViewById(R.id.tvRank);
        mIvRank = view.findViewById(R.id.ivRank);
        mTvNickname = view.findViewById(R.id.tvNickname);
        mTvValue = view.findViewById(R.id.tvValue);
        mIvAvatar = view.findViewById(R.id.ivAvatar);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mViewAction = view.findViewById(R.id.viewAction);
        mRefreshLayout = view.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewAction.setOnClickListener(this);

        View viewRank = view.findViewById(R.id.viewRank);
        viewRank.setOnClickListener(this);
    }

    @Override
    protected void init() {
        mAdapterActiveValueRank = new AdapterActiveValueRank(new ArrayList<>());
        // bindToRecyclerView also sets this adapter on the RecyclerView, so no separate setAdapter
        // call is needed.
        mAdapterActiveValueRank.bindToRecyclerView(mRecyclerView);
        mAdapterActiveValueRank.setOnItemChildClickListener(this);
        mAdapterActiveValueRank.setOnItemClickListener(this);
        // A pull asks for TYPE_NONE, which bindList handles like a refresh: it stops the spinner
        // and replaces the rows.
        mRefreshLayout.setOnRefreshListener(() -> {
            if (mPresenter != null) mPresenter.getList(LoadType.TYPE_NONE);
            else mRefreshLayout.setRefreshing(false);
        });

        // Hidden inside ActivityLivePush; onItemClick also returns early in that activity.
        if (getContext() instanceof ActivityLivePush)
            mViewAction.setVisibility(View.GONE);
        else
            mViewAction.setVisibility(View.VISIBLE);

        if (getArguments() != null) {
            ChatRoomData.LiveHeatsBean extra = getArguments().getParcelable("Extra");
            String userName = getArguments().getString("UserName");
            String avatar = getArguments().getString("avatar");
            // liveUid is read even without "Extra", so onItemClick and dealAddFollow can still
            // compare against it.
            liveUid = getArguments().getInt("LiveUid");
            if (extra != null) {
                // The presenter is only created when "Extra" is present; without it mPresenter
                // stays unset, so a pull to refresh only stops the spinner.
                new ActiveValueRankPresenter(this, getAccount(), liveUid);
                update(extra);

                // A blank name leaves tvNickname with its layout text.
                if (!TextUtils.isEmpty(userName)) mTvNickname.setText(userName);

                // The avatar loads as a bitmap, and a failed load shows the same placeholder
                // drawable.
                Glide.with(this)
                        .asBitmap()
                        .load(avatar)
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure)
                        .into(new BitmapImageViewTarget(mIvAvatar));

                // The constructor's result is discarded, yet mPresenter is read here, so the
                // constructor must have passed itself to setPresenter.
                mPresenter.getList(LoadType.TYPE_NONE);
            }
        }
    }

    /**
     * Stores the four values under the keys that init reads. A null extra gives a fragment that
     * never creates a presenter or loads the list.
     */
    public static FragmentActiveValueRank newInstance(ChatRoomData.LiveHeatsBean extra, String userName, String avatar, int liveUid) {
        Bundle bundle = new Bundle();
        FragmentActiveValueRank fragment = new FragmentActiveValueRank();
        bundle.putParcelable("Extra", extra);
        bundle.putString("UserName", userName);
        bundle.putString("avatar", avatar);
        bundle.putInt("LiveUid", liveUid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The cast assumes a successful module is an ActiveValueModule, and a failed one changes
     * nothing. TYPE_NONE and TYPE_REFRESH replace the rows and stop the spinner, while other types
     * append. A page with rows calls loadMoreComplete; a page with 0 rows calls loadMoreEnd.
     */
    @Override
    public <T extends BaseModule> void bindList(T module, LoadType flag) {
        if (HttpStatusHelp.isSuccess(module)) {
            ActiveValueModule activeValueModule = (ActiveValueModule) module;
            if (flag == LoadType.TYPE_NONE || flag == LoadType.TYPE_REFRESH) {
                mRefreshLayout.setRefreshing(false);
                mAdapterActiveValueRank.setNewData(activeValueModule.getList());
            } else {
                mAdapterActiveValueRank.addData(activeValueModule.getList());
            }

            if (activeValueModule.getList().size() > 0) {
                mAdapterActiveValueRank.loadMoreComplete();
            } else {
                mAdapterActiveValueRank.loadMoreEnd();
            }
        }
    }

    /**
     * Sets the follow flag on the row at position and redraws only that row. When that row's uid
     * equals liveUid, it also posts UiReceiveEvent(7) on the default EventBus.
     */
    @Override
    public void dealAddFollow(boolean isFollow, int position) {
        mAdapterActiveValueRank.getItem(position).setIs_follow(isFollow);
        mAdapterActiveValueRank.notifyItemChanged(position);

        if (mAdapterActiveValueRank.getItem(position).getUid() == liveUid) {
            EventBus.getDefault().post(new UiReceiveEvent(7));
        }
    }

    /**
     * Ranks 1, 2 and 3 show a medal image and hide the text. Any other number hides the image and
     * prints the number, so rank 5 shows "5". The heat value goes through the trending_format
     * string, and a null extra leaves the header unchanged.
     */
    @Override
    public void update(ChatRoomData.LiveHeatsBean extra) {
        if (extra != null) {
            if (extra.getNumber() == 1) {
                mIvRank.setVisibility(View.VISIBLE);
                mTvRank.setVisibility(View.GONE);
                mIvRank.setImageResource(com.daltador.alive.common.R.drawable.ic_active_value_rank_1);
            } else if (extra.getNumber() == 2) {
                mIvRank.setVisibility(View.VISIBLE);
                mTvRank.setVisibility(View.GONE);
                mIvRank.setImageResource(com.daltador.alive.common.R.drawable.ic_active_value_rank_2);
            } else if (extra.getNumber() == 3) {
                mIvRank.setVisibility(View.VISIBLE);
                mTvRank.setVisibility(View.GONE);
                mIvRank.setImageResource(com.daltador.alive.common.R.drawable.ic_active_value_rank_3);
            } else {
                mIvRank.setVisibility(View.GONE);
                mTvRank.setVisibility(View.VISIBLE);
                mTvRank.setText(String.valueOf(extra.getNumber()));
            }

            mTvValue.setText(String.format(ContextHelper.getString(R.string.trending_format), extra.getHeats()));
        }
    }

    @Override
    public void setPresenter(ActiveValueRankContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tvAction) {
            ActiveValueModule.ListBean item = mAdapterActiveValueRank.getItem(position);
            // Rows that are already followed are skipped, so addFollow always receives false from
            // here.
            if (item != null && !item.isIs_follow()) {
                mPresenter.addFollow(item.isIs_follow(), item.getUid(), position);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Tapping a row does nothing while hosted by ActivityLivePush.
        if (getContext() instanceof ActivityLivePush)
            return;

        ActiveValueModule.ListBean item = mAdapterActiveValueRank.getItem(position);
        if (item != null) {
            // This return also skips closing the dialog below; a null item skips the event but
            // still closes it.
            if (item.getUid() == liveUid)
                return;

            LiveListData liveListData = new LiveListData();
            liveListData.setUid(item.getUid());
            liveListData.setPlay_flv(item.getPlay_flv());
            EventBus.getDefault().post(new SwipeRoomEvent(liveListData));
        }

        if (getContext() != null) {
            // The cast requires the context to be an AppCompatActivity. dismissAllowingStateLoss
            // does not throw if state was already saved.
            DialogLiveActiveValue dialogLiveActiveValue = (DialogLiveActiveValue) FragmentAddUtils.findFragmentByTag(((AppCompatActivity) getContext()).getSupportFragmentManager(), "dialog_live_active_value");
            if (dialogLiveActiveValue != null) {
                dialogLiveActiveValue.dismissAllowingStateLoss();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only viewAction is handled. It closes the ranking dialog with a plain dismiss and then
        // posts LiveUiActionEvent(10).
        if (view.getId() == R.id.viewAction) {
            if (getContext() != null) {
                DialogLiveActiveValue dialogLiveActiveValue = (DialogLiveActiveValue) FragmentAddUtils.findFragmentByTag(((AppCompatActivity) getContext()).getSupportFragmentManager(), "dialog_live_active_value");
                if (dialogLiveActiveValue != null) {
                    dialogLiveActiveValue.dismiss();
                }
            }
            EventBus.getDefault().post(new LiveUiActionEvent(10));
        }
    }
}
