/*
 * Holds a status code, a message and a list of ChatBgListBean entries, each of which may carry a
 * nested ChatBgBean with an id, a name and a URL. All members are stored values with accessors;
 * nothing checks expire against the current time or keeps chat_bg_id equal to chat_bg.id.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class BubbleFrameListModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until setList runs, and getList hands back this same list rather than a copy.
     */
    private List<ChatBgListBean> list;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<ChatBgListBean> getList() {
        return list;
    }

    public void setList(List<ChatBgListBean> list) {
        this.list = list;
    }

    public static class ChatBgListBean {

        private int id;
        private int uid;
        private int live_uid;
        private int chat_bg_id;
        /**
         * This is a primitive boolean, so an entry that never had it set reads false; its getter
         * is isIs_use.
         */
        private boolean is_use;
        /**
         * expire and dateline are raw Strings, so any expiry decision requires the caller to parse
         * and compare them.
         */
        private String expire;
        private String dateline;
        /**
         * This may be null while chat_bg_id is non-zero, since the two are set independently, so
         * read getChatBg with a null check.
         */
        private ChatBgBean chat_bg;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getLiveUid() {
            return live_uid;
        }

        public void setLiveUid(int live_uid) {
            this.live_uid = live_uid;
        }

        public int getChatBgId() {
            return chat_bg_id;
        }

        public void setChatBgId(int chat_bg_id) {
            this.chat_bg_id = chat_bg_id;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public String getExpire() {
            return expire;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public ChatBgBean getChatBg() {
            return chat_bg;
        }

        public void setChatBg(ChatBgBean chat_bg) {
            this.chat_bg = chat_bg;
        }

        public static class ChatBgBean {

            private int id;
            private String bg_name;
            private String bg_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBgName() {
                return bg_name;
            }

            public void setBgName(String bg_name) {
                this.bg_name = bg_name;
            }

            /**
             * getUrl and setUrl read and write bg_url, so the accessor name omits the bg_ prefix
             * that the field carries.
             */
            public String getUrl() {
                return bg_url;
            }

            public void setUrl(String bg_url) {
                this.bg_url = bg_url;
            }
        }
    }
}
