/*
 * Base fragment for screens that host child tabs through a TabFragmentAdapterBase that subclasses
 * supply from createTabAdapter. Selection, activation, navigation and tab events are passed down
 * to the current child tab or to every child fragment, so nested tab fragments form a chain. The
 * adapter's state is saved under NESTED_FRAGMENTS and restored in onActivityCreated, after which
 * onTabRestored is called for the current tab. The activity is remembered on attach when it
 * implements IHPFragmentCallback, and getParentCallback prefers the parent fragment over it.
 */
package com.daltador.alive.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;

import java.util.List;

public class FragmentTabsBase extends Fragment {

    /**
     * Key under which the adapter's nested state bundle is stored in the saved instance state.
     */
    public static final String NESTED_FRAGMENTS = "nestedFragments";

    /**
     * Created lazily by getTabAdapter; it stays null while createTabAdapter returns null.
     */
    private TabFragmentAdapterBase _tabsAdapter;
    /**
     * Set in onAttach only when the context implements the interface; otherwise it stays null.
     */
    private IHPFragmentCallback _activityCallback;

    public interface IHPFragmentCallback {
        void hideKeyboard();

        void progress(boolean enable);

        void showSnackBar(@NonNull CharSequence text, int duration);

        void showMenuDialog(@NonNull View hostView, @Nullable Bundle bundle);

        void showMenuDialog(@NonNull View hostView);

        void cancelMenuDialog();
    }

    public FragmentTabsBase() {
    }

    private TabFragmentAdapterBase getTabAdapter() {
        // createTabAdapter is called again on every access for as long as it keeps returning null.
        if (_tabsAdapter == null) {
            _tabsAdapter = createTabAdapter();
        }
        return _tabsAdapter;
    }

    //проверить, можно ли закрыть таб
    public boolean deactivateTab() {
        return onTabDeactivated();
    }

    public void activateTab(Bundle bundle) {
        onTabActivated(bundle);
    }

    protected void onTabActivated(Bundle bundle) {
        // Recurses down the chain of current tabs, so the deepest nested tab also receives the
        // bundle.
        FragmentTabsBase currentTab = getCurrentTab();
        if (currentTab != null)
            currentTab.onTabActivated(bundle);
    }

    protected boolean onTabDeactivated() {
        // By default a tab can always be closed; subclasses return false to keep it open.
        return true;
    }

    @SuppressWarnings("unchecked")
    protected <T extends FragmentTabsBase> T getCurrentTab() {
        // Does not create the adapter, so this returns null until getTabAdapter has run; the
        // unchecked cast means the caller's type must match the actual fragment.
        return _tabsAdapter == null ? null : (T) _tabsAdapter.getCurrentFragment();
    }

    public boolean selectTab(String tabId) {
        return selectTab(tabId, null);
    }

    public boolean selectTab(String tabId, Bundle fragmentBundle) {
        return selectTab(tabId, fragmentBundle, false);
    }

    public boolean selectTab(String tabId, Bundle fragmentBundle, boolean forceClose) {
        // Returns false when there is no adapter or the adapter declines the selection;
        // onTabSelected fires only on success, with the tab that is current after the switch.
        boolean retValue = false;
        TabFragmentAdapterBase adapter = getTabAdapter();
        if (adapter != null)
            retValue = adapter.selectTab(tabId, fragmentBundle, forceClose);
        if (retValue)
            onTabSelected(getCurrentTab());
        return retValue;
    }

    protected void onTabSelected(FragmentTabsBase currentFragment) {

    }

    protected void onTabRestored(FragmentTabsBase currentFragment) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore runs first; onTabRestored fires only when there was saved state and a current
        // tab exists after restoring.
        onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            FragmentTabsBase currentTab = getCurrentTab();
            if (currentTab != null)
                onTabRestored(currentTab);
        }
    }

    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Getting the adapter here creates it, so state can be restored before any tab has
            // been selected.
            TabFragmentAdapterBase tabsAdapter = getTabAdapter();
            if (tabsAdapter != null) {
                Bundle nestedFragments = savedInstanceState.getBundle(NESTED_FRAGMENTS);
                if (nestedFragments != null) {
                    // The nested bundle gets the outer class loader so that the parcelled fragment
                    // state inside it can be read back.
                    nestedFragments.setClassLoader(savedInstanceState.getClassLoader());
                    tabsAdapter.restoreState(nestedFragments);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key is written only when an adapter exists; onRestoreInstanceState skips a missing
        // key.
        if (_tabsAdapter != null)
            outState.putBundle(NESTED_FRAGMENTS, _tabsAdapter.saveState(outState.getClassLoader()));
    }

    protected TabFragmentAdapterBase createTabAdapter() {
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every added child, and nested FragmentTabsBase children forward
        // them further down.
        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : childFragments) {
            if (fragment.isAdded())
                fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onHandleTabEvent(int event, Bundle eventData) {
        // Returns before touching the child fragment manager when the fragment is not added.
        if (!isAdded())
            return;

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof FragmentTabsBase)
                ((FragmentTabsBase) fragment).onHandleTabEvent(event, eventData);
        }
    }

    protected boolean openTabByArguments(Bundle arguments) {
        if (arguments == null)
            return false;

        // Expects a "Fragment" bundle holding "FragmentTag" and "FragmentFlags", where flag bit 1
        // means force close; flags 3 gives forceClose true and 2 gives false. The whole inner
        // bundle is passed on to the selected tab.
        Bundle fragmentBundle = arguments.getBundle("Fragment");
        if (fragmentBundle != null) {
            String tabId = fragmentBundle.getString("FragmentTag");
            int flags = fragmentBundle.getInt("FragmentFlags", 0);
            if (!StringHelper.isEmpty(tabId)) {
                boolean forceClose = (flags & 1) != 0;
                return selectTab(tabId, fragmentBundle, forceClose);
            }
        }

        return false;
    }

    public boolean onTabNavigation() {
        FragmentTabsBase currentTab = getCurrentTab();
        // Delegates recursively; false when there is no current tab.
        return currentTab != null && currentTab.onTabNavigation();
    }

    @SuppressWarnings("unchecked")
    public <T extends IHPFragmentCallback> T getActivityCallback() {
        return (T) _activityCallback;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParentCallback() {
        // A top-level fragment returns the activity callback, which may be null; a nested one
        // returns its parent unchecked, so the parent must implement the type the caller expects.
        Fragment parentFragment = getParentFragment();
        if (parentFragment == null) {
            return getActivityCallback();
        } else {
            return (T) parentFragment;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            if (context instanceof IHPFragmentCallback)
                _activityCallback = (IHPFragmentCallback) context;
        } catch (Exception ex) {
            //nop
        }
    }
}
