/*
 * Hosts FragmentInviteChildrenInfo in R.id.flContainer and binds it to an InviteChildInfoPresenter
 * built from the current account and the "UserId" extra.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.InviteChildInfoPresenter;
import com.daltador.alive.ui.fragments.live.FragmentInviteChildrenInfo;

public class ActivityInviteChildInfo extends HPLifecycleActivityBase {


    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_invite_child_info);

        FragmentInviteChildrenInfo fragmentInviteChildrenInfo = (FragmentInviteChildrenInfo) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A fragment already restored into the container is reused; a new one is added only when
        // none is found.
        if (fragmentInviteChildrenInfo == null){
          fragmentInviteChildrenInfo= FragmentInviteChildrenInfo.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    getSupportFragmentManager(),fragmentInviteChildrenInfo,R.id.flContainer);
        }

        // A new presenter is built on every onInitialize, including after recreation; a missing
        // UserId extra gives 0.
        new InviteChildInfoPresenter(fragmentInviteChildrenInfo,getAccount(),getIntent().getIntExtra("UserId",0));


    }

    public static Intent createIntent(final Context context, int userId) {
        Intent pin = new Intent(context, ActivityInviteChildInfo.class);
        pin.putExtra("UserId", userId);
        return pin;
    }
}
