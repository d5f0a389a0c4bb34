/*
 * Base fragment that finds the current account and its environment, passes UI requests (progress,
 * keyboard, menu dialogs, snack bars) to a host activity callback, and starts activities with
 * transitions. The host callback is captured in onAttach only when the context implements
 * IHPAccountActivityCallback. Once captured, it takes precedence over any account given through
 * setAccount. onResume is final and hands the environment to onResumeWithAccount only when an
 * account with an environment is available. While no callback is held, each forwarding method
 * silently does nothing.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.help_classes.config.UserConfig;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;

public class HPFragment extends FragmentTabsBase {
    @CallSuper
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TagCont.TagLog.i(" ",this.getClass(),"onViewCreate");
    }

    /**
     * Contract a host activity implements so fragments can read the current account, in addition
     * to the inherited fragment callback operations.
     */
    public interface IHPAccountActivityCallback extends IHPFragmentCallback {
        IHPAccount getAccount();
    }

    /**
     * Fallback account, read only while no activity callback is held.
     */
    private IHPAccount _account;
    /**
     * Set in onAttach when the host implements the callback interface and null otherwise, which
     * turns the forwarding methods into no-ops.
     */
    private IHPAccountActivityCallback _activityCallback;

    /**
     * The activity callback wins: once a host callback is attached, setAccount has no visible
     * effect on this result.
     */
    public IHPAccount getAccount() {
        return _activityCallback != null ? _activityCallback.getAccount() : _account;
    }

    public void setAccount(IHPAccount account) {
        _account = account;
    }

    /**
     * Returns the stored host callback as whatever callback type the caller expects; because the
     * cast is unchecked, a mismatch surfaces as a ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T extends IHPFragmentCallback> T getActivityCallback() {
        TagCont.TagLog.v(" ", HPFragment.class, "_activityCallback："+_activityCallback);
        return (T) _activityCallback;
    }

    /**
     * Prefers the enclosing fragment when this one is nested and falls back to the activity
     * callback; the parent is returned whatever its type, so callers must know what it implements.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public <T> T getParentCallback() {
        Fragment parent = getParentFragment();
        return parent != null ? (T) parent : getActivityCallback();
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the callback leaves the field as it was rather than
            // clearing it.
            if (context instanceof IHPAccountActivityCallback)
                _activityCallback = (IHPAccountActivityCallback) context;
        } catch (Exception e) {
        }
    }

    /**
     * Final so subclasses cannot bypass the account check; they override onResumeWithAccount
     * instead, which runs only when getEnvironment is non-null.
     */
    @CallSuper
    @Override
    public final void onResume() {
        super.onResume();
        final IHPAccountEnvironment env = getEnvironment();
        if (env != null)
            onResumeWithAccount(env);

        LogUtils.e(getActivity().getLocalClassName()," ===== onResume:"+getClass().getName());
    }

    protected void onResumeWithAccount(@NonNull IHPAccountEnvironment env) {
    }

    /**
     * Goes through getEnvironment, so an account with an environment must be present when this is
     * called.
     */
    @NonNull
    final protected UserConfig getUserConfig() {
        return getEnvironment().getUserConfig();
    }

    @NonNull
    final protected AppConfig getAppConfig() {
        return AppConfig.getInstance();
    }

    /**
     * Null when no account is available, either from the callback or from setAccount; otherwise
     * the environment the account reports.
     */
    @Nullable
    final public IHPAccountEnvironment getEnvironment() {
        IHPAccount account = this.getAccount();
        return account == null ? null : account.getEnvironment();
    }

    protected IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }

    @CallSuper
    public void progress(boolean visible) {

        IHPAccountActivityCallback callback = getActivityCallback();

        Log.e("callback","==="+callback);
        if (callback != null)
            callback.progress(visible);
    }

    /**
     * Does nothing for a null intent or a detached fragment; overridePendingTransition must follow
     * startActivity so the given enter and exit animations apply to this launch.
     */
    protected void startActivityWithTransition(final Intent intent, final int enterAnim, final int exitAnim) {
        if (intent == null) return;
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * The factory receives the host activity and can return null to cancel; the launch uses a
     * scene transition built from that activity.
     */
    protected void startActivityWithTransition(final Functions.IF1<Intent, Activity> factory) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        final Intent intent = factory.call(activity);
        if (intent == null) return;
        activity.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
        );
    }

    /**
     * Routes through the fragment's own startActivityForResult, so the result returns to this
     * fragment's onActivityResult; any exception from the factory or the launch is logged and
     * swallowed.
     */
    protected void startActivityWithTransitionFoResult(final int requestCode, final Functions.IF1<Intent, Activity> factory) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        try {
            final Intent intent = factory.call(activity);
            if (intent == null) return;
            startActivityForResult(activity, intent, requestCode);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void startActivityForResult(@NonNull final Activity activity, @NonNull final Intent intent, final int requestCode) {
        final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        startActivityForResult(intent, requestCode, options.toBundle());
    }

    /**
     * Starts from the host activity itself, so the result is delivered to the activity rather than
     * to this fragment.
     */
    private void startFromActivity(@NonNull final Activity activity, @NonNull final Intent intent, final int requestCode) {
        final ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivityForResult(intent, requestCode, options.toBundle());
    }

    /**
     * Same flow as startActivityWithTransitionFoResult, except the host activity receives the
     * result.
     */
    protected void startFromActivityWithTransitionFoResult(final int requestCode, final Functions.IF1<Intent, Activity> factory) {
        final FragmentActivity activity = getActivity();
        if (activity == null) return;
        try {
            final Intent intent = factory.call(activity);
            if (intent == null) return;
            startFromActivity(activity, intent, requestCode);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    public void hideKeyboard() {
        final IHPAccountActivityCallback callback = _activityCallback;
        if (callback != null) callback.hideKeyboard();
    }

    public void showMenuDialog(View view, Bundle extra) {
        final IHPAccountActivityCallback callback = _activityCallback;
        if (callback != null) callback.showMenuDialog(view, extra);
    }

    public void showSnackBar(final CharSequence text, final int duration) {
        final IHPAccountActivityCallback callback = _activityCallback;
        if (callback != null) callback.showSnackBar(text, duration);
    }

    /**
     * Passes a duration of 0 to the two-argument overload.
     */
    public void showSnackBar(final CharSequence text) {
        showSnackBar(text, 0);
    }

    public void showMenuDialog(View view) {
        showMenuDialog(view, null);
    }

    public void cancelMenuDialog() {
        final IHPAccountActivityCallback callback = _activityCallback;
        if (callback != null) callback.cancelMenuDialog();
    }

    /**
     * Builds a new Bundle on every call with Collapse set to false, ready to pass as the extra of
     * showMenuDialog.
     */
    protected Bundle getNotCancelableDialogParams() {
        final Bundle extra = new Bundle();
        extra.putBoolean("Collapse", false);
        return extra;
    }

}
