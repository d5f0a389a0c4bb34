/*
 * Hosts FragmentTeenSetting under a teens-mode title and binds a TeenSettingPresenter with the
 * account to it. The "Type" extra, plus an optional "Password", goes to the fragment. When the
 * type is 4, both the back view and the system back button are disabled.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.TeenSettingPresenter;
import com.daltador.alive.ui.fragments.live.FragmentTeenSetting;

public class ActivityTeenSetting extends HPLifecycleActivityBase implements View.OnClickListener {

    /**
     * Kept in a field so onBackPressed can check it after initialization.
     */
    private int type;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment);
        final View viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        //teens mode
        tvTitle.setText(ContextHelper.getString(R.string.teens_mode));

        FragmentTeenSetting fragment =
                (FragmentTeenSetting) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        type = getIntent().getIntExtra("Type", 0);
        // For type 4 the back view is hidden, and onBackPressed ignores back presses for the same
        // type.
        if (type == 4) viewBack.setVisibility(View.GONE);
        if (fragment == null) {
            // The type is read again from the intent; the password is null when the activity was
            // started with the two-argument createIntent.
            fragment = FragmentTeenSetting.newInstance(getIntent().getIntExtra("Type", 0), getIntent().getStringExtra("Password"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
        // Built on every initialization, even when a restored fragment is reused.
        TeenSettingPresenter presenter = new TeenSettingPresenter(fragment, getAccount());
}

    @Override
    public void onBackPressed() {
        // Any type other than 4 keeps the default back behaviour.
        if (type != 4) super.onBackPressed();
    }

    public static Intent createIntent(Context context, int type) {
        final Intent intent = new Intent(context, ActivityTeenSetting.class);
        // Android needs NEW_TASK to start an activity from a context that is not an Activity, such
        // as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("Type", type);
        return intent;
    }

    /**
     * Unlike the overload above, this one never adds NEW_TASK.
     */
    public static Intent createIntent(Context context, int type, String password) {
        final Intent intent = new Intent(context, ActivityTeenSetting.class);
        intent.putExtra("Type", type);
        intent.putExtra("Password",password);
        return intent;
    }
    @Override
    public void onClick(View v) {
        // Only the back view triggers closing the screen.
        if (v.getId() == R.id.viewBack) finishWithTransition();
    }
}
