/*
 * Runs the multi-step profile completion flow as tabbed fragments. A single EditorProfile from
 * HPAccountManager is handed out through getEditor, saved into the instance state bundle as a
 * string, and read back on recreation. A fresh start opens the gender step tab, and
 * onChooseFragment moves between tabs by id. saveProfile commits the editor, while onCancel and
 * runSettings finish the activity. createStarter groups the session and chat starters for this
 * screen.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.central.IUploadFileListener;
import com.daltador.alive.servers.starters.ChatStarter;
import com.daltador.alive.servers.starters.ServerStarter;
import com.daltador.alive.servers.starters.ServerStarterContainer;
import com.daltador.alive.servers.starters.SessionStarter;
import com.daltador.alive.ui.fragments.AbstractFragmentCompleteProfile;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterBase;
import com.daltador.alive.ui.fragments.adapters.TabFragmentAdapterCompleteProfile;
import com.daltador.alive.utils.AliOssUtils;

import java.io.File;

public class ActivityCompleteProfile
        extends HPActivityBase
        implements AbstractFragmentCompleteProfile.IFragmentCompleteProfile {
    private EditorProfile _editor;
    /**
     * Bundle key for the editor's serialized state.
     */
    public static final String EDITOR_PROFILE = "editor_profile";

    @Override
    protected void onInitialize(Bundle savedInstState, IHPAccountEnvironment environment) {
        setContentView(R.layout.activity_registration_full);
        _editor = HPAccountManager.edit(environment);
        String tabId = "tabFragmentGenderStep";
        if (savedInstState == null) {
            this.selectTab(tabId);
        } else {
            String editorState = savedInstState.getString(EDITOR_PROFILE);
            // When the saved string is empty the editor created above is kept; otherwise a new
            // editor is made and filled from that string.
            if (!StringHelper.isEmpty(editorState)) {
                _editor = HPAccountManager.edit(environment);
                _editor.readInstanceState(editorState);
            }
        }

    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityCompleteProfile.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the editor's state so onInitialize can restore the edits on recreation.
        outState.putString(EDITOR_PROFILE, this.getEditor().saveInstanceState());
    }

    @Override
    protected ServerStarter createStarter() {
        return new ServerStarterContainer(this.getEnvironment(),
                new SessionStarter(this.getEnvironment()),
                new ChatStarter(this.getEnvironment()));
    }

    @Override
    protected TabFragmentAdapterBase createTabAdapter() {
        return new TabFragmentAdapterCompleteProfile(this.getSupportFragmentManager());
    }

    @Override
    public void uploadAvatar(final File bitmapFile, IUploadFileListener listener) {
        // The file goes to AliOssUtils and also to HPAccountManager; only the second call receives
        // the listener and the file's name as the upload name.
        AliOssUtils.postAvatar(bitmapFile);
        HPAccountManager.uploadAvatar(bitmapFile, bitmapFile.getName(), listener, this.getEnvironment());
    }

    @Override
    public void runSettings() {
        Intent intent;
        intent = ActivitySettings.createOpenTrustConfirmationIntent(this);
        startActivity(intent);
        // Finishing after starting the settings screen removes this flow from the back stack.
        finish();
    }

    @Override
    public void saveProfile() {
        HPAccountManager.commit(_editor);
    }

    @Override
    public void onCancel() {
        // Cancelling still commits the edits made so far before closing.
        saveProfile();
        finish();
    }

    @Override
    public void onChooseFragment(String idFragment) {
        this.selectTab(idFragment);
    }

    @Override
    public EditorProfile getEditor() {
        return _editor;
    }
}
