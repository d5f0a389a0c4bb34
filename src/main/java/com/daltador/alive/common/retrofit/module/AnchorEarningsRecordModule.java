/*
 * Carries a list of earnings records plus two stored totals, wrapped with the status code and
 * message that BaseModule requires. InfoBean holds the totals and a List of ListBean entries, one
 * per record, and every member is a plain field with accessors. Nothing here derives sum_credits
 * or sum_valid_minute from the records, sorts the records or checks their times, so the totals and
 * the list agree only as supplied.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AnchorEarningsRecordModule implements BaseModule {

    private int ret;
    private String msg;
    /**
     * Null until setInfoBean runs, so callers must check it before reading records.
     */
    private InfoBean info;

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

    public InfoBean getInfoBean() {
        return info;
    }

    public void setInfoBean(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {

        /**
         * sum_credits is a long and sum_valid_minute an int; neither is recomputed when records
         * changes, so adding or removing a record leaves both totals as they were.
         */
        private long sum_credits;
        private int sum_valid_minute;
        /**
         * Null until set. getRecords returns this exact list, so adding or removing entries
         * through it alters the bean itself.
         */
        private List<ListBean> records;

        public long getSum_credits() {
            return sum_credits;
        }

        public void setSum_credits(long sum_credits) {
            this.sum_credits = sum_credits;
        }

        public int getSum_valid_minute() {
            return sum_valid_minute;
        }

        public void setSum_valid_minute(int sum_valid_minute) {
            this.sum_valid_minute = sum_valid_minute;
        }

        public List<ListBean> getRecords() {
            return records;
        }

        public void setRecords(List<ListBean> records) {
            this.records = records;
        }

        /**
         * One record. minute and valid_minute, credits and gold, and person and gift_person are
         * each independent fields, with no check tying one to the other.
         */
        public static class ListBean {
            private int id;
            private int minute;
            private int person;
            /**
             * gold is a long like the credit fields, whereas person, fans and the minute counts
             * are int.
             */
            private long gold;
            private long lucky_credits;
            private long luxury_credits;
            private long deluxe_credits;
            /**
             * Start and end are kept as raw Strings and nothing parses them, so computing a
             * duration or ordering records by time is the caller's job.
             */
            private String begin_dateline;
            private String end_dateline;
            private long credits;
            private int valid_minute;
            private int fans;
            private long guard_credits;

            private int gift_person;
            private long gift_water;

            /**
             * id is an int that defaults to 0, so an unset id cannot be told apart from a record
             * whose id really is 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getBegin_dateline() {
                return begin_dateline;
            }

            public void setBegin_dateline(String begin_dateline) {
                this.begin_dateline = begin_dateline;
            }

            public String getEnd_dateline() {
                return end_dateline;
            }

            public void setEnd_dateline(String end_dateline) {
                this.end_dateline = end_dateline;
            }

            public int getMinute() {
                return minute;
            }

            public void setMinute(int minute) {
                this.minute = minute;
            }

            public long getCredits() {
                return credits;
            }

            public void setCredits(long credits) {
                this.credits = credits;
            }

            public int getPerson() {
                return person;
            }

            public void setPerson(int person) {
                this.person = person;
            }

            public long getGold() {
                return gold;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public int getValid_minute() {
                return valid_minute;
            }

            public void setValid_minute(int valid_minute) {
                this.valid_minute = valid_minute;
            }

            public int getFans() {
                return fans;
            }

            public void setFans(int fans) {
                this.fans = fans;
            }

            public long getGuard_credits() {
                return guard_credits;
            }

            public void setGuard_credits(long guard_credits) {
                this.guard_credits = guard_credits;
            }


            public long getLucky_credits() {
                return lucky_credits;
            }

            public void setLucky_credits(long lucky_credits) {
                this.lucky_credits = lucky_credits;
            }

            public long getLuxury_credits() {
                return luxury_credits;
            }

            public void setLuxury_credits(long luxury_credits) {
                this.luxury_credits = luxury_credits;
            }

            public long getDeluxe_credits() {
                return deluxe_credits;
            }

            public void setDeluxe_credits(int deluxe_credits) {
                this.deluxe_credits = deluxe_credits;
            }

            public int getGift_person() {
                return gift_person;
            }

            public void setGift_person(int gift_person) {
                this.gift_person = gift_person;
            }

            public long getGift_water() {
                return gift_water;
            }

            public void setGift_water(long gift_water) {
                this.gift_water = gift_water;
            }
            
        }
    }
}
