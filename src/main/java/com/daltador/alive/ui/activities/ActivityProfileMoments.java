/*
 * Tab host for one user's moments feed and for the followers and following lists. The static
 * intent factories register a tab tag and a bundle with "UserId" and "Type" through
 * ActivityUtils.addFragment. On first create, the tab is opened from those arguments, falling back
 * to the feed tab. Fragment callbacks open profiles, post details or another user's moments. A
 * successful post-details result with a gift flag reloads the current feed and reopens post
 * details.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentAbstractFeed;
import com.daltador.alive.ui.fragments.FragmentFeedBase;
import com.daltador.alive.ui.fragments.FragmentFollows;
import com.daltador.alive.ui.fragments.FragmentProfileFeed;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterProfileMoments;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public class ActivityProfileMoments extends HPActivityBase implements FragmentProfileFeed.IFragmentProfileFeedCallback, FragmentFollows.IFragmentFollowsCallback {
    public static final String TAB_FRAGMENT_FEED = "tabFreed";
    public static final String TAB_FRAGMENT_FOLLOWERS = "tabFollowers";
    public static final String TAB_FRAGMENT_FOLLOWING = "tabFollowing";

    /**
     * Registered in onResumeWithAccount and removed in onPause; the receiver only forwards
     * "ProfileRelations" extras to the tabs as event 300.
     */
    private BroadcastReceiver _broadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if("ProfileRelations".equals(action)) {
                        onHandleTabEvent(300, intent.getExtras());
                    }
                }
            };

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideRight();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_profile_moments);
        // Tabs are chosen only on first create, because after recreation the tab state is
        // restored.
        if(savedInstanceState == null) {
            // If the intent carries no tab arguments, the feed tab opens with the raw intent
            // extras.
            if(!openTabByArguments(getIntent())) {
                selectTab(TAB_FRAGMENT_FEED, getIntent().getExtras());
            }
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ProfileRelations");
        LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver);
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(getEnvironment(), new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
    }

    @Override
    public void onCloseFragment(Fragment fragment) {
        onBackPressed();
    }

    @Override
    public void onChange(String uid) {
        // The uid must be a decimal integer, otherwise Integer.parseInt throws
        // NumberFormatException before anything starts. On success this activity finishes right
        // after launching ActivityUserMoments.
        startActivityWithTransition(activity -> ActivityUserMoments.createIntent(activity, Integer.parseInt(uid)));
        ActivityProfileMoments.this.finish();
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy userProxy) {
        if(userProxy != null) {
            onPreviewProfile(userProxy.getUserID());
        }
    }

    @Override
    public void onPreviewProfile(String userId) {
        // The own account id opens the personal profile, and any other id opens the other-user
        // profile. When there is no environment, the other-user branch is taken, so a null userId
        // would throw only when an environment exists.
        if(getEnvironment() != null
                && userId.equals(getEnvironment().getAccount().getUserID()))
            startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
        else
            startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, userId));
    }

    /**
     * The feed tab uses Type -1, while followers and following use 0 and 1 through
     * openFollowIntent.
     */
    public static Intent startProfileFeedIntent(Activity activity, String userId) {
        Intent intent = new Intent(activity, ActivityProfileMoments.class);
        Bundle bundle = ActivityUtils.addFragment(intent, TAB_FRAGMENT_FEED);
        bundle.putString("UserId", userId);
        bundle.putInt("Type", -1);
        return intent;
    }

    public static Intent openFollowersIntent(Activity activity, String userId) {
        return openFollowIntent(activity, TAB_FRAGMENT_FOLLOWERS, userId, 0);
    }

    public static Intent openFollowingIntent(Activity activity, String userId) {
        return openFollowIntent(activity, TAB_FRAGMENT_FOLLOWING, userId, 1);
    }

    /**
     * This is shared by the followers and following factories, which differ only in tag and in the
     * Type value.
     */
    private static Intent openFollowIntent(Context context, String tag, String userId, int type) {
        Intent intent = new Intent(context, ActivityProfileMoments.class);
        Bundle bundle = ActivityUtils.addFragment(intent, tag);
        bundle.putString("UserId", userId);
        bundle.putInt("Type", type);
        return intent;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterProfileMoments(getSupportFragmentManager());
    }
    @Override
    public void onPreviewPost(ModelFeedCell model) {
        Intent intent = ActivityPostDetails.createIntent(this, model.getPostId());
        // The request code comes from FragmentAbstractFeed so that onActivityResult can match the
        // returned result.
        startActivityForResult(intent, FragmentAbstractFeed.ACTIVITY_REQUEST_ITEM_DETAILS);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 4 is handled. The flag is read from a nested "Result"
        // bundle, and a missing key reads as 0, which is RESULT_CANCELED, so no reload happens.
        if(resultCode == Activity.RESULT_OK && requestCode == 4) {
            if(data == null) return;
            Bundle result = data.getBundleExtra("Result");
            if(result == null) return;
            int code = result.getInt("gift_moment_result");
            if (code == Activity.RESULT_OK) {
                FragmentTabsBase fragment = getCurrentTab();
                if(fragment != null) {
                    // The current tab is assumed to be a feed fragment; the null check covers only
                    // the case where no tab exists.
                    FragmentFeedBase feed = (FragmentFeedBase) fragment;
                    feed.reloadFeed();
                }
                Bundle bundle = data.getExtras();
                if(bundle != null) {
                    // "PostId" is read from the top-level extras, not from the nested "Result"
                    // bundle.
                    startActivityWithTransition(activity -> ActivityPostDetails.createIntent(activity, bundle.getString("PostId")));
                }
            }
        }
    }
}
