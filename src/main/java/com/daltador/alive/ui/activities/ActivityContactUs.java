/*
 * Shows the contact us page in a FragmentContactUs built from a role and a type taken from the
 * intent. It sets itself up directly in onCreate after calling the superclass. One factory method
 * passes role and type. The other passes neither and adds FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FragmentContactUs;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityContactUs extends ActivityAppCompatBase implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_packet_fragment);
        int role = getIntent().getIntExtra("UserRole", 0);
        // The type value is stored under the "UserId" key, as createIntent writes it; both values
        // default to 0.
        int type = getIntent().getIntExtra("UserId", 0);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(ContextHelper.getString(R.string.settings_contact_us));
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout mViewTop = findViewById(R.id.viewTop);
        FragmentContactUs fragment = (FragmentContactUs) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = FragmentContactUs.newInstance(role, type);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }
    }

    public static Intent createIntent(Context context, int role, int type) {
        Intent intent = new Intent(context, ActivityContactUs.class);
        intent.putExtra("UserRole", role);
        intent.putExtra("UserId", type);
        return intent;
    }

    /**
     * No extras are set, so role and type read as 0; CLEAR_TOP closes the activities above an
     * existing instance in the task instead of stacking a new one on top.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ActivityContactUs.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }
}
