/*
 * Mutable data holder for one room: its getters and setters pass fields through unchanged, with
 * two exceptions. getTrtc_roomid derives a value from roomid when its own field is not positive,
 * and is_bgm starts true instead of false. Nested MemberBean, MicInviteBean and PartyDuesBean
 * group member, invite and dues values. The room also points at background and tag beans from
 * RoomBgModule and TagModule and at a list of RoomJoinUserInfo. Field declarations are spread
 * between the nested classes, but that order has no effect on behaviour.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module.RoomBgModule;
import com.daltador.alive.common.retrofit.module.TagModule;

import java.util.List;

public class RoomInfo {

    private long roomid;
    private String user_sig;
    /**
     * isIs_bgm returns true until setIs_bgm(false) is called, while every other boolean here
     * starts false.
     */
    private boolean is_bgm = true;
    /**
     * id and uid are ints while roomid is long; all three are separate fields with separate
     * setters, and none is derived from another.
     */
    private int id;
    private int uid;
    private int family_id;
    /**
     * Read through getTrtc_roomid, which treats 0 or a negative value as unset.
     */
    private int trtc_roomid;
    /**
     * Null until setMember is called; the member's uid and id are kept apart from the room's own
     * uid and id.
     */
    private MemberBean member;
    private String flag_circle;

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

    public int getFamily_id() {
        return family_id;
    }

    public void setFamily_id(int family_id) {
        this.family_id = family_id;
    }

    public String getUser_sig() {
        return user_sig;
    }

    public void setUser_sig(String user_sig) {
        this.user_sig = user_sig;
    }

    public long getRoomid() {
        return roomid;
    }

    public void setRoomid(long roomid) {
        this.roomid = roomid;
    }

    // Falls back to roomid when no TRTC room id is set
    public int getTrtc_roomid() {
        // Any value of 0 or below counts as unset, not just 0. For example, trtc_roomid 77 returns
        // 77, and trtc_roomid 0 with roomid 12345 returns 12345. The cast keeps only the low 32
        // bits of roomid, so roomid 4294967297 with no TRTC id returns 1.
        return trtc_roomid <=0 ? (int)roomid : trtc_roomid;
    }

    public void setTrtc_roomid(int trtc_roomid) {
        this.trtc_roomid = trtc_roomid;
    }

    public boolean isIs_bgm() {
        return is_bgm;
    }

    public void setIs_bgm(boolean is_bgm) {
        this.is_bgm = is_bgm;
    }

    public MemberBean getMember() {
        return member;
    }

    public void setMember(MemberBean member) {
        this.member = member;
    }

    /**
     * Static nested record of uid, party_id, dateline, id and is_manager; dateline stays a String,
     * so no date parsing happens here.
     */
    public static class MemberBean {

        private int uid;
        private int party_id;
        private String dateline;
        private int id;
        private boolean is_manager;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public int getParty_id() {
            return party_id;
        }

        public void setParty_id(int party_id) {
            this.party_id = party_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIs_manager() {
            return is_manager;
        }

        public void setIs_manager(boolean is_manager) {
            this.is_manager = is_manager;
        }
    }

    private String idx;
    private String title;
    private int sum_fans;
    private long sum_gold;
    private int mic_type;
    private String cover;
    private boolean is_online;
    private boolean is_open;
    private String bulletin;
    private int online;
    private int sum_member;
    /**
     * online__str is a String kept apart from the int online, and neither setter updates the
     * other, so the two can disagree.
     */
    private String online__str;
    /**
     * Stored and returned by reference, so a caller editing the returned list changes this room's
     * list; null when never set.
     */
    private List<RoomJoinUserInfo> user_party_mic_list;
    /**
     * Both types come from RoomBgModule and TagModule, and both references stay null until their
     * setters run.
     */
    private RoomBgModule.BgBean party_bg;
    private TagModule.ListBean user_party_tag;
    private MicInviteBean mic_invite;

    public int getSum_fans() {
        return sum_fans;
    }

    public void setSum_fans(int sum_fans) {
        this.sum_fans = sum_fans;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public int getSum_member() {
        return sum_member;
    }

    public void setSum_member(int sum_member) {
        this.sum_member = sum_member;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getSum_gold() {
        return sum_gold;
    }

    public void setSum_gold(long sum_gold) {
        this.sum_gold = sum_gold;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }



    public List<RoomJoinUserInfo> getUser_party_mic_list() {
        return user_party_mic_list;
    }

    public void setUser_party_mic_list(List<RoomJoinUserInfo> user_party_mic_list) {
        this.user_party_mic_list = user_party_mic_list;
    }





    public String getBulletin() {
        return bulletin;
    }

    public void setBulletin(String bulletin) {
        this.bulletin = bulletin;
    }

    public int getMic_type() {
        return mic_type;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public boolean isIs_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    public boolean isIs_online() {
        return is_online;
    }

    public void setIs_online(boolean is_online) {
        this.is_online = is_online;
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

    public String getFlag_circle() {
        return flag_circle;
    }

    public void setFlag_circle(String flag_circle) {
        this.flag_circle = flag_circle;
    }

    public void setOnline__str(String online__str) {
        this.online__str = online__str;
    }

    public RoomBgModule.BgBean getParty_bg() {
        return party_bg;
    }

    public void setParty_bg(RoomBgModule.BgBean party_bg) {
        this.party_bg = party_bg;
    }

    public TagModule.ListBean getUser_party_tag() {
        return user_party_tag;
    }

    public void setUser_party_tag(TagModule.ListBean user_party_tag) {
        this.user_party_tag = user_party_tag;
    }

    public MicInviteBean getMic_invite() {
        return mic_invite;
    }

    public void setMic_invite(MicInviteBean mic_invite) {
        this.mic_invite = mic_invite;
    }

    public static class PartyTagBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }


    }
    /**
     * Groups uid, invite_uid and countdown; countdown is a plain int that nothing here decrements,
     * and mic_invite stays null until setMic_invite is called.
     */
    public static class MicInviteBean {

        private int uid;
        private int invite_uid;
        private int countdown;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getInvite_uid() {
            return invite_uid;
        }

        public void setInvite_uid(int invite_uid) {
            this.invite_uid = invite_uid;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }
    }
    /**
     * gold_from and gold_to are stored independently, and no ordering between them is enforced
     * here.
     */
    public static class PartyDuesBean {

        private int gold_from;
        private int gold_to;

        public int getGold_from() {
            return gold_from;
        }

        public void setGold_from(int gold_from) {
            this.gold_from = gold_from;
        }

        public int getGold_to() {
            return gold_to;
        }

        public void setGold_to(int gold_to) {
            this.gold_to = gold_to;
        }
    }
    /**
     * dues is a single int kept apart from the party_dues object, and setting one leaves the other
     * unchanged.
     */
    private int dues;
    private PartyDuesBean party_dues;

    public int getDues() {
        return dues;
    }

    public void setDues(int dues) {
        this.dues = dues;
    }

    public PartyDuesBean getParty_dues() {
        return party_dues;
    }

    public void setParty_dues(PartyDuesBean party_dues) {
        this.party_dues = party_dues;
    }


}
