/*
 * A bottom-anchored dialog that lists an anchor's fans club members in tabbed pages. The anchor
 * uid and name come in as fragment arguments. They go to FansClubMemberListPagerAdapter, which
 * supplies the pages and the tab titles. FansClubViewModel is loaded separately to fill the title
 * with the club name and total fan count.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.FansClubMemberListPagerAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class DialogFansClubMemberList extends BaseLifecycleDialog implements View.OnClickListener {

    public static final String TAG = "dialog_fans_club_member_list";

    private ImageView ivBack;

    private TabLayout mTabs;

    private ViewPager2 mViewPager;

    /**
     * The anchor uid whose members are listed. It is read from the "LiveUid" argument and used for
     * both the pager and the title request.
     */
    private int liveUid;

    private String lampName;

    private FansClubMemberListPagerAdapter mAdapter;

    private TextView tvTitle;

    private FansClubViewModel vm;


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists. It is configured the same way as
        // the other fans club sheets: bottom gravity, full width, transparent background and no
        // dim.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0f;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_list;
    }

    /**
     * The liveId parameter is stored under "LiveUid" and lampName under "Name", the keys
     * initControls reads.
     */
    public static DialogFansClubMemberList newInstance(int liveId, String lampName) {
        Bundle args = new Bundle();
        DialogFansClubMemberList fragment = new DialogFansClubMemberList();
        args.putInt("LiveUid", liveId);
        args.putString("Name", lampName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initControls(View view) {

        if (getArguments() != null) {
            // Without a "LiveUid" key, getInt returns 0 and getString returns null. Those values
            // then reach the adapter.
            liveUid = getArguments().getInt("LiveUid");
            lampName = getArguments().getString("Name");
        }
        ivBack = view.findViewById(R.id.ivBack);
        tvTitle = view.findViewById(R.id.tvTitle);
        ivBack.setOnClickListener(this);

        mTabs = view.findViewById(R.id.tabs);
        mViewPager = view.findViewById(R.id.viewPager);

        mAdapter = new FansClubMemberListPagerAdapter(this, liveUid, lampName);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit is set to the full page count, so every tab's page is kept created
        // once the pager lays them out, rather than being recreated when swiping.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());

        // The mediator builds one tab per adapter page, titled by the adapter's getTitle for that
        // position. It must be attached after the adapter is set.
        new TabLayoutMediator(mTabs, mViewPager, (tab, position) -> {  tab.setText(mAdapter.getTitle(position));}).attach();
    }

    @Override
    protected void init() {
        vm = new ViewModelProvider(this).get(FansClubViewModel.class);
        vm.fansClubInfoForUserModuleMutableLiveData.observe(this, new Observer<FansClubInfoModule>() {
            @Override
            public void onChanged(FansClubInfoModule module) {
                if (module != null) {
                    String content = String.format(ContextHelper.getString(R.string.fans_club_name), module.getData().getAnchorName());
                    // The title shows the formatted club name with the total in parentheses. For
                    // example, a total of 12 appends "(12)".
                    tvTitle.setText(content+"("+module.getData().getTotalFansCount()+")");
                }
            }
        });
        // The request uses liveUid, which is set in initControls from the arguments.
        vm.getFansInfoForUser(liveUid);
    }
}
