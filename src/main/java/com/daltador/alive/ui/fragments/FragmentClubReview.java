package com.daltador.alive.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterClubReview;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.ClubApplysModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.event.UpdateClubInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.ClubReviewContract;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.wallet.BottomSheetDialogAlert;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Club application review list. mType 1 shows the approve-all bar and makes rows open profiles.
 */
@SuppressLint("NonConstantResourceId")
public class FragmentClubReview extends HPLifecycleFragment implements ClubReviewContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private AdapterClubReview mAdapter;
    private ClubReviewContract.Presenter mPresenter;
    private int mType;
    private View mViewApplyAll;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_club_review;
    }

    @Override
    protected void initControls(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewApplyAll = rootView.findViewById(R.id.viewApproveAll);
        mViewApplyAll.setOnClickListener(this);
    }

    public static FragmentClubReview newInstance(int type) {
        final Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        final FragmentClubReview fragment = new FragmentClubReview();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        if (getArguments() != null) {
            // Without arguments, mType stays 0, which hides the approve-all bar and disables row
            // clicks.
            mType = getArguments().getInt("Type");
        }

        mAdapter = new AdapterClubReview(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getList(LoadType.TYPE_LOAD), mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyView(R.layout.layout_list_empty, mRecyclerView);
        mPresenter.getList(LoadType.TYPE_NONE);
    }

    @Override
    public <T extends BaseModule> void dealList(T module, LoadType loadType) {
        if (HttpStatusHelp.isSuccess(module)) {
            ClubApplysModule domain = (ClubApplysModule) module;
            if (loadType != LoadType.TYPE_NONE && loadType != LoadType.TYPE_REFRESH) {
                mAdapter.addData(domain.getList());
            } else {
                // The approve-all bar appears only for type 1 with pending entries. The 64dp
                // bottom padding, with clipping off, keeps the last row scrollable above the bar.
                if (mType == 1 && domain.getList().size() > 0) {
                    this.mViewApplyAll.setVisibility(View.VISIBLE);
                    mRecyclerView.setClipToPadding(false);
                    mRecyclerView.setPadding(0, 0, 0, (int) My.Device.dpToPx(64));
                } else {
                    this.mViewApplyAll.setVisibility(View.GONE);
                    mRecyclerView.setClipToPadding(true);
                    mRecyclerView.setPadding(0, 0, 0, 0);
                }
                mAdapter.setNewData(domain.getList());
            }

            // Paging ends when a page comes back empty.
            if (domain.getList().size() > 0) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public <T extends BaseModule> void dealApprove(T module, int position) {
        if (HttpStatusHelp.isSuccess(module)) {
            // Posts an update for this list type and also for type 3, so other screens refresh
            // their counts.
            EventBus.getDefault().post(new UpdateClubInfoEvent(mType));
            EventBus.getDefault().post(new UpdateClubInfoEvent(3));
            mPresenter.getList(LoadType.TYPE_REFRESH);
        } else {
            // On failure the server message is shown and the list is still refreshed, so it
            // matches server state.
            ContextHelper.showToast(((EmptyModule) module).getMsg(), Toast.LENGTH_LONG);
            mPresenter.getList(LoadType.TYPE_REFRESH);
        }
    }

    @Override
    public <T extends BaseModule> void dealDecline(T module, int position) {
        if (HttpStatusHelp.isSuccess(module)) {
            EventBus.getDefault().post(new UpdateClubInfoEvent(mType));
            mPresenter.getList(LoadType.TYPE_REFRESH);
        }
    }

    @Override
    public <T extends BaseModule> void dealApplyAll(T module) {
        if (HttpStatusHelp.isSuccess(module)) {
            EventBus.getDefault().post(new UpdateClubInfoEvent(mType));
            EventBus.getDefault().post(new UpdateClubInfoEvent(3));
            // After approve-all succeeds, the list is cleared locally without a reload, and the
            // bar and padding are reset to match an empty list.
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
            this.mViewApplyAll.setVisibility(View.GONE);
            mRecyclerView.setClipToPadding(true);
            mRecyclerView.setPadding(0, 0, 0, 0);

        }
    }

    @Override
    public void setPresenter(ClubReviewContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps within 500 ms of the previous one are dropped, which prevents duplicate approve or
        // decline requests.
        if (CheckDoubleClickUtil.getInstance().checkCd(500L)) {
            return;
        }
        if (view.getId() == R.id.tvDeclined) {
            BottomSheetDialogAlert.Builder builder = new BottomSheetDialogAlert.Builder(getContext());

            builder.setTitle(ContextHelper.getString(R.string.tip))
                    .setMessage(ContextHelper.getString(R.string.decline_sure))
                    .setPositiveButtonText(ContextHelper.getString(R.string.ok))
                    .setPositiveButtonClickListener((view1) -> {
                        // The id is read by position when the button is confirmed, not when the
                        // dialog opens.
                        mPresenter.decline(mAdapter.getData().get(position).getId(), position);
                        cancelMenuDialog();
                    })
                    .setNegativeButtonText(ContextHelper.getString(R.string.app_cancel))
                    .setNegativeButtonClickListener((view2) -> cancelMenuDialog());
            showMenuDialog(builder.build());
        } else if (view.getId() == R.id.tvApprove) {
            mPresenter.approve(mAdapter.getData().get(position).getId(), position);
        } else if (view.getId() == R.id.tvChat) {
            // Chat opens only for a positive uid.
            if (mAdapter.getData().get(position).getUid() > 0) {
                startActivityWithTransition(activity -> ActivityChatMessage.createIntent(activity,
                        String.valueOf(mAdapter.getData().get(position).getUid())));
            }
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only type 1 lists open the applicant's profile on row tap.
        if (mType == 1) {
            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity,
                    String.valueOf(mAdapter.getItem(position).getUid())));
        }
    }

    /**
     * The only registered click target is the approve-all bar, so no view id check is needed.
     */
    @Override
    public void onClick(View view) {
        Dialogs.showAlertDialog(getContext(),
                null, ContextHelper.getString(R.string.club_approve_all_sure),
                ContextHelper.getString(R.string.yes),
                (dialog, which) -> mPresenter.applyAll(),
                null,
                null, ContextHelper.getString(R.string.no), null);
    }
}
