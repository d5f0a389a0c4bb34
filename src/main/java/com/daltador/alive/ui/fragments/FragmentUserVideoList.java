/*
 * Shows a user's videos in a two-column grid, driven by a presenter that must be handed back
 * through setPresenter before init calls getList. Both init and swipe-to-refresh first feed the
 * observer's profile module into bindInfo, which builds the header and, on one's own profile, may
 * place a review or verification panel in mRootContainer. They then ask the presenter for the
 * list, which arrives in bindList and is followed by bindOver. The container's child count is
 * shared state: bindList reads it to decide whether the grid stays hidden. For one's own list a
 * placeholder item with id -1 is put first; tapping it walks camera, audio and storage permission
 * checks before opening the upload dialog, while tapping a real video loads the shared player and
 * opens the gallery.
 */
package com.daltador.alive.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterUserVideoList;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvp.contract.UserVideoListContract;
import com.daltador.alive.mvp.presenter.UserVideoListPresenter;
import com.daltador.alive.mvp.presenter.VideoUploadSelectPresenter;
import com.daltador.alive.ui.activities.ActivityVideoGallery;
import com.daltador.alive.ui.activities.ActivityVideoRecord;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.dialogs.DialogVideoUploadSelect;

import java.util.ArrayList;
import java.util.List;

