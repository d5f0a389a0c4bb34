/*
 * Provides the shared lifecycle behaviour for the app's AppCompat screens. On start it opens a
 * FlurryService session and starts the subclass's ServerStarter, and on stop it ends both. While
 * resumed, the activity is registered as the ProgramController's current activity and with the
 * AppInternalFloatUtils instance; pause clears the current activity and destroy unregisters it
 * from the float manager. Subclasses customise it by overriding createStarter and getProgress,
 * which default to ServerStarter.EMPTY and to no progress overlay. Helpers finish with a result,
 * start activities with scene transitions and hide the soft keyboard.
 */
package com.daltador.alive.ui.activities;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.daltador.alive.ProgramController;
import com.daltador.alive.authorize.ControllerMaintenance;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.services.FlurryService;
import com.daltador.alive.utils.AppInternalFloatUtils;

public abstract class ActivityAppCompatBase extends AppCompatActivity {
    /**
     * Created lazily by getServicesStarter on the first onStart or onStop, then reused for the
     * life of this activity instance.
     */
    private ServerStarter _starter;

    /**
     * Shared instance obtained in onCreate; this activity is added to it on each resume and
     * removed on destroy.
     */
    private AppInternalFloatUtils floatManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hardware volume keys adjust the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        floatManager = AppInternalFloatUtils.getInstance(this);

        StatusBarUtil.from(this) // call this method on Activity
                .setLightStatusBar(true) // or set false to disable
                .setTransparentStatusbar(true) // or set false to disable
                .process();
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The session is opened before the page view is logged so the view falls inside it; the
        // matching end is in onStop.
        flurryStartSession();
        FlurryService.onPageView();
        startServices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A finishing activity is not made current and skips the maintenance check, but it is
        // still added to the float manager below.
        if (!isFinishing()) {
            FlurryService.startLogOrientation();
            getProgram().setCurrentActivity(this);
            onCheckMaintenance();
        }
        if (floatManager != null) {
            floatManager.addActivity(this);
        }


    }

    protected void flurryStartSession() {
        FlurryService.onStartSession(null, this);
    }

    /**
     * Assumes the Application object is a ProgramController; any other Application class makes
     * this cast throw ClassCastException.
     */
    protected ProgramController getProgram() {
        return (ProgramController) getApplication();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every permission result, together with this activity, to the application-wide
        // permission executor so the code that asked for the permission can react.
        ContextHelper.getApplication().getPermissionExecutor().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlurryService.stopLogOrientation();
        // Cleared so the controller does not point at a paused activity; when another screen
        // opens, the framework pauses this one before the next one resumes and sets itself.
        getProgram().setCurrentActivity(null);
        hideKeyboard();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // detach from the float manager to avoid leaking this activity
        if (floatManager != null) {
            floatManager.removeActivity(this);
        }
    }

    /**
     * Does nothing when no view has focus; any exception is logged and reported rather than
     * thrown.
     */
    public void hideKeyboard() {
        try {
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        FlurryService.onEndSession(this);
        // Stops the starter, creating the default one first if onStart never did.
        getServicesStarter().onStop();
    }

    protected void startServices() {
        getServicesStarter().onStart();
    }

    public final void progress(boolean visible) {
        progress(visible, null);
    }

    /**
     * Delegates to getProgress; in this class that returns null, so the call has no effect unless
     * a subclass supplies an overlay.
     */
    public final void progress(boolean visible, View blockingView) {
        IFullScreenProgress progress = getProgress();
        if (progress != null) {
            progress.show(visible, blockingView);
        }
    }

    protected IFullScreenProgress getProgress() {
        return null;
    }

    /**
     * Synchronized so concurrent callers share one starter; createStarter runs at most once per
     * activity instance.
     */
    private synchronized ServerStarter getServicesStarter() {
        if (_starter == null) {
            _starter = createStarter();
        }
        return _starter;
    }

    /**
     * Default starter for screens with no background services; subclasses return their own.
     */
    protected ServerStarter createStarter() {
        return ServerStarter.EMPTY;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see it instead of the one that first
        // launched the activity.
        setIntent(intent);
    }

    /**
     * Called on every resume that is not finishing; onResume discards the returned flag.
     */
    protected boolean onCheckMaintenance() {
        //if server maintenance
        return ControllerMaintenance.checkMaintenance();
    }


    protected void finishWithResult(int result) {
        finishWithResult(result, null);
    }

    /**
     * Any data bundle is nested under the "Result" extra. When the activity is embedded in a
     * parent, the result is set on the parent and the parent finishes this child; otherwise the
     * result is set here and the activity finishes after any exit transition.
     */
    protected void finishWithResult(int result, Bundle data) {
        Intent intent = new Intent();
        if (data != null) {
            intent.putExtra("Result", data);
        }

        Activity parentActivity = getParent();
        TagCont.TagLog.i(" ", ActivityAppCompatBase.class, "parent：" + parentActivity);
        if (parentActivity != null) {
            parentActivity.setResult(result, intent);
            parentActivity.finishFromChild(this);
        } else {
            setResult(result, intent);
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void startActivityWithTransition(Intent intent) {
        ActivityUtils.startActivityWithTransition(this, intent);
    }

    public void startActivityWithTransition(Functions.IF1<Intent, Activity> measureIntent) {
        ActivityUtils.startActivityWithTransition(this, measureIntent.call(this));
    }

    /**
     * The function builds the intent from this activity; a null intent cancels the launch, and any
     * exception from building or starting is logged, not thrown.
     */
    protected void startActivityWithTransitionFoResult(int requestCode, Functions.IF1<Intent, Activity> measureIntent) {
        try {
            Intent intent = measureIntent.call(this);
            if (intent == null)
                return;
            startActivity(this, intent, requestCode);

        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    private void startActivity(Activity activity, Intent intent, int requestCode) {
        // Attaches a scene transition animation to the launch so shared elements can animate into
        // the started activity.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        Bundle bundle = options.toBundle();
        activity.startActivityForResult(intent, requestCode, bundle);
    }

    public void finishWithTransition() {
        super.finishAfterTransition();
    }
}
