package com.daltador.alive.common.entities;

/**
 * One activity message (title, body, picture and link), parsed with Gson from the custom IM message text.
 */
public class ActivityMsgBean {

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
        private String imgUrl;
        private String linkUrl;

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getLinkUrl() {
            return linkUrl;
        }
    }
}
