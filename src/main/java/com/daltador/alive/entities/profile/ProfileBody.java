/*
 * Profile body chunk built from JSON, with all behaviour inherited from AbstractChunk.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONObject;

public class ProfileBody extends AbstractChunk {

    public ProfileBody(JSONObject json) {
        super(json);
    }



}
