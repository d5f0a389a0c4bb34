/*
 * Single-fragment host for editing moment feed filters for one feed type. On a fresh launch it
 * reads "Type" from the intent and stores the session's default parameters for that type in _data.
 * When recreated, it restores the fragment ordinal and the JSON form of _data instead. On every
 * resume, showFragment replaces the content with the filter fragment, injecting account, data and
 * a listener that finishes with RESULT_OK or RESULT_CANCELED. Key presses go to the current
 * fragment before the default handling.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Transition;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ParametersMoments;
import com.daltador.alive.help_classes.activity_data.DataActivityMomentsFilter;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.FragmentMomentsFilters;
import com.daltador.alive.ui.fragments.HPFragment;
import com.daltador.moment.EFeedType;

@Deprecated
public class ActivityMomentsFilters extends HPActivityBase {

    /**
     * FILTERS is the only constant, so its value and its ordinal are both 0. Saved state stores
     * the ordinal, while fromInt matches on value.
     */
    public enum EFragment {
        FILTERS(0);

        private final int _value;

        public int getValue() {
            return _value;
        }

        EFragment(int value) {
            _value = value;
        }

        /**
         * Linear scan over values(). An unmatched number throws IllegalArgumentException. Because
         * value is an Integer compared with an int, a null argument is unboxed and throws
         * NullPointerException.
         */
        public static EFragment fromInt(Integer value){
            EFragment result = null;
            for (EFragment context : values()) {
                if (context.getValue() == value) {
                    result = context;
                    break;
                }
            }
            if (result == null)
                throw new IllegalArgumentException("EFragment - fromInt");
            return result;
        }
    }

    private static final EFragment DEFAULT_FRAGMENT = EFragment.FILTERS;
    private static final String KEY_DATA = "data";
    private static final String KEY_FRAGMENT = "fragment";

    /**
     * Current fragment kind; its toString doubles as the fragment manager tag.
     */
    private EFragment _fragment = DEFAULT_FRAGMENT;
    /**
     * Starts as an empty instance, so _data is non-null even before onInitialize fills or restores
     * it.
     */
    private DataActivityMomentsFilter _data = new DataActivityMomentsFilter();

    public DataActivityMomentsFilter getData() {
        return _data;
    }

    @Override
    protected Transition createEnterTransition() {
        return transitionSlideBottom();
    }

    @Override
    protected Transition createReturnTransition() {
        return transitionSlideBottom();
    }

    @Override
    protected void onInitialize(@Nullable Bundle savedInstanceState, @Nullable IHPAccountEnvironment account) {
        setContentView(R.layout.activity_moments_filter);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            // A missing "Type" extra gives null, which is then used to look up the session's
            // parameters.
            _data.setType(intent.getStringExtra("Type"));
            ParametersMoments defaultParameters = account
                    .getParametersSession()
                    .getParametersMoments(_data.getType());
            // The session defaults are passed through Functions.nullOrResult with createClone
            // rather than stored directly.
            _data.setParameters(Functions.nullOrResult(defaultParameters, ParametersMoments::createClone));

        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // super runs first so the framework state is written before the two keys. Each field is
        // written only when non-null.
        super.onSaveInstanceState(outState);
        if (_fragment != null)
            outState.putInt(KEY_FRAGMENT, _fragment.ordinal());
        if (_data != null)
            outState.putString(KEY_DATA, DataActivityMomentsFilter.toJSON(_data));
    }

    /**
     * A missing key leaves the field unchanged. An out-of-range ordinal falls back to FILTERS; for
     * example, a stored 5 is not below values().length of 1, so FILTERS is kept.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        // fragment
        if (savedInstanceState.containsKey(KEY_FRAGMENT)) {
            int fragment = savedInstanceState.getInt(KEY_FRAGMENT);
            _fragment = EFragment.FILTERS;
            if (fragment >= 0 && fragment < EFragment.values().length)
                _fragment = EFragment.values()[fragment];
        }
        // data
        if (savedInstanceState.containsKey(KEY_DATA))
            _data = DataActivityMomentsFilter.fromJSON(savedInstanceState.getString(KEY_DATA));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent e) {
        Fragment fragment = getCurrentFragment();
        // && binds tighter than ||, so super.onKeyDown runs only when the fragment is not an
        // IFragmentBase or its own onKeyDown returned false.
        return fragment instanceof IFragmentBase
                && ((IFragmentBase) fragment).onKeyDown(keyCode, e)
                || super.onKeyDown(keyCode, e);
    }

    @Override
    protected void onResumeWithAccount(@NonNull IHPAccountEnvironment account) {
        super.onResumeWithAccount(account);
        showFragment(_fragment, _data);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Uses the same toString tag as showFragment. It returns null before the fragment has been
     * added.
     */
    private Fragment getCurrentFragment() {
        if (_fragment == null) {
            return null;
        }
        FragmentManager fm = getSupportFragmentManager();
        return fm.findFragmentByTag(_fragment.toString());
    }

    /**
     * An existing fragment with the tag is reused, otherwise a new one is created. The order of
     * steps is account first, then data and listener, then the transaction.
     */
    private void showFragment(EFragment fragment, DataActivityMomentsFilter data) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment addingFragment = fm.findFragmentByTag(fragment.toString());
        if (addingFragment == null) {
            addingFragment = createFragment(fragment);
        }
        // set account
        if (addingFragment instanceof HPFragment) {
            ((HPFragment) addingFragment).setAccount(getAccount());
        }
        // prepare data
        prepareFragment(addingFragment, data);
        // show
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.content_frame, addingFragment, fragment.toString());
        transaction.attach(addingFragment);
        // commitAllowingStateLoss lets the transaction commit even after the activity state has
        // been saved, at the cost that it may not survive recreation.
        transaction.commitAllowingStateLoss();
        // current tab
        _fragment = fragment;
    }

    /**
     * A null data argument keeps the current _data but is still passed to the fragment's setData.
     */
    private void prepareFragment(Fragment fragment, DataActivityMomentsFilter data) {
        if (data != null)
            _data = data;
        if (fragment instanceof FragmentMomentsFilters) {
            prepareFragmentMomentsFilters((FragmentMomentsFilters) fragment, data);
        }
    }

    private void prepareFragmentMomentsFilters(FragmentMomentsFilters fragment, DataActivityMomentsFilter data) {
        fragment.setData(data);
        // The listener maps true to RESULT_OK and false to RESULT_CANCELED, with no extras.
        fragment.setListener(result -> finishWithResult(result ? RESULT_OK : RESULT_CANCELED));
    }

    private Fragment createFragment(EFragment fragment) {
        // With FILTERS as the only constant, every value returns a new FragmentMomentsFilters.
        switch (fragment) {
            case FILTERS:
                return new FragmentMomentsFilters();
        }
        return null;
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(
                getEnvironment(),
                new SessionStarter(getEnvironment()),
                new ChatStarter(getEnvironment()));
    }

    /**
     * Unlike createIntent, this checks the session supports the type and throws
     * IllegalArgumentException if not. It writes the same "Type" key that onInitialize reads.
     */
    public static void setType(IHPAccountEnvironment environment, Intent intent, EFeedType type) {
        if (environment.getParametersSession().isParamsMomentsSupported(type.toString()))
            intent.putExtra("Type", type.toString());
        else
            throw new IllegalArgumentException("EFeedType is not supported");
    }

    /**
     * No support check here, so an unsupported type is only noticed when onInitialize looks up its
     * parameters.
     */
    public static Intent createIntent(Context context, EFeedType type) {
        Intent intent = new Intent(context, ActivityMomentsFilters.class);
        intent.putExtra("Type", type.toString());
        return intent;
    }
}
