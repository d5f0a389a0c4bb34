/*
 * Read-only document record: support user ID, document ID, state time and message.
 */
package com.daltador.alive.entities.profile;

public interface IDocInfo {

    String getSupportUserID();

    String getDocId();

    String getStateTime();

    String getDocMsg();
}
