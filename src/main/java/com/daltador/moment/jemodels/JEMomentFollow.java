/*
 * Models a follow relation as JSON: a user id, free-form data, creation and modification dates, a
 * follow state, and a second state read from a nested "dynamic" object. One JSON object serves
 * both the read view IMFollow and the write view IMFollowPut. Getters decode a key on first use
 * and cache it, and setters update the cache and the JSON together. Date getters parse strings
 * through MomentsExtensions.toDate and fall back to the current time when parsing fails.
 */
package com.daltador.moment.jemodels;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.moment.MomentsExtensions;
import com.daltador.moment.interfaces.IMFollow;
import com.daltador.moment.interfaces.IMFollowPut;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

public class JEMomentFollow extends JsonEntry implements IMFollow, IMFollowPut {

    private String _userId;
    private String _data;
    private Date _creationDate;
    private String _creationDateString;
    private Integer _state;
    private Integer _myState;
    private Date _modifyDate;

    public JEMomentFollow() {
    }

    public JEMomentFollow(JSONObject beans) {
        super(beans);
    }

    @Override
    public String getUserId() {
        if (_userId == null)
            _userId = optString("uid");
        return _userId;
    }

    @Override
    public void setUserId(String id) {
        _userId = id;
        put("uid", id);
    }

    @Override
    public String getCreationDateString() {
        if (_creationDateString == null)
            _creationDateString = optString("crdate");
        return _creationDateString;
    }

    /**
     * The raw "crdate" string comes from getCreationDateString. On ParseException the error is
     * logged and the current time is cached, so later calls return that same fallback instead of
     * retrying.
     */
    @Override
    public Date getCreationDate() {
        if (_creationDate == null) {
            try {
                _creationDate = MomentsExtensions.toDate(getCreationDateString());
            } catch (ParseException e) {
                LogWriter.e(e);
                _creationDate = new Date();
            }
        }
        return _creationDate;
    }

    @Override
    public void setCreationDate(Date date) {
        _creationDate = date;
        put("crdate", date);
    }

    /**
     * Uses the same parse-and-fallback as getCreationDate, but reads the "update" key and keeps no
     * cached string form.
     */
    @Override
    public Date getModifyDate() {
        if (_modifyDate == null) {
            try {
                _modifyDate = MomentsExtensions.toDate(optString("update"));
            } catch (ParseException e) {
                LogWriter.e(e);
                _modifyDate = new Date();
            }
        }
        return _modifyDate;
    }

    @Override
    public void setModifyDate(Date date) {
        _modifyDate = date;
        put("update", date);
    }

    @Override
    public int getState() {
        if (_state == null)
            _state = optInt("st");
        return _state;
    }

    @Override
    public void setFollowState(int state) {
        // Assigning inside put keeps the cached state and the "st" value identical.
        put("st", _state = state);
    }

    /**
     * myState is read from the nested dynamic object. If that object is missing or empty, the
     * field stays null and 0 is returned.
     */
    @Override
    public int getMyState() {
        if (_myState == null) {
            JSONObject dynamic = optJObject("dynamic");
            if (dynamic != null && dynamic.length() > 0)
                _myState = dynamic.optInt("myState");
        }
        return _myState == null ? 0 : _myState;
    }

    @Override
    public void setMyState(int state) {
        put("myState", _myState = state);
    }

    @Override
    public String getData() {
        if (_data == null)
            _data = optString("data");
        return _data;
    }

    @Override
    public void setData(String data) {
        _data = data;
        put("data", data);
    }

}
