/*
 * Wraps one BlackInfoBean on top of EmptyModule; the bean pairs two int user ids, uid and
 * black_uid.
 */
package com.daltador.alive.common.retrofit.module;

public class BlackInfoModule extends EmptyModule {

    /**
     * Null until setInfo runs, and both ids inside read 0 when never set.
     */
    private BlackInfoBean info;

    public BlackInfoBean getInfo() {
        return info;
    }

    public void setInfo(BlackInfoBean info) {
        this.info = info;
    }

    public static class BlackInfoBean {
        private int uid;
        private int black_uid;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getBlack_uid() {
            return black_uid;
        }

        public void setBlack_uid(int black_uid) {
            this.black_uid = black_uid;
        }
    }
}
