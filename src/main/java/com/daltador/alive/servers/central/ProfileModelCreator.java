/*
 * Tells the JSON list reader how to build a list of public profiles: an empty ArrayList, and one
 * profile per JSON object made by ProfileFactory.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.entities.profile.ProfileFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProfileModelCreator implements JsonEntry.IListCreator<IPublicProfile> {

    @Override
    public List<IPublicProfile> newList() {
        return new ArrayList<>();
    }

    @Override
    public IPublicProfile newItem(String title, JSONObject profile) {
        return ProfileFactory.createPublic(profile);
    }
}
