/*
 * An activity that hosts the rewards tabs. The base class sets the layout, and this class supplies
 * the tab adapter and selects the reward tab on first creation. It also serves as FragmentReward's
 * callback; of the four callbacks, only the regular-rewards one has an action, opening an in-app
 * browser on a localized URL. onCloseFragment comes from the base class.
 */
package com.daltador.alive.ui.rewards.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.ui.activities.ActivitySimpleBrowser;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterRewards;
import com.daltador.alive.ui.rewards.fragment.FragmentReward;

public class ActivityRewards extends ActivityRewardsBase implements FragmentReward.IFragmentRewardCallback {
    private static final String URL_REWARDS = "https://www.app.example/rewards";

    @Override
    protected Transition createEnterTransition() {
        // Enter and return both use the same slide-right transition.
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        // The super call runs first so that the rewards layout is set before a tab is selected.
        super.onInitialize(savedInstanceState, environment);
        if (savedInstanceState == null) {
            // 如果这是全新活动首次创建，
            // 编制一个新的默认的片段片段。
            // 如果我们从保存的状态恢复，我们不需要做任何事情，因为之前为我们管理的片段是由主机活动自动恢复的（感谢框架，非常聪明）
            selectTab("tagFragmentReward");

        }
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        // The adapter is built on this activity's support fragment manager, so the tab fragments
        // belong to this activity.
        return new TabFragmentAdapterRewards(getSupportFragmentManager());
    }

    /**
     * 启动 ActivityRewards 界面的静态方法
     */
    public static Intent getOpenIntent(Context context) {
        // The intent carries no extras, so on first creation the activity always starts on the
        // reward tab.
        return new Intent(context, ActivityRewards.class);
    }

    /**
     * Interface methods
     **************************************************************************************************************************************************/

    /**
     * @see IFragmentRewardCallback#openStarterRewards()
     */
    @Override
    public void openStarterRewards() {

    }


    /**
     * @see IFragmentRewardCallback#openRewardsHistory()
     */
    @Override
    public void openRewardsHistory() {

    }



    /**
     * @see IFragmentRewardCallback#openRegularRewards()
     */
    @Override
    public void openRegularRewards() {
        // The rewards URL goes through addWebLocale before it is opened, and the browser title
        // comes from the regular_rewards string.
        Intent intent = ActivitySimpleBrowser.createIntent(this, HPLanguageHelper.addWebLocale(URL_REWARDS), ContextHelper.getString(R.string.regular_rewards));
        startActivityWithTransition(intent);
    }
}
