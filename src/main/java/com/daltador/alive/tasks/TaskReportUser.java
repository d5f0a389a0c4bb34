/*
 * Sends a report about a user, post or comment off the main thread. The caller builds a
 * ReportEntry subclass whose setters write both a cached field and a JSON key, so the entry can be
 * rebuilt from its JSON string. doInBackground then sends user reports through the chat API
 * client, and onPostExecute shows the returned text as a toast. Post and comment reports go to the
 * moments manager, which answers through the supplied callback.
 */
package com.daltador.alive.tasks;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.report_user.ReportBuilder;
import com.daltador.moment.interfaces.MomentListener;

public class TaskReportUser extends AsyncTask<Void, Void, String> {

    private final ReportEntry _reportEntry;
    private final MomentListener<Object> _callback;
    private final IHPAccountEnvironment _environment;

    public TaskReportUser(IHPAccountEnvironment environment, ReportEntry reportEntry, MomentListener<Object> callback) {
        _environment = environment;
        _reportEntry = reportEntry;
        _callback = callback;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            // The branch follows getType, so a ReportEntryPostComment whose stored type is
            // TypeUser is also sent as a user report.
            if (_reportEntry.getType() == ReportEntry.TypeUser) {
                return _environment.getChatApiClient().reportUser(new ReportBuilder(_environment)
                        .addReason(_reportEntry.getReason())
                        .addReasonSource(_reportEntry.getReasonSource())
                        .addSource(_reportEntry.getSource())
                        .addUserId(_reportEntry.getOpponentUserId())
                        .addOwnGender(_reportEntry.getCurrentUserGender())
                        .addUserGender(_reportEntry.getOpponentUserGender()));
            }

            // Any other non-user entry fails this cast; the ClassCastException is caught below and
            // the task ends with an empty result.
            ReportEntryPostComment reportEntryPostInteraction = (ReportEntryPostComment) _reportEntry;
            // moments report type: 0 for a post, 1 for a comment
            int type = reportEntryPostInteraction.getType() == ReportEntry.TypePost ? 0
                    : reportEntryPostInteraction.getType() == ReportEntry.TypeComment ? 1 : -1;

            _environment.getMomentsEnvironment().manager().report(reportEntryPostInteraction.getEntryId(),
                    reportEntryPostInteraction.getParentId(),
                    type,
                    _reportEntry.getReason(),
                    _reportEntry.getCurrentUserGender(),
                    _reportEntry.getOpponentUserGender(),
                    _reportEntry.getOpponentUserId(),
                    _callback);
        } catch (Exception exception) {
            // Failures are only logged; the empty result below then means no toast is shown.
            LogWriter.e(exception);
        }

        // Post and comment reports always reach this line, so they never show a toast; their
        // outcome goes through _callback.
        return "";
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only a non-empty server reply is shown, so an empty or null result stays silent.
        if (!TextUtils.isEmpty(s)) {
            ContextHelper.showToast(s, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Report data backed by a JSON object: each getter returns its cached field or, when that is
     * still null, reads and caches the matching JSON key, so entries restored from a JSON string
     * are filled lazily.
     */
    public static abstract class ReportEntry extends JsonEntry {

        public static final int TypeUser = 0;
        public static final int TypePost = 1;
        public static final int TypeComment = 2;
        private String _opponentUserId;

        private String _reason;
        private String _reason_source;
        private String _source;
        private Integer _currentUserGender;
        private Integer _opponentUserGender;

        /**
         * Restores an entry from JSON holding the keys that the setters write.
         */
        ReportEntry(String jsonString) {
            super(jsonString);
        }

        ReportEntry() {
        }

        public abstract int getType();

        public void setOpponentUserId(String opponentUserId) {
            _opponentUserId = opponentUserId;
            put("opponentId", _opponentUserId);
        }

        String getOpponentUserId() {
            if (_opponentUserId == null) _opponentUserId = optString("opponentId");
            return _opponentUserId;
        }

        public void setReason(String reason) {
            _reason = reason;
            put("reason", _reason);
        }

        public String getReason() {
            if (_reason == null) _reason = optString("reason");
            return _reason;
        }

        public void setReasonSource(String reasonSource) {
            _reason_source = reasonSource;
            put("reasonSource", _reason_source);
        }

        String getReasonSource() {
            if (_reason_source == null) _reason_source = optString("reasonSource");
            return _reason_source;
        }

        public void setSource(String source) {
            _source = source;
            put("source", _source);
        }

        public String getSource() {
            if (_source == null) _source = optString("source");
            return _source;
        }

        int getCurrentUserGender() {
            if (_currentUserGender == null) _currentUserGender = optInt("currentGender");
            // The field is an Integer, so the value from optInt is cached and then unboxed on
            // return.
            return _currentUserGender;
        }

        public void setCurrentUserGender(int userGender) {
            _currentUserGender = userGender;
            put("currentGender", _currentUserGender);
        }

        int getOpponentUserGender() {
            if (_opponentUserGender == null) _opponentUserGender = optInt("opponentGender");
            return _opponentUserGender;
        }

        public void setOpponentUserGender(int opponentGender) {
            _opponentUserGender = opponentGender;
            put("opponentGender", _opponentUserGender);
        }
    }

    public static class ReportEntryUser extends ReportEntry {
        public ReportEntryUser(String jsonString) {
            super(jsonString);
        }

        public ReportEntryUser() {
            super();
        }

        @Override
        public int getType() {
            return TypeUser;
        }
    }

    /**
     * Entry for a post or comment; its type is stored under "type" rather than fixed, and the
     * target and parent ids live under "entryId" and "pid".
     */
    public static class ReportEntryPostComment extends ReportEntry {
        private String _entryId;
        private String _parentId;
        private Integer _type;

        public ReportEntryPostComment(String jsonString) {
            super(jsonString);
        }

        public ReportEntryPostComment() {
            super();
        }


        /**
         * Writes the id of the reported post or comment, which getEntryId reads back.
         */
        public void setTargetId(String entryId) {
            _entryId = entryId;
            put("entryId", _entryId);
        }

        public void setParentId(String parentId) {
            _parentId = parentId;
            put("pid", _parentId);
        }

        String getEntryId() {
            if (_entryId == null) _entryId = optString("entryId");
            return _entryId;
        }

        public void setType(int value) {
            _type = value;
            put("type", _type);
        }

        @Override
        public int getType() {
            // Reads the stored type once and caches it; setType replaces both the cache and the
            // JSON value.
            if (_type == null) {
                _type = optInt("type");
            }

            return _type;
        }


        public String getParentId() {
            if (_parentId == null) {
                _parentId = optString("pid");
            }

            return _parentId;
        }
    }
}
