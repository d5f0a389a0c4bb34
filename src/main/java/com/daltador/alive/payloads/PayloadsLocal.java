/*
 * Holds the local sync state for each payload type and converts it to and from JSON. Each entry
 * carries a snapshot marker, a current marker, a commit counter and a revision. An entry counts as
 * changed when the two markers differ and as empty when both are empty. The outer JSON object is
 * keyed by the payload type number as a string, and each value stores the entry under short keys.
 */
package com.daltador.alive.payloads;

import android.util.SparseArray;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.util.Date;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadsLocal {

    private final SparseArray<PayloadEntryLocal> _payloads;
    /**
     * Type number of the phrase payload, also used as its array and JSON key.
     */
    public static final int PAYLOAD_PHRASE = 1;

    public PayloadsLocal(SparseArray<PayloadEntryLocal> payloads){
        _payloads = payloads;
    }

    public PayloadEntryLocal getPayload(int payloadType){
        // A missing type gets a new empty entry stored in the array, so changes made to the
        // returned entry stay in this object.
        PayloadEntryLocal entry = _payloads.get(payloadType);
        if(entry == null){
            entry = new PayloadEntryLocal();
            _payloads.put(payloadType, entry);
        }
        return entry;
    }

    public static PayloadsLocal fromJson(String jsonPayload){
        SparseArray<PayloadEntryLocal> payloads = new SparseArray<>();

        try {
            // Null or empty input yields an object with no payloads.
            if (!StringHelper.isEmpty(jsonPayload)) {
                JSONObject jsonPayloads = new JSONObject(jsonPayload);
                Iterator<String> payloadsIterator = jsonPayloads.keys();
                while (payloadsIterator.hasNext()) {
                    String keyPayload = payloadsIterator.next();
                    JSONObject jsonPayload2 = jsonPayloads.getJSONObject(keyPayload);
                    // Keys are parsed as integers; a non-numeric key throws a
                    // NumberFormatException, which this method does not catch.
                    payloads.put(Integer.valueOf(keyPayload), PayloadEntryLocal.fromJson(jsonPayload2));
                }
            }
        } catch (JSONException e) {
            // A JSON error stops the reading, but entries read before it are kept in the result.
            e.printStackTrace();
        }

        return new PayloadsLocal(payloads);
    }

    public JSONObject toJson(){
        JSONObject object = new JSONObject();
        int key;
        for(int i = 0; i < _payloads.size(); i++){
            key = _payloads.keyAt(i);
            try {
                // An entry that fails to serialize is logged and skipped, and the other entries
                // are still written.
                object.put(String.valueOf(key), _payloads.get(key).toJson());
            } catch (JSONException e) {
                LogWriter.e(e);
            }
        }
        return object;
    }

    public static class PayloadEntryLocal {
        /**
         * Short JSON keys for the four entry fields.
         */
        private static final String SNAPSHOT_MARKER = "sm",
                CURRENT_MARKER = "cm",
                COMMIT_ITERATOR = "it",
                REVISION = "r";

        private String _snapshotMarker, _currentMarker;
        private int _commitIterator, _revision;

        public PayloadEntryLocal(){
            // Markers start empty so that isEmpty and isChanged never meet null; the counter and
            // revision default to 0.
            _currentMarker = "";
            _snapshotMarker = "";
        }

        public PayloadEntryLocal(String snapshotMarker, int revision,  String currentMarker, int commitIterator){
            _currentMarker = currentMarker;
            _commitIterator = commitIterator;
            _snapshotMarker = snapshotMarker;
            _revision = revision;
        }

        public String getSnapshotMarker() {
            return _snapshotMarker;
        }

        public void setSnapshotMarker(String snapshotMarker) {
            _snapshotMarker = snapshotMarker;
        }

        public String getCurrentMarker() {
            return _currentMarker;
        }

        public int getRevision() {
            return _revision;
        }

        public void setRevision(int revision) {
            _revision = revision;
        }

        public void setCurrentMarker(String currentMarker) {
            _currentMarker = currentMarker;
        }

        public int getCommitIterator() {
            return _commitIterator;
        }

        public void setCommitIterator(int commitIterator) {
            _commitIterator = commitIterator;
        }

        public static PayloadEntryLocal fromJson(JSONObject object){
            // Absent keys read as empty strings and 0, so an empty object gives an empty entry.
            return new PayloadEntryLocal(object.optString(SNAPSHOT_MARKER), object.optInt(REVISION), object.optString(CURRENT_MARKER), object.optInt(COMMIT_ITERATOR));
        }

        public boolean isChanged(){
            return !_currentMarker.equals(_snapshotMarker);
        }

        public boolean isEmpty(){
            return _currentMarker.isEmpty() && _snapshotMarker.isEmpty();
        }

        public static String generateMark(){
            // The mark is the current time formatted by the chat UTC formatter.
            return ChatTime.UTC_FORMATTER_OUT_SPACE.format(new Date());
        }

        public JSONObject toJson() throws JSONException {
            JSONObject object = new JSONObject();
            object.put(SNAPSHOT_MARKER, getSnapshotMarker());
            object.put(CURRENT_MARKER, getCurrentMarker());
            object.put(COMMIT_ITERATOR, getCommitIterator());
            object.put(REVISION, getRevision());
            return object;
        }
    }
}
