/*
 * Intent wrapper for ActivityPreferenceRootSettings that carries the class name of the initiator
 * and, optionally, a profile editor's state. setProfileEditor stores the string from
 * saveInstanceState. fillEditor passes it to readInstanceState on a given editor, and hasEditor
 * tells whether that state is present.
 */
package com.daltador.alive.intents;

import android.content.Context;
import android.content.Intent;

import com.daltador.alive.common.intents.BaseIntent;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.ui.activities.ActivityPreferenceRootSettings;

public class IntentActivityHiddenSettings extends BaseIntent {

    private static final String INITIATOR = "initiator";
    private static final String PROFILE_EDITOR = "profileEditor";


    @Override
    protected Class getIntentClass() {
        return ActivityPreferenceRootSettings.class;
    }

    // <editor-fold desc="> Constructors">

    public IntentActivityHiddenSettings(Context context) {
        super(context);
    }

    public IntentActivityHiddenSettings(Intent realIntent) {
        super(realIntent);
    }

    // </editor-fold>

    // <editor-fold desc="> Properties">

    public IntentActivityHiddenSettings setInitiator(String className) {

        intent().putExtra(INITIATOR, className);

        return this;
    }

    public String getInitiator() {
        return intent().getStringExtra(INITIATOR);
    }

    public boolean hasEditor() {
        return intent().hasExtra(PROFILE_EDITOR);
    }

    public IntentActivityHiddenSettings setProfileEditor(EditorProfile editor) {

        // The editor must not be null; only its saved state string goes into the intent, not the
        // object.
        intent().putExtra(PROFILE_EDITOR, editor.saveInstanceState());

        return this;
    }

    public void fillEditor(EditorProfile editor) {

        // Without the extra, the given editor is left untouched.
        if (intent().hasExtra(PROFILE_EDITOR)) {

            editor.readInstanceState(intent().getStringExtra(PROFILE_EDITOR));
        }

    }

    @Override
    public String getAction() {
        return null;
    }

    // </editor-fold>
}
