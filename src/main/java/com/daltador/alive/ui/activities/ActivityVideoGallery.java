/*
 * Hosts one video-gallery fragment under a fixed tag, fed by a boolean from the launching intent,
 * and binds a presenter with the current account to it on every initialization.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.VideoGalleryPresenter;
import com.daltador.alive.ui.fragments.FragmentVideoGallery;

public class ActivityVideoGallery extends HPLifecycleActivityBase {

    @Override
    protected void onInitialize(Bundle savedInstanceState, final IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_fragment_no_title);

        // Looked up by tag so a fragment restored after recreation is reused, not duplicated. The
        // "Extra" flag is read only when a new one is created.
        FragmentVideoGallery fragment = (FragmentVideoGallery) FragmentAddUtils.findFragmentByTag(getSupportFragmentManager(), "video_gallery_fragment");

        if (fragment == null) {
            fragment = FragmentVideoGallery.newInstance(getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // A new presenter is built on each initialization, whether the fragment is new or
        // restored.
        new VideoGalleryPresenter(fragment, getAccount());
    }

    public static Intent createIntent(Context context, boolean showWithSelfVideo) {
        // Removes the chat helper's window before building the intent. "Extra" carries
        // showWithSelfVideo under the key read in onInitialize.
        HPChatContextHelper.getInstance().removeWindow();

        Intent intent = new Intent(context, ActivityVideoGallery.class);

        intent.putExtra("Extra", showWithSelfVideo);
        return intent;
    }
}
