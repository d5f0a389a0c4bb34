/*
 * Shows room ranking lists as tabs in a ViewPager2, with a back control and an optional tip popup
 * that describes the current list. init asks the presenter to load the tags, and the result
 * arrives through initTag, which builds one page per tag and wires up the tabs. The tip control is
 * visible only when the selected tag has a non-empty description, and tapping it opens a popup
 * with that text. The back control finishes the host activity.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomRankPagerAdapter;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.contract.RoomRankContract;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class FragmentRoomRank extends HPLifecycleFragment implements RoomRankContract.View, View.OnClickListener {
    private RoomRankContract.Presenter _presenter;
    private ViewPager2 _viewPager;
    private TabLayout _tabLayout;
    /**
     * Null until initTag gets a successful response; showTip reads it at the pager's current item.
     */
    private List<RankModule.ListBean> _tagList;
    private PopupWindow _popupWindow;
    private View _viewTip;
    private TextView _tvText;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_rank;
    }

    @Override
    protected void initControls(View rootView) {
        // With no context, no view is bound, since reading the status bar height needs one.
        if (getContext() == null) {
            return;
        }
        View pnlHeader = rootView.findViewById(R.id.pnlHeader);
        ((LinearLayout.LayoutParams) pnlHeader.getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(getContext());

        _viewPager = rootView.findViewById(R.id.viewpager);
        _tabLayout = rootView.findViewById(R.id.tabs);
        _viewTip = rootView.findViewById(R.id.viewTip);
        rootView.findViewById(R.id.viewBack).setOnClickListener(this);
        _viewTip.setOnClickListener(this);
    }

    public static FragmentRoomRank newInstance() {
        Bundle bundle = new Bundle();
        FragmentRoomRank fragment = new FragmentRoomRank();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showTip() {
        // The popup and its text view are built on the first tap and then reused. Making it
        // focusable, touchable outside and giving it a transparent background lets a tap outside
        // dismiss it.
        if (_popupWindow == null) {
            View tipView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_rank_tip, null);
            _tvText = tipView.findViewById(R.id.tvText);
            _popupWindow = new PopupWindow(tipView, (int) My.Device.dpToPx(200), ViewGroup.LayoutParams.WRAP_CONTENT);
            _popupWindow.setOutsideTouchable(true);
            _popupWindow.setFocusable(true);
            _popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The text is set again on every show, so it matches the tab selected at that moment.
        _tvText.setText(_tagList.get(_viewPager.getCurrentItem()).getDescribe());
        // The x offset is negated in right-to-left layouts, so the 8dp shift mirrors with the
        // layout direction.
        _popupWindow.showAsDropDown(_viewTip,
                My.Device.isRtl() ?
                        -(int) My.Device.dpToPx(8) :
                        (int) My.Device.dpToPx(8), (int) My.Device.dpToPx(8), Gravity.END);
    }

    public void setTipStatus(boolean show) {
        _viewTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(RoomRankContract.Presenter presenter) {
        _presenter = presenter;
        getLifecycle().addObserver(_presenter);
    }

    @Override
    public <T extends BaseModule> void initTag(T response) {
        // A failed response leaves the pager without an adapter and _tagList unchanged.
        if (HttpStatusHelp.isSuccess(response)) {
            RankModule module = (RankModule) response;
            _tagList = module.getList();
            RoomRankPagerAdapter adapter = new RoomRankPagerAdapter(this, module.getList(), getAccount());
            _viewPager.setAdapter(adapter);
            // Keeps every page loaded while switching tabs, with four tags giving a limit of 4.
            // The floor of 1 is needed because ViewPager2 rejects 0.
            _viewPager.setOffscreenPageLimit(Math.max(1, adapter.getItemCount()));
            TabLayoutMediator mediator = new TabLayoutMediator(_tabLayout, _viewPager,
                    (tab, position) -> tab.setText(adapter.getPageTitle(position)));
            mediator.attach();
            _viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Skips the tip toggle when the tag list is missing or empty.
                    if (_tagList != null && !_tagList.isEmpty()) {
                        setTipStatus(!TextUtils.isEmpty(_tagList.get(position).getDescribe()));
                    }
                }
            });

            // Sets the tip for the first tab straight away instead of waiting for a page change.
            if (_tagList != null && !_tagList.isEmpty()) {
                setTipStatus(!TextUtils.isEmpty(_tagList.get(0).getDescribe()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with if/else rather than switch, which also works where resource ids
        // are not compile-time constants.
        int id = v.getId();
        if (id == R.id.viewTip) {
            showTip();
        } else if (id == R.id.viewBack) {
            if (getActivity() != null) {
                // finishAfterTransition lets a shared-element return transition run before the
                // activity closes, on platforms that support it.
                ActivityCompat.finishAfterTransition(getActivity());
            }
        }
    }

    @Override
    protected void init() {
        // Loading starts here; the tabs appear only once the presenter calls initTag.
        _presenter.loadTag();
    }
}
