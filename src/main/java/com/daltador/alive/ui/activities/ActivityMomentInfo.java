/*
 * Shows a single moment. It reports the launch intent to JPushNotifyHelper, then builds the titled
 * layout with the author name formatted into the title. It reuses or creates the info fragment
 * from the "Id", "Extra" and "State" extras and attaches a MomentInfoPresenter for the same id.
 * Three createIntent overloads set progressively more of those extras. Keys they leave unset read
 * as false in onInitialize.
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
import com.daltador.alive.help_classes.JPushNotifyHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentInfoPresenter;
import com.daltador.alive.ui.fragments.FragmentMomentInfo;

public class ActivityMomentInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    private View mViewBack;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment);

        JPushNotifyHelper.onMomentNotifyClick(getIntent());
        mViewBack = findViewById(R.id.viewBack);
        mViewBack.setOnClickListener(this);

        TextView tvTitle = findViewById(R.id.tvTitle);
        // The title comes from the moment_info_title format string with "Name" as its argument. If
        // the intent carries no "Name", getStringExtra yields null and that null is what the
        // format receives.
        tvTitle.setText(String.format(ContextHelper.getString(R.string.moment_info_title)
                , getIntent().getStringExtra("Name")));

        FragmentMomentInfo fragment = (FragmentMomentInfo)getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        if (fragment == null) {
            // "Extra" carries needTranslate and "State" carries needOpenVideo. Both read as false
            // unless the matching overload set them.
            fragment = FragmentMomentInfo.newInstance(getIntent().getIntExtra("Id", 0)
                    , getIntent().getBooleanExtra("Extra", false),
                    getIntent().getBooleanExtra("State", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    fragment, R.id.flContainer);
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true).process();

        // The id is read from the intent again rather than taken from the fragment, so the
        // presenter and a freshly created fragment see the same value.
        new MomentInfoPresenter(fragment, getIntent().getIntExtra("Id", 0), getAccount());
    }

    /**
     * Sets only Id and Name, so the fragment gets needTranslate=false and needOpenVideo=false.
     */
    public static Intent createIntent(Context context, int momentId, String anthorName) {
        Intent intent = new Intent(context, ActivityMomentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("Name", anthorName);
        return intent;
    }

    /**
     * Leaves "State" unset, so video opening reads as false.
     */
    public static Intent createIntent(Context context, int momentId, String anthorName, boolean needTranslate) {
        Intent intent = new Intent(context, ActivityMomentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("Name", anthorName);
        intent.putExtra("Extra",needTranslate);
        return intent;
    }

    /**
     * Example: createIntent(ctx, 5, "A", true, true) stores Id=5, Name="A", Extra=true and
     * State=true. The fragment receives (5, true, true).
     */
    public static Intent createIntent(Context context, int momentId, String anthorName, boolean needTranslate, boolean needOpenVideo) {
        Intent intent = new Intent(context, ActivityMomentInfo.class);
        intent.putExtra("Id", momentId);
        intent.putExtra("Name", anthorName);
        intent.putExtra("Extra",needTranslate);
        intent.putExtra("State",needOpenVideo);
        return intent;
    }


    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
