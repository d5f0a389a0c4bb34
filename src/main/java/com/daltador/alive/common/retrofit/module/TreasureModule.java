/*
 * Models a response with a status, a message and a TBean holding two image URLs, a jump URL and a
 * flag. The flag is false unless set, and the data stays null until setData runs.
 */
package com.daltador.alive.common.retrofit.module;

public class TreasureModule extends ErrorModule{

    private int ret;
    private String msg;
    /**
     * Null until setData runs.
     */
    private TBean data;

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public TBean getData() {
        return data;
    }

    public void setData(TBean data) {
        this.data = data;
    }

    /**
     * Its fields are public as well as wrapped by getters and setters, so writes through either
     * path change the same value.
     */
    public static class TBean {

        public String imageHighUrl;
        public String imageUrl;
        public String jumpUrl;

        /**
         * Starts false, so a TBean whose flag is never set reads as not shown.
         */
        public boolean showTreasure = false;

        public boolean isShowTreasure() {
            return showTreasure;
        }

        public void setShowTreasure(boolean showTreasure) {
            this.showTreasure = showTreasure;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageHighUrl() {
            return imageHighUrl;
        }

        public void setImageHighUrl(String imageHighUrl) {
            this.imageHighUrl = imageHighUrl;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
