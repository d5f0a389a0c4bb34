/*
 * Hosts the full-screen moment composer without a title bar. It reuses or creates the composing
 * fragment, passing the boolean "Extra" flag from the intent. It makes the status bar transparent
 * with light styling and builds a ControllerAliyunFiles config bound to that fragment. It then
 * hands the fragment and config to a MomentCreatePresenter. A FullScreenProgress overlay is
 * created lazily when the base class asks for one.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MomentCreatePresenter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentMomentCreate;

public class ActivityMomentCreate extends HPLifecycleActivityBase {

    private IFullScreenProgress _progress;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_fragment_no_title);

        FragmentMomentCreate fragment =
                (FragmentMomentCreate) getSupportFragmentManager()
                        .findFragmentById(R.id.flContainer);

        if (fragment == null) {
            // "Extra" is only set by createIntent(Context, boolean). The single-argument overload
            // leaves it absent, so the fragment receives false.
            fragment = FragmentMomentCreate.newInstance(getIntent().getBooleanExtra("Extra", false));
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true).process();

        // The config captures the fragment resolved just above, so it has to be built after the
        // lookup and creation step. Resizing is turned off, and the type value 1 is passed through
        // as is.
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(getEnvironment())
                .context(ContextHelper.getApplicationContext())
                .fragment(fragment)
                .resize(false)
                .type(1)
                .builder();
        new MomentCreatePresenter(fragment, config, getAccount());

    }

    @Override
    protected IFullScreenProgress getProgress() {
        // Created on first request and then reused, so each activity instance holds at most one
        // progress overlay.
        if (_progress == null)
            _progress = new FullScreenProgress(this);
        return _progress;
    }

    /**
     * Unlike the boolean overload, this one calls HPChatContextHelper.removeWindow before building
     * the intent. It puts no "Extra", so the fragment gets false.
     */
    public static Intent createIntent(Context context) {
        HPChatContextHelper.getInstance().removeWindow();
        return new Intent(context, ActivityMomentCreate.class);
    }

    /**
     * This overload does not call removeWindow. It only records the flag that onInitialize
     * forwards to the fragment.
     */
    public static Intent createIntent(Context context, boolean needHiddenMine) {
        Intent intent = new Intent(context, ActivityMomentCreate.class);
        intent.putExtra("Extra", needHiddenMine);
        return intent;
    }
}
