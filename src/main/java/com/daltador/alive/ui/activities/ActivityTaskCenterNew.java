/*
 * Shows a task center as tabs over a ViewPager2, each tab a custom view with a title and a red-dot
 * marker. Selecting a tab turns its title black and deselecting turns it grey. A
 * TaskCenterViewModel supplies red-dot entries whose type is used as a tab index. The starting tab
 * comes from the "Position" extra, and the tip icon opens a web page in the in-app browser.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.adapters.pageradapters.TaskCenterPagerAdapter;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.TaskCenterRedPointModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.mvvm.TaskCenterViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public class ActivityTaskCenterNew extends HPLifecycleActivityBase implements View.OnClickListener {
    private TabLayout mTabs;
    private ViewPager2 mViewPager;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityTaskCenterNew.class);
    }

    /**
     * The position is read in onInitialize with a default of 1, so the one-argument overload opens
     * the tab at index 1.
     */
    public static Intent createIntent(Context context, int position) {
        final Intent intent = new Intent(context, ActivityTaskCenterNew.class);
        intent.putExtra("Position", position);
        return intent;
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        setContentView(R.layout.activity_task_center_new);
        findViewById(R.id.viewBack).setOnClickListener(this);
        findViewById(R.id.ivTip).setOnClickListener(this);
        // Must run before the tab lookup below, because mTabs is assigned and the tabs are created
        // by the mediator inside initControls.
        initControls();
        initObserver();
        final int position = getIntent().getIntExtra("Position", 1);
        // getTabAt returns null for an index out of range, so an invalid position leaves the
        // mediator's default selection.
        final TabLayout.Tab tab = mTabs.getTabAt(position);
        if (tab != null) mTabs.selectTab(tab);
    }


    protected void initControls() {
        mTabs = findViewById(R.id.tabs);
        mViewPager = findViewById(R.id.viewPager);
        final TaskCenterPagerAdapter adapter = new TaskCenterPagerAdapter(this, getAccount());
        mViewPager.setAdapter(adapter);
        // Keeping all pages offscreen means tab switches do not recreate them.
        mViewPager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator(mTabs,mViewPager,
                (tab, position) -> tab.setCustomView(createTabView(adapter.getTitle(position)))).attach();
        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTab(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                selectTab(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private View createTabView(String title) {
        // Inflated without a parent, so TabLayout supplies the layout params when it adds the
        // view.
        final View tab_view = getLayoutInflater().inflate(R.layout.layout_task_center_custom_tab_item, null);
        final TextView tv_title = tab_view.findViewById(R.id.tvTabTitle);
        tv_title.setText(title);
        return tab_view;
    }

    /**
     * A null tab or a tab without a custom view is ignored; otherwise the title becomes black when
     * selected and grey when not.
     */
    private void selectTab(TabLayout.Tab tab, boolean select) {
        if (tab == null) {
            return;
        }
        final View view = tab.getCustomView();
        if (view != null) {
            TextView textView = view.findViewById(R.id.tvTabTitle);
            if(select){
                textView.setTextColor(Color.parseColor("#000000"));
            }else {
                textView.setTextColor(Color.parseColor("#8C8B8C"));
            }

        }
    }



    /**
     * Shows or hides the red dot of the tab at that index; an index with no tab or a tab without a
     * custom view changes nothing.
     */
    private void updateRedPoint(int position, boolean show) {
        final TabLayout.Tab tab = mTabs.getTabAt(position);
        if (tab != null && tab.getCustomView() != null) {
            final View view = tab.getCustomView();
            view.findViewById(R.id.viewRedPoint).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void initObserver() {
        // If the helper returns no model, no red dots are ever updated.
        final TaskCenterViewModel model = ViewModelHelper.getInstance().get(TaskCenterViewModel.class, this);
        if (model != null) {
            model.redPointModule.observe(this, taskCenterRedPointModule -> {
                if (taskCenterRedPointModule != null) {
                    final List<TaskCenterRedPointModule.DataBean> list = taskCenterRedPointModule.getData();
                    // Each entry's type is the tab index, e.g. an entry of type 0 with isRedRot
                    // true shows the dot on the first tab. getData is iterated without a null
                    // check.
                    for (int i = 0; i < list.size(); i++) {
                        TaskCenterRedPointModule.DataBean data = list.get(i);
                        updateRedPoint(data.getType(),data.isRedRot());
                    }

                }
            });

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if(id==R.id.ivTip){
            // The tip opens the URL from getBeans, titled with the task center string.
            openActivityLink(ShareSettingHelper.getInstance().getBeans(),ContextHelper.getString(R.string.task_center));
        }

    }

    private void openActivityLink(String strLinkUrl, String strTitle){
        // The link opens with the app's current language taken from the account environment.
        IntentActivityBrowser.openWebLink(strLinkUrl, null, strTitle, this, HPLanguageHelper.getCurrentAppLanguage(getEnvironment()));
    }

}
