/*
 * Static access point for child profiles, holding the current profile id, which starts at -1. It
 * also declares IProfileContext, the callbacks for creating a new profile, switching to one by id
 * and reporting the active id.
 */
package com.daltador.alive.entities;

import java.util.List;
import java.util.Set;

public class ChildProfileHelper {
    private static int _profileId = -1;
    private static IProfileContext _inInitializer;

    public static int getCurrentProfileId() {
        return _profileId;
    }

    public static Set<Integer> getAllIds() {
        return null;
    }

    public static List<ChildProfile> getAll() {
        return null;
    }

    public static ChildProfile getCurrent() {
        return null;
    }

    public static boolean hasProfile() {
        return true;
    }

    public interface IProfileContext {
        void initNew(ChildProfile profile);

        void changeProfile(int id);

        int getProfileId();
    }
}
