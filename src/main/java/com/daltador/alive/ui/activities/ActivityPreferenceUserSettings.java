/*
 * Hidden user settings. The shared profile editor is rebuilt from the serialized state passed
 * under PROFILE_EDITOR, and its values are shown in switches and a server-name field. On back or
 * up, the two wallet flags are written straight to the user config. Channel, seen-features and
 * invisible-mode changes go into the editor. If any of those profile values changed, root settings
 * is relaunched with the editor and this screen's name as initiator, and root settings commits the
 * editor when it is left.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.common.ui.preferences.AdvancedSwitchPreference;
import com.daltador.alive.common.ui.preferences.AdvancedTextPreference;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileExtensions;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.StaticEndpoints;
import com.daltador.alive.intents.IntentActivityHiddenSettings;
import com.daltador.alive.services.FlurryService;

public class ActivityPreferenceUserSettings extends ActivityPreferenceBase {
	/**
	 * Extras key for the string produced by the editor's saveInstanceState.
	 */
	public static final String PROFILE_EDITOR = "profileEditor";
	private AdvancedSwitchPreference _switchAdminChanel;
	private AdvancedPreferenceButton _btnClearTpGuide;
	private AdvancedSwitchPreference _switchInvisibleMode;
	private AdvancedTextPreference _serverType;
	private AdvancedPreferenceButton _btnClearFeatures;
	private AdvancedSwitchPreference _switchDebugFinAccount;
	private AdvancedSwitchPreference _switchAllowABFinAccount;
	
	/**
	 * Working copy of the seen-features value; the clear button sets it to 0, and saveAndExit
	 * compares it with the editor.
	 */
	private int _features;
	private IHPAccountEnvironment _environment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		addPreferencesFromResource(R.xml.activity_user_settings);

		// Pad the preference list's parent container
		int paddingDp = (int) ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.preference_settings_padding);
		int paddingLeft = paddingDp;
		int paddingRight = paddingDp;
       
		ListView list = (ListView) findViewById(android.R.id.list);
		ViewGroup parent = (ViewGroup)list.getParent();
		parent.setPadding(paddingLeft, 0, paddingRight, 0);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		// Without an environment, or when the editor state cannot be read, the screen finishes
		// before any control is loaded.
		if( getEnvironment() != null ) {
			try {
                EditorProfile editorProfile = editProfile();
                if (editorProfile != null) {
					// A missing or malformed string throws here, and the catch logs it and
					// finishes.
					editorProfile.readInstanceState(getIntent().getStringExtra(PROFILE_EDITOR));
				}

            } catch (Exception e) {
				LogWriter.e(e);
                finish();
				return;
			}
			loadControls();
			loadSettings();
		} else {
			finish();
		}
	}
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up saves and relaunches root settings when something changed; otherwise it just
			// finishes.
			if (!saveAndExit())
				finish();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if (saveAndExit()) {
				return true;
			}
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Looked up once from HPAccountManager and cached.
	 */
	private IHPAccountEnvironment getEnvironment() {
		if (_environment == null)
			_environment = HPAccountManager.getEnvironment();
		return _environment;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		FlurryService.logEvent("Show Settings Hidden User");
	}
	
	private void loadControls() {
		_switchAdminChanel = (AdvancedSwitchPreference) findPreference("switchAdminChanel");
		_btnClearTpGuide = (AdvancedPreferenceButton) findPreference("btnClearTpGuide");
		_switchInvisibleMode = (AdvancedSwitchPreference) findPreference("switchInvisibleMode");
		_serverType = (AdvancedTextPreference) findPreference("serverType");
		_btnClearFeatures = (AdvancedPreferenceButton) findPreference("btnClearFeatures");
		_switchDebugFinAccount = (AdvancedSwitchPreference) findPreference("switchDebugFinAccount");
		_switchAllowABFinAccount = (AdvancedSwitchPreference) findPreference("switchAllowABFinAccount");
		
		// Clearing only resets the local copy; nothing is stored until saveAndExit.
		_btnClearFeatures.setOnPreferenceClickListener(preference -> {
				_features = 0;
				return true;
			});
	}
	
	private void loadSettings() {
		EditorProfile editor = editProfile();
		if (editor == null)
			return;
		_serverType.setTextValue(StaticEndpoints.
				getEndpointName(editor.getCurrentEndpoint()));
		_features = editor.getSeenFeatures();
		// Any channel value above 0 shows as checked.
		_switchAdminChanel.setChecked(editor.getUserChannel() > 0);
		_switchDebugFinAccount.setChecked(getEnvironment().getUserConfig().useTestWalletActivation());
		_switchAllowABFinAccount.setChecked(getEnvironment().getUserConfig().isAllowABFinAccount());
		// Invisible mode is read from the profile type flag 256.
		_switchInvisibleMode.setChecked(ProfileExtensions.hasProfileType(editor, 256));
	}
	
	private boolean saveAndExit() {
		EditorProfile editor = editProfile();
		if (editor == null)
			return false;
		// The wallet flags go directly to the user config on every exit that has an editor,
		// whether or not any profile value changed.
		getEnvironment().getUserConfig().setTestWalletActivation(_switchDebugFinAccount.isChecked());
		getEnvironment().getUserConfig().setAccessForABFinAccount(_switchAllowABFinAccount.isChecked());
		boolean result = false;
		// The switch maps to 1 or 0. For example, a stored channel of 2 with the switch on gives 2
		// != 1, so the channel is rewritten to 1.
		if (editor.getUserChannel() != (_switchAdminChanel.isChecked()?1:0)) {
			editor.setUserChannel(_switchAdminChanel.isChecked()? 1 : 0);

            ContextHelper.makeToast(ContextHelper.getApplicationContext(),
					"Please restart App to see changes!", Toast.LENGTH_LONG).show();
			result = true;
		}
		if (editor.getSeenFeatures() != _features) {
			editor.setSeenFeatures(_features);
			result = true;
		}
		// The switch is compared with the same type flag that loadSettings read.
		if( ProfileExtensions.hasProfileType(editor, 256) != _switchInvisibleMode.isChecked() ) {
				editor.setInvisibleMode(_switchInvisibleMode.isChecked()?1:0);
				result = true;
		}
		// The editor is not committed here. It travels to root settings, whose
		// startPreviousActivity commits it because the initiator is
		// "ActivityPreferenceUserSettings".
		if (result) {
			IntentActivityHiddenSettings intent = new IntentActivityHiddenSettings(this);
			intent.setInitiator("ActivityPreferenceUserSettings");
			intent.setProfileEditor(editor);
			Intent result2 = intent.getRealIntent();
			// setFlags replaces any flags already on the wrapper's intent.
			int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_CLEAR_TASK;
			result2.setFlags(flags);
			startActivity(result2);
			finish();
			return true;
		}
		// Reached only when nothing changed, so this is false and the caller falls back to the
		// default back behavior or finish.
		return result;
	}
}
