/*
 * Hosts a single edit fragment chosen by the "Type" extra: 1 edits gender and 2 edits country or
 * region, each with a matching title. The activity stays registered on the default EventBus from
 * initialize until onDestroy, and a ProfileEditEvent posted there closes it the same way the back
 * view does.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.ui.fragments.FragmentGenderEdit;
import com.daltador.alive.ui.fragments.FragmentNationalEdit;
import com.daltador.alive.ui.personal_center.eventbus.ProfileEditEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ActivityProfileEdit extends HPLifecycleActivityBase implements View.OnClickListener {
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        setContentView(R.layout.activity_fragment_no_line);
        EventBus.getDefault().register(this);
        findViewById(R.id.viewBack).setOnClickListener(this);
        TextView tvTitle = findViewById(R.id.tvTitle);
        // A missing "Type" defaults to 1, so an intent without extras opens the gender editor.
        int type = getIntent().getIntExtra("Type", 1);
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the restored fragment is found here and reused, and a new one is built
        // only when the container is empty.
        Fragment fragment = manager.findFragmentById(R.id.flContainer);
        if(type == 1) {
            tvTitle.setText(ContextHelper.getString(R.string.change_gender));
            boolean isGender = getIntent().getBooleanExtra("IsGender", false);
            // When the extra is absent, gender defaults to 2 and isGender to false.
            int gender = getIntent().getIntExtra("Gender", 2);
            if(fragment == null) {
                fragment = FragmentGenderEdit.newInstance(isGender, gender);
            }
        } else if(type == 2) {
            tvTitle.setText(ContextHelper.getString(R.string.change_country_region));
            String country = getIntent().getStringExtra("Country");
            String date = getIntent().getStringExtra("Date");
            if(fragment == null) {
                fragment = FragmentNationalEdit.newInstance(date, country);
            }
        }
        // A type other than 1 or 2 leaves fragment null, so neither a title nor an editor is set.
        // The second lookup keeps a restored fragment from being added twice.
        if(fragment != null && manager.findFragmentById(R.id.flContainer) == null)
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
    }

    /**
     * All five extras are always written; for example createIntent(ctx, 2, false, 0, d, c) opens
     * the country editor with date d and country c, and the gender values are never read.
     */
    public static Intent createIntent(Context context, int type, boolean isGender, int gender, String countryDateline, String country) {
        Intent intent = new Intent(context, ActivityProfileEdit.class);
        intent.putExtra("Type", type);
        intent.putExtra("IsGender", isGender);
        intent.putExtra("Gender", gender);
        intent.putExtra("Country", country);
        intent.putExtra("Date", countryDateline);
        return intent;
    }

    @Subscribe
    public void onProfileEditSuccess(ProfileEditEvent event) {
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register call in onInitialize; without it the bus would
        // keep delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back view has this listener, so every click closes the screen.
        ActivityCompat.finishAfterTransition(this);
    }
}
