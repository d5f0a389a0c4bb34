/*
 * Shows a club review list whose kind comes from the Type extra. A value of 1 titles the screen as
 * approval, 2 titles it as logout, and any other value keeps the layout's title. The same type
 * goes to the review fragment, created once, and to a presenter built on each initialization with
 * the current account.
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
import com.daltador.alive.mvp.presenter.ClubReviewPresenter;
import com.daltador.alive.ui.fragments.FragmentClubReview;

public class ActivityClubReview extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // An absent Type extra gives 0, which matches neither title branch.
        int type = getIntent().getIntExtra("Type", 0);
        if (type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.club_approve));
        } else if (type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.club_logout));
        }

        FragmentClubReview mFragmentClubReview = (FragmentClubReview) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubReview == null) {
            mFragmentClubReview = FragmentClubReview.newInstance(type);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubReview, R.id.flContainer);
        }
        // The presenter receives the same type as the fragment, so both work on the same review
        // kind.
        new ClubReviewPresenter(mFragmentClubReview, getAccount(), type);

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    /**
     * A type of 1 or 2 picks a title, and any other value still opens the screen.
     */
    public static Intent createIntent(Context _context, int type) {
        Intent mIntent = new Intent(_context, ActivityClubReview.class);
        mIntent.putExtra("Type", type);

        return mIntent;
    }

    /**
     * Only viewBack gets this listener, so any click here finishes the screen.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
