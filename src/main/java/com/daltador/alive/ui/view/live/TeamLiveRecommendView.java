/*
 * Offers recommended live rooms through a collapsed tvRecommend button and an expandable container
 * holding a pull-to-refresh list fed by AdapterLiveRecommend. Loading is driven from outside: the
 * button and the pull gesture call the ILoadAction last passed to bindData, and the caller answers
 * by calling bindData with the new page. Opening and closing the panel through expand and collapse
 * is mirrored into the HPChatContextHelper singleton. Tapping a room opens ActivityLivePlay when
 * the host context is ActivityChatTeam.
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
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import java.util.ArrayList;
import java.util.List;

public class TeamLiveRecommendView extends FrameLayout implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView mRecyclerViewList;
    private ControlTextView mTvRecommend;
    private View mContainerRecommend, mViewCollapse;
    private AdapterLiveRecommend mAdapter;
    private ObjectAnimator mExpandAnim, mCollapseAnim;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Replaced on each bindData call and null until the first one, so refresh requests before then
     * are ignored.
     */
    private ILoadAction mILoadAction;

    public TeamLiveRecommendView(Context context) {
        this(context, null);
    }

    public TeamLiveRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamLiveRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_live_recommend_item, this);
        mRecyclerViewList = findViewById(R.id.recyclerView);
        mTvRecommend = findViewById(R.id.tvRecommend);
        mContainerRecommend = findViewById(R.id.containerRecommend);
        mRefreshLayout = findViewById(R.id.refreshView);

        SystemBarHelper.setPadding(getContext(),findViewById(R.id.containerList));
        SystemBarHelper.setPadding(getContext(),findViewById(R.id.viewRecommend));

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
    }

    /**
     * Returns to the collapsed state with an empty list, without touching the shared expand flag.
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

    /**
     * TYPE_NONE and TYPE_REFRESH replace the list and stop the refresh spinner, while any other
     * type appends. data must be non-null and may be changed in place, because duplicates are
     * removed from it.
     */
    public void bindData(List<LiveListData> data, LoadType loadType, ILoadAction iLoadAction) {
        mILoadAction = iLoadAction;
        if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mRefreshLayout.setRefreshing(false);
            mAdapter.setNewData(data);
        } else {
            // Drop entries already shown before appending the next page
            for (int i = data.size() - 1; i >= 0; i--) {
                for (LiveListData live : mAdapter.getData()) {
                    // The bound check is needed because after a removal i can equal the new size
                    // while the inner loop is still running.
                    if (i < data.size() && live.getUid() == data.get(i).getUid()) {
                        data.remove(i);
                    }
                }
            }
            mAdapter.addData(data);
        }


        // This runs after deduplication, so a page made only of rooms already shown ends load-more
        // just like an empty page.
        if (data.size() > 0) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    public void expand() {
        // Records the open state in the shared helper so other code can read whether the list is
        // expanded.
        HPChatContextHelper.getInstance().setRecommendExpand(true);
        mTvRecommend.setVisibility(GONE);
        mContainerRecommend.setVisibility(VISIBLE);
    }

    public void collapse() {
        HPChatContextHelper.getInstance().setRecommendExpand(false);
        mTvRecommend.setVisibility(VISIBLE);
        mContainerRecommend.setVisibility(GONE);
    }

    private void expandAnim(LiveVoiceInfo voiceInfo) {

    }

    private void collapseAnim() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Requests fresh data before opening, so the list is reloaded each time it is
            // expanded.
            case R.id.tvRecommend:
                if (mILoadAction != null) {
                    mILoadAction.refresh();
                }
                expand();
                break;
            case R.id.viewCollapse:
                collapse();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        LiveListData liveListData = mAdapter.getItem(i);
        // Launches only from ActivityChatTeam, and on any other host the tap does nothing. After
        // launching, it hides the list as collapse() does but leaves the shared expand flag
        // unchanged.
        if (liveListData != null && getContext() instanceof ActivityChatTeam) {
            getContext().startActivity(ActivityLivePlay.createIntent(getContext(), liveListData.getPlay_flv(), liveListData.getUid(), liveListData.getCover()));
            mTvRecommend.setVisibility(VISIBLE);
            mContainerRecommend.setVisibility(GONE);
        }
    }

    public interface ILoadAction {
        void refresh();

        void load();
    }
}
