/*
 * Runs a report flow as tabs that switch in response to events. onInitialize registers with the
 * default EventBus, then opens "user_report_fragment" with the report type and target id from the
 * launch intent. Any UserReportChangeEvent posted while the activity is registered switches to the
 * event's tag with its arguments, on the main thread. Registration lasts until onDestroy. Back
 * goes to the current tab first and finishes the activity only when the tab declines it.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.UserReportChangeEvent;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterUserReport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityUserReport
        extends HPLifecycleActivityBase {
    /**
     * Held only to attach the back click listener.
     */
    private View mView;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment_tab);
        // Paired with the unregister in onDestroy. EventBus throws if the same object is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);
        mView = findViewById(R.id.viewBack);
        mView.setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.report));
        // Both values default to 0 when missing and are passed on unchanged as "Type" and "Id" in
        // the first tab's bundle.
        int type = getIntent().getIntExtra("Type", 0);
        int id = getIntent().getIntExtra("Id", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("Id", id);
        changePanel("user_report_fragment", bundle);

        //full Screen Status Bar
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

    }

    public static Intent createIntent(Context context, int type, int id) {
        Intent intent = new Intent(context, ActivityUserReport.class);
        intent.putExtra("Type", type);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops change events from reaching a destroyed activity and lets the bus
        // drop its reference to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterUserReport(getSupportFragmentManager());
    }


    /**
     * MAIN thread mode delivers the event on the UI thread, so tab changes happen there even when
     * the event is posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePanel(UserReportChangeEvent event) {
        changePanel(event.getTag(), event.getArgs());
    }

    /**
     * Always selects with the bundle, even when an event carries null arguments.
     */
    public void changePanel(String tag, Bundle bundle) {
        selectTab(tag, bundle);

    }

    @Override
    public void onBackPressed() {
        // Gives the current tab the first chance to handle back, and finishes without a transition
        // only when it returns false.
        if (!getCurrentTab().onBackPressed()) {
            finish();
        }
    }
}
