/*
 * Holds this app's feature bit mask. It hands out the mask lazily, tests a public profile's mask
 * for given bits, and raises a private profile's stored mask to this app's value when the stored
 * one is lower.
 */
package com.daltador.alive.servers.chat;

import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IPrivateProfile;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;

public class Features {
    private static final int FEATURES = 97501;

    private static Integer CURRENT_FEATURES;

    /**
     * The first call copies FEATURES into the cache, and later calls return the cached value.
     */
    public static Integer GetFeatures() {
        if(CURRENT_FEATURES == null)
            CURRENT_FEATURES = FEATURES;
        return CURRENT_FEATURES;
    }

    public static boolean hasFeature(final IPublicProfile publicProfile, final int feature) {
        final int supportedFeatures = publicProfile.getSupportFeature();
        // Every bit of feature must be set: supported 0b1011 with feature 0b0011 gives 0b0011, so
        // true, but feature 0b0110 gives 0b0010, so false.
        return (supportedFeatures & feature) == feature;
    }

    public static void checkSupportFeatures(final IPrivateProfile profile) {
        try {
            // Only a strictly lower stored value triggers the edit and commit. Any exception while
            // editing is logged and not rethrown.
            if(Features.FEATURES > profile.getSupportFeature()) {
                final EditorProfile editor = HPAccountManager.edit(profile);
                editor.setSupportFeature(Features.FEATURES);
                HPAccountManager.commit(editor);
            }
        } catch (final Exception ex) {
            LogWriter.e(ex);
        }
    }
}
