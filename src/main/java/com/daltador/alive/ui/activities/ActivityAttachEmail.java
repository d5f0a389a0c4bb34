/*
 * Hosts a single-step flow that attaches an email address to the current account. onInitialize
 * restores the screen state, sets the layout and shows the fragment recorded in that state, which
 * defaults to the AttachEmail fragment. The fragment gets its callbacks through getListener. That
 * listener finishes the activity on back, or sends a RequestAttachEmail in the background while
 * the full-screen progress overlay stays up until the response arrives. A success dialog closes
 * the screen when dismissed, errors appear as a dialog or a toast, and the session and chat
 * starters run while the activity is started.
 */
package com.daltador.alive.ui.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.TaskAttachEmail;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.IListenerBase;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.activity_data.DataActivityAttachEmail;
import com.daltador.alive.rest.request.RequestAttachEmail;
import com.daltador.alive.rest.response.ResponseAttacheEmail;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.custom.FullScreenProgress;
import com.daltador.alive.ui.grp_login.FragmentAttachedEmail;

import java.util.HashMap;
import java.util.Map;

public class ActivityAttachEmail extends HPActivityBase {
    /**
     * Exposes the state object that records which fragment is shown; it is null until onInitialize
     * has run.
     */
    public DataActivityAttachEmail getData() {
        return _data;
    }

    public enum EFragment {
        AttachEmail(0);

        public final int value;

        EFragment(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the constants by their numeric value that throws
         * IllegalArgumentException when none matches: fromInt(0) gives AttachEmail, while
         * fromInt(1) throws.
         */
        public static EFragment fromInt(int index) {

            EFragment get = null;

            EFragment[] values = EFragment.values();

            for (EFragment fragmentStyle : values) {
                if (fragmentStyle.value == index) {
                    get = fragmentStyle;
                    break;
                }
            }
            if (get == null) {
                throw new IllegalArgumentException("EFragment - fromInt");
            }
            return get;
        }
    }

    /**
     * Bundle key under which the saved state is read back as a JSON string.
     */
    private static final String State = "state";

    private DataActivityAttachEmail _data;
    /**
     * Created with the activity so getListener never meets a null holder; the map inside is built
     * on first lookup.
     */
    private Listeners _listeners = new Listeners();


    @Override
    protected void onInitialize(Bundle state, IHPAccountEnvironment env) {
        // State must be restored before the fragment is chosen, because showFragment reads and
        // updates _data.
        restoreInstanceState(state);

        setContentView(R.layout.activity_attachemail);

        showFragment(_data.getFragment());
    }

    private void restoreInstanceState(Bundle state) {
        if (state != null) {
            _data = DataActivityAttachEmail.fromJSON(state.getString(State));
        }

        // When there is no state, or fromJSON yields null or data with no fragment, fresh data is
        // created that shows the AttachEmail fragment.
        if (_data == null || _data.getFragment() == null) {
            _data = new DataActivityAttachEmail();
            _data.setFragment(EFragment.AttachEmail);
        }
    }

    public void showFragment(EFragment fragmentStyle) {
        FragmentManager manager = getSupportFragmentManager();
        // Fragments are tagged with their enum name, so an existing instance, such as one the
        // fragment manager restored after recreation, is reused instead of building a new one.
        Fragment fragment = manager.findFragmentByTag(fragmentStyle.toString());
        if (fragment == null) {
            fragment = createFragment(fragmentStyle);
            if (fragment == null) {
                // Reached only for an enum constant that has no case in createFragment.
                throw new IllegalArgumentException(String.format("%s => Fragment with type %s is unsupported", getClass().getSimpleName(), fragmentStyle.name()));
            }
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.pnlFragment, fragment, fragmentStyle.toString());
        transaction.attach(fragment);
        // Commits even after the activity state has been saved, at the cost of the change being
        // lost if that state is later restored.
        transaction.commitAllowingStateLoss();

        // Recorded after the transaction so getCurrentFragment and the saved state follow the
        // fragment now shown.
        _data.setFragment(fragmentStyle);
    }

