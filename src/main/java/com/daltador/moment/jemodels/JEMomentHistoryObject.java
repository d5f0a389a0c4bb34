/*
 * Models one history entry: the user it concerns, who made the action, the action type and id, the
 * parent post and its type, a date string and a nested data object. It serves as both
 * IMomentHistory and IMObjectIdentifier. getId, getOwnerId and getCreationDate return the user id,
 * the action maker and the date string. Getters decode each key once into field caches. merge
 * clears every cache and copies another entry's JSON, so the next reads see the merged values.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.MomentsExtensions;
import com.daltador.moment.interfaces.IMObjectIdentifier;
import com.daltador.moment.interfaces.IMomentHistory;

import java.text.ParseException;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public class JEMomentHistoryObject extends JsonEntry implements IMomentHistory, IMObjectIdentifier {
    private String userId;
    private String userIdActionMarker;
    private Integer actionType;
    private Long actionId;
    private Integer parentType;
    private String parentId;
    private Date lDate;
    /**
     * Wraps the nested "data" object and is built on first use by getData.
     */
    private JEMomentHistoryData data;

    public JEMomentHistoryObject(JSONObject beans) {
        super(beans);
    }

    @Override
    public String getUserId() {
        if (userId == null)
            userId = optString("uid");
        return userId;
    }

    @Override
    public String getUserIdActionMaker() {
        if (userIdActionMarker == null)
            userIdActionMarker = optString("uidam");
        return userIdActionMarker;
    }

    @Override
    public int getActionType() {
        if (actionType == null)
            actionType = optInt("atp");
        return actionType;
    }

    /**
     * Builds a new set on each call, and only action type 2 adds the nested parent UID. For
     * example, atp 2 with puid "u7" gives {"u7"}, and any other type gives an empty set.
     */
    @Override
    public Collection<String> getSubProfiles() {
        Set<String> newIds = new HashSet<>();
        if (getActionType() == 2) {
            String parentUID = getData().getParentUID();
            if (parentUID != null)
                newIds.add(parentUID);
        }
        return newIds;
    }

    @Override
    public long getActionId() {
        if (actionId == null)
            actionId = optLong("aid", 0);
        return actionId;
    }

    @Override
    public int getParentType() {
        if (parentType == null)
            parentType = optInt("ptp");
        return parentType;
    }

    @Override
    public String getPostParentId() {
        if (parentId == null)
            parentId = optString("pid");
        return parentId;
    }

    /**
     * Not cached, unlike getDate, which parses this string only once.
     */
    @Override
    public String getDateString() {
        return optString("ldate");
    }

    /**
     * A ParseException is logged and the current time is cached as the date, so the fallback stays
     * fixed on later calls.
     */
    @Override
    public Date getDate() {
        if (lDate == null) {
            try {
                lDate = MomentsExtensions.toDate(getDateString());
            } catch (ParseException e) {
                LogWriter.e(e);
                lDate = new Date();
            }
        }
        return lDate;
    }

    private JEMomentHistoryData getData() {
        if (data == null) {
            data = new JEMomentHistoryData(optJObject("data"));
        }
        return data;
    }

    @Override
    public int getDataParentContentType() {
        return getData().getParentContentType();
    }

    @Override
    public String getDataParentShortMessage() {
        return getData().getParentShortMessage();
    }

    @Override
    public int getDataActionContentType() {
        return getData().getActionContentType();
    }

    @Override
    public String getDataActionShortMessage() {
        return getData().getActionShortMessage();
    }

    @Override
    public String getOwnerId() {
        return getUserIdActionMaker();
    }

    @Override
    public String getId() {
        return getUserId();
    }

    @Override
    public String getCreationDate() {
        return getDateString();
    }

    /**
     * Orders by comparing the user id with the given string through String.compareTo.
     */
    @Override
    public int compareTo(String another) {
        return getId().compareTo(another);
    }

    @Override
    public String getIdentifier() {
        return null;
    }

    /**
     * Every cache is nulled first so the getters re-read from the copied JSON. If copyFrom throws,
     * the error is logged and not rethrown.
     */
    public void merge(JEMomentHistoryObject value) {
        userId = null;
        userIdActionMarker = null;
        actionType = null;
        actionId = null;
        parentType = null;
        parentId = null;
        lDate = null;
        data = null;
        try {
            copyFrom(value.toJObject());
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
