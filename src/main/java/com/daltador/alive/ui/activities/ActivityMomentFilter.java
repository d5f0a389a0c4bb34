/*
 * Tab-based host for the moment filter screen. On a fresh launch it selects the main filter tab by
 * its tag, and the tabs come from TabFragmentAdapterMomentMainFilter. Its server starter combines
 * a session starter and a chat starter over the same account environment.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterMomentMainFilter;

public class ActivityMomentFilter extends HPActivityBase {

    /**
     * Tag passed to selectTab on the first launch.
     */
    public static final String TAB_FRAGMENT_MOMENT_FILTER_MAIN = "tabFragmentMomentFilterMain";

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState, @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_base_layout);
        // The tab is selected only when there is no saved state. After recreation this method
        // selects nothing and leaves the restored fragments as they are.
        if (savedInstanceState == null) {
            selectTab(TAB_FRAGMENT_MOMENT_FILTER_MAIN);
        }
    }

    @Override
    protected ServerStarter createStarter() {
        // Both child starters share the environment given to the container.
        return new ServerStarterContainer(
                getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    @Override
    protected TabFragmentAdapterMomentMainFilter createTabAdapter() {
        return new TabFragmentAdapterMomentMainFilter(getSupportFragmentManager());
    }

    public static Intent createIntent(Context context){

        return new Intent(context,ActivityMomentFilter.class);
    }



}
