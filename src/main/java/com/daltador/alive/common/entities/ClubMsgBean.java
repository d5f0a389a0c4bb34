package com.daltador.alive.common.entities;

/**
 * One club message, parsed with Gson from the custom IM message text.
 */
public class ClubMsgBean {

    private String dateline;
    private MsgBean msg;

    public String getDateline() {
        return dateline;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {

        private String title;
        private String body;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