public class FragmentUserVideoList extends HPLifecycleFragment implements UserVideoListContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Assigned only in setPresenter and used without a null check in init, so it has to be set by
     * then.
     */
    private UserVideoListContract.Presenter mPresenter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshView;
    private AdapterUserVideoList mAdapter;
    /**
     * Optional source of the profile module; when it is never set, no header or verification panel
     * is shown.
     */
    private FragmentProfile.IObserver mObserver;
    private FrameLayout mRootContainer;
    private View mViewEmpty, mViewNeedVerification;
    /**
     * True when the argument user id matches the signed-in account; it decides whether the
     * placeholder tile exists and whether tap positions are shifted by one.
     */
    private boolean isSelf;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void initControls(View view) {
        // Stays 0 when no arguments were passed, so the check below compares the account id
        // against "0".
        int userId = 0;
        if (getArguments() != null) {
            userId = getArguments().getInt("UserId");
        }
        // Compared as strings, e.g. argument 42 matches a profile id of "42".
        isSelf = getAccount().getProfile().getUserID().equals(String.valueOf(userId));
        // The instance is not kept here; mPresenter is filled only when setPresenter is called.
        new UserVideoListPresenter(this, getAccount(), userId);

        mRootContainer = (FrameLayout) view.findViewById(R.id.rootContainer);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRefreshView = (SwipeRefreshLayout) view.findViewById(R.id.refreshView);
        mAdapter = new AdapterUserVideoList(new ArrayList<>());
        // Binding the adapter to the RecyclerView lets a header view set later by bindInfo appear
        // above the items.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void init() {
        // The header runs before the list request, so any panel bindInfo adds is already in
        // mRootContainer when bindList checks its child count.
        bindObserver();
        mPresenter.getList();

        //下滑刷新
        mRefreshView.setOnRefreshListener(() -> {
            // A refresh repeats the same header-then-list sequence; bindOver turns the spinner
            // off.
            bindObserver();
            mPresenter.getList();
        });
    }

    /**
     * Does nothing without an observer, and bindInfo ignores a null module.
     */
    private void bindObserver() {
        if (mObserver != null) {
            bindInfo(mObserver.getModule());
        }
    }

    /**
     * Replaces whatever the container holds with the verification panel; the tip link opens a web
     * page, and the upload button leads to the video recorder.
     */
    private void addNeedVerification() {
        mRootContainer.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_need_verification, null);
        View viewUpload = view.findViewById(R.id.viewUpload);
        view.findViewById(R.id.tvTip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentActivityBrowser.openWebLink(ShareSettingHelper.getInstance().getCertificationVideoBean(), null, ContextHelper.getString(R.string.tip), getActivity(), HPLanguageHelper.getCurrentAppLanguage());
            }
        });
        viewUpload.setOnClickListener(v -> {
            //检测权限
            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, againCheck) -> {
                if (permission == EPermission.CAMERA && granted) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, againCheck1) -> {
                        if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, againCheck2) -> {
                                if (permission2 == EPermission.STORAGE && granted2) {
                                    startActivity(ActivityVideoRecord.createIntent(getContext(), false));
                                }
                            });
                        }
                    });
                }
            });
        });
        mRootContainer.addView(view);
    }

    /**
     * Looks the dialog up by tag first, so repeated calls reuse an already added dialog instead of
     * adding a second one, but a new presenter is attached on every call.
     */
    private void showVideoSelectDialog(boolean isBeauty) {
        if (getActivity() != null) {
            DialogVideoUploadSelect dialog = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
            if (dialog == null) {
                dialog = DialogVideoUploadSelect.newInstance(isBeauty);
                FragmentAddUtils.addFragmentDialog(getActivity().getSupportFragmentManager(), dialog, "dialog_video_upload_select");
            }
            new VideoUploadSelectPresenter(dialog, getAccount(), this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the upload dialog only if one is currently registered under its tag;
        // otherwise they are dropped.
        if (getActivity() != null) {
            DialogVideoUploadSelect dialog = (DialogVideoUploadSelect) FragmentAddUtils.findFragmentByTag(getActivity().getSupportFragmentManager(), "dialog_video_upload_select");
            if (dialog != null) {
                dialog.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void addVideoReview() {
        // Clearing first keeps a single panel in the container at a time.
        mRootContainer.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_review, null);
        mRootContainer.addView(view);
    }

    private void addVideoEmpty() {
        mRootContainer.removeAllViews();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_empty, null);
        mRootContainer.addView(view);
    }

    public static FragmentUserVideoList newInstance(int userId) {
        Bundle args = new Bundle();
        // Stored under "UserId", the key initControls reads back.
        args.putInt("UserId", userId);
        FragmentUserVideoList fragment = new FragmentUserVideoList();
        fragment.setArguments(args);
        return fragment;
    }

    public void setObserver(FragmentProfile.IObserver observer) {
        mObserver = observer;
    }

    @Override
    public void setPresenter(UserVideoListContract.Presenter presenter) {
        mPresenter = presenter;
        // The presenter observes this fragment's lifecycle from the moment it is assigned.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void bindList(List<VideoListModule.ListBean> list) {
        // Another user's empty list hides the grid and shows the empty panel instead.
        if (!isSelf && list.isEmpty()) { //不是自己并且没有内容 显示空布局
            mRecyclerView.setVisibility(View.GONE);
            addVideoEmpty();
        } else {
            if (isSelf) {
                // Own list with videos clears any review or verification panel and shows the grid.
                if (!list.isEmpty()) { //有数据 隐藏认证/上传布局
                    mRootContainer.removeAllViews();
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else { //无数据 先不隐藏认证/上传布局，作出判断
                    // With no videos, a panel added by bindInfo keeps the grid hidden; otherwise
                    // the grid is shown so the placeholder tile can be reached.
                    if (mRootContainer.getChildCount() > 0) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
                // Inserts into the list passed in; e.g. 3 videos become 4 items, and
                // getData().size() - 1 later gives back the 3 real videos.
                list.add(0, new VideoListModule.ListBean(-1));
            } else {
                mRootContainer.removeAllViews();
                mRecyclerView.setVisibility(View.VISIBLE);
            }
            mAdapter.setNewData(list);
        }
    }

    @Override
    public void bindOver() {
        mRefreshView.setRefreshing(false);
    }

    @Override
    public <T extends BaseModule> void bindInfo(T module) {
        if (module != null) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_video_head, null);
            TextView tvText = view.findViewById(R.id.tvText);
            int visibleCount = 0;
            if (module instanceof UserSelfModule) {
                visibleCount = ((UserSelfModule) module).getSelf().getSum_video();
                VideoListModule.ListBean certificationVideo = ((UserSelfModule) module).getSelf().getUser_certification_video();
                if (certificationVideo != null) {
                    // Status 1 shows the review panel, any status other than 1 or 100 shows the
                    // verification panel, and 100 leaves the container and grid unchanged.
                    if (certificationVideo.getStatus() == 1) { //审核中
                        mRecyclerView.setVisibility(View.GONE);
                        addVideoReview();
                    } else if (certificationVideo.getStatus() != 100) { //审核没过
                        mRecyclerView.setVisibility(View.GONE);
                        addNeedVerification();
                    }
                } else { //没上传
                    mRecyclerView.setVisibility(View.GONE);
                    addNeedVerification();
                }
            }
            // For a module of neither type the count stays 0.
            if (module instanceof UserProfileModule) {
                visibleCount = ((UserProfileModule) module).getInfo().getSum_visible_video();
            }
            tvText.setText(String.format(ContextHelper.getString(R.string.video_format), visibleCount));
            mAdapter.setHeaderView(view);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoListModule.ListBean bean = mAdapter.getItem(position);
        if (bean != null) {
            if (bean.getId() == -1) { //检测权限
                // Upload opens only while the limit exceeds the real video count, e.g. a limit of
                // 5 with 5 videos (6 items) shows the toast.
                if (ShareSettingHelper.getInstance().getUserVideoCount() > (mAdapter.getData().size() - 1)) {
                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.CAMERA, (permission, granted, againCheck) -> {
                        if (permission == EPermission.CAMERA && granted) {
                            ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.RECORD_AUDIO, (permission1, granted1, againCheck1) -> {
                                if (permission1 == EPermission.RECORD_AUDIO && granted1) {
                                    ContextHelper.getApplication().getPermissionExecutor().checkPermission(getActivity(), EPermission.STORAGE, (permission2, granted2, againCheck2) -> {
                                        if (permission2 == EPermission.STORAGE && granted2) {
                                            showVideoSelectDialog(true);
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else {
                    ContextHelper.showToast(R.string.video_limit, Toast.LENGTH_SHORT);
                }
            } else {
                // The placeholder is stripped, so the player receives real videos only.
                List<VideoListModule.ListBean> list = new ArrayList<>();
                for (VideoListModule.ListBean videoBean : mAdapter.getData()) {
                    if (videoBean.getId() != -1) {
                        list.add(videoBean);
                    }
                }
                VideoHelper.getInstance().initPlayer();
                // In one's own list the placeholder occupies index 0, so tapping position 3 plays
                // list index 2.
                VideoHelper.getInstance().initVideoSource(list, isSelf ? (position - 1) : position);
                // The player is prepared and started before the gallery opens.
                VideoHelper.getInstance().play();
                startActivityWithTransition((activity) -> ActivityVideoGallery.createIntent(activity, isSelf));
            }
        }
    }
}
