/*
 * Holds the text and attachment fields of a message as plain string properties with no logic;
 * MessageData keeps one of these as its msg payload.
 */
package com.daltador.alive.entities.realm;

public class MessageBody {

    private String body;
    private String file;
    /**
     * at_uids is kept as one string; nothing here splits or parses it.
     */
    private String at_uids;
    private String file_location;
    private  String content;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getAt_uids() {
        return at_uids;
    }

    public void setAt_uids(String at_uids) {
        this.at_uids = at_uids;
    }

    public String getFile_location() {
        return file_location;
    }

    public void setFile_location(String file_location) {
        this.file_location = file_location;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
