/*
 * Root of the hidden settings, with three buttons that open programmer settings, user settings and
 * automated tests. Launch data is read through an IntentActivityHiddenSettings wrapper: an
 * initiator name, plus an optional serialized editor that is loaded into the shared profile
 * editor. When the initiator is the user settings screen or MainActivity, back and up commit that
 * editor and return to MainActivity. The user-settings button passes the editor's saved state on,
 * which is how edits travel between the two screens.
 */
package com.daltador.alive.ui.activities;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.preferences.AdvancedPreferenceButton;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.intents.IntentActivityHiddenSettings;
import com.daltador.alive.services.FlurryService;

public class ActivityPreferenceRootSettings extends ActivityPreferenceBase {
	private AdvancedPreferenceButton _btnAppSettings;
	private AdvancedPreferenceButton _btnUserSettings;
	private AdvancedPreferenceButton _btnAutomatedTests;
	private String _initiator;
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        addPreferencesFromResource(R.xml.activity_root_settings);
        // getDimension returns pixels and the int cast truncates them; the value pads the list's
        // parent on the left and right only.
        int paddingDp = (int) ContextHelper.getApplicationContext().getResources().getDimension(R.dimen.preference_settings_padding);
        int paddingLeft = paddingDp;
        int paddingRight = paddingDp;
        ListView list = (ListView) findViewById(android.R.id.list);
        ViewGroup parent = (ViewGroup)list.getParent();
        parent.setPadding(paddingLeft, 0, paddingRight, 0);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        IntentActivityHiddenSettings intent = new IntentActivityHiddenSettings(getIntent());
        _initiator = intent.getInitiator();
        // The editor is filled only when a user is signed in and the intent carries editor state;
        // a failure is logged and the screen continues with an unfilled editor.
        if (HPAccountManager.getEnvironment() != null && intent.hasEditor()){
            try {
                intent.fillEditor(editProfile());
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
        // loadControls must run first, because loadSettings attaches listeners to the fields it
        // sets.
        loadControls();
        loadSettings();
    }
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		// Up tries to return to the initiator and falls back to finish.
		case android.R.id.home:
			if (!startPreviousActivity())
				finish();
			return true;
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed only when startPreviousActivity handled it; otherwise the default back
		// behavior runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			if (startPreviousActivity()) {
				return true;
			}
		return super.onKeyDown(keyCode, event);
	}
	
	private boolean startPreviousActivity() {
		// For example, initiator "MainActivity" commits the editor, starts MainActivity, finishes
		// this screen and returns true, while an empty or any other initiator returns false and
		// does nothing.
		if( !TextUtils.isEmpty(_initiator)
		&&( _initiator.compareTo("ActivityPreferenceUserSettings") == 0 ||
			_initiator.compareTo("MainActivity") == 0 )) {
			Intent result = new Intent(this, MainActivity.class);
			// editProfile creates an editor from the current profile if none exists, so a commit
			// happens even when nothing was edited.
			HPAccountManager.commit(editProfile());
			startActivity(result);
			finish();
			return true;
		}
		return false;
	}
    
    @Override
    protected void onResume() {
    	super.onResume();
    	FlurryService.logEvent("Show Settings Hidden Root");
    }
    
    private void loadControls() {
    	_btnAppSettings = (AdvancedPreferenceButton) findPreference("btnAppSettings");
    	_btnUserSettings = (AdvancedPreferenceButton) findPreference("btnUserSettings");
    	_btnAutomatedTests = (AdvancedPreferenceButton) findPreference("btnAutomatedTests");
    }
    
    private void loadSettings() {
    	_btnAppSettings.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				Intent intent = new Intent(ActivityPreferenceRootSettings.this, ActivityPreferenceProgrammerSettings.class);
				startActivity(intent);
				return true;
			}
		});
    	_btnUserSettings.setOnPreferenceClickListener(new OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				// Nothing happens while the application reports offline mode.
				if (!ContextHelper.getApplication().isOfflineMode(true)) {
                    if (HPAccountManager.getEnvironment() != null) {
                        EditorProfile profile = editProfile();
                        if (profile != null) {
                            Intent intent = new Intent(ActivityPreferenceRootSettings.this,
                                    ActivityPreferenceUserSettings.class);
                            // pass the pending editor state to the user settings screen
                            intent.putExtra(ActivityPreferenceUserSettings.PROFILE_EDITOR,
                                    profile.saveInstanceState());
                            startActivity(intent);
                        }
                    } else {
                        // Without an environment there is no signed-in user and no profile to
                        // edit, so only a toast is shown.
                        ContextHelper.makeToast(ActivityPreferenceRootSettings.this,
                                "Cannot open User Settings without User being signed in.",
                                Toast.LENGTH_SHORT).show();
                    }
				}
				// Returns true on every path, so the click is always consumed.
				return true;
			}
		});
        _btnAutomatedTests.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent intent = new Intent(ActivityPreferenceRootSettings.this, ActivityAutomatedTests.class);
                startActivity(intent);

                return true;
            }
        });
    }
}
