/*
 * Shows a pull-to-refresh, two-column grid of videos and opens a tapped item's video in the image
 * gallery. On first init it makes sure a shared ExoPlayer and TXLivePlayer exist in
 * MomentMediaHelper, then loads the first page through the presenter. The presenter answers
 * through bindList, which either replaces or appends the adapter's data depending on the LoadType
 * it was asked with. setPresenter must run before init, because init and the refresh listener both
 * call the presenter.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterTeenList;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.TeenListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.MomentMediaHelper;
import com.daltador.alive.mvp.contract.TeenListContract;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.previewer.GalleryImageItem;
import com.daltador.alive.ui.fragments.previewer.IGalleryImage;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.tencent.rtmp.TXLivePlayer;

import java.util.ArrayList;
import java.util.List;

public class FragmentTeenList extends HPLifecycleFragment implements TeenListContract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    /**
     * Assigned only in setPresenter, which also adds it as a lifecycle observer; init and the
     * refresh listener use it without a null check.
     */
    private TeenListContract.Presenter mPresenter;

    private AdapterTeenList mAdapter;

    private RecyclerView mRecyclerView;

    private SwipeRefreshLayout mRefreshView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teen_list;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRefreshView = rootView.findViewById(R.id.refreshView);

        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false));
        // A pull-to-refresh reloads with TYPE_REFRESH, which bindList treats like the first load:
        // it replaces the data and stops the spinner.
        mRefreshView.setOnRefreshListener(() -> {
            mPresenter.getList(LoadType.TYPE_REFRESH);
        });

        // The exit view is the only view given this fragment as its click listener, so onClick
        // does not check the view id.
        rootView.findViewById(R.id.tvExit).setOnClickListener(this);
    }

    public static FragmentTeenList newInstance() {
        Bundle args = new Bundle();
        FragmentTeenList fragment = new FragmentTeenList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init() {
        // The players are kept in the MomentMediaHelper singleton and built only when absent, so
        // later instances reuse them; the getContext() check skips creation while the fragment has
        // no context.
        if (MomentMediaHelper.getInstance().getPlayer() == null && getContext() != null) {
            DefaultTrackSelector.ParametersBuilder builder = new DefaultTrackSelector.ParametersBuilder(getContext());
            builder.setRendererDisabled(1, true);
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(getContext());
            trackSelector.setParameters(builder.build());

            ExoPlayer videoPlayer = new SimpleExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
            videoPlayer.setPlayWhenReady(true);
            MomentMediaHelper.getInstance().setTrackSelector(trackSelector);
            MomentMediaHelper.getInstance().setVideoPlayer(videoPlayer);
        }

        if (MomentMediaHelper.getInstance().getLivePlayer() == null && getContext() != null) {
            // Built with the application context rather than the fragment's, since the singleton
            // keeps this player beyond the fragment's lifetime.
            TXLivePlayer livePlayer = new TXLivePlayer(ContextHelper.getApplicationContext());
            livePlayer.setRenderMode(0);
            livePlayer.setMute(true);
            MomentMediaHelper.getInstance().setLivePlayer(livePlayer);
        }

        // The account is handed to the presenter before the first request, and TYPE_NONE marks
        // that request as the initial load.
        mPresenter.setAccount(getAccount());
        mAdapter = new AdapterTeenList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public void setPresenter(TeenListContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public <T extends BaseModule> void bindList(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            TeenListModule listModule = (TeenListModule) module;
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mRefreshView.setRefreshing(false);
                mAdapter.setNewData(listModule.getList());
            } else {
                mAdapter.addData(listModule.getList());
            }

            // An empty page ends paging with loadMoreEnd; any non-empty page, refresh included,
            // reports loadMoreComplete so another page can be requested.
            if (listModule.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
            mRefreshView.setRefreshing(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The gallery gets a one-element list holding only the tapped item's video, and that
        // element, index 0, is passed as the selection.
        List<IGalleryImage> images = new ArrayList<>();
        GalleryImageItem imageItem = GalleryImageItem.fromVideo(mAdapter.getItem(position).getVideo_url(), null);
        images.add(imageItem);
        IGalleryImage selectImage = Functions.tryGet(images, 0);

        startActivityWithTransition(activity -> ActivityImageGallery.createIntent(activity, images, selectImage));
    }

    @Override
    public void onClick(View v) {
        startActivityWithTransition(activity -> ActivityTeenSetting.createIntent(activity, 3));
    }
}
