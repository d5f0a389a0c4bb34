/*
 * Shows the notifications screen as a tab from TabFragmentAdapterNotice, sliding in and out from
 * the left. It answers callbacks from the notice history fragment. A profile tap opens the user's
 * own profile or another user's profile. A post tap opens post details for a result, and a
 * deletion result shows a toast. Session and chat starters are combined into one server starter
 * for this screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IUserProfileProxy;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelNotice;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentNoticeHistory;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterNotice;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityProfile;

public class ActivityNotice extends HPActivityBase implements View.OnClickListener, FragmentNoticeHistory.IFragmentNoticesCallback
{
    /**
     * Request code used when opening ActivityPostDetails from onPreviewPost.
     */
    public static final int ACTIVITY_REQUEST_POST_DETAILS		= 0x01;
    /**
     * Result code that marks a deleted post. It equals Android's first user result code, while
     * RESULT_OK is -1, so a plain OK result is not read as a deletion.
     */
    public static final int ACTIVITY_RESULT_POST_DELETED		= 0x01;
    public static final String TAB_NOTICE		= "notice";

    private View _btnBack;

    @Override
    protected Transition createEnterTransition()
    {
        return transitionSlideLeft();
    }

    @Override
    protected Transition createReturnTransition()
    {
        return transitionSlideLeft();
    }

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment)
    {
        setContentView(R.layout.activity_notice);

        updateNotificationBar();
        // The notice tab is selected only on a fresh start; on recreation it is not selected again
        // here.
        if (null == savedInstanceState)
        {
            final Bundle extras = new Bundle();
            selectTab(TAB_NOTICE, extras);
        }
        clearPieces();
        loadControls();
    }

    private void loadControls() {
        _btnBack = findViewById(R.id.btnBack);
        _btnBack.setOnClickListener(this);
        ((TextView) findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.notifications));
    }

    private void updateNotificationBar() {
        StringHelper.isEmpty(getIntent().getStringExtra("InitialRole"));
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter()
    {
        return new TabFragmentAdapterNotice(getSupportFragmentManager());
    }

    private void clearPieces() {

    }

    @Override
    protected ServerStarter createStarter()
    {
        // Both starters and the container share the same environment.
        return new ServerStarterContainer
                        (getEnvironment(),
                                new SessionStarter(getEnvironment()),
                                new ChatStarter(getEnvironment()));
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityNotice.class);
    }

    @Override
    public void onClick(View view) {
        // Compares view ids, so only a view with the back button's id closes the screen.
        if (view.getId() == _btnBack.getId()) {
            finishWithTransition();
        }
    }

    @Override
    public void onPreviewProfile(IUserProfileProxy userProfileProxy) {
        if (userProfileProxy != null) {
            if (getEnvironment() != null) {
                // A match with the signed-in account's id opens the personal profile, and the
                // early return skips the other-user profile below.
                if (userProfileProxy.getUserID().equals(getEnvironment().getAccount().getUserID())) {
                    startActivityWithTransition(ActivityProfile::createOpenPersonalProfileIntent);
                    return;
                }
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, userProfileProxy.getUserID()));
            } else {
                // Without an environment the id comparison cannot be made, so the profile always
                // opens as another user's.
                startActivityWithTransition(activity -> ActivityProfile.createOpenPersonalProfileOtherIntent(activity, userProfileProxy.getUserID()));
            }
        }
    }

    @Override
    public void onPreviewPost(ModelNotice post) {
        // Opens the details of the post's parent, found by getParentID, and waits for the outcome
        // in onActivityResult.
        startActivityForResult(ActivityPostDetails.createIntent(this, post.getParentID()), ACTIVITY_REQUEST_POST_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, so a deletion reported without data shows no
        // toast.
        if(data == null)
        {
            return;
        }
        switch(requestCode)
        {
            case ACTIVITY_REQUEST_POST_DETAILS:
                // For example, requestCode 0x01 with resultCode 0x01 shows the message; any other
                // result for this request does nothing.
                if(resultCode == ACTIVITY_RESULT_POST_DELETED)
                {
                    ContextHelper.makeToast(this, ContextHelper.getString(R.string.this_moment_is_not_longer_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
