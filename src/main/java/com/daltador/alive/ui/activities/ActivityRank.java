/*
 * Ranking screen that hosts FragmentRank, wired to a RankPresenter with the current account. The
 * root background switches as the fragment reports a new index.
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
import com.daltador.alive.mvp.presenter.RankPresenter;
import com.daltador.alive.ui.fragments.live.FragmentRank;

public class ActivityRank extends HPLifecycleActivityBase{
    private View mViewRoot;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        setContentView(R.layout.activity_fragment_no_title);
        mViewRoot = findViewById(R.id.viewRoot);
        mViewRoot.setBackgroundResource(R.drawable.img_bg_rank_charm);
        // fragment
        FragmentRank fragmentRank = (FragmentRank)getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if(fragmentRank == null) {
            fragmentRank = FragmentRank.newInstance();
            // The observer is attached only to a newly created fragment. Index 1 shows the wealth
            // background, and 0 and any other value show the charm background.
            fragmentRank.setObserver(index -> {
                if(index == 0){
                    mViewRoot.setBackgroundResource(R.drawable.img_bg_rank_charm);
                }else if(index == 1){
                    mViewRoot.setBackgroundResource(R.drawable.img_bg_rank_wealth);
                }else{
                    mViewRoot.setBackgroundResource(R.drawable.img_bg_rank_charm);
                }
            });
        }
        // A presenter is built on every initialize, and the fragment is then passed to
        // addFragmentToActivity whether it was new or restored.
        new RankPresenter(fragmentRank, getAccount());
        FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragmentRank, R.id.flContainer);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityRank.class);
    }
}
