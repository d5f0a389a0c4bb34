/*
 * Holds one chat-room or live-room message as a plain data object: a numeric type plus optional
 * sections such as sender, receiver, gift, dice, red packet, PK, mic, team, game, mission and
 * pairing, each left null when the message does not carry it. ChatRoomData implements
 * MultiItemEntity, so a multi-type list adapter from BaseRecyclerViewAdapterHelper can ask
 * getItemType for a row layout, and that value is derived only from the type field. Nested static
 * classes model the sections. Five of them implement Parcelable (LiveHeatsBean, its UpBean,
 * DownBean and RateListBean, and UserPairBean), and each of those must read its Parcel in exactly
 * the order it writes. Apart from getItemType and UserPairBean.getTrtc_roomid, the methods only
 * store or return fields, with no validation.
 */
package com.daltador.alive.common.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.entities.DiceGameInfo;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.RedEnvelopesInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.entities.RoomJoinUserInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

/**
 * Every section reference starts as null and every primitive starts at its Java default (0 or
 * false) until a setter fills it. Readers must null-check a section such as gift or msg before
 * using it, because most messages carry only a few sections. No constructor is declared, so the
 * implicit no-arg constructor is the only way to create one.
 */
public class ChatRoomData implements MultiItemEntity {

    private String userNameMerge;
    /**
     * payload is a plain String reached through setPayLoad/getPayLoad. Nothing in this class links
     * it to payloadData, so setting one leaves the other unchanged.
     */
    private String payload;
    /**
     * Typed as Object, so the reader must know the real class and should check it with instanceof
     * before casting. A wrong cast fails with ClassCastException where the value is read, not
     * where it is stored here.
     */
    private Object payloadData;

    /**
     * Kept as a String and never parsed in this class, so any ordering or formatting of message
     * times happens at the caller. The same holds for expire_dateline.
     */
    private String dateline;

    private RoomInfo user_party; //房间信息
    private UserMsgInfo send; // 用户信息
    private UserMsgInfo receive; // 收礼人信息
    private GiftBean gift; // 送礼信息
    private DiceGameInfo user_dice; // 骰子信息
    private RedEnvelopesInfo user_redpacket; // 红包信息
    private MultiPkInfo live_connect; // PK信息
    private RoomJoinUserInfo user_party_mic; // 上麦用户信息
    /**
     * user_party_pk and live_mike share the type LiveMikeInfo but are separate fields, so filling
     * one never fills the other. A reader has to pick the one that matches the message type.
     */
    private LiveMikeInfo user_party_pk; //麦位pk信息

    /**
     * A list of boxed Integer values. Auto-unboxing an element into an int throws
     * NullPointerException if that element is null.
     */
    private List<Integer> uid_list;

    /**
     * An int flag with no range check here. An absent value stays 0.
     */
    private int freeze;

    // 需要转发的房间id
    private List<Long> forwardRoomIds;

    /**
     * The type lives in LiveModule rather than with the other entity types. Nothing in this class
     * reads from it.
     */
    private LiveModule.LivePartyBean live_party;

    // 直播间信息
    private LiveListData live_info;

    /**
     * 直播间ID 面群直播ID 派对房房间号
     */
    private String room_id;

    // 直播间点赞
    private PraiseBean live_praise;

    // 直播间热度
    private LiveHeatsBean live_heats;

    /**
     * The text part of the message (title, body, emoticon, mentions). It stays null for messages
     * that carry only other sections, such as a gift.
     */
    private MsgBean msg;

    public RoomInfo getUser_party() {
        return user_party;
    }

