/*
 * Contribution ranking panel. Rank categories arrive in initTag: the one with id 7 is taken out of
 * the list and represented by the over-all button, and each remaining category becomes a head tab.
 * Selecting a head tab highlights it in setStatus and rebuilds the ViewPager2 from that category's
 * sub-lists, with TabLayoutMediator naming the tabs. init builds a first set of pages through
 * initRankTab before any categories arrive. Over-all and back clicks are posted as EventBus events
 * rather than handled here.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.ContributionPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveUserRankModule;
import com.daltador.alive.entities.event.LiveRankChangePanelEvent;
import com.daltador.alive.entities.event.LiveRankDismissEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.mvp.contract.ContributionContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 贡献榜
 */
public class FragmentContribution extends HPLifecycleFragment implements ContributionContract.View, View.OnClickListener {

    private ContributionContract.Presenter _presenter;

    private ViewPager2 _viewPager;
    private TabLayout _tabLayout;
    private ImageWithTextView _overAll;
    private View _viewBack;
    private LinearLayout mHeadTabContainer;
    /**
     * Copied from the "Type" argument in initTag and passed to every pager adapter built
     * afterwards; head-tab clicks read it at the moment they fire.
     */
    private int type;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contribution;
    }

    @Override
    protected void initControls(View parent) {
        _viewPager = parent.findViewById(R.id.viewpager);
        _tabLayout = parent.findViewById(R.id.tabs);
        _overAll = parent.findViewById(R.id.viewOverAll);
        _viewBack = parent.findViewById(R.id.viewBack);
        mHeadTabContainer = parent.findViewById(R.id.headTabContainer);

        _overAll.setOnClickListener(this);
        _viewBack.setOnClickListener(this);
    }

    public static FragmentContribution newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        FragmentContribution fragment = new FragmentContribution();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setPresenter(ContributionContract.Presenter presenter) {
        _presenter = presenter;

        getLifecycle().addObserver(_presenter);
    }

    /**
     * 初始化Tag
     */
    @Override
    public <T extends BaseModule> void initTag(T t) {
        // Example: ids [7, 1, 3] leave head tabs 1 and 3, with tab 1 highlighted and its sub-lists
        // paged, and the over-all button clickable. With no id 7 the button is not clickable, and
        // for any type other than 2 it shows checked. If the list is empty after removal, no head
        // tabs are built and the pager is left unchanged.
        if (HttpStatusHelp.isSuccess(t)) {
            LiveUserRankModule module = (LiveUserRankModule) t;
            LiveUserRankModule.ListBean all = null;
            type = getArguments().getInt("Type");
            for (LiveUserRankModule.ListBean listBean : module.getList()) {//需要删除这个tab，只显示为一个按钮
                // Only the first id-7 entry is found and removed.
                if (listBean.getId() == 7) {//7是综合的id
                    all = listBean;
                    break;
                }
            }
            if (all != null) {
                module.getList().remove(all);
            }
            if (type == 2) {
                // For type 2 the checked state is the live module's is_rank_all flag, inverted.
                _overAll.setCheck(!_presenter.getModule().getLive().isIs_rank_all());
            } else {
                _overAll.setCheck(all == null);
            }
            _overAll.setClickable(all != null);
            initHeadTab(module.getList());
            if (!module.getList().isEmpty()) {
                setStatus(module.getList().get(0).getId());
                initTab(module.getList().get(0), module.getList().get(0).getSub_list(), type);
            }
        }
    }

    @Override
    public void hasOverAll(boolean hasOverAll) {
        // Uses the same inversion as initTag, where a missing id-7 entry leaves the button
        // checked.
        _overAll.setCheck(!hasOverAll);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewOverAll) {
            EventBus.getDefault().post(new LiveRankChangePanelEvent("over_all"));
        } else if (id == R.id.viewBack) {
            EventBus.getDefault().post(new LiveRankDismissEvent());
        }
    }

    /**
     * The value is compared with each head tab's tag, which initHeadTab sets to the category id;
     * the matching TextView gets red text and the checked background, and all others get the
     * normal style. Children that are not tagged TextViews are skipped.
     */
    public void setStatus(int position) {
        for (int i = 0; i < mHeadTabContainer.getChildCount(); i++) {
            View check = mHeadTabContainer.getChildAt(i);
            if (check != null && check.getTag() != null && check instanceof TextView) {
                if ((int) check.getTag() == position) {
                    ((TextView) check).setTextColor(ContextHelper.getColor(R.color.lrp_red11));
                    check.setBackgroundResource(R.drawable.btn_contribution_check);
                } else {
                    ((TextView) check).setTextColor(ContextHelper.getColor(R.color.lrp_black11));
                    check.setBackgroundResource(R.drawable.btn_contribution_normal);
                }
            }
        }
    }

    /**
     * Returns without building pages until the presenter is set. Each call replaces the pager
     * adapter and attaches a new TabLayoutMediator; getModule is passed as a method reference so
     * the adapter can read the presenter's current module.
     */
    private void initTab(LiveUserRankModule.ListBean module, List<LiveUserRankModule.ListBean.SubListBean> subList, int type) {
        if (_presenter == null)
            return;
        ContributionPagerAdapter adapter = new ContributionPagerAdapter(this, module, subList, type, _presenter::getModule);
        _viewPager.setAdapter(adapter);
        // An offscreen limit equal to the page count keeps every page alive while swiping.
        _viewPager.setOffscreenPageLimit(adapter.getItemCount());

        new TabLayoutMediator(_tabLayout, _viewPager,
                (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();
    }

    private void initHeadTab(List<LiveUserRankModule.ListBean> data) {
        // Clearing first keeps repeated initTag calls from stacking duplicate tabs.
        mHeadTabContainer.removeAllViews();
        for (LiveUserRankModule.ListBean listBean : data) {
            TextView check = new TextView(getContext());
            check.setPaddingRelative((int) My.Device.dpToPx(16), 0, (int) My.Device.dpToPx(16), 0);
            check.setTextSize(15);
            check.setGravity(Gravity.CENTER);
            check.setTypeface(Typeface.DEFAULT_BOLD);
            check.setText(listBean.getName());
            // setStatus matches against this id tag.
            check.setTag(listBean.getId());
            // The click reuses this loop's listBean and reads the current type field.
            check.setOnClickListener(v -> {
                setStatus(listBean.getId());
                initTab(listBean, listBean.getSub_list(), type);
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT
                    , (int) My.Device.dpToPx(30)
            );
            params.setMarginEnd((int) My.Device.dpToPx(8));

            mHeadTabContainer.addView(check, params);
        }
    }

    private void initRankTab() {
        if (_presenter == null)
            return;
        ContributionPagerAdapter adapter = new ContributionPagerAdapter(this, type, _presenter::getModule);
        _viewPager.setAdapter(adapter);
        _viewPager.setOffscreenPageLimit(adapter.getItemCount());

        new TabLayoutMediator(_tabLayout, _viewPager,
                (tab, position) -> tab.setText(adapter.getPageTitle(position))).attach();

        for (int i = 0; i < _tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = _tabLayout.getTabAt(i);
            if (tab != null) {
                if (tab.getCustomView() == null) {//屏蔽长按弹出toast
                    // Child 0 of the TabLayout is the strip that holds the tab views, so its child
                    // i belongs to tab i; a long-click listener returning true consumes the long
                    // press.
                    ViewGroup tabGroup = (ViewGroup) _tabLayout.getChildAt(0);
                    tabGroup.getChildAt(i).setOnLongClickListener(v -> true);
                }
            }
        }
    }

    @Override
    protected void init() {
        // Runs before initTag supplies categories, using the adapter constructor that takes only
        // type.
        initRankTab();
    }

}
