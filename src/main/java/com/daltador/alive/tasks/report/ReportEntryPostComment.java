/*
 * Report about a post or a comment, told apart by a type value stored under the "type" key, with
 * the target's id kept under "commentid". Type and id are cached lazily, like the base class
 * fields.
 */
package com.daltador.alive.tasks.report;

public class ReportEntryPostComment extends ReportEntry {
    private static final String COMMENT_ID = "commentid";
    private static final String TYPE = "type";
    private String _entryId;
    private Integer _type;

    public ReportEntryPostComment(String jsonString) {
        super(jsonString);
    }

    public ReportEntryPostComment() {
    }

    /**
     * Returns whatever type was set or parsed, so TypePost or TypeComment decides what is being
     * reported.
     */
    @Override
    public int getType() {
        if (_type == null) {
            _type = optInt(TYPE);
        }
        return _type;
    }

    public void setEntryId(String entryId) {
        _entryId = entryId;
        put(COMMENT_ID, entryId);
    }

    String getEntryId() {
        if (_entryId == null) {
            _entryId = optString(COMMENT_ID);
        }
        return _entryId;
    }

    public void setType(int type) {
        _type = type;
        put(TYPE, _type);
    }
}
