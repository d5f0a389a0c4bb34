/*
 * Lists the user's teams with an adapter whose display mode comes from the "Type" argument, and
 * opens either the team chat or the team settings from a row. initControls builds the presenter
 * and the RecyclerView; init then creates the adapter and asks the presenter for the first page.
 * dealTeams fills or extends the list, toggles the empty view and posts the page size on the
 * EventBus. mPresenter is filled only through setPresenter, so it must be set before init runs.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeams;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeamListModule;
import com.daltador.alive.entities.event.ContactPageEvent;
import com.daltador.alive.mvp.contract.TeamsContract;
import com.daltador.alive.mvp.presenter.TeamsPresenter;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityTeamSettings;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FragmentTeams extends HPLifecycleFragment
        implements TeamsContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teams;
    }

    private View mViewEmpty;
    private TeamsContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private AdapterTeams mAdapter;
    private int type;

    @Override
    protected void initControls(View view) {
        // The presenter is built with the current account but not stored here; mPresenter arrives
        // through setPresenter.
        new TeamsPresenter(this,getAccount());
        mViewEmpty = view.findViewById(R.id.viewEmpty);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }


    public static FragmentTeams newInstance(int type) {
        Bundle args = new Bundle();
        FragmentTeams fragment = new FragmentTeams();
        args.putInt("Type",type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void init() {
        // The type defaults to 0 when the fragment has no arguments.
        type = 0;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        mAdapter = new AdapterTeams(new ArrayList<>());
        mAdapter.setType(type);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getTeams(LoadType.TYPE_NONE);
    }

    /**
     * Ignores failed responses. Only a none or refresh load replaces the rows and decides the
     * empty view, so an empty later page never shows it. A ContactPageEvent with -1 and this
     * page's size is posted for every successful page, and an empty page ends load-more.
     */
    @Override
    public <T extends BaseModule> void dealTeams(T t, LoadType loadType) {
        if (!HttpStatusHelp.isSuccess(t)) {
            return;
        }
        TeamListModule module = (TeamListModule) t;
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mViewEmpty.setVisibility(module.getList().size() == 0 ? View.VISIBLE:View.GONE);
            mAdapter.setNewData(module.getList());
        } else {
            mAdapter.addData(module.getList());
        }
        EventBus.getDefault().post(new ContactPageEvent(-1 ,module.getList().size()));
        if (module.getList().size() > 0) {
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the adapter release its own resources; mAdapter exists only after init has run.
        mAdapter.onDestroy();
    }

    @Override
    public void setPresenter(TeamsContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    /**
     * The chat screen gets the tid prefixed with "group_", e.g. tid 42 opens "group_42", while
     * taps on the name or avatar pass the bare tid to the settings screen.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        if (id == R.id.tvChat) {
            startActivityWithTransition((activity -> {
                return ActivityChatTeam.createIntent(activity, "group_" + mAdapter.getItem(position).getTid());
            }));
        } else if (id == R.id.tvName || id == R.id.ivAvatar) {
            startActivityWithTransition((activity -> {
                return ActivityTeamSettings.createIntent(activity, String.valueOf(mAdapter.getItem(position).getTid()) );
            }));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
