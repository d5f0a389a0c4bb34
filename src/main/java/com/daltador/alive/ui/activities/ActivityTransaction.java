/*
 * Shows a FragmentTransaction full screen under a transparent status bar with dark icons, and
 * pushes the app bar down by the status bar height. onInitialize adds the fragment only when the
 * container is empty, then sets up the status bar and the margin. The back view is the only view
 * given a click listener, and clicking it finishes the activity.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.live.FragmentTransaction;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityTransaction
        extends HPLifecycleActivityBase implements View.OnClickListener
{

    /**
     * Held only so the click listener can be registered on it.
     */
    private View mViewBack;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
    {
        setContentView(R.layout.activity_recharge);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        // Reusing a fragment already in the container avoids stacking a second copy after
        // recreation.
        FragmentTransaction fragmentTransaction = (FragmentTransaction) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentTransaction == null)
        {
            fragmentTransaction = FragmentTransaction.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentTransaction, R.id.flContainer);
        }
        // With a transparent status bar the content can draw beneath it, which is why the app bar
        // needs the top margin set below.
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        //view bar topMargin
        AppBarLayout mViewTop = findViewById(R.id.viewTop);
        // The cast assumes the app bar's parent in activity_recharge is a LinearLayout; any other
        // parent would throw ClassCastException. Setting topMargin to the status bar height keeps
        // the bar clear of the transparent status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewTop.getLayoutParams();
        layoutParams.topMargin=SystemBarHelper.getStatusBarHeight(this);
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityTransaction.class);
    }

    @Override
    public void onClick(View v)
    {
        // Every click finishes the activity, because the back view is the only view using this
        // listener. It finishes without the base class transition.
        finish();
    }

}
