/*
 * Hosts FragmentFaceCertification with a FaceCertificationPresenter built from the current
 * account. Each time an intent reaches the activity, on first creation or later through
 * onNewIntent, its data URI is checked for queryResult=true. That value tells the presenter to
 * stop waiting and start verification.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.FaceCertificationPresenter;
import com.daltador.alive.ui.fragments.FragmentFaceCertification;

/**
 * DESC: Activity of Face certification
 */

public class ActivityFaceCertification extends HPLifecycleActivityBase implements View.OnClickListener{

    /**
     * Kept as a field because queryCertifyResult, called from onNewIntent, needs it after
     * initialization.
     */
    private FaceCertificationPresenter mPresenter;
    private FragmentFaceCertification fragment;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        View back = findViewById(R.id.viewBack);
        back.setOnClickListener(this);
        TextView txtTitle = findViewById(R.id.tvTitle);
        txtTitle.setText(ContextHelper.getString(R.string.face_authentication));

        fragment = (FragmentFaceCertification) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // Create the fragment
            fragment = FragmentFaceCertification.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        mPresenter = new FaceCertificationPresenter(fragment, getAccount());

        // Must run after the presenter is created, because a matching result calls into
        // mPresenter.
        queryCertifyResult(getIntent() );
    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityFaceCertification.class);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // getIntent still returns the old intent after a new one arrives, so the new intent is
        // passed in directly.
        queryCertifyResult(intent);
    }

    @Override
    public void onClick(View view) {
        finishWithTransition();
    }

    protected void queryCertifyResult(Intent intent)
    {
        // A missing intent or a missing data URI means there is no result to process, and nothing
        // happens.
        if (intent == null) {
            return;
        }
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        String queryResult = data.getQueryParameter("queryResult");
        // Only the exact value "true" triggers verification. For example, a URI ending in
        // "?queryResult=true" matches, while "TRUE" or a missing parameter is ignored.
        if("true".equals(queryResult))
        {
            // The waiting flag is cleared before verify is called.
            mPresenter.setWaitForResult(false);
            mPresenter.verify();
        }
    }
}
