/*
 * Shows a bottom sheet of live-room user lists: a ViewPager2 whose pages come from
 * LiveUsersPagerAdapter, with a TabLayout for titles. The dialog is registered on the default
 * EventBus from onCreate to onDestroy. On each UpdateLiveUserTitleEvent it writes the counts into
 * the adapter's titles and refreshes the matching tab labels.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.LiveUsersPagerAdapter;
import com.daltador.alive.entities.event.UpdateLiveUserTitleEvent;
import com.daltador.alive.help_classes.My;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DialogLiveUsers extends BaseLifecycleDialog {
    private ViewPager2 mViewPager;
    private TabLayout mTabs;
    private LiveUsersPagerAdapter mAdapter;
    public static final String Tag = "live_users_dialog";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_users;
    }

    @Override
    protected void initControls(View view) {
        mTabs = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);
    }

    @Override
    protected void init() {
        // The live uid defaults to 0 when no arguments are set.
        int uid = 0;
        if (getArguments() != null) {
            uid = getArguments().getInt("LiveUid");
        }
        mAdapter = new LiveUsersPagerAdapter(this, uid);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count, so every page stays created while the user
        // switches tabs.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());

        // Tab labels are read from the adapter titles when the mediator attaches. Later count
        // changes reach the tabs through updateTitle.
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> {
            tab.setText(mAdapter.getTitle(position));
        }).attach();
    }

    public DialogLiveUsers() {
        // Required empty public constructor
    }


    public static DialogLiveUsers newInstance(int liveUid) {
        Bundle args = new Bundle();
        DialogLiveUsers fragment = new DialogLiveUsers();
        args.putInt("LiveUid", liveUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An event can arrive after registration but before init has built the adapter, which is
        // why updateTitle checks mAdapter for null.
        EventBus.getDefault().register(this);
    }

    /**
     * Ignores events that come before the adapter exists or that carry no counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(UpdateLiveUserTitleEvent event) {
        if (mAdapter != null && event.getNum() != null) {
            for (int i = 0; i < event.getNum().length; i++) {
                // Count i goes into adapter title slot i+1 for i from 0 to 2, and into slot 0 for
                // any later entry. For example, counts {5, 7, 9} set slots 1, 2 and 3.
                int pos;
                switch (i) {
                    case 0:
                        pos = 1;
                        break;
                    case 1:
                        pos = 2;
                        break;
                    case 2:
                        pos = 3;
                        break;
                    default:
                        pos = 0;
                }
                mAdapter.changeTitle(pos, event.getNum()[i]);
                // tab order differs from the event order: the second and third entries are swapped
                switch (i) {
                    case 1:
                        pos = 2;
                        break;
                    case 2:
                        pos = 1;
                        break;
                    default:
                        pos = i;
                }
                // The refreshed tab is 0 for i 0, 2 for i 1, 1 for i 2 and i beyond that. getTabAt
                // returns null for a missing tab, and that case is skipped.
                TabLayout.Tab tab = mTabs.getTabAt(pos);
                if (tab != null) {
                    tab.setText(mAdapter.getTitle(pos));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            // The height is three quarters of the display height, e.g. 1500 px on a 2000 px
            // display. A dimAmount of 0 leaves the content behind undimmed.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (My.Device.getDisplayHeightPx() * 0.75f));
        }
    }
}