    public void setUser_party(RoomInfo user_party) {
        this.user_party = user_party;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getUserNameMerge() {
        return userNameMerge;
    }

    public void setUserNameMerge(String userNameMerge) {
        this.userNameMerge = userNameMerge;
    }

    public void setLive_info(LiveListData live_info) {
        this.live_info = live_info;
    }

    public LiveListData getLive_info() {
        return live_info;
    }

    public void setPayLoad(String payload) {
        this.payload = payload;
    }

    public String getPayLoad() {
        return payload;
    }

    public Object getPayloadData() {
        return payloadData;
    }

    public void setPayloadData(Object payloadData) {
        this.payloadData = payloadData;
    }

    /**
     * Returns the message-level richPoint. GiftBean keeps its own richPoint, and neither value is
     * copied into the other by this code.
     */
    public double getRichPoint() {
        return richPoint;
    }

    public void setRichPoint(double richPoint) {
        this.richPoint = richPoint;
    }

    /**
     * Declared after its accessors. The position of a field declaration has no effect in Java, so
     * the accessors above work either way.
     */
    private double richPoint;

    /**
     * to_uid is a String here, while UserPairBean.to_uid is an int. Comparing the two needs an
     * explicit conversion.
     */
    private String to_uid;
    private TeamBean team;

    private LiveBean live;

    private LiveMikeInfo live_mike;
    private String expire_dateline;
    private LiveVoiceInfo live_voice;
    private VideoChatInfo live_multi;

    private MissionBean live_mission; // 直播间任务

    /**
     * The raw message type and the only input getItemType reads. A message that never had its type
     * set keeps 0 and so maps to item type 1.
     */
    private int type;
    /**
     * live_uid and party_id are int, so only ids inside the 32-bit signed range fit here.
     * LiveBean.roomid and UserPairBean.roomid use long.
     */
    private int live_uid;
    private int party_id;
    /**
     * Both flags default to false. Their getters are isIs_end and isIs_remove.
     */
    private boolean is_end;
    private boolean is_remove;
    private RoleBean role;
    private TeamUserBean team_user;
    /**
     * The translation flag and translateText are independent fields. Setting the flag does not
     * produce or clear any text.
     */
    private boolean isTranslate;
    private String translateText;
    private UserPairBean user_pair;
    private LivePKGradeBean live_pk_grade;
    private MomentInfo moment;
    /**
     * Holds LiveAttentionInfo.ListBean elements as given. The order and contents are whatever the
     * setter received.
     */
    private List<LiveAttentionInfo.ListBean> moment_tag_highlight_list;

    public long getLocalTime() {
        return localTime;
    }

    public void setLocalTime(long localTime) {
        this.localTime = localTime;
    }

    private long localTime;

    public MomentInfo getMoment() {
        return moment;
    }

    public void setMoment(MomentInfo moment) {
        this.moment = moment;
    }

    /**
     * Returns the stored raw type, unlike getItemType, which returns the folded list-row category.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(String to_uid) {
        this.to_uid = to_uid;
    }

    public TeamBean getTeam() {
        return team;
    }

    public void setTeam(TeamBean team) {
        this.team = team;
    }

    public UserMsgInfo getSend() {
        return send;
    }

    public void setSend(UserMsgInfo send) {
        this.send = send;
    }

    public RoomJoinUserInfo getUser_party_mic() {
        return user_party_mic;
    }

    public void setUser_party_mic(RoomJoinUserInfo user_party_mic) {
        this.user_party_mic = user_party_mic;
    }

    public UserMsgInfo getReceive() {
        return receive;
    }

    public void setReceive(UserMsgInfo receive) {
        this.receive = receive;
    }

    /**
     * Returns the stored list reference itself, not a copy, so a caller that changes the list also
     * changes what this object holds. The other list getters in this class behave the same way.
     */
    public List<Long> getForwardRoomIds() {
        return forwardRoomIds;
    }

    public void setForwardRoomIds(List<Long> forwardRoomIds) {
        this.forwardRoomIds = forwardRoomIds;
    }

    public GameBean getGame() {
        return game;
    }

    public void setGame(GameBean game) {
        this.game = game;
    }

    private GameBean game;

    public MultiPkInfo getLive_connect() {
        return live_connect;
    }

    public void setLive_connect(MultiPkInfo live_connect) {
        this.live_connect = live_connect;
    }

    public DiceGameInfo getUser_dice() {
        return user_dice;
    }

    public void setUser_dice(DiceGameInfo user_dice) {
        this.user_dice = user_dice;
    }

    public GiftBean getGift() {
        return gift;
    }

    /**
     * Returns the freeze flag as stored. Its meaning is decided by the caller.
     */
    public int getFreeze() {
        return freeze;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public void setGift(GiftBean gift) {
        this.gift = gift;
    }

    public PraiseBean getLive_praise() {
        return live_praise;
    }

    public void setLive_praise(PraiseBean live_praise) {
        this.live_praise = live_praise;
    }

    public LiveHeatsBean getLive_heats() {
        return live_heats;
    }

    public void setLive_heats(LiveHeatsBean live_heats) {
        this.live_heats = live_heats;
    }

    public String getExpire_dateline() {
        return expire_dateline;
    }

    public void setExpire_dateline(String expire_dateline) {
        this.expire_dateline = expire_dateline;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public LiveMikeInfo getUser_party_pk() {
        return user_party_pk;
    }

    public void setUser_party_pk(LiveMikeInfo user_party_pk) {
        this.user_party_pk = user_party_pk;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public MissionBean getLive_mission() {
        return live_mission;
    }

    public void setLive_mission(MissionBean live_mission) {
        this.live_mission = live_mission;
    }

    /**
     * room_id is a String, while room ids in LiveBean and UserPairBean are long. The existing doc
     * comment lists three kinds of id that share this one field, so the caller must know which
     * kind applies.
     */
    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public LiveMikeInfo getLive_mike() {
        return live_mike;
    }

    public void setLive_mike(LiveMikeInfo live_mike) {
        this.live_mike = live_mike;
    }

    public int getLive_uid() {
        return live_uid;
    }

    public void setLive_uid(int live_uid) {
        this.live_uid = live_uid;
    }

    public LiveVoiceInfo getLive_voice() {
        return live_voice;
    }

    public void setLive_voice(LiveVoiceInfo live_voice) {
        this.live_voice = live_voice;
    }

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public void setLive_multi(VideoChatInfo live_multi) {
        this.live_multi = live_multi;
    }

    public RedEnvelopesInfo getUser_redpacket() {
        return user_redpacket;
    }

    public void setUser_redpacket(RedEnvelopesInfo user_redpacket) {
        this.user_redpacket = user_redpacket;
    }

    public TeamUserBean getTeam_user() {
        return team_user;
    }

    public void setTeam_user(TeamUserBean team_user) {
        this.team_user = team_user;
    }

    public List<LiveAttentionInfo.ListBean> getMoment_tag_highlight_list() {
        return moment_tag_highlight_list;
    }

    public void setMoment_tag_highlight_list(List<LiveAttentionInfo.ListBean> moment_tag_highlight_list) {
        this.moment_tag_highlight_list = moment_tag_highlight_list;
    }

    /**
     * The getter reads the field isTranslate, and the setter takes a parameter named translate.
     * The stored value is the same boolean either way.
     */
    public boolean isTranslate() {
        return isTranslate;
    }

    public void setTranslate(boolean translate) {
        isTranslate = translate;
    }

    public String getTranslateText() {
        return translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public UserPairBean getUser_pair() {
        return user_pair;
    }

    public void setUser_pair(UserPairBean user_pair) {
        this.user_pair = user_pair;
    }

    public boolean isIs_end() {
        return is_end;
    }

    public void setIs_end(boolean is_end) {
        this.is_end = is_end;
    }

    public LivePKGradeBean getLive_pk_grade() {
        return live_pk_grade;
    }

    public void setLive_pk_grade(LivePKGradeBean live_pk_grade) {
        this.live_pk_grade = live_pk_grade;
    }

    public int getParty_id() {
        return party_id;
    }

    public void setParty_id(int party_id) {
        this.party_id = party_id;
    }

    public boolean isIs_remove() {
        return is_remove;
    }

    public void setIs_remove(boolean is_remove) {
        this.is_remove = is_remove;
    }

    /**
     * Returns the stored reference. It is null when no list was set, not empty.
     */
    public List<Integer> getUid_list() {
        return uid_list;
    }

    public void setUid_list(List<Integer> uid_list) {
        this.uid_list = uid_list;
    }

    public LiveModule.LivePartyBean getLive_party() {
        return live_party;
    }

    public void setLive_party(LiveModule.LivePartyBean live_party) {
        this.live_party = live_party;
    }

    // 消息类型映射为列表条目类型
    @Override
    public int getItemType() {

        // -1 is checked before the switch because the default branch would otherwise turn it into
        // 1. With this check, type -1 gives item type -1, while type -2 falls through to the
        // default and gives 1.
        if(type == -1){
            return -1;
        }

        // Several message types share one row category: 2, 3 and 27 give 2; 10, 14 and 15 give 3;
        // 24 and 25 give 4; and 1000 gives 5. For example, a message with type 14 is shown as item
        // type 3. A new message type that needs its own row must get a case here and a layout
        // registered for that number in the adapter, or it lands in the default category.
        switch (type){
            case 1000:
                return 5;
            case 2:
            case 3:
            case 27:
                return 2;
            case 10:
            case 14:
            case 15:
                return 3;
            case 24:
            case 25:
                return 4;
            // Any type not listed above, including the default 0, gives 1, so unknown types still
            // get a row instead of failing.
            default:
                return 1;
        }
    }

    /**
     * Parcelable holder for a heat reading: an uid, a number, a heats value, up and down
     * neighbours, and a rate list. The only declared constructor is the protected Parcel one, so
     * Java supplies no public no-arg constructor. Outside the package, the way to create one in
     * code is CREATOR.createFromParcel.
     */
    public static class LiveHeatsBean implements Parcelable {

        private int uid;
        private int number;
        private int heats;
        private DownBean down;
        private UpBean up;
        private List<RateListBean> rate_list;

        /**
         * Reads uid, heats, number, up, down, then rate_list, which is the exact order
         * writeToParcel writes. This order differs from the field declaration order (number before
         * heats), and only the agreement between the two methods matters. Swapping two readInt
         * calls would raise no error but would silently put heats into number.
         */
        protected LiveHeatsBean(Parcel in) {
            uid = in.readInt();
            heats = in.readInt();
            number = in.readInt();
            // readParcelable needs a class loader that can resolve the nested class, so the nested
            // class's own loader is passed. If writeToParcel wrote a null up or down, the matching
            // read returns null.
            up = in.readParcelable(UpBean.class.getClassLoader());
            down = in.readParcelable(DownBean.class.getClassLoader());
            // Rebuilds each element through RateListBean.CREATOR. A list written as null comes
            // back as null, not empty, so readers must still null-check rate_list.
            rate_list = in.createTypedArrayList(RateListBean.CREATOR);
        }

        /**
         * Android finds the unparcelling factory by this exact public static final field name.
         * Renaming it or making it non-static breaks reading LiveHeatsBean from a Parcel or
         * Bundle.
         */
        public static final Creator<LiveHeatsBean> CREATOR = new Creator<LiveHeatsBean>() {
            @Override
            public LiveHeatsBean createFromParcel(Parcel in) {
                return new LiveHeatsBean(in);
            }

            @Override
            public LiveHeatsBean[] newArray(int size) {
                // Called by Parcel code that needs a typed array. It only allocates the array;
                // every slot is null until filled.
                return new LiveHeatsBean[size];
            }
        };

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getHeats() {
            return heats;
        }

        /**
         * Stores its argument in heats. The number field changes only through setNumber or
         * unparcelling. The same pattern holds in UpBean and DownBean.
         */
        public void setHeats(int number) {
            this.heats = number;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public UpBean getUp() {
            return up;
        }

        public void setUp(UpBean up) {
            this.up = up;
        }

        public DownBean getDown() {
            return down;
        }

        public void setDown(DownBean down) {
            this.down = down;
        }

        public List<RateListBean> getRate_list() {
            return rate_list;
        }

        public void setRate_list(List<RateListBean> rate_list) {
            this.rate_list = rate_list;
        }

        @Override
        public int describeContents() {
            // 0 declares that no file descriptors are inside, which is true because only ints,
            // nested Parcelables and a list are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            // The write order uid, heats, number, up, down, rate_list must stay identical to the
            // Parcel constructor. Adding a field means adding it at the same position in both
            // methods.
            parcel.writeInt(uid);
            parcel.writeInt(heats);
            parcel.writeInt(number);
            // The incoming flags are passed on to the nested writes so that Android's write flags
            // apply to up and down as well.
            parcel.writeParcelable(up, i);
            parcel.writeParcelable(down, i);
            // writeTypedList writes each RateListBean through its own writeToParcel. It accepts a
            // null list, which the constructor reads back as null.
            parcel.writeTypedList(rate_list);
        }

        /**
         * Same three ints as UpBean, but a distinct type, so one cannot be passed where the other
         * is expected even though the data matches.
         */
        public static class DownBean implements Parcelable{

            /**
             * Reads uid, heats, number, mirroring writeToParcel below. Both methods must change
             * together.
             */
            protected DownBean(Parcel in) {
                uid = in.readInt();
                heats = in.readInt();
                number = in.readInt();
            }

            /**
             * Required so that LiveHeatsBean's readParcelable can rebuild the down value.
             */
            public static final Creator<DownBean> CREATOR = new Creator<DownBean>() {
                @Override
                public DownBean createFromParcel(Parcel in) {
                    return new DownBean(in);
                }

                @Override
                public DownBean[] newArray(int size) {
                    return new DownBean[size];
                }
            };

            private int uid;
            private int heats;
            private int number;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getHeats() {
                return heats;
            }

            /**
             * Writes to heats despite the parameter name number.
             */
            public void setHeats(int number) {
                this.heats = number;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Writes uid, heats, number, in the same order the constructor reads them.
                parcel.writeInt(uid);
                parcel.writeInt(heats);
                parcel.writeInt(number);
            }
        }

        /**
         * Parcelable twin of DownBean holding the up neighbour's uid, heats and number. Its read
         * and write orders are kept in step in the same way.
         */
        public static class UpBean implements Parcelable{
            /**
             * Reads uid, heats, number, in the order writeToParcel writes them below.
             */
            protected UpBean(Parcel in) {
                uid = in.readInt();
                heats = in.readInt();
                number = in.readInt();
            }

            public static final Creator<UpBean> CREATOR = new Creator<UpBean>() {
                @Override
                public UpBean createFromParcel(Parcel in) {
                    return new UpBean(in);
                }

                @Override
                public UpBean[] newArray(int size) {
                    return new UpBean[size];
                }
            };

            private int uid;
            private int heats;
            private int number;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getHeats() {
                return heats;
            }

            /**
             * Stores its argument in heats; number is untouched.
             */
            public void setHeats(int number) {
                this.heats = number;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                // Matches the constructor's read order. Inserting a field here without the same
                // change there shifts every later value.
                parcel.writeInt(uid);
                parcel.writeInt(heats);
                parcel.writeInt(number);
            }
        }

        /**
         * Parcelable element of LiveHeatsBean.rate_list: a key, an int rate and a display string.
         * It is unparcelled through its CREATOR by createTypedArrayList.
         */
        public static class RateListBean implements Parcelable {

            private String key;
            private String display;
            private int rate;

            /**
             * Reads key, rate, display, which puts display last even though it is declared second.
             * writeToParcel uses the same order. Both strings may be null, which readString and
             * writeString carry through.
             */
            protected RateListBean(Parcel in) {
                key = in.readString();
                rate = in.readInt();
                display = in.readString();
            }

            public static final Creator<RateListBean> CREATOR = new Creator<RateListBean>() {
                @Override
                public RateListBean createFromParcel(Parcel in) {
                    return new RateListBean(in);
                }

                @Override
                public RateListBean[] newArray(int size) {
                    return new RateListBean[size];
                }
            };

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getRate() {
                return rate;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public String getDisplay() {
                return display;
            }

            public void setDisplay(String display) {
                this.display = display;
            }


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {

                // String, int, String in the same order as the constructor. Changing only one side
                // would make rate read part of a string's data.
                parcel.writeString(key);
                parcel.writeInt(rate);
                parcel.writeString(display);

            }
        }


    }

    /**
     * Holds only a like count, which is 0 when absent.
     */
    public static class PraiseBean{

        private int number;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

    }

    /**
     * Carries both an int id and a String tid, which are separate values. avatarUrls is a plain
     * list of strings returned by reference.
     */
    public static class TeamBean {

        private int id;
        private String tid;
        private String name;
        private String notice;
        private List<String> avatarUrls;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public List<String> getAvatarUrls() {
            return avatarUrls;
        }

        public void setAvatarUrls(List<String> avatarUrls) {
            this.avatarUrls = avatarUrls;
        }
    }

    /**
     * The text body of a message. type is separate from ChatRoomData.type and does not affect
     * getItemType.
     */
    public static class MsgBean{
        /**
         * The explicit 0 is the same as Java's default, so an unset message type reads as 0.
         */
        private int type = 0;
        private String title;
        private String body;
        /**
         * Raw text stored as given and never parsed in this class. The caller decodes it if
         * needed.
         */
        private String jsonContent;
        private boolean is_noble; // 贵族用户
        private boolean is_member; // VIP用户

        /**
         * file and file_location are two independent strings with no link enforced between them.
         */
        private String file;
        private String file_location;

        private EmoticonBean emoticon;

        private boolean is_hidden;
        /**
         * An int with no unit or range check here. An absent value stays 0.
         */
        private int danmu_stay;

        /**
         * Mentions can arrive as a list here or as the single at field further down. The two are
         * independent, so a reader may need to check both.
         */
        private List<AtBean> at_list;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getJsonContent() {
            return jsonContent;
        }

        public void setJsonContent(String jsonContent) {
            this.jsonContent = jsonContent;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }

        public String getFile_location() {
            return file_location;
        }

        public void setFile_location(String file_location) {
            this.file_location = file_location;
        }

        public boolean isIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(boolean is_hidden) {
            this.is_hidden = is_hidden;
        }

        public int getDanmu_stay() {
            return danmu_stay;
        }

        public void setDanmu_stay(int danmu_stay) {
            this.danmu_stay = danmu_stay;
        }

        public EmoticonBean getEmoticon() {
            return emoticon;
        }

        public void setEmoticon(EmoticonBean emoticon) {
            this.emoticon = emoticon;
        }

        public List<AtBean> getAt_list() {
            return at_list;
        }

        public void setAt_list(List<AtBean> at_list) {
            this.at_list = at_list;
        }

        public boolean isIs_member() {
            return is_member;
        }

        public void setIs_member(boolean is_member) {
            this.is_member = is_member;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public void setIs_noble(boolean is_noble) {
            this.is_noble = is_noble;
        }

        /**
         * Declared after the getters, which has no effect in Java. It holds one mention beside
         * at_list.
         */
        private AtBean at;

        public AtBean getAt() {
            return at;
        }

        public void setAt(AtBean at) {
            this.at = at;
        }

    }

    /**
     * One mention entry: an int uid and a nickname string.
     */
    public static class AtBean {

        private int uid;
        private String nickname;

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
    }

    /**
     * image, webp and png are three separate strings, so a reader picks whichever format it can
     * show. random_ids is kept as one String, and any splitting happens at the caller.
     */
    public static class EmoticonBean {
        private int id;
        private String random_ids;
        private String image;
        private String webp;
        private String png;
        private String name;
        private boolean is_play;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRandom_ids() {
            return random_ids;
        }

        public void setRandom_ids(String random_ids) {
            this.random_ids = random_ids;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getWebp() {
            return webp;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }

        public String getPng() {
            return png;
        }

        public void setPng(String png) {
            this.png = png;
        }

        public boolean isIs_play() {
            return is_play;
        }

        public void setIs_play(boolean is_play) {
            this.is_play = is_play;
        }


        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Mixes numeric types: credits, coinWater and coinWaterDaily are long, creditsDaily,
     * creditsFloat and richPoint are double, and the to_/from_ amounts are int. Sums across these
     * fields follow Java's widening rules, and an int sum can overflow before it is widened.
     */
    public static class GiftBean {

        private int id;
        private String name;
        private long credits;
        private long coinWater;
        private long coinWaterDaily;
        private double creditsDaily;
        private double creditsFloat;
        private double richPoint;
        private int to_credits;
        private int to_gold;
        private int from_gold;
        private int to_credits_water;
        private int mode;
        private boolean is_runway;
        private boolean is_batch;
        private String image;
        /**
         * region is a boxed Integer and may be null. Unboxing it into an int throws
         * NullPointerException, unlike GameBean.region, which is a primitive int.
         */
        private Integer region;
        private String path;
        private boolean is_shock;
        private boolean is_sound;
        private boolean is_shock_2;
        private boolean is_sound_2;
        private int number;
        /**
         * accept and user_gift are typed Object, so their real class is known only to the code
         * that reads them, which should check it with instanceof before casting.
         */
        private Object accept;
        private Object user_gift;
        private int combo_number;

        // 礼物批量信息
        private String reward_interval; // 累计送礼的间隔
        private String combo_id;
        private int interval; // 累计送礼的间隔
        private boolean is_onebyone;
        private boolean is_combo; // 是否为连击
        private boolean is_folding; // 是否支持合并
        /**
         * reward_total is a single summary object, while reward_list holds per-user entries for
         * batch sends. Either may be null independently.
         */
        private RewardTotalBean reward_total;
        private List<RewardListBean> reward_list; // 批量打赏时候列表

        /**
         * Receiver ids kept as one String. Parsing it into separate ids is left to the caller.
         */
        private String toUIds;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getAccept() {
            return accept;
        }

        public void setAccept(Object accept) {
            this.accept = accept;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTo_credits() {
            return to_credits;
        }

        public void setTo_credits(int to_credits) {
            this.to_credits = to_credits;
        }

        public int getTo_gold() {
            return to_gold;
        }

        public void setTo_gold(int to_gold) {
            this.to_gold = to_gold;
        }

        public int getFrom_gold() {
            return from_gold;
        }

        public void setFrom_gold(int from_gold) {
            this.from_gold = from_gold;
        }

        public int getTo_credits_water() {
            return to_credits_water;
        }

        public void setTo_credits_water(int to_credits_water) {
            this.to_credits_water = to_credits_water;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isIs_runway() {
            return is_runway;
        }

        public void setIs_runway(boolean is_runway) {
            this.is_runway = is_runway;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public Integer getRegion() {
            return region;
        }

        public void setRegion(Integer region) {
            this.region = region;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public boolean isIs_shock() {
            return is_shock;
        }

        public void setIs_shock(boolean is_shock) {
            this.is_shock = is_shock;
        }

        public boolean isIs_sound() {
            return is_sound;
        }

        public void setIs_sound(boolean is_sound) {
            this.is_sound = is_sound;
        }

        public boolean isIs_shock_2() {
            return is_shock_2;
        }

        public void setIs_shock_2(boolean is_shock_2) {
            this.is_shock_2 = is_shock_2;
        }

        public boolean isIs_sound_2() {
            return is_sound_2;
        }

        public void setIs_sound_2(boolean is_sound_2) {
            this.is_sound_2 = is_sound_2;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public Object getUser_gift() {
            return user_gift;
        }

        public void setUser_gift(Object user_gift) {
            this.user_gift = user_gift;
        }

        public String getReward_interval() {
            return reward_interval;
        }

        public void setReward_interval(String reward_interval) {
            this.reward_interval = reward_interval;
        }

        public String getCombo_id() {
            return combo_id;
        }

        public void setCombo_id(String combo_id) {
            this.combo_id = combo_id;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public void setIs_batch(boolean is_batch) {
            this.is_batch = is_batch;
        }

        public int getInterval() {
            return interval;
        }

        public void setInterval(int interval) {
            this.interval = interval;
        }

        public int getCombo_number() {
            return combo_number;
        }

        public void setCombo_number(int combo_number) {
            this.combo_number = combo_number;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public void setIs_combo(boolean is_combo) {
            this.is_combo = is_combo;
        }

        public boolean isIs_folding() {
            return is_folding;
        }

        public void setIs_folding(boolean is_folding) {
            this.is_folding = is_folding;
        }

        public boolean isIs_onebyone() {
            return is_onebyone;
        }

        public void setIs_onebyone(boolean is_onebyone) {
            this.is_onebyone = is_onebyone;
        }

        public RewardTotalBean getReward_total() {
            return reward_total;
        }

        public void setReward_total(RewardTotalBean reward_total) {
            this.reward_total = reward_total;
        }

        public List<RewardListBean> getReward_list() {
            return reward_list;
        }

        public void setReward_list(List<RewardListBean> reward_list) {
            this.reward_list = reward_list;
        }

        public long getCredits() {
            return credits;
        }

        public void setCredits(long credits) {
            this.credits = credits;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public void setCoinWater(long coinWater) {
            this.coinWater = coinWater;
        }

        public double getCreditsDaily() {
            return creditsDaily;
        }

        public void setCreditsDaily(double creditsDaily) {
            this.creditsDaily = creditsDaily;
        }

        public long getCoinWaterDaily() {
            return coinWaterDaily;
        }

        public void setCoinWaterDaily(long coinWaterDaily) {
            this.coinWaterDaily = coinWaterDaily;
        }

        public double getCreditsFloat() {
            return creditsFloat;
        }

        public void setCreditsFloat(double creditsFloat) {
            this.creditsFloat = creditsFloat;
        }

        public double getRichPoint() {
            return richPoint;
        }

        public void setRichPoint(double richPoint) {
            this.richPoint = richPoint;
        }

        public String getToUIds() {
            return toUIds;
        }

        public void setToUIds(String toUIds) {
            this.toUIds = toUIds;
        }

        /**
         * Summary counterpart of RewardListBean, but y is an int here and a double there, and
         * nickname, avatar and text are Object here instead of String. Moving values between the
         * two classes needs explicit conversion.
         */
        public static class RewardTotalBean {
            private int multiple;
            private long gold;
            private boolean vfx;
            private int y;
            private int type;
            private int number;
            private int asset_id; //特效id
            private int uid;
            /**
             * These three Object fields carry whatever value was stored. Callers should check the
             * class before casting.
             */
            private Object nickname;
            private Object avatar;
            private Object text;

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public long getGold() {
                return gold;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;

            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public int getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(int asset_id) {
                this.asset_id = asset_id;
            }

            public boolean isVfx() {
                return vfx;
            }

            public void setVfx(boolean vfx) {
                this.vfx = vfx;
            }

            public int getY() {
                return y;
            }

            public void setY(int y) {
                this.y = y;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public Object getNickname() {
                return nickname;
            }

            public void setNickname(Object nickname) {
                this.nickname = nickname;
            }

            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public Object getText() {
                return text;
            }

            public void setText(Object text) {
                this.text = text;
            }
        }

        /**
         * Four display switches set through a single constructor. No no-arg constructor is
         * declared, so every instance must supply all four values.
         */
        public static class ExtendBean{

            private boolean isSelfShock;
            private boolean isSelfSound;
            private boolean isShock;
            private boolean isSound;

            /**
             * The arguments are all boolean and are taken in the order selfShock, selfSound,
             * shock, sound. Swapping two at a call site compiles but swaps the behaviour without
             * any error.
             */
            public ExtendBean(boolean isSelfShock, boolean isSelfSound, boolean isShock, boolean isSound) {
                this.isSelfShock = isSelfShock;
                this.isSelfSound = isSelfSound;
                this.isShock = isShock;
                this.isSound = isSound;
            }

            public boolean isSelfShock() {
                return isSelfShock;
            }

            public void setSelfShock(boolean selfShock) {
                isSelfShock = selfShock;
            }

            public boolean isSelfSound() {
                return isSelfSound;
            }

            public void setSelfSound(boolean selfSound) {
                isSelfSound = selfSound;
            }

            public boolean isShock() {
                return isShock;
            }

            public void setShock(boolean shock) {
                isShock = shock;
            }

            public boolean isSound() {
                return isSound;
            }

            public void setSound(boolean sound) {
                isSound = sound;
            }
        }

        /**
         * One recipient or sender entry of a batch reward, combining display controls (extend,
         * vfx, y, number and flags) with personal details (uid, nickname, avatar, path, text).
         */
        public static class RewardListBean {
            // 展示控制
            private ExtendBean extend; // 特效表现
            private int multiple;
            private long gold;
            private boolean vfx; //是否显示烟花
            /**
             * A double here, unlike RewardTotalBean's int y, so fractional positions survive only
             * in this class.
             */
            private double y; //烟花的位置
            private int type;
            private int asset_id;
            private boolean is_mysterious; //是否为神秘人
            private boolean is_hidden_number;//是否隐藏烟花数量
            private int number;//烟花/飞机数量

            // 个人信息
            private int uid;
            private String nickname;
            private String avatar;
            private String path;
            private String text;

            public int getMultiple() {
                return multiple;
            }

            public void setMultiple(int multiple) {
                this.multiple = multiple;
            }

            public long getGold() {
                return gold;
            }

            public void setGold(long gold) {
                this.gold = gold;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public boolean isIs_hidden_number() {
                return is_hidden_number;
            }

            public void setIs_hidden_number(boolean is_hidden_number) {
                this.is_hidden_number = is_hidden_number;
            }

            public int getAsset_id() {
                return asset_id;
            }

            public void setAsset_id(int asset_id) {
                this.asset_id = asset_id;
            }

            public boolean isVfx() {
                return vfx;
            }

            public void setVfx(boolean vfx) {
                this.vfx = vfx;
            }

            public double getY() {
                return y;
            }

            public void setY(double y) {
                this.y = y;
            }

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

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

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public ExtendBean getExtend() {
                return extend;
            }

            public void setExtend(ExtendBean extend) {
                this.extend = extend;
            }
        }
    }

    /**
     * Names come in four locale variants (name_zh_cn, name_en, name_ar, name_vi), and the caller
     * chooses one. gold, gift_id and gift_number are int, so they are limited to the 32-bit signed
     * range.
     */
    public static class GameBean{

        private String gift_name;
        private String name_zh_cn;
        private String name_en;
        private String name_ar;
        private String name_vi;
        private int region;
        private int type;
        private int theme;
        private int gold;
        private int gift_id;
        private int gift_number;
        private String ico;
        private String url;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getGold() {
            return gold;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getGift_number() {
            return gift_number;
        }

        public void setGift_number(int gift_number) {
            this.gift_number = gift_number;
        }

        public String getName_zh_cn() {
            return name_zh_cn;
        }

        public void setName_zh_cn(String name_zh_cn) {
            this.name_zh_cn = name_zh_cn;
        }

        public String getName_en() {
            return name_en;
        }

        public void setName_en(String name_en) {
            this.name_en = name_en;
        }

        public String getName_ar() {
            return name_ar;
        }

        public void setName_ar(String name_ar) {
            this.name_ar = name_ar;
        }

        public String getName_vi() {
            return name_vi;
        }

        public void setName_vi(String name_vi) {
            this.name_vi = name_vi;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }

        public int getTheme() {
            return theme;
        }

        public void setTheme(int theme) {
            this.theme = theme;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * The three flags use the boxed Boolean type, so each can be null when not set. Writing if
     * (getIs_ban()) unboxes and throws NullPointerException on null.
     * Boolean.TRUE.equals(getIs_ban()) treats null as false.
     */
    public static class TeamUserBean {

        private int team_id;
        private int id;
        private int uid;
        private Boolean is_ban;
        private Boolean is_ban_media;
        private Boolean is_manager;

        public int getTeam_id() {
            return team_id;
        }

        public void setTeam_id(int team_id) {
            this.team_id = team_id;
        }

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

        /**
         * May return null, not just true or false.
         */
        public Boolean getIs_ban() {
            return is_ban;
        }

        public void setIs_ban(Boolean is_ban) {
            this.is_ban = is_ban;
        }

        public Boolean getIs_ban_media() {
            return is_ban_media;
        }

        public void setIs_ban_media(Boolean is_ban_media) {
            this.is_ban_media = is_ban_media;
        }

        public Boolean getIs_manager() {
            return is_manager;
        }

        public void setIs_manager(Boolean is_manager) {
            this.is_manager = is_manager;
        }
    }

    /**
     * Host and stream details for a live room. roomid is long, online is an int count, and
     * online__str is a separate pre-formatted String, so changing one does not update the other.
     */
    public static class LiveBean {

        private int uid;
        private String nickname;
        private String avatar;
        private boolean is_video;
        private boolean is_mute;
        private long roomid;
        private String play_rtmp;
        private int online;
        private String online__str;
        private String begin_dateline;
        private String live_paster; // pk 贴纸
        /**
         * The sticker position and zoom are floats that stay 0f when absent. A zoom of 0 should
         * therefore be treated by the caller as unset.
         */
        private float live_paster_top; // pk 贴纸 距直播间顶部距离
        private float live_paster_left; // pk 贴纸 距直播间左部距离
        private float live_paster_zoom; // pk 贴纸 放大倍数
        /**
         * The only field here named in camelCase, so its accessors are getAnchorLevel and
         * setAnchorLevel rather than a snake_case form.
         */
        private int anchorLevel; // 主播等级

        public void setAnchorLevel(int anchorLevel){
            this.anchorLevel = anchorLevel;
        }

        public int getAnchorLevel(){
            return anchorLevel;
        }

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

        public boolean isIs_video() {
            return is_video;
        }

        public void setIs_video(boolean is_video) {
            this.is_video = is_video;
        }

        public boolean isIs_mute() {
            return is_mute;
        }

        public void setIs_mute(boolean is_mute) {
            this.is_mute = is_mute;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        public String getPlay_rtmp() {
            return play_rtmp;
        }

        public void setPlay_rtmp(String play_rtmp) {
            this.play_rtmp = play_rtmp;
        }

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
        }

        public String getOnline__str() {
            return online__str;
        }

        public void setOnline__str(String online__str) {
            this.online__str = online__str;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public void setBegin_dateline(String begin_dateline) {
            this.begin_dateline = begin_dateline;
        }

        public String getLive_paster() {
            return live_paster;
        }

        public void setLive_paster(String live_paster) {
            this.live_paster = live_paster;
        }

        public float getLive_paster_top() {
            return live_paster_top;
        }

        public void setLive_paster_top(float live_paster_top) {
            this.live_paster_top = live_paster_top;
        }

        public float getLive_paster_left() {
            return live_paster_left;
        }

        public void setLive_paster_left(float live_paster_left) {
            this.live_paster_left = live_paster_left;
        }

        public float getLive_paster_zoom() {
            return live_paster_zoom;
        }

        public void setLive_paster_zoom(float live_paster_zoom) {
            this.live_paster_zoom = live_paster_zoom;
        }
    }

    /**
     * Holds an int indate and an image string, both stored as given.
     */
    public static class RoleBean {

        private int indate;
        private String image;

        public int getIndate() {
            return indate;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * task_minute and mission_task_minute are two separate int fields, and mission_type and
     * mission_cycle are raw ints. The unit text comes in four locale variants for the caller to
     * choose from.
     */
    public static class MissionBean {

        private int uid;
        private int mission_id;
        private int task_minute;
        private int task_value;
        private int mission_type;
        private int mission_cycle;
        private int mission_task_minute;
        private String mission_unit_zh_cn;
        private String mission_unit_en;
        private String mission_unit_ar;
        private String mission_unit_vi;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getMission_id() {
            return mission_id;
        }

        public void setMission_id(int mission_id) {
            this.mission_id = mission_id;
        }

        public int getTask_minute() {
            return task_minute;
        }

        public void setTask_minute(int task_minute) {
            this.task_minute = task_minute;
        }

        public int getTask_value() {
            return task_value;
        }

        public void setTask_value(int task_value) {
            this.task_value = task_value;
        }

        public int getMission_type() {
            return mission_type;
        }

        public void setMission_type(int mission_type) {
            this.mission_type = mission_type;
        }

        public int getMission_cycle() {
            return mission_cycle;
        }

        public void setMission_cycle(int mission_cycle) {
            this.mission_cycle = mission_cycle;
        }

        public int getMission_task_minute() {
            return mission_task_minute;
        }

        public void setMission_task_minute(int mission_task_minute) {
            this.mission_task_minute = mission_task_minute;
        }

        public String getMission_unit_zh_cn() {
            return mission_unit_zh_cn;
        }

        public void setMission_unit_zh_cn(String mission_unit_zh_cn) {
            this.mission_unit_zh_cn = mission_unit_zh_cn;
        }

        public String getMission_unit_en() {
            return mission_unit_en;
        }

        public void setMission_unit_en(String mission_unit_en) {
            this.mission_unit_en = mission_unit_en;
        }

        public String getMission_unit_ar() {
            return mission_unit_ar;
        }

        public void setMission_unit_ar(String mission_unit_ar) {
            this.mission_unit_ar = mission_unit_ar;
        }

        public String getMission_unit_vi() {
            return mission_unit_vi;
        }

        public void setMission_unit_vi(String mission_unit_vi) {
            this.mission_unit_vi = mission_unit_vi;
        }
    }

    /**
     * Parcelable record of a paired call between from_uid and to_uid: room ids, user sig strings,
     * stream ids, duration, countdown, seconds, state and an audio flag. It is the only Parcelable
     * nested class with a public no-arg constructor.
     */
    public static class UserPairBean implements Parcelable {
        private int id;
        private int from_uid;
        private int to_uid;
        private int trtc_roomid;
        private String to_user_sig;
        private String from_user_sig;
        private String to_stream_id;
        private String from_stream_id;
        private int duration;
        private boolean is_audio;
        private long roomid;
        private int countdown;
        private int seconds;
        private int state;

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit default
         * constructor. Code that builds an instance directly uses this one.
         */
        public UserPairBean() {
        }

        /**
         * The read order (duration, seconds, to_uid, id, roomid, trtc_roomid, from_uid, countdown,
         * is_audio, state, from_user_sig, to_user_sig, to_stream_id, from_stream_id) must match
         * writeToParcel value for value.
         */
        protected UserPairBean(Parcel in) {
            duration = in.readInt();
            seconds = in.readInt();
            to_uid = in.readInt();
            id = in.readInt();
            // roomid is read with readLong because it is a long. Using readInt on either side
            // would shift every later value.
            roomid = in.readLong();
            trtc_roomid = in.readInt();
            from_uid = in.readInt();
            countdown = in.readInt();
            // Any non-zero byte reads as true, and writeToParcel writes only 1 or 0. A Parcel from
            // this class therefore always round-trips the flag.
            is_audio = in.readByte() != 0;
            state = in.readInt();
            from_user_sig = in.readString();
            to_user_sig = in.readString();
            to_stream_id = in.readString();
            from_stream_id = in.readString();
        }

        public static final Creator<UserPairBean> CREATOR = new Creator<UserPairBean>() {
            @Override
            public UserPairBean createFromParcel(Parcel in) {
                return new UserPairBean(in);
            }

            @Override
            public UserPairBean[] newArray(int size) {
                return new UserPairBean[size];
            }
        };

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getTo_uid() {
            return to_uid;
        }

        public void setTo_uid(int to_uid) {
            this.to_uid = to_uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSeconds() {
            return seconds;
        }

        public void setSeconds(int seconds) {
            this.seconds = seconds;
        }

        public boolean isIs_audio() {
            return is_audio;
        }

        public void setIs_audio(boolean is_audio) {
            this.is_audio = is_audio;
        }

        public long getRoomid() {
            return roomid;
        }

        public void setRoomid(long roomid) {
            this.roomid = roomid;
        }

        // 未设置时回退到 roomid
        public int getTrtc_roomid() {
            // A trtc_roomid of 0 or below falls back to roomid narrowed to int. For example,
            // trtc_roomid 0 with roomid 12345 returns 12345, while trtc_roomid 7 returns 7. The
            // narrowing cast keeps only the low 32 bits, so a roomid above Integer.MAX_VALUE comes
            // back as a different, possibly negative, number.
            return trtc_roomid <= 0 ? (int) roomid : trtc_roomid;
        }

        public void setTrtc_roomid(int trtc_roomid) {
            this.trtc_roomid = trtc_roomid;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getFrom_uid() {
            return from_uid;
        }

        public void setFrom_uid(int from_uid) {
            this.from_uid = from_uid;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public String getFrom_user_sig() {
            return from_user_sig;
        }

        public void setFrom_user_sig(String from_user_sig) {
            this.from_user_sig = from_user_sig;
        }

        public String getTo_user_sig() {
            return to_user_sig;
        }

        public void setTo_user_sig(String to_user_sig) {
            this.to_user_sig = to_user_sig;
        }

        public String getTo_stream_id() {
            return to_stream_id;
        }

        public void setTo_stream_id(String to_stream_id) {
            this.to_stream_id = to_stream_id;
        }

        public String getFrom_stream_id() {
            return from_stream_id;
        }

        public void setFrom_stream_id(String from_stream_id) {
            this.from_stream_id = from_stream_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes the same sequence the Parcel constructor reads. Reordering or inserting a
            // write without the same change there misreads every later field.
            dest.writeInt(duration);
            dest.writeInt(seconds);
            dest.writeInt(to_uid);
            dest.writeInt(id);
            dest.writeLong(roomid);
            // Writes the raw trtc_roomid field, not the getter result, so a stored 0 stays 0 after
            // unparcelling, and the roomid fallback is applied again on each read.
            dest.writeInt(trtc_roomid);
            dest.writeInt(from_uid);
            dest.writeInt(countdown);
            // A boolean is written as one byte, 1 for true and 0 for false, which the constructor
            // turns back into a boolean.
            dest.writeByte((byte) (is_audio ? 1 : 0));
            dest.writeInt(state);
            dest.writeString(from_user_sig);
            dest.writeString(to_user_sig);
            dest.writeString(to_stream_id);
            dest.writeString(from_stream_id);
        }
    }


    public static class LivePKGradeBean implements IUserDan {

        private int uid;
        private PKGradeBean pk_grade;
        /**
         * score is a long and victory is an int. Both stay 0 when absent.
         */
        private long score;
        private int victory;

        @Override
        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        @Override
        public PKGradeBean getPk_grade() {
            return pk_grade;
        }

        public void setPk_grade(PKGradeBean pk_grade) {
            this.pk_grade = pk_grade;
        }

        @Override
        public long getScore() {
            return score;
        }

        public void setScore(long score) {
            this.score = score;
        }

        @Override
        public int getVictory() {
            return victory;
        }

        public void setVictory(int victory) {
            this.victory = victory;
        }


        /**
         * The grade details behind pk_grade, implementing IDan through the overridden getters.
         * color, color_from and color_to are kept as strings as given, and any parsing into
         * colours happens at the caller.
         */
        public static class PKGradeBean implements IDan {

            private int id;
            private int lv;
            private int sub_lv;
            private String name;
            private String image;
            private String color;
            private String color_from;
            private String color_to;
            /**
             * star is a raw int, and is_star_digital is a separate flag that this class does not
             * combine with it. The caller decides how the two are shown together.
             */
            private int star;
            private boolean is_star_digital;

            @Override
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            @Override
            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            @Override
            public int getSub_lv() {
                return sub_lv;
            }

            public void setSub_lv(int sub_lv) {
                this.sub_lv = sub_lv;
            }

            @Override
            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            @Override
            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            @Override
            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            @Override
            public String getColor_from() {
                return color_from;
            }

            public void setColor_from(String color_from) {
                this.color_from = color_from;
            }

            @Override
            public String getColor_to() {
                return color_to;
            }

            public void setColor_to(String color_to) {
                this.color_to = color_to;
            }

            @Override
            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            @Override
            public boolean isIs_star_digital() {
                return is_star_digital;
            }

            public void setIs_star_digital(boolean is_star_digital) {
                this.is_star_digital = is_star_digital;
            }
        }
    }
}
