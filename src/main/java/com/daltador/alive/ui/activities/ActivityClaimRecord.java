/*
 * Shows claim history in a single fragment and builds its presenter from the intent extras:
 * "Type", "Mode" (read as 1 when absent) and either one date in "Extra" or a range in "From" and
 * "To". The createIntent overloads fill one of these two date forms; the two without a mode fix it
 * at 1.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ClaimHistoryPresenter;
import com.daltador.alive.ui.fragments.live.FragmentClaimHistory;

/**
 * 领取记录
 */
public class ActivityClaimRecord extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_claim_record);
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);
        // An existing fragment in the container, e.g. after recreation, is reused rather than
        // added twice.
        FragmentClaimHistory fragment = (FragmentClaimHistory) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentClaimHistory.newInstance(getIntent().getIntExtra("Type", 0));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Built on every onInitialize, including for a reused fragment; extras not set arrive as
        // null strings.
        new ClaimHistoryPresenter(fragment, getIntent().getIntExtra("Type", 0), getIntent().getIntExtra("Mode", 1),
                getIntent().getStringExtra("Extra"), getIntent().getStringExtra("From"), getIntent().getStringExtra("To"));
    }

    /**
     * Sets only the type, so the presenter gets mode 1 and no dates.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, ActivityClaimRecord.class);
        intent.putExtra("Type", type);
        return intent;
    }

    public static Intent createIntent(Context context, int type, String date) {
        return createIntent(context, type, 1, date);
    }

    public static Intent createIntent(Context context, int type, String fromDate, String toDate) {
        return createIntent(context, type, 1, fromDate, toDate);
    }

    public static Intent createIntent(Context context, int type, int mode, String date) {
        Intent intent = new Intent(context, ActivityClaimRecord.class);
        intent.putExtra("Type", type);
        // A single date goes in "Extra" and leaves "From" and "To" unset.
        intent.putExtra("Extra", date);
        intent.putExtra("Mode", mode);
        return intent;
    }

    public static Intent createIntent(Context context, int type, int mode, String fromDate, String toDate) {
        Intent intent = new Intent(context, ActivityClaimRecord.class);
        intent.putExtra("Type", type);
        // A range fills "From" and "To" and leaves "Extra" unset.
        intent.putExtra("From", fromDate);
        intent.putExtra("To", toDate);
        intent.putExtra("Mode", mode);
        return intent;
    }

    @Override
    public void onClick(View view) {
        // Only the back view registers this listener, so any click here closes the screen.
        finishWithTransition();
    }
}
