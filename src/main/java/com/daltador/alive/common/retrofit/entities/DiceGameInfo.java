/*
 * Data holder for one game record: scalar counters, durations, statuses and flags, a long diamond
 * amount, a LiveModule.LiveBean, an owner entry and two lists of nested entries. The owner and
 * every user_dice_room_list element share the UserDiceRoomListBean type, while
 * user_dice_result_list holds DiceResultBean; each nested type has its own, unrelated UserBean. No
 * method computes anything except UserDiceRoomListBean.compare, which orders room entries by uid.
 * Getters return stored references and setters replace them, so lists and nested objects are
 * shared rather than copied.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.Comparator;
import java.util.List;

public class DiceGameInfo {

    private int id;
    private int uid;
    private int level;
    /**
     * max_number and now_number default to 0; no code here checks any relation between them.
     */
    private int max_number;
    private int now_number;
    /**
     * The three durations and brag_duration are plain ints; the code fixes no unit for them.
     */
    private int open_duration;
    private int again_duration;
    private int room_duration;
    /**
     * Long unlike the int counters, so amounts above Integer.MAX_VALUE fit here.
     */
    private long diamond;
    private int step;
    /**
     * opening (int) and is_open (boolean) are separate fields; setting one leaves the other
     * unchanged.
     */
    private int opening;
    private boolean is_open;
    private boolean is_call1;
    private int status;
    /**
     * Kept as a raw String; nothing here parses it.
     */
    private String dateline;
    private int brag_duration;
    /**
     * Typed by LiveModule's nested LiveBean, which ties this entity to that module.
     */
    private LiveModule.LiveBean live;
    /**
     * Same type as the room list entries but stored separately; this class neither requires the
     * owner to appear in user_dice_room_list nor sets its is_owner flag.
     */
    private UserDiceRoomListBean owner;
    /**
     * Both lists stay null until a setter runs, so callers must null-check before iterating.
     */
    private List<UserDiceRoomListBean> user_dice_room_list;
    private List<DiceResultBean> user_dice_result_list;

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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getMax_number() {
        return max_number;
    }

    public void setMax_number(int max_number) {
        this.max_number = max_number;
    }

    public int getNow_number() {
        return now_number;
    }

    public void setNow_number(int now_number) {
        this.now_number = now_number;
    }

    public int getOpen_duration() {
        return open_duration;
    }

    public void setOpen_duration(int open_duration) {
        this.open_duration = open_duration;
    }

    public int getAgain_duration() {
        return again_duration;
    }

    public void setAgain_duration(int again_duration) {
        this.again_duration = again_duration;
    }

    public int getRoom_duration() {
        return room_duration;
    }

    public void setRoom_duration(int room_duration) {
        this.room_duration = room_duration;
    }

    public long getDiamond() {
        return diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getOpening() {
        return opening;
    }

    public void setOpening(int opening) {
        this.opening = opening;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public boolean isIs_call1() {
        return is_call1;
    }

    public void setIs_call1(boolean is_call1) {
        this.is_call1 = is_call1;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getBrag_duration() {
        return brag_duration;
    }

    public void setBrag_duration(int brag_duration) {
        this.brag_duration = brag_duration;
    }

    /**
     * Returns the stored list itself; sorting or editing it changes this object's state.
     */
    public List<UserDiceRoomListBean> getUser_dice_room_list() {
        return user_dice_room_list;
    }

    public void setUser_dice_room_list(List<UserDiceRoomListBean> user_dice_room_list) {
        this.user_dice_room_list = user_dice_room_list;
    }

    public List<DiceResultBean> getUser_dice_result_list() {
        return user_dice_result_list;
    }

    public void setUser_dice_result_list(List<DiceResultBean> user_dice_result_list) {
        this.user_dice_result_list = user_dice_result_list;
    }

    public LiveModule.LiveBean getLive() {
        return live;
    }

    public void setLive(LiveModule.LiveBean live) {
        this.live = live;
    }

    public UserDiceRoomListBean getOwner() {
        return owner;
    }

    public void setOwner(UserDiceRoomListBean owner) {
        this.owner = owner;
    }

    /**
     * Implements Comparator on its own element type, so any instance, even an empty one, can be
     * passed to a sort; compare reads only its two arguments, never this instance's fields.
     */
    public static class UserDiceRoomListBean implements Comparator<UserDiceRoomListBean>{

        /**
         * Refers to UserDiceRoomListBean.UserBean, which has a diamond field;
         * DiceResultBean.UserBean is a different class without it.
         */
        private UserBean user;
        private int dice_id;
        private String join_dateline;
        /**
         * dices is a single String; this class does not split or validate it.
         */
        private String dices;
        /**
         * is_timeout and is_win carry no logic here and default to false.
         */
        private boolean is_timeout;
        private boolean is_win;
        /**
         * brag and all_brag are independent strings; neither is derived from the other here.
         */
        private String brag;
        private String all_brag;
        private int status;
        private boolean is_owner;
        /**
         * brag_dateline is a String and brag_countdown an int; nothing here keeps them consistent.
         */
        private String brag_dateline;
        private int brag_countdown;
        /**
         * id, now_number and uid repeat names from DiceGameInfo but are independent values, set
         * only through this entry's own setters.
         */
        private int id;
        private int now_number;
        /**
         * The only field here without an underscore name; its accessors are isSelect and
         * setSelect.
         */
        private boolean isSelect;
        /**
         * Separate from user.uid; compare orders by this field, not by the nested user's uid.
         */
        private int uid;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getBrag() {
            return brag;
        }

        public void setBrag(String brag) {
            this.brag = brag;
        }

        public String getAll_brag() {
            return all_brag;
        }

        public void setAll_brag(String all_brag) {
            this.all_brag = all_brag;
        }

        public boolean isIs_win() {
            return is_win;
        }

        public void setIs_win(boolean is_win) {
            this.is_win = is_win;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }


        public boolean isIs_owner() {
            return is_owner;
        }

        public void setIs_owner(boolean is_owner) {
            this.is_owner = is_owner;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDices() {
            return dices;
        }

        public void setDices(String dices) {
            this.dices = dices;
        }

        public boolean isIs_timeout() {
            return is_timeout;
        }

        public void setIs_timeout(boolean is_timeout) {
            this.is_timeout = is_timeout;
        }

        public String getJoin_dateline() {
            return join_dateline;
        }

        public void setJoin_dateline(String join_dateline) {
            this.join_dateline = join_dateline;
        }

        public String getBrag_dateline() {
            return brag_dateline;
        }

        public void setBrag_dateline(String brag_dateline) {
            this.brag_dateline = brag_dateline;
        }

        public int getBrag_countdown() {
            return brag_countdown;
        }

        public void setBrag_countdown(int brag_countdown) {
            this.brag_countdown = brag_countdown;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Nested profile type for room entries; its diamond is a long, independent of
         * DiceGameInfo.diamond.
         */
        public static class UserBean {

            private int uid;
            private String nickname;
            private String avatar;
            private long diamond;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public long getDiamond() {
                return diamond;
            }

            public void setDiamond(long diamond) {
                this.diamond = diamond;
            }
        }

        /**
         * Ascending by uid: for uids 7 and 3 it returns 4, placing o1 after o2; equal uids give 0.
         */
        @Override
        public int compare(UserDiceRoomListBean o1, UserDiceRoomListBean o2) {
            if (o1 != null && o2 != null) {
                return o1.getUid() - o2.getUid();
            }

            // Reached when either argument is null; it returns 1, so o1 is treated as greater.
            return 1;
        }
    }

    /**
     * Entry type for user_dice_result_list; it has no comparator, so result lists keep whatever
     * order they were given in.
     */
    public static class DiceResultBean {

        private int id;
        /**
         * open_uid and uid are separate ids on the same result; no method here relates them.
         */
        private int open_uid;
        private int uid;
        private int dice_id;
        private int now_number;
        private String dices;
        private String brag;
        private boolean is_win;
        private String dateline;
        /**
         * open_diamond and diamond are two independent long amounts; neither is computed from the
         * other.
         */
        private long open_diamond;
        private long diamond;
        private String all_brag;
        /**
         * Refers to DiceResultBean.UserBean, the three-field variant declared below.
         */
        private UserBean user;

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

        public String getBrag() {
            return brag;
        }

        public void setBrag(String brag) {
            this.brag = brag;
        }

        public boolean isIs_win() {
            return is_win;
        }

        public void setIs_win(boolean is_win) {
            this.is_win = is_win;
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

        public String getAll_brag() {
            return all_brag;
        }

        public void setAll_brag(String all_brag) {
            this.all_brag = all_brag;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Same simple name as UserDiceRoomListBean.UserBean but a distinct class with no diamond;
         * code outside must use the qualified name to pick one.
         */
        public static class UserBean {

            private int uid;
            private String nickname;
            private String avatar;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
