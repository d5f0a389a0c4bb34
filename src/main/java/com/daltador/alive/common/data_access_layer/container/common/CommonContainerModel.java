/*
 * Wraps a JSON object whose "ld" child holds a user's login record: phone, email, password hash,
 * id, current and previous device ids, and a set of banned user ids that expires a week after its
 * last addition. getLoginData parses that child lazily into a cached LoginData, and toJObject
 * writes the cached record back under "ld" before returning the JSON. Changes made through the
 * returned LoginData therefore reach the output only once toJObject runs. LoginData keeps each
 * field both in a cached member and in its own JSON, and reads from JSON only while the member is
 * still null.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonContainerModel extends JsonEntry {
    static private final String LoginData = "ld";

    /**
     * Cache of the parsed "ld" child; it stays null until getLoginData first runs and is never
     * null afterwards.
     */
    private LoginData _loginData;

    public CommonContainerModel() {
    }

    CommonContainerModel(final String jString) throws JSONException {
        super(jString);
    }

    public CommonContainerModel(final JSONObject jObject) {
        super(jObject);
    }

    public LoginData getLoginData() {
        if (_loginData == null) {
            // Parsing failures are logged and fall through to an empty record, so callers always
            // get a non-null LoginData, and a missing or broken "ld" child is replaced on the next
            // toJObject.
            try {
                final JSONObject jObject = optObject(LoginData);
                if (jObject != null)
                    _loginData = new LoginData(jObject);
            } catch (Exception ex) {
                LogWriter.e(ex);
            }

            if (_loginData == null)
                _loginData = new LoginData();
        }

        return _loginData;
    }

    @Override
    public JSONObject toJObject() {
        // Going through getLoginData rather than _loginData means a record is built and written
        // even if nobody asked for it before.
        try {
            put(LoginData, getLoginData().toJObject());
        } catch (Exception ex) {
            LogWriter.e(ex);
        }

        return super.toJObject();
    }

    static public class LoginData extends JsonEntry {
        static private final String Phone = "p";
        static private final String Email = "e";
        static private final String HashPassword = "h";
        static private final String Id = "i";
        static private final String DeviceID = "deviceID";
        static private final String UserB = "userB";
        static private final String TimeLastB = "timeB";
        /**
         * One week in milliseconds: 7*24*60*60*1000 = 604,800,000, which fits in int range.
         */
        static private final long WEEK = 7 * 24 * 60 * 60 * 1000;
        private final static String PrevDeviceID = "prevDevID";

        /**
         * Distinct ids of banned users, mirrored as a JSON array under "userB" whenever the set
         * changes.
         */
        private HashSet<String> _idsSet = new HashSet<>();

        private JEntryPhone _phone;

        private String _email;
        private String _hashPassword;
        private String _id;
        private String _deviceID;
        private String _prevDeviceID;

        LoginData() {
        }

        public LoginData(final String jString) throws JSONException {
            super(jString);
        }

        LoginData(final JSONObject jObject) {
            super(jObject);

            // Only this constructor restores the banned set from stored JSON; the other
            // constructors start with it empty.
            initUserB();
        }

        private void initUserB() {
            try {
                JSONArray jArray = optArray(UserB);
                long timeLast = optLong(TimeLastB, 0);
                // Stored ids are kept only if a timestamp exists and is under a week old. With a
                // timestamp T checked at T+3 days, T+7 days is later than now, so the ids load. At
                // T+8 days, or with no timestamp (0), the list is cleared instead.
                if (timeLast != 0 && timeLast + WEEK > getCurrentTime()) {
                    if (jArray != null)
                        for (int index = 0; index < jArray.length(); index++)
                            _idsSet.add(jArray.getString(index));
                } else {
                    resetBunCount();
                }
            } catch (Exception e) {
            }
        }

        public JEntryPhone getPhone() {
            if (_phone == null) {
                final String _phoneAsStr = optString(Phone);
                // An empty or missing "p" value leaves _phone null, and a value that fails to
                // parse is ignored, so a null result is retried from JSON on each call.
                if (!TextUtils.isEmpty(_phoneAsStr)) {
                    try {
                        _phone = new JEntryPhone(_phoneAsStr);
                    } catch (Exception e) {
                    }
                }
            }

            return _phone;
        }

        public void setPhone(final JEntryPhone phone) {
            _phone = phone;
            if (phone == null)
                remove(Phone);
            else
                put(Phone, phone.toString());
        }

        public String getEmail() {
            if (_email == null)
                _email = optString(Email);

            return _email;
        }

        public void setEmail(final String email) throws Exception {
            // A null or empty email is ignored, keeping the previous value in both the cache and
            // the JSON.
            if (!StringHelper.isEmpty(email)) {
                _email = email;

                put(Email, email);
            }
        }

        public String getHashPassword() {
            if (_hashPassword == null)
                _hashPassword = optString(HashPassword);

            return _hashPassword;
        }

        public void setHashPassword(final String hashPassword) throws Exception {
            _hashPassword = hashPassword;

            put(HashPassword, hashPassword);
        }

        public String getId() {
            if (_id == null)
                _id = optString(Id);

            return _id;
        }

        public void setId(final String id) throws Exception {
            _id = id;

            put(Id, id);
        }

        public String getDeviceID() {
            if (_deviceID == null)
                _deviceID = optString(DeviceID);

            return _deviceID;
        }

        public void setDeviceID(String deviceID) {
            _deviceID = deviceID;

            put(DeviceID, deviceID);
        }

        public void addBannedUser(final String userId) {
            try {
                // Adding an id already present leaves the count unchanged, but the timestamp below
                // is still refreshed, so the one-week window restarts from the latest addition.
                _idsSet.add(userId);

                put(UserB, new JSONArray(_idsSet));
                put(TimeLastB, getCurrentTime());
            } catch (Exception ex) {
            }
        }

        public void resetBunCount() {
            try {
                // Only the ids are cleared; "timeB" keeps its last value.
                _idsSet.clear();
                put(UserB, new JSONArray());
            } catch (Exception ex) {
            }
        }

        public int getBanCount() {
            return _idsSet.size();
        }

        public void setPrevDeviceID(final String prevDeviceId) {
            _prevDeviceID = prevDeviceId;
            put(PrevDeviceID, prevDeviceId);
        }

        public String getPrevDeviceID() {
            if (_prevDeviceID == null)
                _prevDeviceID = optString(PrevDeviceID);

            return _prevDeviceID;
        }

        /**
         * Epoch milliseconds; getTimeInMillis does not depend on the GMT zone, which only affects
         * calendar fields.
         */
        private long getCurrentTime() {
            return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
        }
    }
}
