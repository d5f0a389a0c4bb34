/*
 * Hosts a single FragmentTeenTip under a titled toolbar whose back control closes the screen with
 * the base class transition. onInitialize inflates the shared fragment layout, sets the title and
 * attaches the fragment only if the container is still empty. createIntent builds the launch
 * intent, which carries no extras.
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
import com.daltador.alive.ui.fragments.FragmentTeenTip;

public class ActivityTeenTip
        extends HPLifecycleActivityBase
        implements View.OnClickListener
{
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
    {
        setContentView(R.layout.activity_fragment);
        findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.teens_not_open));
        // Looking in the container first means that after recreation the restored fragment is
        // reused, rather than a second copy being added on top of it.
        FragmentTeenTip fragmentTeen = (FragmentTeenTip) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragmentTeen == null)
        {
            fragmentTeen = FragmentTeenTip.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentTeen, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityTeenTip.class);
    }

    @Override
    public void onClick(View v)
    {
        // The back view is the only view registered with this listener, so any other id falls
        // through and nothing happens.
        if (v.getId() == R.id.viewBack)
        {
            finishWithTransition();
        }
    }
}
