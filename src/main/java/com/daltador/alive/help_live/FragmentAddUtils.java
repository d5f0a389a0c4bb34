package com.daltador.alive.help_live;

import android.R;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.common.log.LogUtils;

/**
 * Adds, shows, finds and removes fragments and dialog fragments. The methods that take a
 * transaction commit it (allowing state loss), so the caller must not commit it again.
 */
public class FragmentAddUtils {

    private static final String TAG = "FragmentAddUtils";

    private FragmentAddUtils() {
    }

    /**
     * Adds the fragment into the container, unless it is added already.
     */
    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager == null || fragment == null || fragment.isAdded()) return;
        manager.beginTransaction().add(containerId, fragment).commit();
    }

    /**
     * Like addFragmentToActivity, but may run after the state was saved (the add is then lost on
     * a restore).
     */
    public static void addFragmentToActivityLoss(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager == null || fragment == null || fragment.isAdded()) return;
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    public static void addFragmentWithTag(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        transaction.add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void showFragmentToActivity(FragmentTransaction transaction, Fragment fragment) {
        transaction.show(fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment fading in.
     */
    public static void showFragmentWithAnimator(FragmentTransaction transaction, Fragment fragment) {
        transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .show(fragment)
                .commitAllowingStateLoss();
    }

    public static void removeFragmentFromActivity(FragmentManager manager, Fragment fragment) {
        if (manager == null || fragment == null || !fragment.isAdded()) return;
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
    }

    /**
     * The fragment under the tag, as the type the caller expects, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragmentByTag(FragmentManager manager, String tag) {
        return manager == null ? null : (T) manager.findFragmentByTag(tag);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findFragmentById(FragmentManager manager, int id) {
        return manager == null ? null : (T) manager.findFragmentById(id);
    }

    /**
     * Shows the dialog under the tag, unless it (or another fragment under that tag) is showing
     * already or the state was saved. Returns true when it was shown.
     */
    public static boolean addFragmentDialog(FragmentManager manager, DialogFragment dialog, String tag) {
        if (manager == null || dialog == null || dialog.isAdded() || manager.isStateSaved()) return false;
        if (tag != null && manager.findFragmentByTag(tag) != null) return false;
        try {
            manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            return true;
        } catch (IllegalStateException ex) {
            LogUtils.e(TAG, "show dialog " + tag + ": " + ex);
            return false;
        }
    }

    /**
     * Shows the dialog without checking for another fragment under the tag; also after the state
     * was saved.
     */
    public static void addFragmentDialogUnCheck(FragmentManager manager, DialogFragment dialog, String tag) {
        if (manager == null || dialog == null || dialog.isAdded()) return;
        manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    public static void dismissDialog(DialogFragment dialog) {
        if (dialog == null || !dialog.isAdded()) return;
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Dismisses the dialog found under the tag, if there is one.
     */
    public static void dismissDialog(FragmentManager manager, String tag) {
        Fragment fragment = manager == null ? null : manager.findFragmentByTag(tag);
        if (fragment instanceof DialogFragment) {
            dismissDialog((DialogFragment) fragment);
        }
    }
}
