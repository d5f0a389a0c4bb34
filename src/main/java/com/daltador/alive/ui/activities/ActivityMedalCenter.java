/*
 * Hosts FragmentMedalCenter in the shared single-fragment layout, titled with the my_medals
 * string; a back view closes the screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.FragmentMedalCenter;

public class ActivityMedalCenter extends HPLifecycleActivityBase implements View.OnClickListener
{

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment accountEnvironment)
    {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView)findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.my_medals));

        // Looking up the container first reuses a fragment the fragment manager restored after
        // recreation, so a new one is added only on a fresh start.
        FragmentMedalCenter fragment = (FragmentMedalCenter) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentMedalCenter.newInstance();
            FragmentAddUtils.addFragmentToActivity (getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }


    /**
     * No extras are needed; the fragment gets nothing from the caller.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityMedalCenter.class);
    }


    /**
     * viewBack is the only view given this listener, so every click finishes the screen with the
     * transition.
     */
    @Override
    public void onClick(View v)
    {
        finishWithTransition();
    }
}
