/*
 * Drives a tabbed find-a-pal screen through a presenter. The presenter is created in onInitialize,
 * registers itself back through setPresenter and is then asked for the current user's own profile.
 * The screen first shows the "full_screen_fragment" tab. When bindSelf receives the profile, it
 * switches to "user_find_fragment" and passes the user's role to that fragment, while onError
 * closes the screen. Back presses go to the current tab first and close the activity only when the
 * tab does not handle them.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.contract.UserFindMainContract;
import com.daltador.alive.mvp.presenter.UserFindMainPresenter;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterUserFind;
import com.daltador.alive.ui.fragments.live.FragmentUserFind;

public class ActivityUserFind
        extends HPLifecycleActivityBase
        implements UserFindMainContract.View
{
    /**
     * Assigned only in setPresenter. onInitialize calls getSelf on it right after creating the
     * presenter, so setPresenter must already have run by then.
     */
    private UserFindMainContract.Presenter mPresenter;

    @Override
    protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment account)
    {
        setContentView(R.layout.activity_fragment_tab);
        // The new instance is not stored here; this activity gets its reference only through
        // setPresenter.
        new UserFindMainPresenter(this, getAccount());
        findViewById(R.id.viewBack).setOnClickListener(view -> onBackPressed());
        ((TextView) findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.find_a_pal));
        // A null bundle selects the tab by tag, with no arguments.
        changePanel("full_screen_fragment", null);
        mPresenter.getSelf();
        //full Screen Status Bar
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();

    }

    public static Intent createIntent(Context context)
    {
        return new Intent(context, ActivityUserFind.class);
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter()
    {
        return new TabFragmentAdapterUserFind(getSupportFragmentManager());
    }

    @Override
    public void changePanel(String tag, Bundle bundle)
    {
        // A null bundle selects the tab by tag alone; otherwise the bundle is handed over with the
        // selection.
        if(bundle==null)
        {
            selectTab(tag);
        }else {
            selectTab(tag, bundle);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The current tab gets the first chance to handle back. Only when it returns false does
        // the screen close with the transition.
        if (!getCurrentTab().onBackPressed())
        {
            finishWithTransition();
        }
    }

    @Override
    public <T extends BaseModule> void bindSelf(T module)
    {
        // The role is delivered only if selecting the tab succeeds. The casts assume the presenter
        // passes a UserSelfModule and that the current tab is then a FragmentUserFind.
        if(selectTab("user_find_fragment"))
        ((FragmentUserFind)getCurrentTab()).receiveRole(((UserSelfModule)module).getSelf().getUser_role());
    }

    @Override
    public void onError()
    {
        // Any presenter error closes the whole screen instead of showing a message.
        finishWithTransition();
    }

    @Override
    public void setPresenter(UserFindMainContract.Presenter presenter)
    {
        mPresenter = presenter;
        // Adding the presenter as a lifecycle observer lets it follow this activity's lifecycle
        // events.
        getLifecycle().addObserver(mPresenter);
    }
}
