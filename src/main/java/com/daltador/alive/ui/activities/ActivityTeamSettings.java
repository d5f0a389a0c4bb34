/*
 * Hosts FragmentTeamSetting under a group chat title, passing it the "ChatId" string extra, and
 * closes on the back view. It also sets a light, transparent status bar.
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
import com.daltador.alive.ui.fragments.FragmentTeamSetting;

public class ActivityTeamSettings extends HPLifecycleActivityBase implements View.OnClickListener {

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {

        setContentView(R.layout.activity_fragment_no_line);


        final View viewBack = findViewById(R.id.viewBack);
        viewBack.setOnClickListener(this);
        final TextView tvTitle = findViewById(R.id.tvTitle);
        //group chat settings
        tvTitle.setText(ContextHelper.getString(R.string.group_chat));
        //setting fragment UI
        FragmentTeamSetting fragment =
                (FragmentTeamSetting) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        // A fragment already restored into the container is kept, so recreation does not stack a
        // second settings fragment.
        if (fragment == null) {
            // The chat id is null when the activity was started without the extra.
            fragment = FragmentTeamSetting.newInstance(getIntent().getStringExtra("ChatId"));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // The status bar is configured after the content and fragment are set up.
        StatusBarUtil.from(this). setLightStatusBar(true)
                .setTransparentStatusbar(true).process();

    }

    public static Intent createIntent(Context context, String chatId) {
        final Intent intent = new Intent(context, ActivityTeamSettings.class);
        intent.putExtra("ChatId", chatId);
        return intent;
    }

    @Override
    public void onClick(View v) {
        // Only the back view registers this listener, so any click here closes the screen.
        finishWithTransition();
    }
}
