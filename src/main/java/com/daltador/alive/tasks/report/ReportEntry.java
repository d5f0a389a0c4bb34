/*
 * JSON-backed base for reports about a user, post or comment. Each setter stores its value both in
 * a field and under a JSON key. Each getter returns the field, reading the key from the parsed
 * JSON only while the field is still null. Subclasses supply the report type, and TaskReportUser
 * reads these values to build the request.
 */
package com.daltador.alive.tasks.report;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

public abstract class ReportEntry extends JsonEntry {
    /**
     * Report types returned by getType; TaskReportUser sends a user report only for TypeUser.
     */
    public static final int TypeUser = 0;
    public static final int TypePost = 1;
    public static final int TypeComment = 2;
    private static final String OPPONENT_ID = "opponentId";
    private static final String REASON = "reason";
    private static final String REASON_SOURCE = "reasonSource";
    private static final String SOURCE = "source";
    private static final String POST_ID = "postId";
    private static final String CURRENT_GENDER = "currentGender";
    private static final String OPPONENT_GENDER = "opponentGender";
    private String _postId;
    private String _opponentUserId;
    private String _reason;
    private String _reasonSource;
    private String _source;
    /**
     * Boxed so that null marks a gender not yet read from or written to the JSON.
     */
    private Integer _currentUserGender;
    private Integer _opponentUserGender;

    ReportEntry(String jsonString) {
        super(jsonString);
    }

    ReportEntry() {
    }

    public abstract int getType();

    public void setPostId(String postId) {
        _postId = postId;
        // Unlike the other setters, an empty or null post id is kept in the field but not written
        // to the JSON.
        if (!StringHelper.isEmpty(postId)) {
            put(POST_ID, _postId);
        }
    }

    public String getPostId() {
        // The JSON lookup runs only while the field is null; after that the cached value is
        // returned, and the other getters follow the same pattern.
        if (_postId == null) {
            _postId = optString(POST_ID);
        }
        return _postId;
    }

    public void setOpponentUserId(String opponentUserId) {
        _opponentUserId = opponentUserId;
        put(OPPONENT_ID, opponentUserId);
    }

    public String getOpponentUserId() {
        if (_opponentUserId == null) {
            _opponentUserId = optString(OPPONENT_ID);
        }
        return _opponentUserId;
    }

    public void setReason(String reason) {
        _reason = reason;
        put(REASON, reason);
    }

    public String getReason() {
        if (_reason == null) {
            _reason = optString(REASON);
        }
        return _reason;
    }

    public void setReasonSource(String reasonSource) {
        _reasonSource = reasonSource;
        put(REASON_SOURCE, reasonSource);
    }

    String getReasonSource() {
        if (_reasonSource == null) {
            _reasonSource = optString(REASON_SOURCE);
        }
        return _reasonSource;
    }

    public void setSource(String source) {
        _source = source;
        put(SOURCE, source);
    }

    public String getSource() {
        if (_source == null) {
            _source = optString(SOURCE);
        }
        return _source;
    }

    int getCurrentUserGender() {
        if (_currentUserGender == null) {
            // Whatever optInt yields here, including for a missing key, is cached and unboxed on
            // return.
            _currentUserGender = optInt(CURRENT_GENDER);
        }
        return _currentUserGender;
    }

    public void setCurrentUserGender(int gender) {
        _currentUserGender = gender;
        put(CURRENT_GENDER, _currentUserGender);
    }

    int getOpponentUserGender() {
        if (_opponentUserGender == null) {
            _opponentUserGender = optInt(OPPONENT_GENDER);
        }
        return _opponentUserGender;
    }

    public void setOpponentUserGender(int gender) {
        _opponentUserGender = gender;
        put(OPPONENT_GENDER, _opponentUserGender);
    }
}
