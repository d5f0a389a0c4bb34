/*
 * Shows the outcome of a club request. The Type extra picks the title, 1 for creating a club and 2
 * for joining, and the fragment receives that type together with a Name extra. It reuses the
 * review layout, adds the fragment only once and creates no presenter, while the back view
 * finishes the activity.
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
import com.daltador.alive.ui.fragments.FragmentClubReviewStatus;

public class ActivityClubReviewStatus extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_club_review);
        findViewById(R.id.viewBack).setOnClickListener(this);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        // An absent extra gives 0, which leaves the layout's own title.
        int type = getIntent().getIntExtra("Type", 0);
        if (type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.create_club));
        } else if (type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.club_join));
        }

        FragmentClubReviewStatus mFragmentClubReview = (FragmentClubReviewStatus) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (mFragmentClubReview == null) {
            // Type is read from the intent again here and yields the same value as type above.
            // Name is null if the extra was not set.
            mFragmentClubReview = FragmentClubReviewStatus.newInstance(getIntent().getIntExtra("Type", 0), getIntent().getStringExtra("Name"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), mFragmentClubReview, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context _context, int type, String name) {
        Intent mIntent = new Intent(_context, ActivityClubReviewStatus.class);
        mIntent.putExtra("Type", type);
        mIntent.putExtra("Name", name);

        return mIntent;
    }

    /**
     * Only viewBack is registered here, so every click finishes the activity.
     */
    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
