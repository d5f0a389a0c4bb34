/*
 * Base for the steps of a complete-profile flow. Each step fragment talks to its host through
 * IFragmentCompleteProfile, reached by casting the parent callback. Steps switch with selectStep
 * using one of the tab tag constants and record what they filled in through the shared
 * EditorProfile.
 */
package com.daltador.alive.ui.fragments;

import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.servers.central.IUploadFileListener;

import java.io.File;

public class AbstractFragmentCompleteProfile extends HPFragment {

    public static final String TAB_FRAGMENT_NATIONALITY_STEP = "tabFragmentNationalityStep";
    public static final String TAB_FRAGMENT_GENDER_STEP = "tabFragmentGenderStep";
    public static final String TAB_FRAGMENT_ADD_LANGUAGES = "tabFragmentAddLanguages";
    public static final String TAB_FRAGMENT_COMPLETE_FULL_PROFILE = "tabFragmentCompleteFullProfile";

    public interface IFragmentCompleteProfile {
        void onCancel();

        void saveProfile();

        void onChooseFragment(String tag);

        EditorProfile getEditor();

        void showSnackBar(CharSequence resId);

        void cancelSnackBar();

        void showSnackBar(CharSequence resId, final int duration);

        void runSettings();

        void uploadAvatar(File file, final IUploadFileListener callback);
    }

    @Override
    public IFragmentCompleteProfile getParentCallback() {
        return (IFragmentCompleteProfile) super.getParentCallback();
    }

    protected void selectStep(final String tag) {
        getParentCallback().onChooseFragment(tag);
    }

    protected EditorProfile getEditor() {
        return getParentCallback().getEditor();
    }

    /**
     * Sets bits in the editor's reg fields with OR, keeping those already set; e.g. fields 0b0101
     * with bitField 0b0010 give 0b0111, and adding the same bit twice changes nothing.
     */
    protected void addRegField(final int bitField) {
        EditorProfile editor = getEditor();
        editor.setRegFields(editor.getRegFields() | bitField);
    }
}
