/*
 * Shows the full contributor list in a centered dialog, using data handed over by the caller
 * rather than a request of its own. The caller creates it with newInstance, passes the loaded
 * module through setData and then shows it. init binds that module's list to the RecyclerView
 * adapter and turns pull-to-refresh off. If setData was not called before init runs, the list
 * stays empty.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRankRichPoint;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.mvp.contract.ContributionItemContract;

import java.util.ArrayList;

public class DialogRankRichPointDetail extends BaseLifecycleDialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public static final String TAG = "dialog_rank_rich_point_detail";
    private View mIvClose;
    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRvRank;

    private int type;
    private int mLiveUid;
    /**
     * Set by setData before the dialog is shown. init reads it only once, so setting it later does
     * not change the list on screen.
     */
    private LiveRankListModule data;
    private AdapterRankRichPoint mAdapter;
    private ContributionItemContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_rich_point_detail;
    }

    @Override
    protected LifecycleObserver getPresenter() {
        return mPresenter;
    }

    /**
     * The adapter starts with an empty list and is attached to the RecyclerView here, so that init
     * only has to swap in the data.
     */
    @Override
    protected void initControls(View view) {
        mIvClose = view.findViewById(R.id.ivClose);
        mRefreshLayout = view.findViewById(R.id.refreshView);
        mRvRank = view.findViewById(R.id.rvRank);

        mRvRank.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRankRichPoint(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRvRank);
        mAdapter.setOnItemClickListener(this);

        mIvClose.setOnClickListener(this);
    }

    @Override
    protected void init() {
        if (data != null) {
            mRefreshLayout.setRefreshing(false);
            mRefreshLayout.setEnabled(false);
            mAdapter.setNewData(data.getList());
        }
    }

    /**
     * Same window setup as DialogRankRichPoint: centered, transparent background, full width and
     * wrapped height.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window d = getDialog().getWindow();
            d.setGravity(Gravity.CENTER);
            d.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = d.getAttributes();
            lp.gravity = Gravity.CENTER;
            d.setAttributes(lp);
            d.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only the type goes into the arguments; the list itself arrives through setData.
     */
    public static DialogRankRichPointDetail newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        DialogRankRichPointDetail fragment = new DialogRankRichPointDetail();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivClose) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    /**
     * Keeps the given module so that init can bind its list when the dialog starts.
     */
    public void setData(LiveRankListModule data) {
        this.data = data;
    }
}
