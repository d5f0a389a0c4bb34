package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.ILiveAdBind;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.ArrayList;
import java.util.List;

public class RoomModule extends EmptyModule {

    private SelfBean self;
    private RoomInfo user_party;
    private List<NobleListModule.ListBean> noble_list;
    private List<OnlineListBean> online_list;
    private String notice;
    private boolean is_follow;
    private LiveMikeInfo user_party_pk;
    private List<ActiveListBean> active_list;
    private List<LiveModule.SpeakBean> speak_list;
    private ArrayList<EmoticonListBean> emoticon_list;
    private boolean is_member;
    private boolean is_ban;
    private boolean is_manager;
    private List<LiveModule.GiftPackListBean> giftPackList;
    private List<GiftTagListBean> gift_tag_list;
    private List<ChatRoomGiftInfo> gift_pack_list;
    private List<LiveModule.RedpacketListBean> redpacket_list;
    private List<Integer> gift_number_list;
    private List<Integer> gift_pack_number_list;

    public SelfBean getSelf() {
        return self;
    }

    public RoomInfo getUser_party() {
        return user_party;
    }

    public void setUser_party(RoomInfo user_party) {
        this.user_party = user_party;
    }

    public List<NobleListModule.ListBean> getNoble_list() {
        return noble_list;
    }

    public List<IChatRoomUser> getOnline_list() {
        return IListCreateUtils.createList(online_list);
    }

