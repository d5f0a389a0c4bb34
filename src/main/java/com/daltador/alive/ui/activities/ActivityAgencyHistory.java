/*
 * Lists agency income records. If the Extra extra holds a non-empty date, the records for that
 * date are requested; otherwise the records for the From–To range are. Pull-to-refresh repeats the
 * same request. One LiveData observer receives every response. It replaces the list when loadType
 * is refresh or none and appends otherwise, then ends load-more when a page comes back empty. type
 * is passed unchanged to both kinds of request.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteAgencyHistory;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvvm.AgentViewModel;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class ActivityAgencyHistory extends HPLifecycleActivityBase implements View.OnClickListener {
    private String mFrom;
    private String mTo;
    private String mDate;
    /**
     * From the Type extra, defaulting to 0.
     */
    private int type;

    private RecyclerView mRecyclerView;
    private AgentViewModel model;
    private AdapteAgencyHistory mAdapter;
    private SwipeRefreshLayout mRefreshView;
    private ImageView ivBack;
    /**
     * Tells the observer whether to replace or extend the list; this class only ever assigns
     * TYPE_REFRESH.
     */
    private LoadType loadType = LoadType.TYPE_REFRESH;

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_agency_record);

        mFrom = getIntent().getStringExtra(From);
        mTo = getIntent().getStringExtra(To);
        mDate = getIntent().getStringExtra(Extra);
        type = getIntent().getIntExtra(Type, 0);

        model = new ViewModelProvider(this).get(AgentViewModel.class);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshView = findViewById(R.id.refreshView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadType = LoadType.TYPE_REFRESH;
                // Uses the same date-or-range choice as the first load, so a refresh reloads what
                // is on screen.
                if (mDate != null && !mDate.isEmpty()) {
                    model.agentRecordIncomeList(mDate, type);
                } else {
                    model.agentRecordIncomeSelectDataList(mFrom, mTo, type);
                }
            }
        });

        ivBack = findViewById(R.id.viewBack);
        ivBack.setOnClickListener(this);

        mAdapter = new AdapteAgencyHistory(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);

        // Shown by the adapter whenever the list is empty.
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);

        // A non-empty date wins. Otherwise the range request is sent, with null from and to when
        // the date-only intent carried an empty date.
        if (mDate != null && !mDate.isEmpty()) {
            model.agentRecordIncomeList(mDate, type);
        } else {
            model.agentRecordIncomeSelectDataList(mFrom, mTo, type);
        }
        // LiveData hands its latest value to an observer once it is active, so registering after
        // the request still delivers the response.
        initObserve();

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    private void initObserve() {
        model.agentIncomeRecordModuleMutableLiveData.observe(this, data -> {
            if (null != data) {
                if (data.getRet() == 0) {
                    // Refresh path: stops the spinner, replaces all items and scrolls back to the
                    // top.
                    if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                        mRefreshView.setRefreshing(false);
                        mAdapter.setNewData(data.getList());
                        mRecyclerView.scrollToPosition(0);
                    } else {
                        mAdapter.addData(data.getList());
                    }

                    // A non-empty page completes the current load-more. An empty one ends it, and
                    // after a refresh the empty view then shows.
                    if (!data.getList().isEmpty()) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // On a non-zero ret a refresh just stops the spinner, and a load-more is
                    // ended.
                    if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                        mRefreshView.setRefreshing(false);
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                }
            } else {
                // No answer came (the request failed): only the spinner is stopped.
                mRefreshView.setRefreshing(false);
            }
        });
    }


    /**
     * Intent keys; Extra carries the single date.
     */
    private static final String Extra = "Extra";
    private static final String Type = "Type";
    private static final String From = "From";
    private static final String To = "To";

    /**
     * Single-date mode; From and To stay unset.
     */
    public static Intent createIntent(Context context, int type, String date) {
        Intent intent = new Intent(context, ActivityAgencyHistory.class);
        intent.putExtra(Type, type);
        intent.putExtra(Extra, date);
        return intent;
    }

    /**
     * Range mode; from and to are passed through as given, with no date set.
     */
    public static Intent createIntent(Context context, int type, String from, String to) {
        Intent intent = new Intent(context, ActivityAgencyHistory.class);
        intent.putExtra(Type, type);
        intent.putExtra(From, from);
        intent.putExtra(To, to);
        return intent;
    }


    @Override
    public void onClick(View v) {
        // In onInitialize only viewBack is given this listener; tapping it closes the screen with
        // the base class transition.
        if (v.getId() == R.id.viewBack || v.getId() == R.id.btnRoger) {
            finishWithTransition();
        } else if (v.getId() == R.id.viewDateline) {
        }
    }

}
