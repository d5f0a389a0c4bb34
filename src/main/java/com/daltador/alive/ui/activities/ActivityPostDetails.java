/*
 * Hosts a single post-details tab fragment and relays that fragment's callbacks. On a fresh start
 * it reads the argument bundle from the launching intent and selects the "postDetails" tab with a
 * copy of it, finishing at once if the bundle is absent. Whether a tab is selected or restored,
 * the notification bar is tinted orange. The static factories build that intent with the post id,
 * and optionally an action, under FRAGMENT_ARGUMENTS. The fragment's callbacks either close the
 * screen with a result or open the signed-in user's profile or another user's profile.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.module.moments.MomentsService;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterPostDetails;
import com.daltador.alive.ui.fragments.moment.FragmentPostDetails;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;
import com.daltador.alive.ui.view_controller.input_methods.IMomentInputContext;

public class ActivityPostDetails extends HPActivityBase implements FragmentPostDetails.IFragmentPostDetailsCallback {
    public static final String TAB_FRAGMENT_DETAILS = "postDetails";
    public static final String FRAGMENT_ARGUMENTS = "fragmentArgs";

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_post_item_details);
        // Tabs are selected only on a fresh start; after recreation the restored tab arrives
        // through onTabRestored instead.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle arguments = intent.getBundleExtra(FRAGMENT_ARGUMENTS);
            // Without the argument bundle there is no post to show, so the activity closes
            // immediately.
            if (arguments == null) {
                finish();
            } else
                selectTab(TAB_FRAGMENT_DETAILS, new Bundle(arguments));
        }
    }
    @Override
    protected void onTabSelected(FragmentTabsBase tab) {
        super.onTabSelected(tab);
        updateNotificationBar(tab);
    }

    @Override
    protected void onTabRestored(FragmentTabsBase tab) {
        super.onTabRestored(tab);
        updateNotificationBar(tab);
    }

    /**
     * The selected fragment is not used: the bar always gets the orange resource color, whichever
     * tab is passed.
     */
    private void updateNotificationBar(FragmentTabsBase selectedFragment) {
        int color = ContextHelper.getColor(R.color.orange);
        DecoratorNotificationBar.updateNotificationBar(this, getWindow(), color);
    }

    @Override
    protected ServerStarter createStarter() {
        // Both starters receive the same environment as the container that wraps them.
        ServerStarterContainer container = new ServerStarterContainer(
                getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
        return container;
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterPostDetails(getSupportFragmentManager());
    }

    @Override
    public void onCloseDetails(Fragment fragment, int resultCode, Bundle data) {
        // Hands the fragment's result code and data to finishWithResult, which closes this screen.
        finishWithResult(resultCode, data);
    }

    @Override
    public void onPreviewPost(ModelFeedCell model) {

    }

    @Override
    public void onPreviewProfile(IUserProfileProxy profile) {
        // A null profile is ignored; otherwise the call goes to the String overload with the
        // profile's user ID.
        if (profile != null)
            onPreviewProfile(profile.getUserID());
    }

    @Override
    public void onPreviewProfile(String profile) {
        // The ID must be non-null because equals is called on it. With no environment the
        // other-user branch is taken; a match with the signed-in account's ID opens the personal
        // profile instead.
        if (getEnvironment() != null && profile.equals(getEnvironment().getAccount().getUserID())) {
            startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
        } else {
            startActivityWithTransition((activity) -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, profile));
        }
    }

    /**
     * The intent's FRAGMENT_ARGUMENTS bundle carries "Id" and "Action". CLEAR_TOP means that if
     * this activity is already on the back stack, the activities above it are removed.
     */
    public static Intent createIntentWithAction(Context context, String postId, int action) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", postId);
        bundle.putInt("Action", action);

        Intent intent = new Intent(context, ActivityPostDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(FRAGMENT_ARGUMENTS, bundle);
        return intent;
    }

    /**
     * Same as createIntentWithAction but without the "Action" key.
     */
    public static Intent createIntent(Context context, String postId) {
        Bundle bundle = new Bundle();
        bundle.putString("Id", postId);

        Intent intent = new Intent(context, ActivityPostDetails.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(FRAGMENT_ARGUMENTS, bundle);
        return intent;
    }

    @Override
    public IMomentInputContext inputContext() {
        // The input context comes from MomentsService for the current environment.
        return MomentsService.getInputContext(getEnvironment());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
