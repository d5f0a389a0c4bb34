/*
 * Builds a tabbed emoji panel: one tab for the built-in emoji, then one for each emoticon tag from
 * HPChatContextHelper, with a ViewPager2 holding the matching pages. init restores the last viewed
 * page from SaveGlobalHelper, highlights that tab through its viewBg view and moves the pager to
 * it. A page change redraws the highlight and saves the new position. Tapping or reselecting a tab
 * moves the pager, and a swipe drags the tab indicator along. The type argument is passed on to
 * MessageEmojiPagerAdapter.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.MessageEmojiPagerAdapter;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.ui.activities.HPLifecycleFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class FragmentMessageEmojiPanel extends HPLifecycleFragment implements View.OnClickListener {

    private TabLayout mTabs;
    private ViewPager2 mViewPager;
    /**
     * Tab data in display order; after init, index 0 is the built-in tab, so the list is not
     * empty.
     */
    private ArrayList<EmojiTabInfo> mList;

    /**
     * Index of the page shown first, restored from saved settings and capped at the last tab.
     */
    private int mPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_emoji_panel;
    }

    @Override
    protected void initControls(View mView) {
        mTabs = mView.findViewById(R.id.tabs);
        mViewPager = mView.findViewById(R.id.viewPager);
    }

    @Override
    protected void init() {
        // The default of 1 holds only when there are no arguments; with arguments but no Type key,
        // getInt gives 0.
        int type = 1;
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        mList = new ArrayList<EmojiTabInfo>();
        // An id of -1 marks the built-in tab, which uses a drawable resource instead of an ico
        // string.
        EmojiTabInfo info = new EmojiTabInfo(-1, R.drawable.ic_emoji_normal);
        mList.add(info);

        if (HPChatContextHelper.getInstance().getMessageEmojiTagList() != null) {
            for (UserChatModule.EmoticonTagListBean bean : HPChatContextHelper.getInstance().getMessageEmojiTagList()) {
                // Null tag entries are skipped, so tab indexes count only the non-null tags.
                if (bean != null) {
                    info = new EmojiTabInfo(bean.getId(), bean.getImage());
                    mList.add(info);
                }
            }
        }
        mPosition = SaveGlobalHelper.getInstance().getMessageEmojiPosition();
        // The list holds at least the built-in tab, so the cap is never below 0; for example, a
        // saved 5 with two tags gives min(5, 2) = 2.
        mPosition = Math.min(mPosition, mList.size() - 1);

        int position = 0;
        for (EmojiTabInfo itemInfo : mList) {
            TabLayout.Tab tab = mTabs.newTab();
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_message_emoji_tab_item, null);
            ImageView image = view.findViewById(R.id.ivImage);
            ImageView bg = view.findViewById(R.id.viewBg);
            // A negative id selects the drawable resource; otherwise Glide loads the ico string.
            if (itemInfo.getId() < 0) {
                Glide.with(this).load(itemInfo.getImage()).into(image);
            } else {
                Glide.with(this).load(itemInfo.getIco()).into(image);
            }
            // Only the restored tab starts highlighted.
            bg.setVisibility(position == mPosition ? View.VISIBLE : View.GONE);
            tab.setCustomView(view);
            position++;
            mTabs.addTab(tab);
        }

        MessageEmojiPagerAdapter adapter = new MessageEmojiPagerAdapter(this, type, mList);
        mViewPager.setAdapter(adapter);
        // With the limit equal to the page count, every page falls within the offscreen range, so
        // switching tabs does not destroy pages.
        mViewPager.setOffscreenPageLimit(adapter.getItemCount());
        // Posted to the view's queue, so the jump to the restored page runs after init has
        // returned.
        mViewPager.post(() -> {
            mViewPager.setCurrentItem(mPosition);
        });
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Shows viewBg only on the tab that matches the page; the position is saved once
                // per tab with a custom view, each time with the same value.
                for (int i = 0; i < mTabs.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabs.getTabAt(i);
                    View view = null;
                    if (tab != null && (view = tab.getCustomView()) != null) {
                        view.findViewById(R.id.viewBg).setVisibility(position == i ? View.VISIBLE : View.GONE);
                        SaveGlobalHelper.getInstance().setMessageEmojiPosition(position);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Moves the tab indicator by the fractional offset so it follows a swipe in
                // progress.
                mTabs.setScrollPosition(position, positionOffset, true);
            }
        });
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing the page fires onPageSelected, which updates the highlight and the
                // saved position.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Also moves the pager, which covers a tap on the tab that is already selected.
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    public static FragmentMessageEmojiPanel newInstance(int type) {
        Bundle args = new Bundle();
        FragmentMessageEmojiPanel fragment = new FragmentMessageEmojiPanel();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Holds one tab's id and either a drawable resource in image or a string source in ico; the
     * constructor used decides which is set.
     */
    public static class EmojiTabInfo {

        private int image;
        private int id;
        private String ico;

        public EmojiTabInfo(int id, int image) {
            this.id = id;
            this.image = image;
        }

        public EmojiTabInfo(int id, String ico) {
            this.id = id;
            this.ico = ico;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImage() {
            return image;
        }

        public void setImage(int image) {
            this.image = image;
        }
    }
}
