/*
 * Base for the preference screens. It lazily caches the account from HPAccountManager and keeps a
 * single profile editor that subclasses create, replace, commit or apply. It ties the activity
 * lifecycle to analytics: a session on create and start, a page view on start, orientation logging
 * while resumed, and ending the session on stop. While resumed, it registers itself as the
 * application's current activity, and it forwards permission results to the application's
 * permission executor.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.daltador.alive.common.ui.notification_bar.DecoratorNotificationBar;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.services.FlurryService;

public class ActivityPreferenceBase extends PreferenceActivity {
    /**
     * Cached on first getAccount call; later calls return this same object.
     */
    private IHPAccount _account;
    private EditorProfile _editorProfile;
    public IHPAccount getAccount() {
        if (_account == null)
            _account = HPAccountManager.getHPAccount();
        return _account;
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        DecoratorNotificationBar.updateNotificationBar(this, getWindow());
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // onStart calls onStartSession again, so a newly created screen starts the session twice.
        FlurryService.onStartSession(getAccount(), this);
    }

    public EditorProfile getEditorProfile() {
		return _editorProfile;
    }
    
    protected final EditorProfile editProfile() {
        return editProfile(false);
    }

    /**
     * A new editor is built from the current profile when none exists or when withClear is true.
     * In the withClear case any pending edits held by the previous editor are dropped.
     */
    protected EditorProfile editProfile(boolean withClear) {
        if(_editorProfile == null || withClear)
            _editorProfile = HPAccountManager.edit(getProfile());
        return _editorProfile;
    }
    
    /**
     * Replaces the shared editor; later editProfile(false) calls return this one.
     */
    protected final void setEditor(EditorProfile editor) {
    	_editorProfile = editor;
    }
    
    protected final void commitProfile(EditorProfile editor) {
    	HPAccountManager.commit(editor);
    }
    
    protected final boolean applyProfile(EditorProfile editor) {
    	return HPAccountManager.apply(editor);
    }

    protected final IPrivateProfile getProfile() {
    	return getAccount().getProfile();
    }

    @Override
    protected void onStart() {
        super.onStart();
        FlurryService.onStartSession(getAccount(), this);
        FlurryService.onPageView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The application's permission executor receives the result after the framework handles
        // it.
        ContextHelper.getApplication().getPermissionExecutor().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FlurryService.startLogOrientation();
        // The activity is registered as current only while resumed; onPause clears it back to
        // null.
        ContextHelper.getApplication().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        FlurryService.stopLogOrientation();
        ContextHelper.getApplication().setCurrentActivity(null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryService.onEndSession(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes getIntent return the latest one when this instance is
        // relaunched.
        setIntent(intent);
    }
}