    public Fragment getCurrentFragment() {
        EFragment id = _data.getFragment();
        return id != null ? getSupportFragmentManager().findFragmentByTag(id.toString()) : null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Fragment fragment = getCurrentFragment();
            // Only the back key is offered to the current fragment; it is consumed when the
            // fragment returns true, and otherwise the default handling runs.
            if (fragment instanceof IKeyDownHandler) {
                // fragment handle key
                if (((IKeyDownHandler) fragment).onKeyDown(keyCode, event)) {
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private Fragment createFragment(EFragment style) {
        switch (style) {
            case AttachEmail:
                return new FragmentAttachedEmail();
            default:
                return null;
        }
    }

    @Override
    protected ServerStarter createStarter() {
        // Both starters share this activity's environment and are started and stopped together
        // through the base class lifecycle.
        return new ServerStarterContainer(getEnvironment()
                , new SessionStarter(getEnvironment())
                , new ChatStarter(getEnvironment()));
    }

    public IListenerBase getListener(EFragment style) {
        return _listeners.getListener(style);
    }

    private class Listeners {
        Map<EFragment, IListenerBase> _listeners;

        /**
         * Caches one listener per fragment style, so a fragment asking again gets the same
         * instance; if createListener yields null, that null is stored and creation is tried again
         * on the next call.
         */
        IListenerBase getListener(EFragment style) {
            if (_listeners == null) {
                _listeners = new HashMap<>();
            }
            IListenerBase listener = _listeners.get(style);
            if (listener == null) {
                _listeners.put(style, listener = createListener(style));
            }
            return listener;
        }

        private IListenerBase createListener(EFragment style) {
            switch (style) {
                case AttachEmail:
                    return new ListenerAttachEmail();
            }
            return null;
        }

        private class ListenerAttachEmail implements FragmentAttachedEmail.IListener {
            @Override
            public void onClickBack() {
                ActivityAttachEmail.this.finish();
            }

            @Override
            public void onAttachEmail(RequestAttachEmail request) {
                // Shown before the task starts and hidden either in onPostExecute or in the catch
                // block, so the overlay does not stay up when starting fails.
                ActivityAttachEmail.this.progress(true);
                try {

                    // Runs the request on the shared ExecutorHolder executor; onPostExecute
                    // delivers the response back to this listener.
                    new TaskAttachEmail(ActivityAttachEmail.this.getEnvironment()) {
                        @Override
                        protected void onPostExecute(ResponseAttacheEmail response) {
                            super.onPostExecute(response);
                            ActivityAttachEmail.this.progress(false);
                            // Three outcomes: a successful response with an empty error shows a
                            // success dialog, a successful response carrying an error shows that
                            // error, and a null or unsuccessful response shows a generic toast.
                            if (response != null && response.isSuccessful()) {
                                if (response.getError().isEmpty()) {
                                    Dialogs.showAlertDialog(ActivityAttachEmail.this, ContextHelper.getString(R.string.attach_successful), ContextHelper.getString(R.string.about_email_attach_successful),
                                            ActivityAttachEmail.this.getResources().getString(R.string.ok), null,
                                            null, null, null, null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // The screen closes only after the user dismisses the
                                            // success dialog.
                                            ActivityAttachEmail.this.finish();
                                        }
                                    });
                                } else {
                                    String errorTitle = getErrorTitle(response.getError());
                                    String errorMessage = getErrorMessage(response.getError());
                                    // Falls back to the generic toast when the error yields
                                    // neither a title nor a message.
                                    if (TextUtils.isEmpty(errorMessage) && TextUtils.isEmpty(errorTitle)) {
                                        ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Dialogs.showAlertDialog(ActivityAttachEmail.this, errorTitle, errorMessage,
                                                ActivityAttachEmail.this.getResources().getString(R.string.ok), null,
                                                null, null, null, null);
                                    }
                                }
                            } else {
                                ContextHelper.makeToast(ContextHelper.getApplicationContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }.executeOnExecutor(ExecutorHolder.EXECUTOR, request);
                } catch (Exception e) {
                    // Failures while creating or starting the task land here, so the overlay is
                    // hidden and the error is logged instead of reaching the fragment.
                    ActivityAttachEmail.this.progress(false);
                    LogWriter.e(e);
                }
            }
        }
    }

    /**
     * Overlay created on first use by getProgress, which the base class progress methods call to
     * show or hide it.
     */
    private FullScreenProgress _progress;

    @Override
    protected IFullScreenProgress getProgress() {
        if (_progress == null) {
            _progress = new FullScreenProgress(this);
        }
        return _progress;
    }


}
