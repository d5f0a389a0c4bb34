package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.daltador.alive.databinding.ActivityRechargeBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.fragments.live.FragmentRecharge;

/**
 * The coin recharge page: hosts FragmentRecharge, which loads the recharge list and runs the
 * purchase through its presenter.
 */
public class ActivityRecharge extends BaseBindLifecycleActivity<ActivityRechargeBinding> {

    @Override
    protected void initView() {
        // FragmentRecharge draws its own title bar, so the activity's header stays hidden.
        bindingView.pnlHeader.setVisibility(View.GONE);
        bindingView.viewBack.setOnClickListener(v -> ActivityCompat.finishAfterTransition(this));
        // A restored fragment is reused so recreation does not add a second one.
        if (getSupportFragmentManager().findFragmentById(bindingView.flContainer.getId()) == null) {
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), FragmentRecharge.newInstance(),
                    bindingView.flContainer.getId());
        }
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRecharge.class);
    }
}
