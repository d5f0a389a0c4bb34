/*
 * Shows a bottom-anchored dialog that pairs a tab strip of grade award icons with a ViewPager2 of
 * award pages, both built from a list passed through the fragment arguments. newInstance stores
 * the list and a starting index, and init reads them back and builds one tab and one page per
 * entry. The pager and tabs are kept in step both ways: swiping or selecting a page recolours the
 * tab icons and moves the indicator, while tapping a tab moves the pager. onStart sizes the window
 * to the full screen width and the screen height minus 260dp. Dismissing the dialog notifies an
 * optional callback.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.GradeAwardPagerAdapter;
import com.daltador.alive.common.retrofit.module.TaskAwardListModule;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class DialogGradeAwardTip extends BaseLifecycleDialog implements View.OnClickListener{

    public static final String TAG = "dialog_grade_award";

    private TabLayout mTabs;
    private ViewPager2 mViewPager;
    /**
     * Index i of this list backs both tab i and page i, and the icon swaps in onPageSelected
     * depend on that.
     */
    private ArrayList<TaskAwardListModule.ListBean> mList;
    /**
     * Page to open first; it stays 0 when the arguments lack the key, because getInt defaults to
     * 0.
     */
    private int mPosition;
    /**
     * Kept only on this instance and not in the arguments, so it is set solely through
     * setCallback.
     */
    private DialogCallback callback;


    public void setCallback(DialogCallback callback){
        this.callback = callback;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_grade_award;
    }

    /**
     * init uses mTabs and mViewPager, so it depends on this lookup having run first.
     */
    @Override
    protected void initControls(View root) {
        mTabs = root.findViewById(R.id.tabs);
        mViewPager = root.findViewById(R.id.viewPager);
    }

    @Override
    protected void init() {
        if(getArguments() != null){
            // getParcelableArrayList returns null when the key is missing, and the null check
            // below then ends init with no tabs or pages.
            mList = getArguments().getParcelableArrayList("Extra");
            mPosition = getArguments().getInt("Position");
        }
        if(mList == null){
            return;
        }
        // Every tab starts with the grey icon; only onPageSelected swaps in the coloured one for
        // the current page.
        for (TaskAwardListModule.ListBean listBean : mList) {
            TabLayout.Tab tab = mTabs.newTab();
            // Inflated with no parent, so the tab takes ownership of the view through
            // setCustomView.
            View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_grade_award_tip_tab_item, null);
            ImageView ivImage = v.findViewById(R.id.ivImage);
            Glide.with(DialogGradeAwardTip.this).load(listBean.getIco_grey()).into(ivImage);
            tab.setCustomView(v);
            mTabs.addTab(tab);
        }

        GradeAwardPagerAdapter pagerAdapter = new GradeAwardPagerAdapter(this, mList);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps as many pages alive as the adapter reports, so every page stays built while
        // swiping; for example, 4 awards give a limit of 4.
        mViewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // Posting defers the jump until after init returns, by which time the page-change callback
        // below is registered and can colour the starting tab.
        mViewPager.post(() -> mViewPager.setCurrentItem(mPosition));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Selected tab shows the colored icon, the others the grey one
                for (int i = 0; i < mTabs.getTabCount(); i++) {
                    TabLayout.Tab tab = mTabs.getTabAt(i);
                    if(tab != null){
                        View v = tab.getCustomView();
                        if(v != null){
                            ImageView ivImage = v.findViewById(R.id.ivImage);
                            if(i == position){
                                // mList.get(i) stays in range because exactly one tab was added
                                // per list entry.
                                Glide.with(DialogGradeAwardTip.this).load(mList.get(i).getIco()).into(ivImage);
                            }else{
                                Glide.with(DialogGradeAwardTip.this).load(mList.get(i).getIco_grey()).into(ivImage);
                            }
                        }
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // Moves the tab indicator by the swipe fraction; an offset of 0.5 at position 1
                // places it halfway between tabs 1 and 2.
                mTabs.setScrollPosition(position, positionOffset, true);

            }
        });

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing the page also fires onPageSelected, which recolours the icons for the
                // tapped tab.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }
        });
    }

    /**
     * The keys written here, "Extra" and "Position", must match the ones init reads.
     */
    public static DialogGradeAwardTip newInstance(ArrayList<TaskAwardListModule.ListBean> list, int position){
        Bundle args = new Bundle();
        args.putParcelableArrayList("Extra", list);
        args.putInt("Position", position);
        DialogGradeAwardTip dialog = new DialogGradeAwardTip();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // For example, on a screen 2000px tall at density 3, 260dp is 780px, so the dialog is
        // 1220px tall.
        int height = getContext().getResources().getDisplayMetrics().heightPixels - dpToPx(260);
        int width = getContext().getResources().getDisplayMetrics().widthPixels;


        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = Gravity.BOTTOM;
        // A zero dim amount leaves the screen behind the dialog undimmed.
        params.dimAmount = 0f;
        window.setAttributes(params);
    }

    private int dpToPx(int dp) {
        // Scales dp by the display density and truncates toward zero; 260dp at density 2.75 gives
        // 715px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }


    /**
     * Any view that is given this listener closes the dialog.
     */
    @Override
    public void onClick(View view) {
        dismiss();

    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Skipped if setCallback was never called or the field was lost on recreation.
        if (callback != null) {
            // The message is always the fixed string "hello", so a receiver only learns that the
            // dialog was dismissed.
            callback.onMessageReceived("hello");
        }
    }

    public interface DialogCallback {
        void onMessageReceived(String msg);
    }
}
