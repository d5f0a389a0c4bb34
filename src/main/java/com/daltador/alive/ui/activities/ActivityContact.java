/*
 * Shows the friends list and acts as the view for a ContactListPresenter created with this
 * activity and the account. mPresenter is set only through setPresenter, which also registers it
 * with the activity lifecycle, and the presenter is then asked for the current user with getSelf.
 * FragmentContactList fills the container, the add button opens the user search screen, and
 * dealPageChange replaces the title text.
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
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.ContactListContract;
import com.daltador.alive.mvp.presenter.ContactListPresenter;
import com.daltador.alive.ui.fragments.FragmentContactList;

public class ActivityContact extends HPLifecycleActivityBase implements View.OnClickListener, ContactListContract.View {
    private View mViewBack;
    private ContactListContract.Presenter mPresenter;
    private TextView mTvTitle;

    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_contact);
        // mPresenter is assigned only in setPresenter, so that call must have happened by the time
        // getSelf runs below; constructing the presenter first keeps that order.
        new ContactListPresenter(this, getAccount());
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvTitle.setText(ContextHelper.getString(R.string.friends));
        findViewById(R.id.viewAdd).setOnClickListener(this);

        FragmentContactList fragment = (FragmentContactList) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentContactList.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        mPresenter.getSelf();
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityContact.class);
    }

    @Override
    public void setPresenter(ContactListContract.Presenter presenter) {
        mPresenter = presenter;
        // Registering as a lifecycle observer lets the presenter follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            finishWithTransition();
        } else if (id == R.id.viewAdd) {
            startActivityWithTransition(viewEl -> ActivityUserFind.createIntent(viewEl));
        }
    }

    @Override
    public void dealPageChange(String title) {
        // The null check covers a call made before onInitialize has found the title view.
        if (mTvTitle != null) mTvTitle.setText(title);
    }
}
