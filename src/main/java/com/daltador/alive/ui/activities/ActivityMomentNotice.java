/*
 * Shows the moment notifications list. It inflates the titled fragment layout, wires back to
 * finishWithTransition and sets the title. It adds a FragmentMessageMoment to flContainer only if
 * the fragment manager does not already hold one. No presenter is attached here and no extras are
 * read.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.FragmentMessageMoment;

public class ActivityMomentNotice extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.moments_notifications));

        // The lookup runs before creation because a fragment restored after recreation is already
        // in flContainer, and adding another would stack two lists.
        FragmentMessageMoment fragment = (FragmentMessageMoment) getSupportFragmentManager().findFragmentById(R.id.flContainer);

        if (fragment == null) {
            fragment = FragmentMessageMoment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityMomentNotice.class);
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
