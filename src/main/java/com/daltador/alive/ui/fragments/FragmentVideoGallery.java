/*
 * Full-screen pager over the video list held by the VideoHelper singleton. For the current video
 * it shows a view count, an in-review label or an action menu. Selecting a page updates those
 * views and asks the helper to seek, and the initial page comes from the helper's current index.
 * In one's own gallery, the action menu deletes the current page through the presenter. The
 * presenter's bindDel then removes the entry from the list, the adapter and the helper, and closes
 * the activity. onDestroy calls destroy on the helper.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.VideoGalleryPagerAdapter;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.VideoHelper;
import com.daltador.alive.mvp.contract.VideoGalleryContract;
import com.daltador.alive.ui.MenuUtil;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view_controller.EMenuAction;

public class FragmentVideoGallery extends HPLifecycleFragment implements VideoGalleryContract.View,View.OnClickListener {
   public static final String TAG = "video_gallery_fragment";

    /**
     * Taken from the "Extra" argument, default false; only when this is true does the action menu
     * open or appear.
     */
    private boolean isSelf;
    private VideoGalleryContract.Presenter mPresenter;
    private TextView mTvViews;
    private ViewPager2 mViewPager;
    private View mViewAction;
    private View mViewInReview;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_gallery;
    }

    @Override
    protected void initControls(View contentView) {
        if (getArguments() != null) {
            isSelf = getArguments().getBoolean("Extra", false);
        }
        mTvViews = contentView.findViewById(R.id.tvViews);
        mViewInReview = contentView.findViewById(R.id.tvInReview);

        mViewPager = contentView.findViewById(R.id.viewPager2);
        contentView.findViewById(R.id.ivBack).setOnClickListener(this);
        mViewAction = contentView.findViewById(R.id.ivAction);
        mViewAction.setOnClickListener(v -> {
            if (isSelf) {
                View.OnClickListener clickListener = v1 -> {
                    cancelMenuDialog();
                    // The menu is dismissed first, and the page deleted is the one current at
                    // click time.
                    mPresenter.del(mViewPager.getCurrentItem());
                };
                View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_live_action_menu, null, false);
                MenuUtil.bindItem(view, R.id.itemDeleteMessage, EMenuAction.LIVE_NOTICE_DELETE, R.string.delete, clickListener);
                showMenuDialog(view);
            }
        });
    }


    @Override
    protected void init() {
        VideoGalleryPagerAdapter adapter = new VideoGalleryPagerAdapter(this, VideoHelper.getInstance().getVideoList());
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtils.d("VideoPlay", "playVideo:" + position + "seek");
                // Guards against an empty or missing list before the position is used to index
                // into it.
                if (VideoHelper.getInstance().getVideoList() == null || VideoHelper.getInstance().getVideoList().isEmpty()) {
                    return;
                }
                setTitle(VideoHelper.getInstance().getVideoList().get(position));
                VideoHelper.getInstance().seekVideo(position);
            }
        });
        // Posting defers the jump to the helper's current index until the pager's queued work
        // runs. Passing false jumps without a scroll animation.
        mViewPager.post(() -> mViewPager.setCurrentItem(VideoHelper.getInstance().getCurrentIndex(), false));
        // The title is also set here so it shows before the posted jump. The range check keeps a
        // stale or negative index from throwing.
        if (VideoHelper.getInstance().getVideoList() != null && VideoHelper.getInstance().getVideoList().size() > VideoHelper.getInstance().getCurrentIndex()
                && VideoHelper.getInstance().getCurrentIndex() >= 0) {
            setTitle(VideoHelper.getInstance().getVideoList().get(VideoHelper.getInstance().getCurrentIndex()));
        }
    }

    /**
     * A sum_view of -1 hides everything. Status 100 shows the count and the action button, and
     * status 1 shows the in-review label. Any other status hides all three views, and a gallery
     * that is not one's own always hides the action. Example: sum_view 250 and status 100 in
     * another user's gallery shows "250" with no action button.
     */
    private void setTitle(VideoListModule.ListBean listBean) {
        if (listBean != null) {
           if (listBean.getSum_view() == -1) {
               mTvViews.setVisibility(View.GONE);
               mViewInReview.setVisibility(View.GONE);
               mViewAction.setVisibility(View.GONE);
           } else if (listBean.getStatus() == 100) {
               mTvViews.setVisibility(View.VISIBLE);
               mViewInReview.setVisibility(View.GONE);
               mTvViews.setText(String.valueOf(listBean.getSum_view()));
               mViewAction.setVisibility(View.VISIBLE);
           } else if (listBean.getStatus() == 1) {
               mTvViews.setVisibility(View.GONE);
               mViewInReview.setVisibility(View.VISIBLE);
               mViewAction.setVisibility(View.GONE);
           } else {
               mTvViews.setVisibility(View.GONE);
               mViewInReview.setVisibility(View.GONE);
               mViewAction.setVisibility(View.GONE);
           }
           if (!isSelf) {
               mViewAction.setVisibility(View.GONE);
           }
        } else {
            mTvViews.setVisibility(View.GONE);
            mViewInReview.setVisibility(View.GONE);
            mViewAction.setVisibility(View.GONE);
        }
    }


    public static FragmentVideoGallery newInstance(boolean isSelf) {
        Bundle args = new Bundle();
        FragmentVideoGallery fragment = new FragmentVideoGallery();
        args.putBoolean("Extra", isSelf);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // Finishing with a transition lets a shared-element exit animation run if the activity
        // defined one.
        if (v.getId() == R.id.ivBack) {
            if (getActivity() != null) {
             ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoHelper.getInstance().destroy();
    }

    /**
     * The entry is removed from the helper's list before the adapter is told about a removal at
     * the same position. The activity is then finished rather than left on a neighbouring page.
     */
    @Override
    public void bindDel(int position) {
        ContextHelper.showToast(R.string.delete_success, Toast.LENGTH_SHORT);
        VideoHelper.getInstance().getVideoList().remove(position);
        if (mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyItemRemoved(position);
        }
        VideoHelper.getInstance().remove(position);
        if (getActivity() != null) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    @Override
    public void setPresenter(VideoGalleryContract.Presenter presenter) {
        mPresenter = presenter;
        getLifecycle().addObserver(mPresenter);
    }
}
