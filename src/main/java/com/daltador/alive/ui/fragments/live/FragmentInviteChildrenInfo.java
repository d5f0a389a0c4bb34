/*
 * Shows one invited user's details as a header over a paged list that loads more rows as it
 * scrolls. init builds the adapter, attaches the header and load-more listener, and then requests
 * a refresh. The presenter answers through dealList with the load type it was given: a refresh
 * replaces the rows and rebinds the header, while a load appends rows. A presenter has to be set
 * before init, and initControls has to run first because init binds to the RecyclerView that
 * initControls finds.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterInviteChild;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.DistributionChildInfoModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.InviteChildInfoContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.ArrayList;

public class FragmentInviteChildrenInfo extends HPLifecycleFragment implements InviteChildInfoContract.View, View.OnClickListener {

    private RecyclerView mRecyclerView;
    private AdapterInviteChild mAdapter;
    private InviteChildInfoContract.Presenter mPresenter;

    private View mViewHeader;

    private TextView mTvDateline, mTvNickname, mTvUid, mTvEarn, mTvEarnCoin, mTvPerson, mTvPersonCoin;
    private ImageView mIvAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_child_invite_info;
    }

    @Override
    protected void initControls(View viewRoot) {
        viewRoot.findViewById(R.id.viewBack).setOnClickListener(this);
        mRecyclerView = viewRoot.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header is inflated against the RecyclerView with attachToRoot false, so it gets that
        // parent's layout params without being added. The adapter adds it in init.
        mViewHeader = LayoutInflater.from(getContext()).inflate(R.layout.layout_invite_header, mRecyclerView, false);
        mTvDateline = mViewHeader.findViewById(R.id.tvDateline);
        mTvNickname = mViewHeader.findViewById(R.id.tvNickname);
        mTvUid = mViewHeader.findViewById(R.id.tvUid);
        mTvEarn = mViewHeader.findViewById(R.id.tvEarned);
        mTvEarnCoin = mViewHeader.findViewById(R.id.tvEarnedCoin);
        mTvPerson = mViewHeader.findViewById(R.id.tvPerson);
        mTvPersonCoin = mViewHeader.findViewById(R.id.tvPersonCoin);
        mIvAvatar = mViewHeader.findViewById(R.id.ivAvatar);
    }

    @Override
    protected void init() {
        mAdapter = new AdapterInviteChild(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Scrolling to the end asks for the next page with TYPE_LOAD, which dealList then appends.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mAdapter.setHeaderView(mViewHeader);
        // The first request uses TYPE_REFRESH so that its answer fills the header as well as the
        // rows.
        mPresenter.getList(LoadType.TYPE_REFRESH);
    }

    public static FragmentInviteChildrenInfo newInstance() {
        Bundle args = new Bundle();
        FragmentInviteChildrenInfo fragment = new FragmentInviteChildrenInfo();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs a non-null infoBean and a non-null user inside it, since both are dereferenced without
     * checks. It is called only on refresh-type answers.
     */
    private void bindHeader(DistributionChildInfoModule.InfoBean infoBean) {
        mTvEarnCoin.setText(String.valueOf(infoBean.getParent_sum_credits()));
        mTvEarn.setText(String.valueOf(infoBean.getSum_fee()));
        mTvNickname.setText(infoBean.getUser().getNickname());
        mTvUid.setText(String.valueOf(infoBean.getUid()));
        // The registration date is placed into a string resource format rather than shown raw.
        mTvDateline.setText(String.format(ContextHelper.getString(R.string.register_dateline_format), infoBean.getDateline()));
        mTvPerson.setText(String.valueOf(infoBean.getSum_invite()));
        mTvPersonCoin.setText(String.valueOf(infoBean.getParent_child_sum_credits()));
        Glide.with(getContext()).load(infoBean.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvAvatar);
        // The selected state is set on the four totals so that any selected-state styling or
        // marquee defined in the layout takes effect.
        mTvEarn.setSelected(true);
        mTvPersonCoin.setSelected(true);
        mTvPerson.setSelected(true);
        mTvEarnCoin.setSelected(true);
    }

    @Override
    public <T extends BaseModule> void dealList(T obj, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(obj)) {
            DistributionChildInfoModule module = (DistributionChildInfoModule) obj;
            // TYPE_NONE and TYPE_REFRESH both replace the rows and header. Any other type only
            // appends rows and leaves the header as it was.
            if (loadType == LoadType.TYPE_NONE || loadType == LoadType.TYPE_REFRESH) {
                mAdapter.setNewData(module.getList());
                bindHeader(module.getInfo());
            } else {
                mAdapter.addData(module.getList());
            }
            // An empty page ends paging with loadMoreEnd, so no further loads are requested. For
            // example, a last page of 0 items stops the footer, while 3 items allow another load.
            if (module.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else if (loadType == LoadType.TYPE_LOAD) {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void setPresenter(InviteChildInfoContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        // The back view ends the host activity with its exit transition, but only while the
        // fragment is attached to an activity.
        if (v.getId() == R.id.viewBack && getActivity() != null)
            ActivityCompat.finishAfterTransition(getActivity());
    }
}
