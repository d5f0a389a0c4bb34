/*
 * Hosts the moments feed as tabbed pages. The presenter's loadTag fetches the tag lists, initTag
 * turns them into a MomentPagerAdapter with one custom tab per tag, and onError shows a reload
 * view whose action retries loadTag. The fragment also acts as the feed callback for the pages,
 * routing profile and post previews to the matching activities, and its create button checks the
 * account before opening the moment editor. A flag in GlobalData marks a finished moment creation,
 * so the next resume reloads the tags.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MomentPagerAdapter;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.module.MomentTagListModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.HPAuthHelper;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.mvp.contract.MomentListContract;
import com.daltador.alive.mvp.presenter.MomentListPresenter;
import com.daltador.alive.ui.activities.ActivityChooseEdit;
import com.daltador.alive.ui.activities.ActivityMomentCreate;
import com.daltador.alive.ui.activities.ActivityPostDetails;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.fragments.FragmentAbstractFeed;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class FragmentMomentList extends HPLifecycleFragment implements MomentListContract.View, FragmentAbstractFeed.IFragmentFeedCallback, View.OnClickListener {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_moment_list;
    }

    private ViewPager2 _viewPager;
    private TabLayout _tabLayout;
    private Button _enterCreateMoment;

    private MomentListContract.Presenter _presenter;

    private TabLayoutMediator _tabMediator;
    private View _viewReload;
    private View _viewAction;

    @Override
    protected void initControls(View view) {
        // The presenter is created here, before init calls _presenter.loadTag; _presenter itself
        // is assigned only through setPresenter.
        new MomentListPresenter(getAccount(), this);
        _viewPager = view.findViewById(R.id.viewpager);

        _tabLayout = view.findViewById(R.id.tabs);
        _enterCreateMoment = view.findViewById(R.id.btnCreateMoment);
        _viewReload = view.findViewById(R.id.viewReload);
        // The retry action sits inside the reload view, and both clicks below go to this
        // fragment's onClick.
        _viewAction = _viewReload.findViewById(R.id.viewAction);
        _enterCreateMoment.setOnClickListener(this);
        _viewAction.setOnClickListener(this);
        // Selected tabs get 22sp dark text and unselected tabs get 18sp lighter text; a tab whose
        // custom view is not a TextView keeps its look.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView tabText = ((TextView) customView);
                    tabText.setTextSize(22);
                    tabText.setTextColor(Color.parseColor("#333333"));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView != null && customView instanceof TextView) {
                    TextView tabText = ((TextView) customView);
                    tabText.setTextSize(18);
                    tabText.setTextColor(Color.parseColor("#8B8DBE"));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public static FragmentMomentList newInstance() {

        Bundle args = new Bundle();

        FragmentMomentList fragment = new FragmentMomentList();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(MomentListContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public void initTag(List<MomentTagListModule.ListBean> list) {

        // A successful tag load hides the reload view that onError may have shown.
        _viewReload.setVisibility(View.GONE);


        MomentPagerAdapter adapter = new MomentPagerAdapter(this, list);
        // After the adapter is set, the offscreen limit covers every tag page; Math.max keeps it
        // at least 1 because ViewPager2 rejects a limit of 0 when the list is empty.
        _viewPager.setAdapter(adapter);
        //save instance for all fragments
        _viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));

        // Each tab reuses its custom view if it already has one and otherwise inflates the big-tab
        // layout, then writes the adapter's title for that position into tabTextView.
        _tabMediator = new TabLayoutMediator(_tabLayout, _viewPager,
                (tab, i) -> {
                    View customView = tab.getCustomView();
                    if (customView == null) {
                        customView = LayoutInflater.from(getContext()).inflate(R.layout.layout_big_tab_text, null);
                        tab.setCustomView(customView);
                    }
                    TextView tabText = customView.findViewById(R.id.tabTextView);
                    tabText.setText(adapter.getTitle(i));
                });

        _tabMediator.attach();

    }


    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("Lifecycle", "onPause");
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        LogUtils.d("Lifecycle", "onResume");
        // The flag is cleared before reloading, so one successful creation triggers exactly one
        // tag reload on the next resume.
        if (GlobalData.newInstance().getValueForBool("createMomentSuccess", false)) {
            GlobalData.newInstance().setKeyValue("createMomentSuccess", false);
            _presenter.loadTag();
        }
    }

    @Override
    public void showFullProgress(boolean status) {
        progress(status);
    }

    @Override
    public void onError() {

        _viewReload.setVisibility(View.VISIBLE);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnCreateMoment) {
            // A result of 0 opens the moment editor; any other value is passed unchanged to
            // ActivityChooseEdit.
            int postResult = HPAuthHelper.checkMoment(getAccount());
            if (postResult == 0) {
                startActivityWithTransition(context -> ActivityMomentCreate.createIntent(context));
            } else {
                startActivityWithTransition(context -> {
                    return ActivityChooseEdit.createIntent(context, postResult);
                });
            }
        } else if (id == R.id.viewAction) {

            _presenter.loadTag();
        }
    }

    @Override
    protected void init() {
        _presenter.loadTag();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy userProfileProxy) {
        // A null proxy is ignored; otherwise the preview is resolved by the proxy's user id.
        if (userProfileProxy != null) {
            onPreviewProfile(userProfileProxy.getUserID());
        }
    }

    @Override
    public void onPreviewProfile(String userId) {
        // userId must not be null because equals is called on it. The own profile opens only when
        // an environment exists and the id matches the account's user id.
        if (getEnvironment() != null && userId.equals(getEnvironment().getAccount().getUserID())) {
            startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileIntent(context));
        } else {
            startActivityWithTransition(context -> ActivityProfile.createOpenPersonalProfileOtherIntent(context, userId));

        }
    }

    @Override
    public void onPreviewPost(ModelFeedCell previewPostData) {
        // Only the post id is passed to the details screen.
        startActivity(ActivityPostDetails.createIntent(getContext(), previewPostData.getPostId()));
    }

    @Override
    public void updateNotice(boolean status) {

    }
}
