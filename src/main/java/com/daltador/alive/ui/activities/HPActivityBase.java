/*
 * Base for activities that need a signed-in account. Before creation and on each resume it checks
 * for an account, and when there is none it opens the splash screen and finishes. The subclass
 * hooks onInitialize, onResumeWithAccount and onPostInitialize run only when an account exists.
 * The class also sets up optional window transitions and calls onActivityEnterCompleted once,
 * after the enter transition or the first fragment resume. It manages a tab adapter created on
 * first use, whose state is saved under "nestedFragments". Fragments reach the bottom-sheet menu
 * and the snackbar through the IHPAccountActivityCallback methods, and needCheckOnline starts a
 * five-second IMHelp poll that onDestroy stops.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Slide;
import android.transition.Transition;
import android.transition.Transition.TransitionListener;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public abstract class HPActivityBase extends ActivityAppCompatBase
        implements HPFragment.IHPAccountActivityCallback {
    protected static final int TRANSITION_DURATION = 300;

    private BottomSheetDialog _bottomSheetDialog;
    private Snackbar _snackBar;

    private TabFragmentAdapterBase _tabAdapter;
    private IHPAccount _account;
    /**
     * Makes onActivityEnterCompleted run once per activity instance, even though onResumeFragments
     * runs on every resume.
     */
    private boolean _firstTimeUIInitialization = true;
    /**
     * Set when an enter transition exists. Entry is then complete only when the animation ends,
     * not at the first fragment resume.
     */
    private boolean _withEnterTransition;


    @Override
    public IHPAccount getAccount() {
        return _account;
    }

    protected final AppConfig getAppConfig() {
        return AppConfig.getInstance();
    }

    protected Transition transitionSlideRight() {
        return transitionSlideRight(null);
    }

    protected Transition transitionSlideRight(TransitionListener callback) {
        return prepareTransition(new Slide(Gravity.RIGHT), callback);
    }

    protected Transition transitionSlideLeft() {
        return transitionSlideLeft(null);
    }

    protected Transition transitionSlideLeft(TransitionListener callback) {
        return prepareTransition(new Slide(Gravity.LEFT), callback);
    }

    protected Transition transitionSlideBottom() {
        return prepareTransition(new Slide(Gravity.BOTTOM), null);
    }

    /**
     * Leaving out the status and navigation bar backgrounds keeps them from sliding with the
     * content.
     */
    protected Transition prepareTransition(Transition result, TransitionListener callback) {
        if (callback != null)
            result.addListener(callback);
        return result
                .excludeTarget(android.R.id.statusBarBackground, true)
                .excludeTarget(android.R.id.navigationBarBackground, true);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Authorization runs before super.onCreate. Without an account super.onCreate must still
        // be called, because Android requires it. It is passed null so that no saved fragment
        // state is restored into an activity that is finishing.
        IHPAccount account = askAuthorization();
        if (account != null) {
            Window window = getWindow();
            // requestFeature must be called before any content is added, which means before
            // onInitialize calls setContentView.
            window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            window.setAllowEnterTransitionOverlap(true);
            super.onCreate(savedInstanceState);
            onInitialize(savedInstanceState, account.getEnvironment());
            window.setReturnTransition(createReturnTransition());
            Transition enterTransition = createEnterTransition();
            if (enterTransition != null) {
                _withEnterTransition = true;
                // When the enter animation completes, completeUIInitialization runs in place of
                // the fragment-resume path.
                enterTransition.addListener(new ActivityTransitionCallback(this) {
                    @Override
                    public void onEnterAnimationComplete() {
                        HPActivityBase.this
                                .completeUIInitialization();
                    }
                });
            }
            window.setEnterTransition(enterTransition);
            window.setExitTransition(createExitTransition());
            // Runs last, after onInitialize and after all window transitions are set.
            onPostInitialize();
        } else
            super.onCreate(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCheckOnline();
    }

    protected void onPostInitialize() {
    }

    protected abstract void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment);

    protected void onResumeWithAccount(IHPAccountEnvironment environment) {
    }

    @Override
    protected final void onResume() {
        // The check is repeated on every resume, and super.onResume still runs when it fails
        // because the framework requires that call.
        IHPAccount account = askAuthorization();
        super.onResume();
        if (account != null)
            onResumeWithAccount(account.getEnvironment());

        LogUtils.d("translate:", "Direction:" + ContextHelper.getApplicationContext().getResources().getConfiguration().getLayoutDirection());
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // With no enter transition, the first fragment resume marks the end of entry.
        if (!_withEnterTransition)
            completeUIInitialization();
    }

    private void completeUIInitialization() {
        if (_firstTimeUIInitialization) {
            _firstTimeUIInitialization = false;

            // runOnUiThread runs the action at once when called from the main thread, and posts it
            // otherwise.
            runOnUiThread(this::onActivityEnterCompleted);
        }
    }

    protected void onActivityEnterCompleted() {
    }

    protected final IHPAccountEnvironment getEnvironment() {
        IHPAccount account = getAccount();
        return account == null ? null : account.getEnvironment();
    }

    @Override
    protected void flurryStartSession() {
        FlurryService.onStartSession(getAccount(), this);
    }

    /**
     * The result is kept in _account for getAccount. A null result sends the user to the splash
     * screen with FLAG_ACTIVITY_CLEAR_TASK and finishes this activity.
     */
    private IHPAccount askAuthorization() {
        _account = HPAccountManager.getHPAccount();
        if (_account == null) {
            Intent intent = new Intent(this, ActivitySplash.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
        return _account;
    }

    private BottomSheetDialog getMenuDialog() {
        // Any previous sheet is cancelled first, so only one menu dialog is open at a time.
        if (_bottomSheetDialog != null)
            _bottomSheetDialog.cancel();
        return _bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
    }

    @Override
    public void showMenuDialog(View content, Bundle args) {
        if (content == null)
            return;
        final BottomSheetDialog dialog = this.getMenuDialog();
        if (args != null) {
            // getInt returns 0 when "State" is missing, and 0 leaves the sheet in its default
            // state. BottomSheetBehavior state constants start at 1, so 0 never matches a real
            // state.
            final int state = args.getInt("State");
            // Collapse false makes the dialog non-cancelable (see getNotCancelableDialogParams).
            final boolean collapse = args.getBoolean("Collapse", true);
            final boolean holdState = args.getBoolean("HoldState", true);
            if (state != 0) {
                dialog.setOnShowListener(
                        new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterface) {
                                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                                // The material sheet container is looked up inside the show
                                // listener, after setContentView below has built the dialog's
                                // views.
                                FrameLayout bottomSheet =
                                        (FrameLayout) d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                                if (bottomSheet == null)
                                    return;
                                bottomSheet.setBackgroundColor(ContextHelper.getColor(android.R.color.transparent));
                                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                                behavior.setState(state);
                                behavior.setSkipCollapsed(false);
                                if (holdState) {
                                    // With HoldState true, which is the default, any state change
                                    // is pushed back to the requested one. For example, State 3
                                    // (STATE_EXPANDED) keeps the sheet expanded even after the
                                    // user drags it down.
                                    behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                                        @Override
                                        public void onStateChanged(View bottomSheet, int newState) {
                                            if (newState != state)
                                                behavior.setState(state);
                                        }

                                        @Override
                                        public void onSlide(View bottomSheet, float slideOffset) {
                                        }
                                    });
                                }
                            }
                        }
                );
            }
            // Applied only when args are given. With null args the dialog keeps its default
            // cancelable behavior.
            dialog.setCancelable(collapse);
        }
        dialog.setContentView(content);
        dialog.show();
    }

    @Override
    public void showSnackBar(CharSequence msg, int duration) {
        // The snackbar is anchored to the content root. _snackBar keeps only the latest one, which
        // is the one cancelSnackBar dismisses.
        _snackBar = Snackbar.make(findViewById(android.R.id.content), msg, duration);
        _snackBar.show();
    }

    public void showSnackBar(CharSequence msg) {
        // An indefinite snackbar stays until cancelSnackBar dismisses it or a newer snackbar
        // replaces it.
        showSnackBar(msg, Snackbar.LENGTH_INDEFINITE);
    }

    public void cancelSnackBar() {
        if (_snackBar != null) {
            _snackBar.dismiss();
        }
    }

    @Override
    public void showMenuDialog(View content) {
        showMenuDialog(content, null);
    }

    @Override
    public void cancelMenuDialog() {
        if (_bottomSheetDialog != null)
            _bottomSheetDialog.cancel();
    }

    /**
     * A non-null result from this method delays onActivityEnterCompleted until the enter animation
     * completes.
     */
    protected Transition createEnterTransition() {
        return null;
    }

    protected Transition createExitTransition() {
        return null;
    }

    protected Transition createReturnTransition() {
        return null;
    }

    /**
     * Created on first use from the subclass's createTabAdapter. The result can be null for
     * activities that have no tabs.
     */
    private TabFragmentAdapterBase getTabAdapter() {
        if (_tabAdapter == null)
            _tabAdapter = createTabAdapter();
        return _tabAdapter;
    }

    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }

    protected <T extends FragmentTabsBase> T getCurrentTab() {
        // Unlike getTabAdapter, this does not create the adapter, so it returns null until a tab
        // has been selected. The cast is unchecked: the caller chooses T, and a wrong T fails with
        // ClassCastException at the caller.
        return _tabAdapter == null ? null : (T) _tabAdapter.getCurrentFragment();
    }

    protected boolean selectTab(String key) {
        return selectTab(key, null);
    }

    protected boolean selectTab(String key, Bundle args) {
        return selectTab(key, args, false);
    }

    protected boolean selectTab(String key, Bundle args, boolean backTabAdding) {
        // The subclass must override createTabAdapter before any tab is selected. onTabSelected
        // fires only when the adapter reports that the switch happened.
        if (getTabAdapter().selectTab(key, args, backTabAdding)) {
            onTabSelected(getCurrentTab());
            return true;
        }
        return false;
    }

    protected void onTabSelected(FragmentTabsBase f) {
    }

    protected void onTabRestored(FragmentTabsBase f) {
    }

    protected String getCurrentFragmentTag() {
        FragmentTabsBase tab = getTabAdapter().getCurrentFragment();
        return tab != null ? tab.getTag() : null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        TabFragmentAdapterBase adapter = getTabAdapter();
        // The adapter can be null for activities that have no tabs.
        if (adapter != null) {
            // Reads the bundle that onSaveInstanceState wrote under the same key.
            adapter.restoreState(savedInstanceState.getBundle("nestedFragments"));
            FragmentTabsBase tab = adapter.getCurrentFragment();
            if (tab != null)
                onTabRestored(tab);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved only if an adapter was actually created.
        if (_tabAdapter != null)
            outState.putBundle("nestedFragments", _tabAdapter.saveState(outState.getClassLoader()));
        super.onSaveInstanceState(outState);
    }

    public void onHandleTabEvent(int event, Bundle data) {
        // Sends the event to every FragmentTabsBase the support fragment manager holds directly,
        // not only to the current tab. Child fragments nested inside them are not reached.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof FragmentTabsBase)
                ((FragmentTabsBase) f).onHandleTabEvent(event, data);
        }
    }

    protected boolean openTabByArguments(Intent intent) {
        final String notificationTag = "Fragment";
        Bundle args = intent.getBundleExtra(notificationTag);
        if (args != null) {
            // Removing the extra means a second call with the same intent does nothing.
            intent.removeExtra(notificationTag);
            String fragmentTag = args.getString("FragmentTag");
            int flags = args.getInt("FragmentFlags", 0);
            // For example, FragmentFlags 3 has the lowest bit set, so the tab goes on the back
            // stack, while FragmentFlags 2 does not.
            if (!StringHelper.isEmpty(fragmentTag))
                // bit 1: add the tab to the back stack
                return selectTab(fragmentTag, args, (flags & 1) != 0);
        }
        return false;
    }

    protected Bundle getNotCancelableDialogParams() {
        Bundle args = new Bundle();
        // Read by showMenuDialog, which calls setCancelable(false).
        args.putBoolean("Collapse", false);
        return args;
    }

    public static Intent createFragmentIntent(Context context, Class<?> activityClass, String fragmentTag) {
        Intent intent = new Intent(context, activityClass);
        ActivityUtils.addFragment(intent, fragmentTag);
        return intent;
    }

    private Handler handler;

    public void needCheckOnline() {
        // new Handler() binds to the looper of the calling thread, so this is meant to be called
        // from a thread that has one, such as the main thread.
        handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                IMHelp.getInstance().checkSendMsg();
                // The runnable posts itself again after each run, so the first check happens 5000
                // ms after needCheckOnline and then every 5000 ms until removeCheckOnline.
                handler.postDelayed(this, 5 * 1000);
            }
        };
        handler.postDelayed(runnable, 5 * 1000);//每五秒执行一次runnable
    }

    public void removeCheckOnline() {
        if (handler != null) {
            // A null token removes every pending callback and message, including the runnable that
            // keeps reposting itself. onDestroy calls this.
            handler.removeCallbacksAndMessages(null);
        }

    }
}
