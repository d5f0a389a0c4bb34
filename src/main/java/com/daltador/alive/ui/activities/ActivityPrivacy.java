/*
 * Privacy settings screen built on MVP. Constructing PrivacyMainPresenter hands it back through
 * setPresenter, which stores it and adds it as a lifecycle observer. A full-screen tab is shown
 * while getSelf loads the user's own settings. On success, bindSelf switches to the privacy tab
 * with three flags and passes the loaded module to that fragment. An error or the back view closes
 * the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.PrivacyMainContract;
import com.daltador.alive.mvp.presenter.PrivacyMainPresenter;
import com.daltador.alive.ui.fragments.FragmentPrivacy;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterPrivacy;

public class ActivityPrivacy extends HPLifecycleActivityBase implements PrivacyMainContract.View, View.OnClickListener {
    private PrivacyMainContract.Presenter mPresenter;

    @Override
    protected void onInitialize(android.os.Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_tab);

        // The new object is discarded; mPresenter is set only when the presenter calls
        // setPresenter, which must happen before getSelf below.
        new PrivacyMainPresenter(this, getAccount());
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tv_title = (TextView) findViewById(R.id.tvTitle);
        tv_title.setText(ContextHelper.getString(R.string.do_not_disturb_settings2));

        // Shown until the self-profile result arrives and bindSelf replaces it.
        selectTab("full_screen_fragment");

        mPresenter.getSelf();
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPrivacy(getSupportFragmentManager());
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityPrivacy.class);
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

    @Override
    public <T extends BaseModule> void bindSelf(T base) {
        // An unsuccessful response is ignored, leaving the full-screen tab in place.
        if (HttpStatusHelp.isSuccess(base)) {
            UserSelfModule module = (UserSelfModule) base;
            Bundle bundle = new Bundle();
            // Server fields map to tab arguments: is_city to PersonalIsPrivacy, is_stealthy to
            // PersonalIsStealthy, is_disturb to PersonalIsDisturb.
            bundle.putBoolean("PersonalIsPrivacy", module.getSelf().getSetting().isIs_city());
            bundle.putBoolean("PersonalIsStealthy", module.getSelf().getSetting().isIs_stealthy());
            bundle.putBoolean("PersonalIsDisturb", module.getSelf().getSetting().isIs_disturb());
            // The current tab is cast to FragmentPrivacy only when the privacy tab was actually
            // selected.
            if (selectTab("privacy_fragment", bundle)) {
                ((FragmentPrivacy) getCurrentTab()).receiveProfile(module);
            }
        }
    }

    @Override
    public void onError() {
        // Any failure reported by the presenter closes the screen.
        finishWithTransition();
    }

    @Override
    public void setPresenter(PrivacyMainContract.Presenter presenter) {
        mPresenter = presenter;
        // As an observer, the presenter receives this activity's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }
}
