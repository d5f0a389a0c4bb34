/*
 * Extends the payload contract with a fetch that needs no mark, an upload that can be forced and
 * updates an editor profile, and queries about revision and freshness.
 */
package com.daltador.alive.payloads;

import com.daltador.alive.entities.profile.EditorProfile;

import java.io.File;

public interface IPayloadPhrase extends IPayload {
    boolean upload(boolean isForce, EditorProfile editorProfile);
    File fetch();
    boolean isDataNewer();
    boolean isNeedFetchData();
    int getUserDataRevision();
}
