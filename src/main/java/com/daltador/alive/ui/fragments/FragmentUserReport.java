/*
 * Shows report reasons supplied by the presenter as a single-choice list. The action button posts
 * a UserReportChangeEvent aimed at FragmentUserReportAdd.TAG, carrying the chosen reason's type
 * under "Category". The adapter is built in initControls straight after the presenter is
 * constructed, so mPresenter must already have been set through setPresenter during that
 * construction.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterReport;
import com.daltador.alive.common.retrofit.entities.ReportInfo;
import com.daltador.alive.entities.event.UserReportChangeEvent;
import com.daltador.alive.mvp.contract.UserReportContract;
import com.daltador.alive.mvp.presenter.UserReportPresenter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

import org.greenrobot.eventbus.EventBus;

public class FragmentUserReport extends HPLifecycleFragment implements UserReportContract.View ,BaseQuickAdapter.OnItemClickListener, View.OnClickListener{

    /**
     * FragmentUserReportAdd posts an event with this tag when back is pressed.
     */
    public static final String TAG = "user_report_fragment";

    private RecyclerView mRecyclerView;
    private AdapterReport mAdapter;
    private UserReportContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_report;
    }

    @Override
    protected void initControls(View view) {
        new UserReportPresenter(this);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // mPresenter is read here, so it is non-null only if the presenter constructor above
        // called setPresenter.
        mAdapter = new AdapterReport(mPresenter.getList());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
    }

    public static FragmentUserReport newInstance(Bundle data) {
        FragmentUserReport fragment = new FragmentUserReport();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    protected void init() {

    }

    /**
     * Returns false, unlike FragmentUserReportAdd, which posts an event and returns true.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(UserReportContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReportInfo info = mAdapter.getItem(position);
        // Keeps exactly one row selected. Tapping position 2 of 4 rows sets row 2 true and rows 0,
        // 1 and 3 false; notifyDataSetChanged follows because any row may have changed.
        if(info != null) {
            for (int i = 0;i < mAdapter.getData().size();i++){
                if(i == position){
                    info.setSelect(true);
                }else {
                    mAdapter.getData().get(i).setSelect(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the first selected reason is used. With no row selected, the loop finds nothing and
        // no event is posted.
        for (ReportInfo info : mAdapter.getData()){
            if(info.isSelect()){
                // The fragment's own arguments are reused when present, so "Category" is added
                // alongside any keys already there.
                Bundle bundle = getArguments();
                if (bundle == null){
                    bundle = new Bundle();
                }
                bundle.putInt("Category",info.getType());
                EventBus.getDefault().post(new UserReportChangeEvent(FragmentUserReportAdd.TAG,bundle));
                break;
            }
        }
    }
}
