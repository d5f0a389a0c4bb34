/*
 * Shows another user's public profile in tabs. On initialize it reads "UserId" from the extras and
 * asks ProfileService for a cache entry. If the entry is already a public profile, the details tab
 * opens at once with a slide-in transition. Otherwise the progress tab is shown until the cache
 * calls onProfileChanged back with the loaded entry. The accepted profile is kept in _profile and
 * handed to the details fragment, whose chat and feed callbacks use it or _userId to start other
 * activities. While resumed, a local broadcast receiver forwards relation events to the tabs and
 * refreshes the displayed local time on each tick.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.ProgramController;
import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.entities.profile.ProxyProfileCache;
import com.daltador.alive.entities.profile.proxies.ProxyCacheEntry;
import com.daltador.alive.entities.profile.proxies.ProxyEntryType;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.intents.IntentActivityChatRoom;
import com.daltador.alive.servers.ProfileService;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentProfileDetails;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterProfileDetails;

public class ActivityProfileDetails
        extends HPActivityBase
        implements ProxyProfileCache.IWaitingProfile, FragmentProfileDetails.IFragmentProfileDetailsCallback {
    public static final String TAB_FRAGMENT_DETAILS = "tabFragmentDetails";
    public static final String TAB_FRAGMENT_PROGRESS = "tabFragmentProgress";

    /**
     * Registered in onResumeWithAccount and unregistered in onPause, so it reacts only while the
     * activity is resumed. A "ProfileRelations" broadcast passes its extras to the tabs as event
     * 300. A "TIME_TICK_ACTION" broadcast does nothing until a profile has been accepted.
     */
    private BroadcastReceiver _broadcastReceiver =
            new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if("ProfileRelations".equals(action)) {
                        onHandleTabEvent(300, intent.getExtras());
                    }

                    if("TIME_TICK_ACTION".equals(action)) {
                        IPublicProfile profile = getPublicProfile();
                        if(profile != null) {
                            FragmentTabsBase fragment = getCurrentTab();
                            // The tag check is what lets the cast below hold; if the progress tab
                            // or no tab is current, the tick is ignored.
                            if(fragment != null && TAB_FRAGMENT_DETAILS.equals(fragment.getTag())) {
                                FragmentProfileDetails details = (FragmentProfileDetails) fragment;
                                details.updateLocalTime(profile);
                            }
                        }
                    }
                }
            };

    private String _userId;

    private IPublicProfile _profile;

    /**
     * True only when the cache already held a public profile at initialize time;
     * createEnterTransition reads it to decide whether to slide in.
     */
    private boolean _withTransition;

    @Override
    protected Transition createEnterTransition() {
        // A profile that still has to load opens without an enter transition, but leaving always
        // slides out to the right.
        return _withTransition
                ? transitionSlideRight()
                : null;
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideRight();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_profile_details);

        ProgramController app = ContextHelper.getApplication();
        // In offline mode the activity closes before any extras are read, so no lookup is started.
        if(app.isOfflineMode(true)) {
            finish();
            return;
        }

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras at all, no id is stored, no lookup runs and no tab is selected.
        if(bundle != null) {
            _userId = bundle.getString("UserId");
            // A user who has blocked the current account gets a generic error toast, and the
            // activity finishes with RESULT_CANCELED.
            if(environment.getMomentsEnvironment().isBlockedMe(_userId)) {
                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_LONG).show();
                finishWithResult(Activity.RESULT_CANCELED);
            }
            // Passing this as the waiting callback lets the cache call onProfileChanged later when
            // the entry is not yet a full public profile.
            ProxyCacheEntry proxy = ProfileService.getPublicProfile(environment, _userId, this);
            _withTransition = proxy.getType() == ProxyEntryType.PUBLIC_PROFILE;
            if(_withTransition) {
                onProfileChanged(proxy);
            } else {
                // The progress tab stays visible until onProfileChanged switches to the details
                // tab.
                selectTab(TAB_FRAGMENT_PROGRESS);
            }
        }
    }

    @Override
    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
        super.onResumeWithAccount(environment);

        IntentFilter filter = new IntentFilter();
        filter.addAction("ProfileRelations");
        filter.addAction("TIME_TICK_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(_broadcastReceiver, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        LocalBroadcastManager.getInstance(this).unregisterReceiver(_broadcastReceiver);
    }

    @Override
    public void onCloseDetails() {
        super.finishWithTransition();
    }

    @Override
    public void onProfileChanged(ProxyCacheEntry proxy) {
        // The cache callback can arrive after the activity has started finishing, and it is
        // dropped in that case.
        if(isFinishing())
            return;

        IUserProfileProxy item = proxy.getItem();
        // An entry that has no item, or that resolved to any type other than a public profile,
        // closes the screen instead of showing partial data.
        if(item == null || ProxyEntryType.PUBLIC_PROFILE != proxy.getType()) {
            finish();
            return;
        }

        _profile = (IPublicProfile) item;

        // The profile is pushed into the fragment only when selectTab reports success, and the
        // current tab is then taken to be the details fragment.
        if(selectTab(TAB_FRAGMENT_DETAILS)) {
            FragmentProfileDetails details = (FragmentProfileDetails) getCurrentTab();
            details.receiveProfile(_profile);
        }

    }

    public void onPreviewProfile(IUserProfileProxy userProxy) {

    }

    public String getUid() {
        return _userId;
    }

    public static Intent createIntent(Context context, IUserProfileProxy userProxy) {
        return createIntent(context, userProxy.getUserID());
    }

    /**
     * CLEAR_TOP makes an instance already in the task come to the front, closing the activities
     * above it, instead of stacking a second copy.
     */
    public static Intent createIntent(Context context, String userId) {
        Intent intent = new Intent(context, ActivityProfileDetails.class);
        intent.putExtra("UserId", userId);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected ServerStarter createStarter() {
        // Combines a session starter and a chat starter so both run for this screen through one
        // container.
        return new ServerStarterContainer(getEnvironment(), new SessionStarter(getEnvironment()), new ChatStarter(getEnvironment()));
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterProfileDetails(getSupportFragmentManager());
    }

    @Override
    public void onChatOpen(int chatType) {
        // Until a profile is accepted, the call does nothing; the chat target comes from the
        // loaded profile, not from _userId.
        if(_profile != null) {
            IntentActivityChatRoom intent = new IntentActivityChatRoom(this);
            intent.setChatType(chatType);
            intent.setUserId(_profile.getUserID());
            Intent realIntent = intent.getRealIntent();
            realIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(realIntent);
        }
    }

    @Override
    public void onFeedOpen() {
        // Opens the profile feed tab of ActivityProfileMoments for the same _userId, using
        // CLEAR_TOP as createIntent does.
        startActivityWithTransition(activity -> {
            Intent intent = ActivityProfileMoments.startProfileFeedIntent(ActivityProfileDetails.this, _userId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            return intent;
        });
    }

    @Override
    public IPublicProfile getPublicProfile() {
        return _profile;
    }
}
