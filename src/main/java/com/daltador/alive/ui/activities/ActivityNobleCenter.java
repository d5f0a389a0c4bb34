/*
 * Drives the noble center screen through a presenter. It first shows the full-screen tab and asks
 * the presenter for the user's own noble list. On success it switches to the noble center tab and
 * hands the result to that tab's fragment; on error it finishes. The presenter is also registered
 * as an observer of this activity's lifecycle.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.UserNobleListModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.NobleCenterMainContract;
import com.daltador.alive.mvp.presenter.NobleCenterMainPresenter;
import com.daltador.alive.ui.fragments.FragmentNobleCenter;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterNoble;

public class ActivityNobleCenter extends HPLifecycleActivityBase implements NobleCenterMainContract.View {
    private NobleCenterMainContract.Presenter mPresenter;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title_tab);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        LinearLayout llRoot = findViewById(R.id.llRoot);

        // the presenter hands itself to this view through setPresenter
        new NobleCenterMainPresenter(this, getAccount());
        selectTab("full_screen_fragment");
        // mPresenter is non-null only after the presenter constructor above has gone through
        // setPresenter, so the constructor must run before this call.
        mPresenter.getSelfList();
        llRoot.setBackgroundResource(R.drawable.skin_noble_center_bg);
    }

    @Override
    protected void onActivityEnterCompleted() {
        super.onActivityEnterCompleted();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // Gives the base class the adapter used for this activity's tabs.
        return new TabFragmentAdapterNoble(getSupportFragmentManager());
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityNobleCenter.class);
    }

    public static Intent createIntent(Context context, int Id)
    {
        Intent intent = new Intent(context, ActivityNobleCenter.class);
        // Read back in bindSelfList and passed to the noble center tab. The overload without it
        // yields 0.
        intent.putExtra("Id", Id);
        return intent;
    }

    @Override
    public void setPresenter(NobleCenterMainContract.Presenter presenter) {
        mPresenter = presenter;
        // Lets the presenter receive this activity's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void bindSelfList(UserNobleListModule module) {
        Bundle bundle = new Bundle();
        bundle.putInt("Id", getIntent().getIntExtra("Id", 0));
        // The module is handed over only when selectTab reports success; otherwise the loaded list
        // is not passed on.
        if (selectTab("noble_center_fragment", bundle)) {
            ((FragmentNobleCenter) getCurrentTab()).bindModule(module);
        }
    }

    @Override
    public void bindError() {
        // A failed load closes the screen rather than leaving it on the full-screen tab.
        finishWithTransition();
    }
}
