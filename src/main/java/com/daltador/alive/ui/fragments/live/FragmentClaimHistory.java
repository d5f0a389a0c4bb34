/*
 * Shows a paged, pull-to-refresh list of gift or claim history whose layout, adapter and header
 * depend on the integer "Type" argument. mPresenter must be set through setPresenter before
 * initControls runs, because the refresh listener and the optional filter dropdown call it. init
 * picks the adapter, attaches empty and load-more handling and starts the first load. The
 * presenter returns each page through bindList, which replaces or appends data according to the
 * LoadType it was requested with.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClaimHistory;
import com.daltador.alive.adapters.AdapterUserToGiftHistory;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserGiftModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.ClaimHistoryContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.DropTextView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentClaimHistory extends HPLifecycleFragment implements ClaimHistoryContract.View {

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterClaimHistory mAdapter;
    private ClaimHistoryContract.Presenter mPresenter;
    private DropTextView mTvFilter;

    @Override
    protected int getLayoutId() {
        // Type 0 uses the layout with the gift filter. Any other type, or no arguments at all,
        // uses the plain list layout.
        if (getArguments() == null) {
            return R.layout.fragment_list;
        }
        int type = getArguments().getInt("Type");
        if (type == 0) {
            return R.layout.fragment_user_to_gift_list;
        } else {
            return R.layout.fragment_list;
        }
    }

    @Override
    protected void initControls(View parent) {
        mRecyclerView = (RecyclerView) parent.findViewById(R.id.recyclerView);
        mRefreshView = (SwipeRefreshLayout) parent.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRefreshView.setOnRefreshListener(() -> mPresenter.getList(LoadType.TYPE_REFRESH));

        // Only some layouts contain tvFilter, so a null here just means no filter.
        mTvFilter = parent.findViewById(R.id.tvFilter);
        if (mTvFilter != null) {
            // mPresenter is dereferenced here, so setPresenter must already have run. The filter
            // starts on the first entry of the presenter's array.
            mTvFilter.setText(mPresenter.getArray()[0]);
            mTvFilter.setPopupData(getContext(), mPresenter.getArray(), (adapter, v, position) -> {
                // The dropdown index is shifted down by one, so index 0 sends -1 and index 2 sends
                // 1, and then the list reloads from the top.
                mPresenter.setGiftType(mTvFilter.getSelectIndex() - 1);
                mPresenter.getList(LoadType.TYPE_REFRESH);
            });
        }
    }


    public static FragmentClaimHistory newInstance(int claimType) {
        Bundle bundle = new Bundle();
        FragmentClaimHistory fragment = new FragmentClaimHistory();
        bundle.putInt("Type", claimType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Without arguments no adapter is created and nothing loads. bindList would then fail on
        // mAdapter if it were ever called.
        if (getArguments() == null) {
            return;
        }

        int type = getArguments().getInt("Type");
        mPresenter.setAccount(getAccount());

        // Inflated for every type but only attached as a header for type 0 and the default branch.
        // The text fills in the claim day from ShareSettingHelper.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        ((TextView) headView.findViewById(R.id.tvText)).setText(String.format(ContextHelper.getString(R.string.history_head_receive_text), ShareSettingHelper.getInstance().getClaimDay()));

        // Type 0 and any unlisted type get AdapterUserToGiftHistory with the header. Types 1 to 6
        // get AdapterClaimHistory without a header. Each adapter starts empty and receives the
        // type.
        switch (type) {
            case 0:
                mAdapter = new AdapterUserToGiftHistory(new ArrayList<>(), type);
                mAdapter.setHeaderView(headView);
                break;
            case 1:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            case 2:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            case 3:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            case 4:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            case 5:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            case 6:
                mAdapter = new AdapterClaimHistory(new ArrayList<>(), type);
                break;
            default:
                mAdapter = new AdapterUserToGiftHistory(new ArrayList<>(), type);
                mAdapter.setHeaderView(headView);
                break;
        }
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        // Scrolling to the end requests TYPE_LOAD pages. The first request uses TYPE_NONE, which
        // bindList handles like a refresh.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(ClaimHistoryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T model, LoadType type) {
        // A failed response keeps the current data. The refresh spinner is stopped and a failed
        // load-more is marked as failed so it can be retried.
        if (HttpStatusHelp.isSuccess(model)) {
            // The cast assumes that every successful response for this contract is a
            // UserGiftModule.
            UserGiftModule viewModel = (UserGiftModule) model;
            // NONE and REFRESH replace the list and jump back to the top. LOAD appends the page to
            // what is already shown.
            if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(viewModel.getList());
                mRecyclerView.scrollToPosition(0);
            } else {
                mAdapter.addData(viewModel.getList());
            }

            // An empty page ends paging. Example: a refresh returning 20 items calls
            // loadMoreComplete, so scrolling down asks for more, and a load returning 0 calls
            // loadMoreEnd, so no further load-more requests are made.
            if (viewModel.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mRefreshView.setRefreshing(false);
            if (type == LoadType.TYPE_LOAD) {
                mAdapter.loadMoreFail();
            }
        }
    }
}
