/*
 * Hosts the pager for choosing a start mode before going live. newInstance packs eleven settings
 * into the arguments, and init reads them back with defaults and passes them, with the title list,
 * to StartModePagerAdapter. The title list always holds a single empty string, whichever room type
 * is chosen. The tab strip is hidden, but it is still attached to the pager through a mediator.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.StartModePagerAdapter;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public class FragmentStartModePreview extends HPLifecycleFragment {
    public static final String TAG = "start_moed_preview_fragment";
    private ViewPager2 mViewPager;
    private TabLayout mTabs;
    private List<String> mTitle = new ArrayList<>();
    private StartModePagerAdapter mAdapter;
    private boolean isFirst;
    private boolean mIsChina;
    private boolean mIsCertification;
    private boolean mIsFace;
    private int state;
    private int mLiveQuality;
    private int mLanguageCount;
    private String liveTitle;
    private String liveConver;
    private int coverState;
    private boolean isChatRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_mode_preview;
    }

    @Override
    protected void initControls(View view) {
        mTabs = view.findViewById(R.id.tabs);
        mViewPager = (ViewPager2) findViewById(R.id.viewPager);
    }

    @Override
    protected void init() {
        // Only isFirst is reset before the arguments are read. The arguments also supply its
        // default of false when the key is absent.
        isFirst = false;
        if(getArguments()!=null) {
            isFirst = getArguments().getBoolean("LiveFirst",false);
            mIsChina = getArguments().getBoolean("LiveChina",false);
            // LiveQuality defaults to 1. Every other missing value falls back to 0, false or "".
            mLiveQuality = getArguments().getInt("LiveQuality",1);
            mIsFace = getArguments().getBoolean("LiveFace",false);
            mIsCertification = getArguments().getBoolean("LiveCertification",false);
            state = getArguments().getInt("State",0);
            mLanguageCount = getArguments().getInt("Count",0);
            liveTitle = getArguments().getString("LiveTitle","");
            liveConver = getArguments().getString("LiveCover","");
            coverState = getArguments().getInt("CoverState",0);
            isChatRoom = getArguments().getBoolean("isAudioRoom",false);
        }
        // The list is cleared so a repeated init does not stack up titles. Both branches then add
        // one empty title, so the adapter gets a one-entry list.
        mTitle.clear();
        if(isChatRoom){
            mTitle.add("");
        }else {
            mTitle.add("");
        }
        mAdapter = new StartModePagerAdapter(getActivity(), mTitle,isFirst, mIsChina, mIsCertification, mIsFace,state, mLiveQuality
                , mLanguageCount,liveTitle,liveConver, coverState,isChatRoom);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the adapter's item count, which keeps every page alive while
        // the user switches between them.
        mViewPager.setOffscreenPageLimit(mAdapter.getItemCount());
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // The mediator is still attached although the tabs are hidden, so the tabs stay in step
        // with the pager.
        mTabs.setVisibility(View.GONE);
        TabLayoutMediator mediator = new TabLayoutMediator(mTabs, mViewPager, (tab, i) -> tab.setText(mAdapter.getTitle(i)));
        mediator.attach();
    }

    public static FragmentStartModePreview newInstance(boolean china,boolean certification,boolean isFirst,boolean isFace,int state,int quality,int count,String liveTitle,String liveCover,int coverState,boolean isChatRoom) {
        Bundle bundle = new Bundle();
        FragmentStartModePreview fragment = new FragmentStartModePreview();
        // Each key written here must match the key that init reads. For example, "LiveCover"
        // carries liveCover into the liveConver field.
        bundle.putInt("State",state);
        bundle.putInt("LiveQuality",quality);
        bundle.putBoolean("LiveCertification",certification);
        bundle.putBoolean("LiveFirst",isFirst);
        bundle.putBoolean("LiveFace",isFace);
        bundle.putBoolean("LiveChina",china);
        bundle.putInt("Count",count);
        bundle.putString("LiveTitle",liveTitle);
        bundle.putString("LiveCover",liveCover);
        bundle.putInt("CoverState",coverState);
        bundle.putBoolean("isAudioRoom",isChatRoom);
        fragment.setArguments(bundle);
        return fragment;
    }
}
