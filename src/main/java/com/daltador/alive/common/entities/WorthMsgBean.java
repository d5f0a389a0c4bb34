package com.daltador.alive.common.entities;

/**
 * One earnings (worth) message, parsed with Gson from the custom IM message text.
 */
public class WorthMsgBean {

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
