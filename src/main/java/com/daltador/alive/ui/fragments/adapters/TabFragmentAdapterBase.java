package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;

import com.daltador.alive.R;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

import java.util.List;

/**
 * Shows one tab fragment at a time in the host's content frame. Tabs are kept by tag: a tab
 * selected again is shown and re-activated with the new arguments instead of being rebuilt.
 * Subclasses create the fragment for a tag and may give transitions for the switch.
 */
public abstract class TabFragmentAdapterBase {

    private static final String PRIMARY_FRAGMENT = "primaryFragment";

    private final FragmentManager _fragmentManager;
    private final int _containerId;
    private String _currentTag;
    private FragmentTabsBase _addedTab;

    public TabFragmentAdapterBase(FragmentManager fragmentManager) {
        this(fragmentManager, R.id.content_frame);
    }

    public TabFragmentAdapterBase(FragmentManager fragmentManager, int containerId) {
        _fragmentManager = fragmentManager;
        _containerId = containerId;
    }

    /**
     * Creates the fragment of a tag; null for an unknown tag, and then nothing is selected.
     */
    @Nullable
    protected abstract FragmentTabsBase instantiateFragment(@NonNull String tag, @NonNull Bundle arguments);

    protected FragmentManager getFragmentManager() {
        return _fragmentManager;
    }

    @Nullable
    public FragmentTabsBase getCurrentFragment() {
        // A tab just added is current before its transaction runs, so the host can hand it its
        // data (bindModule...) before the tab's views and init.
        if (_addedTab != null && !_addedTab.isAdded() && !_fragmentManager.isDestroyed())
            return _addedTab;
        _addedTab = null;
        if (_currentTag != null) {
            Fragment f = _fragmentManager.findFragmentByTag(_currentTag);
            if (f instanceof FragmentTabsBase && f.isAdded() && !f.isHidden())
                return (FragmentTabsBase) f;
        }
        // After a back-stack pop the shown tab is the visible one in the container.
        List<Fragment> fragments = _fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof FragmentTabsBase && f.getId() == _containerId && f.isAdded() && !f.isHidden()) {
                _currentTag = f.getTag();
                return (FragmentTabsBase) f;
            }
        }
        return null;
    }

    protected void setCurrentFragment(String tag) {
        _currentTag = tag;
    }

    /**
     * Switches to the tab of the tag. The current tab may refuse to close (deactivateTab false).
     * With addToBackStack the switch is put on the back stack, so Back returns to the previous tab.
     *
     * @return true when the tab changed
     */
    public boolean selectTab(String tag, Bundle arguments, boolean addToBackStack) {
        if (tag == null || _fragmentManager.isDestroyed())
            return false;
        FragmentTabsBase current = getCurrentFragment();
        if (current != null && tag.equals(current.getTag())) {
            current.activateTab(arguments);
            return false;
        }
        if (current != null && !current.deactivateTab())
            return false;

        Fragment existing = _fragmentManager.findFragmentByTag(tag);
        FragmentTabsBase next = existing instanceof FragmentTabsBase ? (FragmentTabsBase) existing : null;
        boolean created = next == null;
        if (created) {
            next = instantiateFragment(tag, arguments != null ? arguments : new Bundle());
            if (next == null)
                return false;
        }

        Transition enter = getEnterTransition(current, next, tag);
        Transition exit = current == null ? null : getExitTransition(current, next, tag);
        next.setEnterTransition(enter);
        if (current != null)
            current.setExitTransition(exit);

        FragmentTransaction transaction = _fragmentManager.beginTransaction();
        if (current != null)
            transaction.hide(current);
        if (created)
            transaction.add(_containerId, next, tag);
        else
            transaction.show(next);
        if (addToBackStack)
            transaction.addToBackStack(tag);
        commitTransaction(transaction);
        _currentTag = tag;

        if (created) {
            _addedTab = next;
        } else {
            _fragmentManager.executePendingTransactions();
            next.activateTab(arguments);
        }
        return true;
    }

    protected void commitTransaction(@NonNull FragmentTransaction transaction) {
        transaction.commit();
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            String currentTab = savedInstanceState.getString(PRIMARY_FRAGMENT, null);
            if (currentTab != null)
                setCurrentFragment(currentTab);
        }
    }

    public Bundle saveState(ClassLoader loader) {
        Bundle bundle = new Bundle(loader);
        savePrimaryFragment(bundle);
        return bundle;
    }

    protected void savePrimaryFragment(Bundle bundle) {
        if (_currentTag != null)
            bundle.putString(PRIMARY_FRAGMENT, _currentTag);
    }

    /**
     * Transition of the tab coming in; none by default.
     */
    @Nullable
    protected Transition getEnterTransition(@Nullable Fragment current, @NonNull Fragment next, @NonNull String tag) {
        return null;
    }

    /**
     * Transition of the tab going out; none by default.
     */
    @Nullable
    protected Transition getExitTransition(@NonNull Fragment current, @NonNull Fragment next, @NonNull String tag) {
        return null;
    }

    protected Transition transitionSlideRight() {
        return new Slide(Gravity.END);
    }

    protected Transition transitionSlideLeft() {
        return new Slide(Gravity.START);
    }

    protected Transition transitionSlideBottom() {
        return new Slide(Gravity.BOTTOM);
    }

    protected Transition transitionFade() {
        return new Fade();
    }
}
