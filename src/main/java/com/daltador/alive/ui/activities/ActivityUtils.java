package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.common.help_classes.functions.Functions;

/**
 * Activity launch helpers. addFragment names the tab an activity (or a tab fragment) opens with:
 * the tag goes under "FragmentTag" in a "Fragment" bundle, which openTabByArguments of
 * HPActivityBase and FragmentTabsBase read back. The returned bundle takes the tab's arguments,
 * and a nested addFragment on it names the tab to open inside that tab.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Bundle addFragment(Intent intent, String fragmentTag) {
        Bundle fragment = createFragmentBundle(fragmentTag);
        intent.putExtra("Fragment", fragment);
        return fragment;
    }

    public static Bundle addFragment(Bundle args, String fragmentTag) {
        Bundle fragment = createFragmentBundle(fragmentTag);
        args.putBundle("Fragment", fragment);
        return fragment;
    }

    private static Bundle createFragmentBundle(String fragmentTag) {
        Bundle fragment = new Bundle();
        fragment.putString("FragmentTag", fragmentTag);
        return fragment;
    }

    /**
     * Starts with a scene transition; a null intent starts nothing.
     */
    public static void startActivityWithTransition(Activity activity, Intent intent) {
        if (activity == null || intent == null)
            return;
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }

    public static void startActivityWithTransition(Activity activity, Functions.IF1<Intent, Activity> factory) {
        if (activity == null)
            return;
        startActivityWithTransition(activity, factory.call(activity));
    }
}
