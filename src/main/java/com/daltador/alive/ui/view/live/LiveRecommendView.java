/*
 * Shows a recommended-rooms panel that toggles between a collapsed tab and an expanded list with
 * pull-to-refresh and load-more. All loading goes through the ILoadAction passed in bindData, and
 * bindData returns pages that either replace the list or are appended after duplicates are
 * removed. Tapping an item posts a SwipeRoomEvent and collapses the panel. expand and collapse
 * also record the expanded state in HPChatContextHelper.
 */
package com.daltador.alive.ui.view.live;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveRecommend;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.SystemBarHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveRecommendView extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerViewList;
    private AdapterLiveRecommend mAdapter;
    private View mViewCollapse;
    private ControlTextView mTvRecommend;
    private View mContainerRecommend;
    private SwipeRefreshLayout mRefreshLayout;

    private ObjectAnimator mExpandAnim;
    private ObjectAnimator mCollapseAnim;

    /**
     * Assigned only in bindData, so refresh and load-more requests do nothing before the first
     * bindData.
     */
    private ILoadAction mILoadAction;

    public LiveRecommendView(Context context) {
        this(context, null);
    }

    public LiveRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_recommend_item, this);
        mRecyclerViewList = findViewById(R.id.recyclerView);
        mTvRecommend = findViewById(R.id.tvRecommend);
        mContainerRecommend = findViewById(R.id.containerRecommend);
        mRefreshLayout = findViewById(R.id.refreshView);

        // Applies the system bar padding to both the list container and the collapsed tab.
        SystemBarHelper.setPadding(getContext(), findViewById(R.id.containerList));
        SystemBarHelper.setPadding(getContext(), findViewById(R.id.viewRecommend));

        mViewCollapse = findViewById(R.id.viewCollapse);
        mViewCollapse.setOnClickListener(this);
        mTvRecommend.setOnClickListener(this);

        mRecyclerViewList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRefreshLayout.setOnRefreshListener(() -> {
            if (mILoadAction != null) {
                mILoadAction.refresh();
            }
        });

        mAdapter = new AdapterLiveRecommend(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerViewList);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(() -> {
            if (mILoadAction != null) {
                mILoadAction.load();
            }
        }, mRecyclerViewList);
    }

    /**
     * Clears the list and shows the tab, but unlike collapse it leaves the expanded flag in
     * HPChatContextHelper untouched.
     */
    public void reset() {
        mContainerRecommend.setVisibility(GONE);
        mTvRecommend.setVisibility(VISIBLE);
        mAdapter.setNewData(new ArrayList<>());

        if (mExpandAnim != null) {
            mExpandAnim.end();
        }
        if (mCollapseAnim != null) {
            mCollapseAnim.end();
        }
    }

    public void bindData(List<LiveListData> result, LoadType loadType, ILoadAction action) {
        mILoadAction = action;
        // None and refresh loads replace the list and stop the refresh spinner; other load types
        // append.
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(result);
        } else {
            // Drops results whose uid is already shown, editing the caller's list in place. It
            // walks backwards so removals do not shift unchecked items. The size guard is needed
            // because a later shown item may be compared after index i was removed. Shown uids
            // {1,2} with result {2,3} append only {3}.
            for (int i = result.size() - 1; i >= 0; i--) {
                for (LiveListData data : mAdapter.getData()) {
                    if (i < result.size() && data.getUid() == result.get(i).getUid()) {
                        result.remove(i);
                    }
                }
            }
            mAdapter.addData(result);
        }

        // Uses the size after deduplication, so a page made only of duplicates ends load-more.
        if (result.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public void expand() {
        HPChatContextHelper.getInstance().setRecommendExpand(true);
        mTvRecommend.setVisibility(GONE);
        mContainerRecommend.setVisibility(VISIBLE);
    }

    public void collapse() {
        HPChatContextHelper.getInstance().setRecommendExpand(false);
        mTvRecommend.setVisibility(VISIBLE);
        mContainerRecommend.setVisibility(GONE);
    }

    private void expandAnim(LiveVoiceInfo streamInfo) {
    }

    private void collapseAnim() {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opening the tab asks for a refresh before expanding.
        if (id == R.id.tvRecommend) {
            if (mILoadAction != null) {
                mILoadAction.refresh();
            }
            expand();
        } else if (id == R.id.viewCollapse) {
            collapse();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        LiveListData data = mAdapter.getItem(position);
        if (data != null) {
            EventBus.getDefault().post(new SwipeRoomEvent(data));
            mTvRecommend.setVisibility(VISIBLE);
            mContainerRecommend.setVisibility(GONE);
        }
    }

    /**
     * refresh serves pull-to-refresh and the tab tap; load serves the adapter's load-more.
     */
    public interface ILoadAction {
        void refresh();

        void load();
    }
}
