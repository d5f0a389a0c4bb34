/*
 * Screen titled with the user's name that hosts FragmentLiveUserDetail in flContainer, built from
 * the Charm, Earning and Awesome extras written by createIntent, and binds a
 * LiveUserDetailPresenter with the current account to that fragment.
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
import com.daltador.alive.mvp.presenter.LiveUserDetailPresenter;
import com.daltador.alive.ui.fragments.FragmentLiveUserDetail;

public class ActivityLiveUserDetail extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment);

        findViewById(R.id.viewBack).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // The UserName extra is substituted into earnings_format to form the title.
        tvTitle.setText(String.format(ContextHelper.getString(R.string.earnings_format), getIntent().getStringExtra("UserName")));

        // A fragment already in the container is reused instead of re-added. A fresh one reads the
        // extras, defaulting each long to 0 when absent. In both cases a new presenter is
        // attached.
        FragmentLiveUserDetail fragment = (FragmentLiveUserDetail) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentLiveUserDetail.newInstance(getIntent().getLongExtra("Charm", 0), getIntent().getLongExtra("Earning", 0), getIntent().getLongExtra("Awesome", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        new LiveUserDetailPresenter(fragment, getAccount());
    }

    /**
     * The extra keys must match the reads in onInitialize.
     */
    public static Intent createIntent(Context context, String UserName, long Charm, long Earning, long Awesome) {
        Intent i = new Intent(context, ActivityLiveUserDetail.class);
        i.putExtra("UserName", UserName);
        i.putExtra("Awesome", Awesome);
        i.putExtra("Charm", Charm);
        i.putExtra("Earning", Earning);
        return i;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.viewBack){
            finishWithTransition();
        }
    }

}
