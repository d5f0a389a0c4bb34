/*
 * Holds a box status response: an int status, a message, and a SelfBean of countdown, spin, prop
 * and per-room counters. SelfBean only stores values; nothing here counts a countdown down,
 * compares todayRoomCount with maxCountRoomDay or moves the box between states, so those steps
 * belong to the caller. Some SelfBean fields are public and can be written directly without their
 * setters.
 */
package com.daltador.alive.common.retrofit.module;

public class BoxStatusModule extends ErrorModule {

    /**
     * These ret and msg fields and their accessors are declared in this class itself, so getRet
     * and getMsg read them.
     */
    private int ret;
    private String msg;
    /**
     * Stored under the name data but reached through getSelf and setSelf; it is null until set.
     */
    private SelfBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public SelfBean getSelf() {
        return data;
    }

    public void setSelf(SelfBean data) {
        this.data = data;
    }

    public static class SelfBean {

        /**
         * spinStatus, countdownSecond, spinSuccess and the prop fields are public, so code can
         * bypass their setters, while the other fields are private.
         */
        public int spinStatus;
        /**
         * countdownSecond, preCountdownSecond and nextCountdownSecond are three separate stored
         * values, and none changes unless a setter or a direct write updates it.
         */
        public int countdownSecond;
        private int preCountdownSecond;
        private int nextCountdownSecond;
        public int spinSuccess;
        public int propType;
        public int propId;
        public int propCount;
        public String propName;
        public String propImgUrl;
        private int boxState;
        /**
         * maxCountRoomDay and todayRoomCount are only stored, so a check such as todayRoomCount >=
         * maxCountRoomDay must be done by the caller. With both unset (0 and 0), that check would
         * already be true.
         */
        private int maxCountRoomDay;
        private int todayRoomCount;

        public int getSpinStatus() {
            return spinStatus;
        }

        public void setSpinStatus(int spinStatus) {
            this.spinStatus = spinStatus;
        }

        public int getCountdownSecond() {
            return countdownSecond;
        }

        public void setCountdownSecond(int countdownSecond) {
            this.countdownSecond = countdownSecond;
        }

        public int getPreCountdownSecond() {
            return preCountdownSecond;
        }

        public void setPreCountdownSecond(int preCountdownSecond) {
            this.preCountdownSecond = preCountdownSecond;
        }

        public int getNextCountdownSecond() {
            return nextCountdownSecond;
        }

        public void setNextCountdownSecond(int nextCountdownSecond) {
            this.nextCountdownSecond = nextCountdownSecond;
        }

        public int getSpinSuccess() {
            return spinSuccess;
        }

        public void setSpinSuccess(int spinSuccess) {
            this.spinSuccess = spinSuccess;
        }

        public int getPropType() {
            return propType;
        }

        public void setPropType(int propType) {
            this.propType = propType;
        }

        public int getPropId() {
            return propId;
        }

        public void setPropId(int propId) {
            this.propId = propId;
        }

        public int getPropCount() {
            return propCount;
        }

        public void setPropCount(int propCount) {
            this.propCount = propCount;
        }

        public String getPropName() {
            return propName;
        }

        public void setPropName(String propName) {
            this.propName = propName;
        }

        public String getPropImgUrl() {
            return propImgUrl;
        }

        public void setPropImgUrl(String propImgUrl) {
            this.propImgUrl = propImgUrl;
        }


        public int getBoxState() {
            return boxState;
        }

        public void setBoxState(int boxState) {
            this.boxState = boxState;
        }

        public int getMaxCountRoomDay() {
            return maxCountRoomDay;
        }

        public void setMaxCountRoomDay(int maxCountRoomDay) {
            this.maxCountRoomDay = maxCountRoomDay;
        }

        public int getTodayRoomCount() {
            return todayRoomCount;
        }

        public void setTodayRoomCount(int todayRoomCount) {
            this.todayRoomCount = todayRoomCount;
        }
    }
}
