/*
 * Holds a dice game history response: a status code, a message, and a list of DiceGameHistoryBean
 * rows, one per recorded game. Each row links two user ids (open_uid and uid), two diamond
 * amounts, win and timeout flags, the dice as a single string, and an embedded DiceGameInfo. The
 * classes only store values through getters and setters, so callers must interpret the dice string
 * and the amounts themselves.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.DiceGameInfo;

import java.util.List;

public class DiceGameHistoryModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Null until setList is called; getList returns this same reference.
     */
    private List<DiceGameHistoryBean> list;

    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DiceGameHistoryBean> getList() {
        return list;
    }

    public void setList(List<DiceGameHistoryBean> list) {
        this.list = list;
    }


    /**
     * Static nested row type, usable without an outer instance.
     */
    public static class DiceGameHistoryBean {

        private int id;
        private int open_uid;
        private int uid;
        /**
         * Both flags default to false, so a row that was never given a result reads as not won and
         * not timed out.
         */
        private boolean is_timeout;
        private boolean is_win;
        private int dice_id;
        private int now_number;
        /**
         * Kept as one unparsed string; the class neither splits it nor checks it against
         * now_number.
         */
        private String dices;
        private String dateline;
        /**
         * Both amounts are long, and no relation between open_diamond and diamond is enforced.
         */
        private long open_diamond;
        private long diamond;
        /**
         * Embedded DiceGameInfo object, null when never set.
         */
        private DiceGameInfo user_dice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOpen_uid() {
            return open_uid;
        }

        public void setOpen_uid(int open_uid) {
            this.open_uid = open_uid;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public boolean isIs_timeout() {
            return is_timeout;
        }

        public void setIs_timeout(boolean is_timeout) {
            this.is_timeout = is_timeout;
        }

        public boolean isIs_win() {
            return is_win;
        }

        public void setIs_win(boolean is_win) {
            this.is_win = is_win;
        }

        public int getDice_id() {
            return dice_id;
        }

        public void setDice_id(int dice_id) {
            this.dice_id = dice_id;
        }

        public int getNow_number() {
            return now_number;
        }

        public void setNow_number(int now_number) {
            this.now_number = now_number;
        }

        public String getDices() {
            return dices;
        }

        public void setDices(String dices) {
            this.dices = dices;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public long getOpen_diamond() {
            return open_diamond;
        }

        public void setOpen_diamond(long open_diamond) {
            this.open_diamond = open_diamond;
        }

        public long getDiamond() {
            return diamond;
        }

        public void setDiamond(long diamond) {
            this.diamond = diamond;
        }

        public DiceGameInfo getUser_dice() {
            return user_dice;
        }

        public void setUser_dice(DiceGameInfo user_dice) {
            this.user_dice = user_dice;
        }

    }
}
