/*
 * A bottom sheet, 400 dp tall, that shows information for one party id as tabbed pages with a
 * title and a report button. The pager adapter gets an ObserverMember through which its pages can
 * send a member count back to the dialog and adapter, or ask the dialog to close. The boolean
 * "Extra" argument is passed to the adapter too, and when it is true the report button is hidden.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.RoomInfoPagerAdapter;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class DialogRoomInfo extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_room_info";

    /**
     * A callback the pager adapter's pages use to reach back into this dialog.
     */
    public interface ObserverMember {
        void updateMemberNumber(int number);

        void needDismiss();
    }

    private RoomInfoPagerAdapter mAdapter;
    private TabLayout mTabs;
    private ViewPager2 mViewPager;
    private TextView mTvTitle;
    private View mViewReport;

    /**
     * Read in init, then used by both the adapter and the report screen's intent.
     */
    private int partyId;
    /**
     * The latest member count reported through ObserverMember.
     */
    private int number;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_info;
    }

    @Override
    protected void initControls(View view) {
        mViewReport = view.findViewById(R.id.ivReport);
        mTabs = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mViewReport.setOnClickListener(this);
    }

    public static DialogRoomInfo newInstance(String title, int id, boolean show) {
        Bundle bundle = new Bundle();
        DialogRoomInfo dialog = new DialogRoomInfo();
        bundle.putInt("Id", id);
        bundle.putString("Title", title);
        bundle.putBoolean("Extra", show);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void init() {
        boolean show = false;
        String title = "";
        if (getArguments() != null) {
            show = getArguments().getBoolean("Extra");
            partyId = getArguments().getInt("Id");
            title = getArguments().getString("Title");
        }
        // A true "Extra" hides the report button, and false shows it.
        if (show) {
            mViewReport.setVisibility(View.GONE);
        } else {
            mViewReport.setVisibility(View.VISIBLE);
        }

        mAdapter = new RoomInfoPagerAdapter(this, partyId, show, new ObserverMember() {
            @Override
            public void updateMemberNumber(int number) {
                DialogRoomInfo.this.number = number;
                // The count is stored here and also pushed back into the adapter.
                mAdapter.setMemberNumber(number);
            }

            @Override
            public void needDismiss() {
                DialogRoomInfo.this.dismiss();
            }
        });

        mTvTitle.setText(title);
        mViewPager.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive once built, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        // The adapter is set before this, which is required because TabLayoutMediator.attach
        // throws if the pager has no adapter. Each tab takes its text from the adapter's page
        // title.
        new TabLayoutMediator(mTabs, mViewPager,
                (tab, position) ->
                        tab.setText(mAdapter.getPageTitle(position))
        ).attach();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivReport) {
            // Opens the report screen for this party id.
            startActivityWithTransition(
                    activity -> ActivityUserReport.createIntent(activity, 6, partyId));
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        if (getDialog() == null || getDialog().getWindow() == null)
            return;
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.dimAmount = 0;
        window.setAttributes(wlp);
        // 400 dp is converted to pixels for the fixed height, and the zero dim amount leaves the
        // room behind undimmed.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) My.Device.dpToPx(400));
    }
}
