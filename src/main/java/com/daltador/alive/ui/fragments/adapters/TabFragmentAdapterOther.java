/*
 * Maps "others_options" to the other-settings options fragment and "phrasebooks_audio_packs" to
 * the phrasebook audio packs fragment. Each call creates a new instance.
 */
package com.daltador.alive.ui.fragments.adapters;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.fragments.FragmentPhrasebooksAudioPacks;
import com.daltador.alive.ui.fragments.FragmentSettingsOtherOptions;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

public class TabFragmentAdapterOther extends TabFragmentAdapterBase {
    public TabFragmentAdapterOther(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected FragmentTabsBase instantiateFragment(String tag, Bundle arguments) {
        FragmentTabsBase result;

        // A null tag throws NullPointerException, and any unmatched tag gives null.
        switch (tag){
            case "others_options":
                result = new FragmentSettingsOtherOptions();
                break;
            case "phrasebooks_audio_packs":
                result = new FragmentPhrasebooksAudioPacks();
                break;
            default:
                result = null;
                break;
        }

        // The caller's Bundle becomes the fragment's arguments. This step is skipped when no
        // fragment was created.
        if (result != null) {
            result.setArguments(arguments);
        }

        return result;
    }
}
