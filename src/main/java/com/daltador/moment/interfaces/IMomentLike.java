/*
 * Like record with an identity, target, like type, visibility, guid, changed flag and data string.
 * It adds JSON output through toJObject, as JsonHelper.IJson requires.
 */
package com.daltador.moment.interfaces;

import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Date;

import org.json.JSONObject;

public interface IMomentLike extends IMObjectIdentifier, JsonHelper.IJson {
    @Override
    String getOwnerId();

    @Override
    String getCreationDate();

    String getLikeId();

    String getTargetId();

    int getTargetType();
    int getLikeType();

    Date getModifyDate();

    int getVisibleState();

    String getGuid();
    boolean isChanged();

    String getData();

    @Override
    JSONObject toJObject();
}
