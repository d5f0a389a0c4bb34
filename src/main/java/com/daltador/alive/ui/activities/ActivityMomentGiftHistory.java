/*
 * Shows who rewarded a moment with gifts. It inflates the titled fragment layout, wires back and
 * title, and reuses or creates the history fragment from the "Id" extra. It styles the status bar
 * and attaches a MomentGiftHistoryPresenter. createIntent writes the "Id" key that onInitialize
 * reads.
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
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentGiftHistoryPresenter;
import com.daltador.alive.ui.fragments.live.FragmentMomentGiftHistory;

public class ActivityMomentGiftHistory extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment);

        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.rewarders));

        FragmentMomentGiftHistory fragment = (FragmentMomentGiftHistory)getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        // Only created when the fragment manager holds none in flContainer, which avoids a
        // duplicate after recreation. A missing "Id" reads as 0.
        if (fragment == null) {
            fragment = FragmentMomentGiftHistory.newInstance(getIntent()
                    .getIntExtra("Id", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true).process();

        // The presenter gets only the fragment and the account. The moment id reaches the screen
        // solely through the fragment's newInstance arguments.
        new MomentGiftHistoryPresenter(fragment, getAccount());
    }

    /**
     * Example: createIntent(ctx, 7) stores Id=7, which becomes the fragment's moment id.
     */
    public static Intent createIntent(Context context, int id) {
        Intent intent = new Intent(context, ActivityMomentGiftHistory.class);
        intent.putExtra("Id", id);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
