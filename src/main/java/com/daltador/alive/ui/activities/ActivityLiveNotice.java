/*
 * Hosts a tabbed message-notice screen whose tab adapter comes from TabFragmentAdapterLiveNotice.
 * The "Type" extra selects the starting tab by fragment tag, and a non-empty "Title" extra
 * replaces the page title. A presenter is created with this view and kept only when handed back
 * through setPresenter, which also registers it for lifecycle events. Leaving the screen asks the
 * presenter to mark the current tab's messages read by its tag before finishing.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.LiveNoticeContract;
import com.daltador.alive.mvp.presenter.LiveNoticePresenter;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterLiveNotice;

public class ActivityLiveNotice extends HPLifecycleActivityBase implements LiveNoticeContract.View {

    private View mView;
    private TextView tvPageTitle;
    /**
     * Assigned only in setPresenter; onBackPressed dereferences it.
     */
    private LiveNoticeContract.Presenter mPresenter;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_live_notice);
        tvPageTitle = findViewById(R.id.tvPageTitle);
        mView = findViewById(R.id.viewBack);
        mView.setOnClickListener(view -> onBackPressed());
        // The returned object is not kept. mPresenter is set only when a presenter is passed to
        // setPresenter.
        new LiveNoticePresenter(this);
        String title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title))
        {
            tvPageTitle.setText(title);
        }
        // Types 1 to 10 map to fixed fragment tags. A missing extra (0) or any other unmatched
        // value except 11 falls through to message_fragment.
        int type = getIntent().getIntExtra("Type",0);
        if (type == 2){
            selectTab("message_notice_fragment");
        }else if (type == 1){
            selectTab("message_live_fragment");
        }else if (type == 3){
            selectTab("message_moment_fragment");
        } else if (type == 4) {
            selectTab("message_follow_fragment");
        } else if (type == 5) {
            selectTab("message_help_fragment");
        } else if (type == 6) {
            selectTab("message_sysetem_fragment");
        }else if (type == 7) {
            selectTab("message_interact_club");
        }else if (type == 8) {
            selectTab("message_worth_fragment");
        }else if (type == 9) {
            selectTab("message_activity_fragment");
        }else if (type == 10) {
            selectTab("message_interact_fragment");
        }else if (type == 11) {
            // no tab is selected for this type
        }
        else {
            selectTab("message_fragment");
        }

        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
    }

    /**
     * Without extras the default tab and the layout's title are used.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityLiveNotice.class);
    }
    public static Intent createIntent(Context context,int type)
    {
        Intent intent = new Intent(context, ActivityLiveNotice.class);
        intent.putExtra("Type",type);
        return intent;
    }
    public static Intent createIntent(Context context,int type,String title)
    {
        Intent intent = new Intent(context, ActivityLiveNotice.class);
        intent.putExtra("Type",type);
        intent.putExtra("Title",title);
        return intent;
    }
    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterLiveNotice(getSupportFragmentManager());
    }

    @Override
    public void changePanel(String tag) {
        selectTab(tag);
    }

    @Override
    public void onBackPressed() {
        FragmentTabsBase fragment = getCurrentTab();
        mPresenter.markRead(fragment.getTag());
        finish();
    }

    @Override
    public void setPresenter(LiveNoticeContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering the presenter as a lifecycle observer means it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }
}
