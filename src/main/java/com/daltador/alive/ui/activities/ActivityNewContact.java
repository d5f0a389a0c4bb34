/*
 * Opens the new-contact list. It adds a FragmentNewContactList to the container unless the
 * fragment manager already restored one, wires a NewContactPresenter to it, and switches to a
 * transparent light status bar.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.NewContactPresenter;
import com.daltador.alive.ui.fragments.FragmentNewContactList;

public class ActivityNewContact extends HPLifecycleActivityBase implements View.OnClickListener
{
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_empty);
        FragmentNewContactList contactList = (FragmentNewContactList)getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if(contactList == null)
        {
            contactList = FragmentNewContactList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), contactList, R.id.flContainer);
        }
        // Created on every initialization, so a restored fragment gets a presenter too.
        new NewContactPresenter(contactList);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    public static Intent createIntent(Context context)
    {
        // No extras are needed; the fragment is created without arguments.
        return new Intent(context, ActivityNewContact.class);
    }

    @Override
    public void onClick(View v)
    {
        // Closes the screen whichever view was clicked.
        finishWithTransition();
    }
}
