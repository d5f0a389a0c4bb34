/*
 * Shows the accounts that visited the current user, either as a full paged list or, for roles
 * other than 2, as a locked preview grid. The role and the total visit count come from the
 * arguments written by newInstance. The presenter fetches pages and hands them back through
 * bindVisitor together with the LoadType that asked for them. The first load in init,
 * pull-to-refresh and load-more scrolling all go through the same getVisitor call, and bindVisitor
 * uses the type to decide whether to replace or append rows. Tapping a visitor row opens that
 * visitor's profile.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMyVisitor;
import com.daltador.alive.adapters.AdapterVisitorLock;
import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.MyVisitorContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;
import java.util.List;

public class FragmentMyVisitor extends HPLifecycleFragment
        implements View.OnClickListener, MyVisitorContract.View, BaseQuickAdapter.OnItemClickListener {

    private int role;
    private int visitNum;

    private RecyclerView mRecyclerViewVisitor;
    private RecyclerView mRecyclerViewVisitorLock;

    private View mViewLock;

    private SwipeRefreshLayout mRefreshLayout;

    private AdapterVisitorLock mAdapterLock;
    private AdapterMyVisitor mAdapterVisitor;

    private MyVisitorContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_visitor;
    }

    @Override
    protected void initControls(View view) {
        mViewLock = view.findViewById(R.id.viewLock);
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRecyclerViewVisitor = view.findViewById(R.id.recyclerViewVisitor);
        mRecyclerViewVisitor.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewVisitorLock = view.findViewById(R.id.recyclerViewLock);
        // The lock grid lays out three cells per row, so its at most six preview cells fill two
        // rows.
        mRecyclerViewVisitorLock.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mAdapterLock = new AdapterVisitorLock(new ArrayList<>());
        mAdapterLock.bindToRecyclerView(mRecyclerViewVisitorLock);
        mAdapterVisitor = new AdapterMyVisitor(new ArrayList<>());
        mAdapterVisitor.bindToRecyclerView(mRecyclerViewVisitor);
        // Both listeners read mPresenter only when they fire, so they need setPresenter to have
        // run by the time the user refreshes or scrolls.
        mRefreshLayout.setOnRefreshListener(() -> mPresenter.getVisitor(LoadType.TYPE_REFRESH));
        mAdapterVisitor.setOnLoadMoreListener(() ->
                mPresenter.getVisitor(LoadType.TYPE_LOAD), mRecyclerViewVisitor
        );
        view.findViewById(R.id.tvUnlock).setOnClickListener(this);
        mAdapterVisitor.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // TYPE_NONE marks the first load, which bindVisitor handles the same way as a refresh.
        mPresenter.getVisitor(LoadType.TYPE_NONE);
        // Without arguments, role stays 0, which bindRole treats as locked, and visitNum stays 0.
        if (getArguments() != null) {
            role = getArguments().getInt("Role");
            visitNum = getArguments().getInt("Count");
        }
        bindRole(role);
        // The header shows the total visit count from the arguments, not the number of rows
        // loaded.
        final View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_history_head, null);
        ((TextView)headView.findViewById(R.id.tvText)).setText(
                String.format(ContextHelper.getString(R.string.total_visits_format),
                visitNum));
        mAdapterVisitor.setHeaderView(headView);
    }

    @Override
    public void setPresenter(MyVisitorContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    public static FragmentMyVisitor newInstance(int role, int count) {
        final Bundle bundle = new Bundle();
        final FragmentMyVisitor myVisitorFragment = new FragmentMyVisitor();
        bundle.putInt("Count", count);
        bundle.putInt("Role", role);
        myVisitorFragment.setArguments(bundle);
        return myVisitorFragment;
    }

    @Override
    public void bindVisitor(UserVisitorModule module, LoadType type) {
        if (type == LoadType.TYPE_NONE || type == LoadType.TYPE_REFRESH) {
            mRefreshLayout.setRefreshing(false);
            // A first load or a refresh replaces the whole list and stops the refresh spinner.
            mAdapterVisitor.setNewData(module.getList());

            // The preview grid takes at most the first five visitors. When visitNum is above five
            // it adds one extra bean carrying visitNum in its age field. For example, eight loaded
            // visitors with visitNum 12 give five copied rows plus one extra item with age 12, six
            // cells in all. An empty result leaves the grid as it was.
            if (!module.getList().isEmpty()) {
                final int max = Math.min(module.getList().size(), 5);
                // The subList is copied into a new ArrayList so that adding the extra item does
                // not change the visitor list backing the main adapter.
                final List<UserVisitorModule.ListBean> listBeans
                        = new ArrayList<>(module.getList().subList(0, max));
                if (visitNum > 5) {
                    final UserVisitorModule.ListBean item = new UserVisitorModule.ListBean();
                    item.setAge(visitNum);
                    listBeans.add(item);
                }
                mAdapterLock.setNewData(listBeans);
            }
        } else {
            mAdapterVisitor.addData(module.getList());
        }

        // A non-empty page keeps load-more enabled; an empty page from any load type ends paging.
        if (module.getList().size() > 0) {
            mAdapterVisitor.loadMoreComplete();
        } else {
            mAdapterVisitor.loadMoreEnd();
        }
    }

    @Override
    public void bindRole(int role) {
        // Only role 2 sees the visitor list; every other value shows the lock view instead.
        if (role == 2) {
            mViewLock.setVisibility(View.GONE);
            mRecyclerViewVisitor.setVisibility(View.VISIBLE);
        } else {
            mViewLock.setVisibility(View.VISIBLE);
            mRecyclerViewVisitor.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tvUnlock) {

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The visitor's uid is converted to a string for the profile intent.
        startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(
                activity, String.valueOf(mAdapterVisitor.getItem(position).getUid())));
    }
}
