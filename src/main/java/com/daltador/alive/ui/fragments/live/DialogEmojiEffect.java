/*
 * Shows a dialog that pages through a list of emoticon entries with a ViewPager2 and draws a row
 * of page-indicator dots beneath it. newInstance stores the list in the arguments under "Extra",
 * and init reads it back, using an empty list when it is absent. The pager adapter is built from
 * that list, and a page-change callback calls initDot so the dots follow the current page. init
 * depends on mViewPager and mContainerDot already being set by initControls.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.EmojiEffectItemPagerAdapter;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.ui.dialogs.BaseLifecycleDialog;

import java.util.ArrayList;

public class DialogEmojiEffect extends BaseLifecycleDialog {

    private ViewPager2 mViewPager;
    private LinearLayout mContainerDot;
    private ViewGroup mViewContainer;

    public static final String TAG = "emoji_effect_dialog";

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_emoji_effect;
    }

    @Override
    protected void init() {
        ArrayList<RoomModule.EmoticonListBean> dataList = null;
        if (getArguments() != null) {
            dataList = getArguments().getParcelableArrayList("Extra");
        }
        // A missing or null "Extra" list gives an empty list, so the adapter is never built with
        // null and the dots stay hidden.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        EmojiEffectItemPagerAdapter adapter = new EmojiEffectItemPagerAdapter(this, dataList);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                initDot(position);
            }
        });
        // The dots are drawn once for the first page, because the callback only fires on later
        // page changes.
        initDot(0);
    }

    public static DialogEmojiEffect newInstance(ArrayList<RoomModule.EmoticonListBean> list) {
        Bundle args = new Bundle();
        DialogEmojiEffect fragment = new DialogEmojiEffect();
        args.putParcelableArrayList("Extra", list);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With zero or one page the dot row is hidden. If the row already holds one dot per page, each
     * dot is only restyled. Otherwise the row is rebuilt from scratch. For example, 3 pages at
     * position 1 give three dots, and only the middle one gets the selected drawable.
     */
    private void initDot(int position) {
        if (mViewPager.getAdapter().getItemCount() <= 1) {
            mContainerDot.setVisibility(View.GONE);
            return;
        }
        mContainerDot.setVisibility(View.VISIBLE);
        if (mContainerDot.getChildCount() == mViewPager.getAdapter().getItemCount()) {
            for (int i = 0; i < mContainerDot.getChildCount(); i++) {
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        } else {
            mContainerDot.removeAllViews();
            for (int i = 0; i < mViewPager.getAdapter().getItemCount(); i++) {
                View view = new View(getContext());
                // Each dot is 7dp square with 4dp margins on both sides, so it takes 15dp of
                // width. Three dots span 45dp.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) My.Device.dpToPx(7), (int) My.Device.dpToPx(7));
                layoutParams.setMargins((int) My.Device.dpToPx(4), 0, (int) My.Device.dpToPx(4),
                        0);
                mContainerDot.addView(view, layoutParams);
                if (i == position) {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                } else {
                    mContainerDot.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
        }
    }

    @Override
    protected void initControls(View view) {
        mViewPager = view.findViewById(R.id.viewPager);
        mContainerDot = view.findViewById(R.id.containerDot);
        mViewContainer = view.findViewById(R.id.container);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window's attributes are written after setGravity, so the dialog ends up anchored at
        // the bottom rather than the center. A dimAmount of 0 leaves the screen behind it
        // undimmed. The layout then makes the dialog full width and only as tall as its content.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.dimAmount = 0;
            window.setAttributes(windowParams);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
