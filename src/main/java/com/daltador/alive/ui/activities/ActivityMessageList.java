/*
 * Hosts FragmentMessageList under a title taken from the message string, in a layout with the
 * container flContainer; the screen has no logic of its own.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentMessageList;

public class ActivityMessageList extends HPLifecycleActivityBase
{

    private TextView mTvTitle;


    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment accountEnvironment)
    {
        setContentView(R.layout.activity_chat_message);

        mTvTitle=(TextView)findViewById(R.id.tvTitle);
        mTvTitle.setText(ContextHelper.getString(R.string.message));

        // A fragment already in the container, as after recreation, is reused, and a new one is
        // added only when none is found.
        FragmentMessageList fragment = (FragmentMessageList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentMessageList.newInstance();
            FragmentAddUtils.addFragmentToActivity (getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }


    /**
     * A plain intent with no extras, so the fragment gets no arguments from the caller.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityMessageList.class);
    }
}
