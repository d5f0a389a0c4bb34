/*
 * Builds UProfile instances from JSON text or parsed JSON and hands them out typed as either the
 * public or the private profile interface. All four public entry points reach
 * UProfile.newInstance, so the caller chooses the view and not the object type.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class ProfileFactory {

    static UProfile createProfile(String json) {
        // Any failure, from a malformed string to an error inside newInstance, is logged and
        // turned into a null return, so callers of the String overloads must handle null.
        try {
            return createProfile(new JSONObject(json));
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
        return null;
    }

    private static UProfile createProfile(JSONObject json) {
        return UProfile.newInstance(json);
    }


    public static IPublicProfile createPublic(String json) {
        return createProfile(json);
    }

    /**
     * Unlike the String overload, this path has no try/catch, so exceptions from
     * UProfile.newInstance reach the caller.
     */
    public static IPublicProfile createPublic(JSONObject json) {
        return createProfile(json);
    }

    public static IPrivateProfile createPrivate(String json) {
        return createProfile(json);
    }
    public static IPrivateProfile createPrivate(JSONObject json) {
        return createProfile(json);
    }
}
