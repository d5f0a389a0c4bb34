/*
 * Holds a two-page ViewPager2 for guardian relations with two clickable tab headers above it. Each
 * header shows a count and a label. Page 0 goes with the "to me" header and page 1 with the "to"
 * header. setStatus is the single place that moves the pager and restyles both headers, called
 * from header clicks, page swipes and init. The pager adapter reports per-page counts back through
 * IObserver to fill the header numbers.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.GuardianMePagerAdapter;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.HPLifecycleFragment;

/**
 * 守护-我的
 */
public class FragmentGuardianSelf extends HPLifecycleFragment implements View.OnClickListener {
    private LinearLayout mViewGuardianTo, mViewGuardianToMe;
    private TextView mTvGuardianTo, mTvGuardianToMe;
    private TextView mTvGuardianToLabel, mTvGuardianToMeLabel;
    private ViewPager2 mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_guardian_self;
    }

    @Override
    protected void initControls(View view) {
        mViewGuardianTo = view.findViewById(R.id.viewGuardianTo);
        mViewGuardianToMe = view.findViewById(R.id.viewGuardianToMe);
        mTvGuardianTo = view.findViewById(R.id.tvGuardianTo);
        mTvGuardianToMe = view.findViewById(R.id.tvGuardianToMe);
        mViewPager = view.findViewById(R.id.viewPager);
        mTvGuardianToLabel = view.findViewById(R.id.tvGuardianToLabel);
        mTvGuardianToMeLabel = view.findViewById(R.id.tvGuardianToMeLabel);

        mViewGuardianTo.setOnClickListener(this);
        mViewGuardianToMe.setOnClickListener(this);
    }

    @Override
    protected void init() {
        GuardianMePagerAdapter mPagerAdapter = new GuardianMePagerAdapter(this, new IObserver() {
            @Override
            public void onDataObserver(int index, int size) {
                // Index 0 feeds the "to me" count. Any other index feeds the "to" count, matching
                // the page order used by setStatus.
                if (index == 0) {
                    mTvGuardianToMe.setText(String.valueOf(size));
                } else {
                    mTvGuardianTo.setText(String.valueOf(size));
                }
            }
        });
        // With a limit of 2, the other page stays built after the first is shown, not only once
        // the user swipes to it.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(final int position) {
                super.onPageSelected(position);
                // Swipes route through setStatus so the headers follow the page. Its
                // setCurrentItem call on the page already shown does not cause another page
                // change, which ends the round trip.
                setStatus(position);
            }
        });
        // Styles the headers for the starting page, which is page 0.
        setStatus(0);
    }

    public static FragmentGuardianSelf newInstance() {
        Bundle args = new Bundle();
        FragmentGuardianSelf fragment = new FragmentGuardianSelf();
        fragment.setArguments(args);
        return fragment;
    }

    public void setStatus(int position) {
        // Position 1 highlights the "to" header. Every other value is treated as page 0.
        // Background resource 0 clears the unselected header's background.
        if (position == 1) {
            mViewGuardianTo.setBackgroundResource(R.drawable.ic_guardian_self_tab_select_bg);
            mViewGuardianToMe.setBackgroundResource(0);

            mTvGuardianTo.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
            mTvGuardianToMe.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvGuardianToMeLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvGuardianToLabel.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
        } else {
            mViewGuardianToMe.setBackgroundResource(R.drawable.ic_guardian_self_tab_select_bg);
            mViewGuardianTo.setBackgroundResource(0);

            mTvGuardianToMe.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
            mTvGuardianTo.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvGuardianToLabel.setTextColor(ContextHelper.getColor(R.color.lrp_black5));
            mTvGuardianToMeLabel.setTextColor(ContextHelper.getColor(R.color.lrp_purple10));
        }

        // Called last so that clicks, not only swipes, move the pager. A click on the already
        // selected header only restyles.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewGuardianToMe) {
            setStatus(0);
        } else if (view.getId() == R.id.viewGuardianTo) {
            setStatus(1);
        }
    }

    /**
     * Callback from the pager adapter. index is the page and size is the count shown in that
     * page's header.
     */
    public interface IObserver {
        void onDataObserver(int index, int size);
    }
}
