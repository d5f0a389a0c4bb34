/*
 * DialogFragment base that fixes the setup order for subclasses. onCreate applies the DialogNormal
 * style, optionally fetches the account, and registers any presenter as a lifecycle observer.
 * onCreateView inflates getLayoutId(), and onViewCreated stores the root and then calls
 * initControls, init and initSaveState in that order. It also keeps a lazily created tab adapter
 * with a selection callback, forwards menu-dialog requests to a host activity that implements the
 * account callback, and starts activities with a scene transition.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

/**
 * 一个具有 HPAccount, Observer 功能的的 Dialog
 */
public abstract class BaseLifecycleDialog extends DialogFragment implements LifecycleOwner {

    /**
     * Root received in onViewCreated; findViewById searches only under it, so it is null until the
     * view has been created.
     */
    private View _rootView;
    private IHPAccount _account;
    /**
     * Set in onAttach only when the host context implements the callback; otherwise it stays null
     * and the menu-dialog methods do nothing.
     */
    private HPFragment.IHPAccountActivityCallback _activityCallback;
    private TabFragmentAdapterBase _tabAdapter;

    /**
     * Runs after selectTab reports a change and receives the new current tab; the default does
     * nothing.
     */
    protected void onTabSelected(FragmentTabsBase currentFragment) {

    }

    protected void onTabRestored(FragmentTabsBase currentFragmentl) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _rootView = view;
        // Controls are bound before init runs so that init can use them; saved state is applied
        // last, after init.
        initControls(view);
        init();
        initSaveState(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogNormal);
        // needAccount defaults to false, so the account is fetched only when a subclass opts in;
        // otherwise getAccount returns null.
        if (needAccount())
            askAccount();
        // getPresenter defaults to null, so nothing is registered unless a subclass returns an
        // observer here.
        if (getPresenter() != null)
            getLifecycle().addObserver(getPresenter());
    }

    protected abstract int getLayoutId();

    protected abstract void initControls(View view);

    protected abstract void init();

    protected void initSaveState(Bundle savedInstanceState) {
    }

    protected boolean needAccount() {
        return false;
    }

    protected LifecycleObserver getPresenter() {
        return null;
    }

    private void askAccount() {
        _account = HPAccountManager.getHPAccount();
    }

    protected IHPAccount getAccount() {
        return _account;
    }


    /**
     * The function receives the host activity and builds the Intent; nothing starts when the
     * fragment is detached or the function returns null.
     */
    protected void startActivityWithTransition(Functions.IF1<Intent, Activity> intent) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent i = intent.call(activity);
        if (i == null) return;

        activity.startActivity(i, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());

    }

    protected <T extends LifecycleObserver> void addObserver(T observer) {
        getLifecycle().addObserver(observer);
    }


    /**
     * Created on first use from createTabAdapter, which returns null by default, so selectTab
     * needs a subclass that overrides it.
     */
    private TabFragmentAdapterBase getTabAdapter() {
        if (_tabAdapter == null) _tabAdapter = createTabAdapter();
        return _tabAdapter;
    }


    protected <T extends FragmentTabsBase> T getCurrentTab() {
        // Returns null until the adapter exists; the cast is unchecked, so the caller's T must
        // match the real fragment type.
        return _tabAdapter == null ? null : (T) _tabAdapter.getCurrentFragment();
    }

    protected boolean selectTab(String fragmentTag) {
        // Shortcut with no fragment state and no forced refresh.
        return selectTab(fragmentTag, null);
    }

    protected boolean selectTab(String fragmentTag, Bundle fragmentState) {
        return selectTab(fragmentTag, fragmentState, false);
    }

    protected boolean selectTab(String fragmentTag, Bundle fragmentState, boolean forceRefreshTab) {
        boolean change = getTabAdapter().selectTab(fragmentTag, fragmentState, forceRefreshTab);
        // onTabSelected runs only when the adapter's selectTab returns true; the same boolean goes
        // back to the caller.
        if (change) onTabSelected(getCurrentTab());
        return change;
    }

    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof HPFragment.IHPAccountActivityCallback)
                _activityCallback = (HPFragment.IHPAccountActivityCallback) context;

        } catch (Exception ignored) {
        }
    }

    public void showMenuDialog(View anchorView) {
        showMenuDialog(anchorView, null);
    }


    /**
     * Without a host callback this call silently does nothing.
     */
    public void showMenuDialog(View anchorView, Bundle args) {
        if (_activityCallback != null)
            _activityCallback.showMenuDialog(anchorView, args);
    }

    public void cancelMenuDialog() {
        if (_activityCallback != null)
            _activityCallback.cancelMenuDialog();
    }


    /**
     * 在根视图中查找控件
     *
     * @param id 控件的资源ID
     * @param <T> 控件的类型
     * @return 控件对象或null
     */
    public  <T extends  View> T findViewById(int id) {
        // Relies on the root stored in onViewCreated, so it may only be called after the view has
        // been created.
        return _rootView.findViewById(id);
    }


}
