/*
 * A shared base for the rewards activity. It sets the activity_rewards layout during
 * initialization and builds a server starter that combines a session starter and a chat starter
 * for the current environment. It also closes the screen with a transition when a fragment asks it
 * to.
 */
package com.daltador.alive.ui.rewards.activity;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.activities.HPActivityBase;

public abstract class ActivityRewardsBase extends HPActivityBase {
    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        // Subclasses that override onInitialize must call super, or the layout is never set.
        setContentView(R.layout.activity_rewards);
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    /**
     * This supplies IFragmentRewardCallback.onCloseFragment for subclasses that implement that
     * interface, so the fragment's back button ends the activity.
     */
    public void onCloseFragment() {
        finishWithTransition();
    }
}
