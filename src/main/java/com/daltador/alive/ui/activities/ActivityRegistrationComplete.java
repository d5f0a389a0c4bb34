/*
 * Shows a registration-complete tab and then sends the user onward. Each resume checks a user
 * setting: if it is still set, a timed analytics event starts, and onPause ends it; otherwise the
 * activity finishes with RESULT_CANCELED. Both fragment callbacks go through startMainActivity,
 * which clears that setting and logs the action before launching the rewards or default screen and
 * finishing. Because the setting is cleared, a later resume of this screen closes it at once.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.notifications.DeepLinksBuilderNew;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.FragmentRegistrationCompleteLowTs;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRegCompleted;

import java.util.HashMap;
import java.util.Map;

public class ActivityRegistrationComplete extends HPActivityBase implements FragmentRegistrationCompleteLowTs.IFragmentRegistrationCompleteLowTsCallback
{

    /**
     * Only StartTypeGetRewards opens rewards in startMainActivity; StartTypeNavigation and any
     * other value fall to the default screen.
     */
    public final static int StartTypeNavigation = 0;
    public final static int StartTypeGetRewards = 1;


    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_base_layout);

        // A fresh start with no tab named in the intent falls back to the registration-completed
        // tab, the same tag createIntentOpenRegCompleted uses.
        if (savedInstanceState == null && !openTabByArguments(getIntent()))
        {
            selectTab("tabFragmentRegistrationCompleted");
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment)
    {
        super.onResumeWithAccount(environment);

        // saveRegCompleted clears this flag, so once the user has chosen an option, returning here
        // finishes the activity instead of showing it again.
        if (getAppConfig().getSettingsUser().isShowRegistrationComplete())
            FlurryService.logEvent("Show Reg Complete", true);
        else
            finishWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter()
    {
        return new TabFragmentAdapterRegCompleted(getSupportFragmentManager());
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Ends the timed event begun in onResumeWithAccount; it runs on every pause, including
        // when the resume path finished instead of starting the event.
        FlurryService.endTimedEvent("Show Reg Complete");
    }

    private void startMainActivity(int startType)
    {
        // Clears the flag and logs before navigating, so the new screen never sees the flag still
        // set.
        saveRegCompleted();
        DeepLinksBuilderNew dl = new DeepLinksBuilderNew(getEnvironment());

        switch (startType)
        {
            case StartTypeGetRewards:
                dl.startRewardsActivity(ActivityRegistrationComplete.this);
                break;
            default:
                dl.startDefaultActivity(ActivityRegistrationComplete.this);
                break;
        }

        // Finishing after the launch leaves the target screen in place of this one.
        finish();
    }

    private void saveRegCompleted()
    {
        getAppConfig().getSettingsUser().setShowRegistrationComplete(false);

        Map<String, String> param = new HashMap<>();
        param.put("Action", "Enter Sample App World");
        FlurryService.logEvent("Action Reg Complete", param);
    }

    @Override
    protected ServerStarter createStarter()
    {
        return new ServerStarterContainer(getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    @Override
    public void onClickSkip()
    {
        startMainActivity(StartTypeNavigation);
    }

    @Override
    public void onClickDoNow()
    {
        startMainActivity(StartTypeGetRewards);
    }

    public static Intent createIntentOpenRegCompleted(Context context)
    {
        return createIntent(context, "tabFragmentRegistrationCompleted");
    }

    public static Intent createIntent(Context context, String tag)
    {
        Intent intent = new Intent(context, ActivityRegistrationComplete.class);
        // NEW_TASK with CLEAR_TASK empties the existing task first, so this activity starts as the
        // only one in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.addFragment(intent, tag);

        return intent;
    }

    @Override
    protected Transition createEnterTransition()
    {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition()
    {
        return transitionSlideRight();
    }
}