    public String getNotice() {
        return notice;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public LiveMikeInfo getUser_party_pk() {
        return user_party_pk;
    }

    public void setUser_party_pk(LiveMikeInfo user_party_pk) {
        this.user_party_pk = user_party_pk;
    }

    public List<ILiveAdBind> getActive_list() {
        return IListCreateUtils.createList(active_list);
    }

    public List<LiveModule.SpeakBean> getSpeak_list() {
        return speak_list;
    }

    public ArrayList<EmoticonListBean> getEmoticon_list() {
        return emoticon_list;
    }

    public boolean isIs_member() {
        return is_member;
    }

    public void setIs_member(boolean is_member) {
        this.is_member = is_member;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public List<LiveModule.GiftPackListBean> getGiftPackList() {
        return giftPackList;
    }

    public List<GiftTagListBean> getGift_tag_list() {
        return gift_tag_list;
    }

    public List<ILiveGift> getGift_pack_list() {
        return IListCreateUtils.createList(gift_pack_list);
    }

    public List<LiveModule.RedpacketListBean> getRedpacket_list() {
        return redpacket_list;
    }

    public List<Integer> getGift_number_list() {
        return gift_number_list;
    }

    public List<Integer> getGift_pack_number_list() {
        return gift_pack_number_list;
    }

    public static class ActiveListBean implements ILiveAdBind {

        private int type;
        private String url;
        private String logo;
        private String logo2;
        private String text;
        private int showRed;
        private int id;
        private int show_level;

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public String getLogo() {
            return logo;
        }

        public String getLogo2() {
            return logo2;
        }

        public String getText() {
            return text;
        }

        public int getShowRed() {
            return showRed;
        }

        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        public int getId() {
            return id;
        }

        public int getShow_level() {
            return show_level;
        }
    }

    public static class EmoticonListBean implements Parcelable {

        private String webp;
        private String png;
        private int id;
        private String image;

        public String getWebp() {
            return webp;
        }

        public String getPng() {
            return png;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public EmoticonListBean() {
        }

        protected EmoticonListBean(Parcel in) {
            webp = in.readString();
            png = in.readString();
            id = in.readInt();
            image = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(webp);
            dest.writeString(png);
            dest.writeInt(id);
            dest.writeString(image);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<EmoticonListBean> CREATOR = new Creator<EmoticonListBean>() {
            @Override
            public EmoticonListBean createFromParcel(Parcel in) {
                return new EmoticonListBean(in);
            }

            @Override
            public EmoticonListBean[] newArray(int size) {
                return new EmoticonListBean[size];
            }
        };
    }

    public static class GiftPackListBean implements ILiveGift {

        private int id;
        private boolean select;
        private int tag_id;
        private String image;
        private String icon;
        private String name;
        private String mark;
        private String path;
        private int fans_lv_from;
        private int from_exp;
        private int type;
        private int to_credits;
        private int from_gold;
        private int select_num;
        private boolean is_usable;
        private int to_gold;
        private int user_lv_from;
        private int mode;
        private boolean pack;
        private int combo_countdown;
        private int free_number;
        private boolean is_combo;
        private boolean is_batch;
        private int batch_countdown;
        private boolean is_noble;
        private List<Integer> number_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getPath() {
            return path;
        }

        public int getFans_lv_from() {
            return fans_lv_from;
        }

        public int getFrom_exp() {
            return from_exp;
        }

        public void setFrom_exp(int from_exp) {
            this.from_exp = from_exp;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getTo_credits() {
            return to_credits;
        }

        public void setTo_credits(int to_credits) {
            this.to_credits = to_credits;
        }

        public int getFrom_gold() {
            return from_gold;
        }

        public void setFrom_gold(int from_gold) {
            this.from_gold = from_gold;
        }

        public int getSelect_num() {
            return select_num;
        }

        public void setSelect_num(int select_num) {
            this.select_num = select_num;
        }

        public boolean isIs_usable() {
            return is_usable;
        }

        public void setIs_usable(boolean is_usable) {
            this.is_usable = is_usable;
        }

        public int getTo_gold() {
            return to_gold;
        }

        public void setTo_gold(int to_gold) {
            this.to_gold = to_gold;
        }

        public int getUser_lv_from() {
            return user_lv_from;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isPack() {
            return pack;
        }

        public int getCombo_countdown() {
            return combo_countdown;
        }

        public void setCombo_countdown(int combo_countdown) {
            this.combo_countdown = combo_countdown;
        }

        public int getFree_number() {
            return free_number;
        }

        public void setFree_number(int free_number) {
            this.free_number = free_number;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public void setIs_combo(boolean is_combo) {
            this.is_combo = is_combo;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public int getBatch_countdown() {
            return batch_countdown;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public List<Integer> getNumber_list() {
            return number_list;
        }
    }

    public static class GiftTagListBean {

        private boolean is_all;
        private boolean is_customize;
        private boolean is_gift_number;
        private boolean is_default;
        private List<ChatRoomGiftInfo> list;
        private List<Integer> number_list;
        private String name;

        public boolean isIs_all() {
            return is_all;
        }

        public boolean isIs_customize() {
            return is_customize;
        }

        public boolean isIs_gift_number() {
            return is_gift_number;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public List<ILiveGift> getList() {
            return IListCreateUtils.createList(list);
        }

        public List<Integer> getNumber_list() {
            return number_list;
        }

        public String getName() {
            return name;
        }

        public static class ListBean implements ILiveGift {

            private int id;
            private boolean select;
            private int tag_id;
            private String image;
            private String icon;
            private String name;
            private String mark;
            private String path;
            private int fans_lv_from;
            private int from_exp;
            private int type;
            private int to_credits;
            private int from_gold;
            private int select_num;
            private boolean is_usable;
            private int to_gold;
            private int user_lv_from;
            private int mode;
            private boolean pack;
            private int combo_countdown;
            private int free_number;
            private boolean is_combo;
            private boolean is_batch;
            private int batch_countdown;
            private boolean is_noble;
            private List<Integer> number_list;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getTag_id() {
                return tag_id;
            }

            public void setTag_id(int tag_id) {
                this.tag_id = tag_id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getPath() {
                return path;
            }

            public int getFans_lv_from() {
                return fans_lv_from;
            }

            public int getFrom_exp() {
                return from_exp;
            }

            public void setFrom_exp(int from_exp) {
                this.from_exp = from_exp;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTo_credits() {
                return to_credits;
            }

            public void setTo_credits(int to_credits) {
                this.to_credits = to_credits;
            }

            public int getFrom_gold() {
                return from_gold;
            }

            public void setFrom_gold(int from_gold) {
                this.from_gold = from_gold;
            }

            public int getSelect_num() {
                return select_num;
            }

            public void setSelect_num(int select_num) {
                this.select_num = select_num;
            }

            public boolean isIs_usable() {
                return is_usable;
            }

            public void setIs_usable(boolean is_usable) {
                this.is_usable = is_usable;
            }

            public int getTo_gold() {
                return to_gold;
            }

            public void setTo_gold(int to_gold) {
                this.to_gold = to_gold;
            }

            public int getUser_lv_from() {
                return user_lv_from;
            }

            public int getMode() {
                return mode;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public boolean isPack() {
                return pack;
            }

            public int getCombo_countdown() {
                return combo_countdown;
            }

            public void setCombo_countdown(int combo_countdown) {
                this.combo_countdown = combo_countdown;
            }

            public int getFree_number() {
                return free_number;
            }

            public void setFree_number(int free_number) {
                this.free_number = free_number;
            }

            public boolean isIs_combo() {
                return is_combo;
            }

            public void setIs_combo(boolean is_combo) {
                this.is_combo = is_combo;
            }

            public boolean isIs_batch() {
                return is_batch;
            }

            public int getBatch_countdown() {
                return batch_countdown;
            }

            public boolean isIs_noble() {
                return is_noble;
            }

            public List<Integer> getNumber_list() {
                return number_list;
            }
        }
    }

    public static class OnlineListBean implements IChatRoomUser {

        private int uid;
        private int uidx;
        private String ico;
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String nickname;
        private String avatar;
        private long score;
        private boolean beautiful;
        private boolean is_exclusive_nickname;
        private long gold;
        private RoomModule.OnlineListBean.RoleBean role;
        private RoomModule.OnlineListBean.GradeBean grade;
        private RoomModule.OnlineListBean.GuardBean guard;
        private UserNobleBean user_noble;
        private RoomModule.OnlineListBean.SettingBean setting;
        private RoomModule.OnlineListBean.UserFrameBean user_frame;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        private RoomModule.OnlineListBean.ChatBgBean chat_bg;
        private List<String> user_Medal_list;

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public String getIco() {
            return ico;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getScore() {
            return score;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public RoomModule.OnlineListBean.RoleBean getRole() {
            return role;
        }

        public RoomModule.OnlineListBean.GradeBean getGrade() {
            return grade;
        }

        public RoomModule.OnlineListBean.GuardBean getGuard() {
            return guard;
        }

        public UserNobleBean getUser_noble() {
            return user_noble;
        }

        public RoomModule.OnlineListBean.SettingBean getSetting() {
            return setting;
        }

        public RoomModule.OnlineListBean.UserFrameBean getUser_frame() {
            return user_frame;
        }

        public int getFan_level() {
            return fan_level;
        }

        public int getFan_level_type() {
            return fan_level_type;
        }

        public String getFan_lamp_name() {
            return fan_lamp_name;
        }

        public RoomModule.OnlineListBean.ChatBgBean getChat_bg() {
            return chat_bg;
        }

        public List<String> getUser_Medal_list() {
            return user_Medal_list;
        }

        @Override
        public int compareTo(IChatRoomUser o) {
            return 0;
        }

        @Override
        public List<String> getIco_list(int type) {
            return type == 1 ? ico_list : ico_outside_list;
        }

        public static class ChatBgBean implements IUserChatBg {

            private int id;
            private String live_uid;
            private String bubble_left_url;
            private String bubble_right_url;
            private List<GradientInfo> bg_color;
            private List<GradientInfo> border_color;
            private List<String> colorful_name_color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLive_uid() {
                return live_uid;
            }

            public String getBubble_left_url() {
                return bubble_left_url;
            }

            public String getBubble_right_url() {
                return bubble_right_url;
            }

            public List<GradientInfo> getBg_color() {
                return bg_color;
            }

            public void setBg_color(List<GradientInfo> bg_color) {
                this.bg_color = bg_color;
            }

            public List<GradientInfo> getBorder_color() {
                return border_color;
            }

            public void setBorder_color(List<GradientInfo> border_color) {
                this.border_color = border_color;
            }

            public List<String> getColorful_name_color() {
                return colorful_name_color;
            }
        }

        public static class GradeBean implements IUserGrade {

            private int id;
            private int lv;
            private String image;
            private String name;
            private long exp;
            private long next;
            private float progress;
            private long upgrade;
            private String color;
            private String border_color;
            private String bg_color_from;
            private String bg_color_to;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;

            public int getId() {
                return id;
            }

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public long getExp() {
                return exp;
            }

            public long getNext() {
                return next;
            }

            public float getProgress() {
                return progress;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public String getColor() {
                return color;
            }

            public String getBorder_color() {
                return border_color;
            }

            public String getBg_color_from() {
                return bg_color_from;
            }

            public String getBg_color_to() {
                return bg_color_to;
            }

            public int getRanking() {
                return ranking;
            }

            public String getRanking_bg() {
                return ranking_bg;
            }

            public String getRanking_ico() {
                return ranking_ico;
            }
        }

        public static class GuardBean implements IUserGuardian {

            private int id;
            private int level;
            private String name;
            private String ico;
            private List<GradientInfo> bg_color;
            private List<GradientInfo> tail_color;
            private String font_color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public List<GradientInfo> getBg_color() {
                return bg_color;
            }

            public void setBg_color(List<GradientInfo> bg_color) {
                this.bg_color = bg_color;
            }

            public List<GradientInfo> getTail_color() {
                return tail_color;
            }

            public void setTail_color(List<GradientInfo> tail_color) {
                this.tail_color = tail_color;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }
        }

        public static class RoleBean implements IUserRole {

            private int userRoleId;

            public int getUserRoleId() {
                return userRoleId;
            }
        }

        public static class SettingBean implements IUserSetting {

            private boolean is_mysterious;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }
        }

        public static class UserFrameBean implements IUserAvatarFrame {

            private RoomModule.OnlineListBean.UserFrameBean.FrameBean frame;

            public RoomModule.OnlineListBean.UserFrameBean.FrameBean getFrame() {
                return frame;
            }

            public static class FrameBean implements IAvatarFrame {

                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getWebp() {
                    return webp;
                }
            }
        }

        public static class UserNobleBean implements IUserNoble {

            private NobleBean noble;

            public NobleBean getNoble() {
                return noble;
            }

            public static class NobleBean implements INoble {

                private int id;
                private int into_id;
                private String name;
                private String ico;
                private String privilege_ids;
                private int danmu;
                private int danmu_gold;
                private int danmu_overall;
                private int danmu_overall_gold;
                private boolean is_chat_bg;
                private boolean is_gift;
                private boolean is_mysterious;
                private int frame_id;

                public int getId() {
                    return id;
                }

                public int getInto_id() {
                    return into_id;
                }

                public String getName() {
                    return name;
                }

                public String getIco() {
                    return ico;
                }

                public String getPrivilege_ids() {
                    return privilege_ids;
                }

                public int getDanmu() {
                    return danmu;
                }

                public int getDanmu_gold() {
                    return danmu_gold;
                }

                public int getDanmu_overall() {
                    return danmu_overall;
                }

                public int getDanmu_overall_gold() {
                    return danmu_overall_gold;
                }

                public boolean isIs_chat_bg() {
                    return is_chat_bg;
                }

                public boolean isIs_gift() {
                    return is_gift;
                }

                public boolean isIs_mysterious() {
                    return is_mysterious;
                }

                public int getFrame_id() {
                    return frame_id;
                }
            }
        }
    }

    public static class PKDurationListBean implements Parcelable {

        private int is_default;
        private int second;

        public int getIs_default() {
            return is_default;
        }

        public int getSecond() {
            return second;
        }

        public PKDurationListBean() {
        }

        protected PKDurationListBean(Parcel in) {
            is_default = in.readInt();
            second = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(is_default);
            dest.writeInt(second);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PKDurationListBean> CREATOR = new Creator<PKDurationListBean>() {
            @Override
            public PKDurationListBean createFromParcel(Parcel in) {
                return new PKDurationListBean(in);
            }

            @Override
            public PKDurationListBean[] newArray(int size) {
                return new PKDurationListBean[size];
            }
        };
    }

    public static class SelfBean implements IChatRoomUser {

        private RoomModule.SelfBean.SettingBean setting;
        private ConfigBean config;
        private long gold;
        private List<LiveModule.SelfBean.UserPackListBean> user_pack_list;
        private UserNobleListModule.ListBean user_noble;
        private RoomModule.SelfBean.GradeBean grade;
        private int uid;
        private int uidx;
        private String ico;
        private List<String> ico_list;
        private List<String> ico_outside_list;
        private String nickname;
        private String avatar;
        private long score;
        private boolean beautiful;
        private boolean is_exclusive_nickname;
        private RoomModule.SelfBean.RoleBean role;
        private RoomModule.SelfBean.GuardBean guard;
        private RoomModule.SelfBean.UserFrameBean user_frame;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        private RoomModule.SelfBean.ChatBgBean chat_bg;
        private List<String> user_Medal_list;

        public RoomModule.SelfBean.SettingBean getSetting() {
            return setting;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public List<LiveModule.SelfBean.UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public void setUser_pack_list(List<LiveModule.SelfBean.UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public RoomModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        public int getUid() {
            return uid;
        }

        public int getUidx() {
            return uidx;
        }

        public String getIco() {
            return ico;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public List<String> getIco_outside_list() {
            return ico_outside_list;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getScore() {
            return score;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public RoomModule.SelfBean.RoleBean getRole() {
            return role;
        }

        public RoomModule.SelfBean.GuardBean getGuard() {
            return guard;
        }

        public RoomModule.SelfBean.UserFrameBean getUser_frame() {
            return user_frame;
        }

        public int getFan_level() {
            return fan_level;
        }

        public int getFan_level_type() {
            return fan_level_type;
        }

        public String getFan_lamp_name() {
            return fan_lamp_name;
        }

        public RoomModule.SelfBean.ChatBgBean getChat_bg() {
            return chat_bg;
        }

        public List<String> getUser_Medal_list() {
            return user_Medal_list;
        }

        @Override
        public int compareTo(IChatRoomUser o) {
            return 0;
        }

        @Override
        public List<String> getIco_list(int type) {
            return type == 1 ? ico_list : ico_outside_list;
        }

        public static class ChatBgBean implements IUserChatBg {

            private int id;
            private String live_uid;
            private String bubble_left_url;
            private String bubble_right_url;
            private List<GradientInfo> bg_color;
            private List<GradientInfo> border_color;
            private List<String> colorful_name_color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLive_uid() {
                return live_uid;
            }

            public String getBubble_left_url() {
                return bubble_left_url;
            }

            public String getBubble_right_url() {
                return bubble_right_url;
            }

            public List<GradientInfo> getBg_color() {
                return bg_color;
            }

            public void setBg_color(List<GradientInfo> bg_color) {
                this.bg_color = bg_color;
            }

            public List<GradientInfo> getBorder_color() {
                return border_color;
            }

            public void setBorder_color(List<GradientInfo> border_color) {
                this.border_color = border_color;
            }

            public List<String> getColorful_name_color() {
                return colorful_name_color;
            }
        }

        public static class ConfigBean {

            private int user_party_pk_invite;
            private int live_danmu_gold;

            public int getUser_party_pk_invite() {
                return user_party_pk_invite;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }
        }

        public static class GradeBean implements IUserGrade {

            private int lv;
            private String color;
            private long exp;
            private int id;
            private String image;
            private String name;
            private long next;
            private long upgrade;
            private float progress;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public long getExp() {
                return exp;
            }

            public void setExp(long exp) {
                this.exp = exp;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
            }

            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
            }

            public float getProgress() {
                return progress;
            }

            public void setProgress(float progress) {
                this.progress = progress;
            }

            public String getBg_color_from() {
                return bg_color_from;
            }

            public void setBg_color_from(String bg_color_from) {
                this.bg_color_from = bg_color_from;
            }

            public String getBg_color_to() {
                return bg_color_to;
            }

            public void setBg_color_to(String bg_color_to) {
                this.bg_color_to = bg_color_to;
            }

            public String getBorder_color() {
                return border_color;
            }

            public void setBorder_color(String border_color) {
                this.border_color = border_color;
            }

            public int getRanking() {
                return ranking;
            }

            public String getRanking_bg() {
                return ranking_bg;
            }

            public String getRanking_ico() {
                return ranking_ico;
            }
        }

        public static class GuardBean implements IUserGuardian {

            private int id;
            private int level;
            private String name;
            private String ico;
            private List<GradientInfo> bg_color;
            private List<GradientInfo> tail_color;
            private String font_color;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIco() {
                return ico;
            }

            public void setIco(String ico) {
                this.ico = ico;
            }

            public List<GradientInfo> getBg_color() {
                return bg_color;
            }

            public void setBg_color(List<GradientInfo> bg_color) {
                this.bg_color = bg_color;
            }

            public List<GradientInfo> getTail_color() {
                return tail_color;
            }

            public void setTail_color(List<GradientInfo> tail_color) {
                this.tail_color = tail_color;
            }

            public String getFont_color() {
                return font_color;
            }

            public void setFont_color(String font_color) {
                this.font_color = font_color;
            }
        }

        public static class RoleBean implements IUserRole {

            private int userRoleId;

            public int getUserRoleId() {
                return userRoleId;
            }
        }

        public static class SettingBean implements IUserSetting {

            private boolean is_mysterious;
            private boolean is_gift_shock;
            private boolean is_gift_sound;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }
        }

        public static class UserFrameBean implements IUserAvatarFrame {

            private RoomModule.SelfBean.UserFrameBean.FrameBean frame;

            public RoomModule.SelfBean.UserFrameBean.FrameBean getFrame() {
                return frame;
            }

            public static class FrameBean implements IAvatarFrame {

                private int id;
                private String image;
                private String webp;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getWebp() {
                    return webp;
                }
            }
        }
    }
}
