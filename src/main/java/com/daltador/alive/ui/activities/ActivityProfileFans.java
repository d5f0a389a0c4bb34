/*
 * Shows the current account's fans list in a single fragment under a titled bar with a back view.
 * On every initialize a ProfileFansPresenter is built for the fragment, whether the fragment is
 * new or restored. The top bar is then pushed below the transparent status bar.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvp.presenter.ProfileFansPresenter;
import com.daltador.alive.ui.fragments.live.FragmentProfileFans;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityProfileFans extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_packet_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.fans));
        // A fragment restored after recreation is reused, and a new one is added only when the
        // container is empty.
        FragmentProfileFans fragment = (FragmentProfileFans)getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if(fragment == null) {
            fragment = FragmentProfileFans.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // The presenter is created even for a reused fragment, and the instance is not stored in
        // this activity.
        new ProfileFansPresenter(fragment);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // push the top bar below the transparent status bar
        AppBarLayout layout = this.findViewById(R.id.viewTop);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)layout.getLayoutParams();
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityProfileFans.class);
    }

    @Override
    public void onClick(View v) {
        // The back view is the only view with this listener.
        finishWithTransition();
    }
}
