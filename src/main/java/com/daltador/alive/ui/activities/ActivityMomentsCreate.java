/*
 * Tabbed moment composer with a create tab and a phrasebooks tab. Back presses go first to the
 * current fragment, then switch a non-create tab back to the create tab, and only then fall to the
 * default handling. Finishing reports the outcome in the "create_moment_result" extra, 0 for
 * created and 1 for cancelled. The result code passed to finishWithResult is always 0. The
 * composer fragment obtains its input context through this activity from MomentsService.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsCreate;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.fragments.FragmentMomentsCreate;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.ITabFragmentBaseCallback;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterCreateMoment;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;

public class ActivityMomentsCreate extends HPActivityBase
        implements ITabFragmentBaseCallback, FragmentMomentsCreate.IFragmentMomentCreateCallback {

    /**
     * Tags used with selectTab and compared against fragment.getTag() to decide back and close
     * behaviour.
     */
    public static final String TAB_FRAGMENT_CREATE_MOMENT = "tabFragmentCreateMoment";
    public static final String TAB_FRAGMENT_PHRASEBOOKS = "tabFragmentPhrasebooks";

    private IFullScreenProgress _progress;

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState,
                                @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_base_layout);
        // On a fresh launch, openTabByArguments gets the first chance to pick a tab. The create
        // tab is selected only when it returns false. A null intent or a saved state skips
        // selection entirely.
        if (savedInstanceState == null
                && getIntent() != null
                && !openTabByArguments(getIntent())) {
            selectTab(TAB_FRAGMENT_CREATE_MOMENT);
        }
    }

    @Override
    protected TabFragmentAdapterCreateMoment createTabAdapter() {
        return new TabFragmentAdapterCreateMoment(getSupportFragmentManager());
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(
                getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null)
            _progress = new FullScreenProgress(this);
        return _progress;
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityMomentsCreate.class);
    }

    /**
     * The outcome goes only into the extras, so a caller must read "create_moment_result" rather
     * than the result code. Example: onComplete ends with 0, while closing the create tab ends
     * with 1.
     */
    private void closeWithResult(int result) {
        Bundle extras = new Bundle();
        extras.putInt("create_moment_result", result); // 0, Create, 1, Cancel
        finishWithResult(0, extras);
    }

    @Override
    public void onCloseFragment(FragmentTabsBase fragment) {
        if (TAB_FRAGMENT_CREATE_MOMENT.equals(fragment.getTag())) {
            closeWithResult(1);
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        FragmentTabsBase currentFragment = getCurrentTab();
        if (currentFragment != null) {
            // first, try this fragment
            if (currentFragment.onBackPressed()) {
                return;
            }

            if (!TAB_FRAGMENT_CREATE_MOMENT.equals(currentFragment.getTag())) {
                selectTab(TAB_FRAGMENT_CREATE_MOMENT);
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onComplete(DataActivityMomentsCreate data) {
        if (data != null) {
            data.updatePostFile(getEnvironment(), false);
            closeWithResult(0);
        }
    }

    @Override
    public IMomentInputContext inputContext() {
        // Resolved per call from this activity's current environment.
        return MomentsService.getInputContext(getEnvironment());
    }

    @Override
    public void onBackClick(FragmentTabsBase fragment) {
        onBackPressed();
    }
}
