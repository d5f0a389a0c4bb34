package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.entities.UserCarInfo;
import com.daltador.alive.common.entities.UserSetting;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.entities.ChatRoomGiftInfo;
import com.daltador.alive.common.retrofit.entities.GiftDiscountInfo;
import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireInfo;
import com.daltador.alive.common.retrofit.entities.ITRTCRequireUserInfo;
import com.daltador.alive.common.retrofit.entities.LiveAttentionInfo;
import com.daltador.alive.common.retrofit.entities.LiveChatBgInfo;
import com.daltador.alive.common.retrofit.entities.LiveGuardianInfo;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.LiveMission;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.TaskInfo;
import com.daltador.alive.common.retrofit.entities.UserGuardianInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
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
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.List;

public class LiveModule extends EmptyModule {

    private SelfBean self;
    private LiveBean live;
    private LiveVoiceBean live_voice;
    private VideoChatInfo live_multi;
    private LivePartyBean live_party;
    private LiveMikeInfo live_mike;
    private MultiPkInfo live_connect;
    private GiftDiscountInfo luxuryDiscount;
    private boolean is_into;
    private String into_msg;
    private boolean is_follow;
    private List<ActiveListBean> active_list;
    private String welcome;
    private LiveMission live_mission;
    private ModuleBean module;
    private String guard_frame_png;
    private List<NobleListModule.ListBean> noble_list;
    private TaskInfo moment_tag_highlight_task;
    private List<LiveListData> live_house_list;
    private boolean is_fan;
    private int fan_level;
    private LiveAttentionInfo moment_tag_highlight;
    private String notice;
    private List<OnlineListBean> online_list;
    private List<SpeakBean> speak_list;
    private List<FamilyLiveListBean> family_live_list;
    private UserGuardianInfo guard;
    private List<GiftTagListBean> gift_tag_list;
    private String fan_lamp_name;
    private List<GiftPackListBean> gift_pack_list;
    private List<GiftPackListBean> giftPackList;
    private ShareSettingHelper.ShareSetting setting;
    private List<LiveMultiCreditRankMsgInfo> multi_credit_rank_msg;
    private List<LiveMultiCreditRankMsgInfo> live_party_credit_rank;
    private int fan_level_type;
    private String fan_car_url;
    private boolean is_ban;
    private boolean is_talk;
    private String talk_msg;
    private boolean is_pk_grade;
    private boolean is_manager;
    private List<Integer> gift_number_list;
    private List<RedpacketListBean> redpacket_list;
    private List<Integer> gift_pack_number_list;
    private int liveRoleId;

    public SelfBean getSelf() {
        return self;
    }

    public void setSelf(SelfBean self) {
        this.self = self;
    }

    public LiveBean getLive() {
        return live;
    }

    public LiveVoiceBean getLive_voice() {
        return live_voice;
    }

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public LivePartyBean getLive_party() {
        return live_party;
    }

    public LiveMikeInfo getLive_mike() {
        return live_mike;
    }

    public MultiPkInfo getLive_connect() {
        return live_connect;
    }

    public GiftDiscountInfo getLuxuryDiscount() {
        return luxuryDiscount;
    }

    public void setLuxuryDiscount(GiftDiscountInfo luxuryDiscount) {
        this.luxuryDiscount = luxuryDiscount;
    }

    public boolean isIs_into() {
        return is_into;
    }

    public String getInto_msg() {
        return into_msg;
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public List<ILiveAdBind> getActive_list() {
        return IListCreateUtils.createList(active_list);
    }

    public String getWelcome() {
        return welcome;
    }

    public LiveMission getLive_mission() {
        return live_mission;
    }

    public void setLive_mission(LiveMission live_mission) {
        this.live_mission = live_mission;
    }

    public ModuleBean getModule() {
        return module;
    }

    public String getGuard_frame_png() {
        return guard_frame_png;
    }

    public List<NobleListModule.ListBean> getNoble_list() {
        return noble_list;
    }

    public TaskInfo getMoment_tag_highlight_task() {
        return moment_tag_highlight_task;
    }

    public List<LiveListData> getLive_house_list() {
        return live_house_list;
    }

    public boolean isIs_fan() {
        return is_fan;
    }

    public void setIs_fan(boolean is_fan) {
        this.is_fan = is_fan;
    }

    public int getFan_level() {
        return fan_level;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    public LiveAttentionInfo getMoment_tag_highlight() {
        return moment_tag_highlight;
    }

    public String getNotice() {
        return notice;
    }

    public List<IChatRoomUser> getOnline_list() {
        return IListCreateUtils.createList(online_list);
    }

    public List<SpeakBean> getSpeak_list() {
        return speak_list;
    }

    public List<FamilyLiveListBean> getFamily_live_list() {
        return family_live_list;
    }

    public UserGuardianInfo getGuard() {
        return guard;
    }

    public List<GiftTagListBean> getGift_tag_list() {
        return gift_tag_list;
    }

    public String getFan_lamp_name() {
        return fan_lamp_name;
    }

    public List<ILiveGift> getGift_pack_list() {
        return IListCreateUtils.createList(gift_pack_list);
    }

    public List<GiftPackListBean> getGiftPackList() {
        return giftPackList;
    }

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public List<LiveMultiCreditRankMsgInfo> getMulti_credit_rank_msg() {
        return multi_credit_rank_msg;
    }

    public List<LiveMultiCreditRankMsgInfo> getLive_party_credit_rank() {
        return live_party_credit_rank;
    }

    public int getFan_level_type() {
        return fan_level_type;
    }

    public void setFan_level_type(int fan_level_type) {
        this.fan_level_type = fan_level_type;
    }

    public String getFan_car_url() {
        return fan_car_url;
    }

    public boolean isIs_ban() {
        return is_ban;
    }

    public boolean isIs_talk() {
        return is_talk;
    }

    public String getTalk_msg() {
        return talk_msg;
    }

    public boolean isIs_pk_grade() {
        return is_pk_grade;
    }

    public boolean isIs_manager() {
        return is_manager;
    }

    public List<Integer> getGift_number_list() {
        return gift_number_list;
    }

    public List<RedpacketListBean> getRedpacket_list() {
        return redpacket_list;
    }

    public List<Integer> getGift_pack_number_list() {
        return gift_pack_number_list;
    }

    public int getLiveRoleId() {
        return liveRoleId;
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

    public static class FamilyLiveListBean {

        private LiveModule.FamilyLiveListBean.UserBean user;
        private String play_flv;

        public LiveModule.FamilyLiveListBean.UserBean getUser() {
            return user;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public static class UserBean {

            private int uid;
            private String avatar;
            private String nickname;

            public int getUid() {
                return uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }

    public static class GiftPackListBean implements ILiveGift {

        private int id;
        private int mode;
        private boolean is_usable;
        private boolean is_noble;
        private String name;
        private boolean is_pack;
        private int free_number;
        private String image;
        private String mark;
        private int tag_id;
        private int type;
        private boolean is_batch;
        private boolean is_combo;
        private int combo_countdown;
        private boolean select;
        private String icon;
        private String path;
        private int fans_lv_from;
        private int from_exp;
        private int to_credits;
        private int from_gold;
        private int select_num;
        private int to_gold;
        private int user_lv_from;
        private boolean pack;
        private int batch_countdown;
        private List<Integer> number_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public boolean isIs_usable() {
            return is_usable;
        }

        public void setIs_usable(boolean is_usable) {
            this.is_usable = is_usable;
        }

        public boolean isIs_noble() {
            return is_noble;
        }

        public void setIs_noble(boolean is_noble) {
            this.is_noble = is_noble;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIs_pack(boolean is_pack) {
            this.is_pack = is_pack;
        }

        public int getFree_number() {
            return free_number;
        }

        public void setFree_number(int free_number) {
            this.free_number = free_number;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public int getTag_id() {
            return tag_id;
        }

        public void setTag_id(int tag_id) {
            this.tag_id = tag_id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isIs_batch() {
            return is_batch;
        }

        public void setIs_batch(boolean is_batch) {
            this.is_batch = is_batch;
        }

        public boolean isIs_combo() {
            return is_combo;
        }

        public void setIs_combo(boolean is_combo) {
            this.is_combo = is_combo;
        }

        public int getCombo_countdown() {
            return combo_countdown;
        }

        public void setCombo_countdown(int combo_countdown) {
            this.combo_countdown = combo_countdown;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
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

        public int getTo_gold() {
            return to_gold;
        }

        public void setTo_gold(int to_gold) {
            this.to_gold = to_gold;
        }

        public int getUser_lv_from() {
            return user_lv_from;
        }

        public boolean isPack() {
            return pack;
        }

        public int getBatch_countdown() {
            return batch_countdown;
        }

        public List<Integer> getNumber_list() {
            return number_list;
        }
    }

    public static class GiftTagListBean {

        private int id;
        private List<ListBean> list;
        private boolean is_tip;
        private boolean is_customize;
        private boolean is_gift_number;
        private boolean is_default;
        private List<ListBean> originList;
        private List<Integer> number_list;
        private String name;

        public int getId() {
            return id;
        }

        public List<ILiveGift> getList() {
            return IListCreateUtils.createList(list);
        }

        public boolean isIs_tip() {
            return is_tip;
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

        public List<ListBean> getOriginList() {
            return originList;
        }

        public List<Integer> getNumber_list() {
            return number_list;
        }

        public String getName() {
            return name;
        }

        /**
         * A gift of a tag: the gift pages pass on ChatRoomGiftInfo entries only, and the pack guide gift is added
         * here with is_pack and is_batch set.
         */
        public static class ListBean extends ChatRoomGiftInfo {

            private boolean is_pack;
            private transient boolean batch;

            public void setIs_pack(boolean is_pack) {
                this.is_pack = is_pack;
            }

            @Override
            public boolean isIs_batch() {
                return batch || super.isIs_batch();
            }

            public void setIs_batch(boolean is_batch) {
                this.batch = is_batch;
            }
        }
    }

    public static class LiveBean {

        private int uid;
        private boolean is_mute;
        private boolean is_video;
        private String push_rtmp;
        private boolean is_open;
        private boolean is_live_paster_open;
        private String live_paster;
        private float live_paster_top;
        private float live_paster_left;
        private float live_paster_zoom;
        private boolean is_rank_all;
        private LiveModule.LiveBean.UserBean user;
        private String welcome;
        private long rating;
        private long coinWater;
        private double richPoint;
        private String online__str;
        private String lang;
        private String cover;
        private long roomid;
        private String play_flv;
        private boolean is_party;
        private String begin_dateline;

        public int getUid() {
            return uid;
        }

        public boolean isIs_mute() {
            return is_mute;
        }

        public boolean isIs_video() {
            return is_video;
        }

        public String getPush_rtmp() {
            return push_rtmp;
        }

        public boolean isIs_open() {
            return is_open;
        }

        public boolean getIs_live_paster_open() {
            return is_live_paster_open;
        }

        public String getLive_paster() {
            return live_paster;
        }

        public float getLive_paster_top() {
            return live_paster_top;
        }

        public float getLive_paster_left() {
            return live_paster_left;
        }

        public float getLive_paster_zoom() {
            return live_paster_zoom;
        }

        public boolean isIs_rank_all() {
            return is_rank_all;
        }

        public void setIs_rank_all(boolean is_rank_all) {
            this.is_rank_all = is_rank_all;
        }

        public LiveModule.LiveBean.UserBean getUser() {
            return user;
        }

        public String getWelcome() {
            return welcome;
        }

        public void setWelcome(String welcome) {
            this.welcome = welcome;
        }

        public long getRating() {
            return rating;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public double getRichPoint() {
            return richPoint;
        }

        public String getOnline__str() {
            return online__str;
        }

        public String getLang() {
            return lang;
        }

        public String getCover() {
            return cover;
        }

        public long getRoomid() {
            return roomid;
        }

        public String getPlay_flv() {
            return play_flv;
        }

        public boolean isIs_party() {
            return is_party;
        }

        public String getBegin_dateline() {
            return begin_dateline;
        }

        public static class UserBean implements IChatRoomUser {

            private String avatar;
            private String flag_circle;
            private String nickname;
            private int uid;
            private LiveModule.LiveBean.UserBean.UserFrameBean user_frame;
            private int uidx;
            private ParentFamilyBean parent_family;
            private String ico;
            private List<String> ico_list;
            private List<String> ico_outside_list;
            private long score;
            private boolean beautiful;
            private boolean is_exclusive_nickname;
            private long gold;
            private LiveModule.LiveBean.UserBean.RoleBean role;
            private LiveModule.LiveBean.UserBean.GradeBean grade;
            private LiveModule.LiveBean.UserBean.GuardBean guard;
            private LiveModule.LiveBean.UserBean.UserNobleBean user_noble;
            private LiveModule.LiveBean.UserBean.SettingBean setting;
            private int fan_level;
            private int fan_level_type;
            private String fan_lamp_name;
            private LiveModule.LiveBean.UserBean.ChatBgBean chat_bg;
            private List<String> user_Medal_list;

            public String getAvatar() {
                return avatar;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public String getNickname() {
                return nickname;
            }

            public int getUid() {
                return uid;
            }

            public LiveModule.LiveBean.UserBean.UserFrameBean getUser_frame() {
                return user_frame;
            }

            public int getUidx() {
                return uidx;
            }

            public ParentFamilyBean getParent_family() {
                return parent_family;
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

            public LiveModule.LiveBean.UserBean.RoleBean getRole() {
                return role;
            }

            public LiveModule.LiveBean.UserBean.GradeBean getGrade() {
                return grade;
            }

            public LiveModule.LiveBean.UserBean.GuardBean getGuard() {
                return guard;
            }

            public LiveModule.LiveBean.UserBean.UserNobleBean getUser_noble() {
                return user_noble;
            }

            public LiveModule.LiveBean.UserBean.SettingBean getSetting() {
                return setting;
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

            public LiveModule.LiveBean.UserBean.ChatBgBean getChat_bg() {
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

            public static class ParentFamilyBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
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

                private LiveModule.LiveBean.UserBean.UserFrameBean.FrameBean frame;

                public LiveModule.LiveBean.UserBean.UserFrameBean.FrameBean getFrame() {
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

                private LiveModule.LiveBean.UserBean.UserNobleBean.NobleBean noble;

                public LiveModule.LiveBean.UserBean.UserNobleBean.NobleBean getNoble() {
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
    }

    public static class LiveMultiCreditRankMsgInfo {

        private int to_uid;
        private Long coinWater;
        private List<String> top_avatars;

        public int getTo_uid() {
            return to_uid;
        }

        public Long getCoinWater() {
            return coinWater;
        }

        public List<String> getTop_avatars() {
            return top_avatars;
        }
    }

    public static class LivePartyBean implements ITRTCRequireInfo {

        private int roomid;
        private String user_sig;
        private UserListBean user;
        private List<UserListBean> user_list;
        private int sum_apply;
        private List<UserListBean> userList;

        public int getRoomid() {
            return roomid;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public UserListBean getUser() {
            return user;
        }

        public void setUser(UserListBean user) {
            this.user = user;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public int getSum_apply() {
            return sum_apply;
        }

        public void setSum_apply(int sum_apply) {
            this.sum_apply = sum_apply;
        }

        public List<ITRTCRequireUserInfo> getUserList() {
            return IListCreateUtils.createList(userList);
        }

        public static class UserListBean implements ITRTCRequireUserInfo {

            private int uid;
            private String avatar;
            private boolean is_lock;
            private int position;
            private String nickname;
            private boolean is_mute;
            private boolean say;
            private UserSetting setting;
            private int gender;
            private int age;
            private int invite;
            private String flag;
            private boolean closeVideoOperaByRoomOwner;
            private boolean muteOperaByRoomOwner;

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public boolean isIs_lock() {
                return is_lock;
            }

            public void setIs_lock(boolean is_lock) {
                this.is_lock = is_lock;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public boolean isIs_mute() {
                return is_mute;
            }

            public void setIs_mute(boolean is_mute) {
                this.is_mute = is_mute;
            }

            public boolean isSay() {
                return say;
            }

            public void setSay(boolean say) {
                this.say = say;
            }

            public UserSetting getSetting() {
                return setting;
            }

            public void setSetting(UserSetting setting) {
                this.setting = setting;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }

            public int getInvite() {
                return invite;
            }

            public void setInvite(int invite) {
                this.invite = invite;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public boolean isCloseVideoOperaByRoomOwner() {
                return closeVideoOperaByRoomOwner;
            }

            public void setCloseVideoOperaByRoomOwner(boolean closeVideoOperaByRoomOwner) {
                this.closeVideoOperaByRoomOwner = closeVideoOperaByRoomOwner;
            }

            public boolean isMuteOperaByRoomOwner() {
                return muteOperaByRoomOwner;
            }

            public void setMuteOperaByRoomOwner(boolean muteOperaByRoomOwner) {
                this.muteOperaByRoomOwner = muteOperaByRoomOwner;
            }

            public static class SettingBean {
            }
        }
    }

    public static class LiveVoiceBean {

        private boolean is_udp;
        private int roomid;
        private String user_sig;

        public boolean isIs_udp() {
            return is_udp;
        }

        public int getRoomid() {
            return roomid;
        }

        public String getUser_sig() {
            return user_sig;
        }
    }

    public static class ModuleBean {

        private boolean is_noble;
        private boolean is_dice;

        public boolean isIs_noble() {
            return is_noble;
        }

        public boolean isIs_dice() {
            return is_dice;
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
        private LiveModule.OnlineListBean.RoleBean role;
        private LiveModule.OnlineListBean.GradeBean grade;
        private LiveModule.OnlineListBean.GuardBean guard;
        private LiveModule.OnlineListBean.UserNobleBean user_noble;
        private LiveModule.OnlineListBean.SettingBean setting;
        private LiveModule.OnlineListBean.UserFrameBean user_frame;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        private LiveModule.OnlineListBean.ChatBgBean chat_bg;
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

        public LiveModule.OnlineListBean.RoleBean getRole() {
            return role;
        }

        public LiveModule.OnlineListBean.GradeBean getGrade() {
            return grade;
        }

        public LiveModule.OnlineListBean.GuardBean getGuard() {
            return guard;
        }

        public LiveModule.OnlineListBean.UserNobleBean getUser_noble() {
            return user_noble;
        }

        public LiveModule.OnlineListBean.SettingBean getSetting() {
            return setting;
        }

        public LiveModule.OnlineListBean.UserFrameBean getUser_frame() {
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

        public LiveModule.OnlineListBean.ChatBgBean getChat_bg() {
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

            private LiveModule.OnlineListBean.UserFrameBean.FrameBean frame;

            public LiveModule.OnlineListBean.UserFrameBean.FrameBean getFrame() {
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

            private LiveModule.OnlineListBean.UserNobleBean.NobleBean noble;

            public LiveModule.OnlineListBean.UserNobleBean.NobleBean getNoble() {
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

    public static class RedpacketListBean {

        private String image;
        private int number;
        private int gold;
        private boolean is_overall;
        private boolean select;

        public String getImage() {
            return image;
        }

        public int getNumber() {
            return number;
        }

        public int getGold() {
            return gold;
        }

        public boolean isIs_overall() {
            return is_overall;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class SelfBean implements IChatRoomUser {

        private int uid;
        private long gold;
        private int userRoleId;
        private LiveGuardianInfo user_guard;
        private LiveChatBgInfo user_chat_bg;
        private int uidx;
        private String nickname;
        private UserNobleListModule.ListBean user_noble;
        private LiveModule.SelfBean.SettingBean setting;
        private LiveModule.SelfBean.GradeBean grade;
        private List<TaskInfo> task_list;
        private String avatar;
        private UserRoleBean user_role;
        private LiveModule.SelfBean.UserFrameBean user_frame;
        private UserCarBean user_car;
        private LiveModule.SelfBean.GuardBean guard;
        private boolean invisible;
        private ConfigBean config;
        private List<UserPackListBean> user_pack_list;
        private int role_id;
        private int live_multi_rank;
        private long live_multi_water;
        private List<String> ico_list;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        private List<String> user_medal_list_new;
        private String ico;
        private List<String> ico_outside_list;
        private long score;
        private boolean beautiful;
        private boolean is_exclusive_nickname;
        private LiveModule.SelfBean.RoleBean role;
        private LiveModule.SelfBean.ChatBgBean chat_bg;
        private List<String> user_Medal_list;

        public int getUid() {
            return uid;
        }

        public long getGold() {
            return gold;
        }

        public void setGold(long gold) {
            this.gold = gold;
        }

        public int getUserRoleId() {
            return userRoleId;
        }

        public LiveGuardianInfo getUser_guard() {
            return user_guard;
        }

        public LiveChatBgInfo getUser_chat_bg() {
            return user_chat_bg;
        }

        public int getUidx() {
            return uidx;
        }

        public String getNickname() {
            return nickname;
        }

        public UserNobleListModule.ListBean getUser_noble() {
            return user_noble;
        }

        public void setUser_noble(UserNobleListModule.ListBean user_noble) {
            this.user_noble = user_noble;
        }

        public LiveModule.SelfBean.SettingBean getSetting() {
            return setting;
        }

        public LiveModule.SelfBean.GradeBean getGrade() {
            return grade;
        }

        public List<TaskInfo> getTask_list() {
            return task_list;
        }

        public String getAvatar() {
            return avatar;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public LiveModule.SelfBean.UserFrameBean getUser_frame() {
            return user_frame;
        }

        public UserCarBean getUser_car() {
            return user_car;
        }

        public LiveModule.SelfBean.GuardBean getGuard() {
            return guard;
        }

        public boolean isInvisible() {
            return invisible;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public List<UserPackListBean> getUser_pack_list() {
            return user_pack_list;
        }

        public void setUser_pack_list(List<UserPackListBean> user_pack_list) {
            this.user_pack_list = user_pack_list;
        }

        public int getRole_id() {
            return role_id;
        }

        public int getLive_multi_rank() {
            return live_multi_rank;
        }

        public long getLive_multi_water() {
            return live_multi_water;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public void setIco_list(List<String> ico_list) {
            this.ico_list = ico_list;
        }

        public int getFan_level() {
            return fan_level;
        }

        public void setFan_level(int fan_level) {
            this.fan_level = fan_level;
        }

        public int getFan_level_type() {
            return fan_level_type;
        }

        public void setFan_level_type(int fan_level_type) {
            this.fan_level_type = fan_level_type;
        }

        public String getFan_lamp_name() {
            return fan_lamp_name;
        }

        public void setFan_lamp_name(String fan_lamp_name) {
            this.fan_lamp_name = fan_lamp_name;
        }

        public void setUser_medal_list_new(List<String> user_medal_list_new) {
            this.user_medal_list_new = user_medal_list_new;
        }

        public String getIco() {
            return ico;
        }

        public List<String> getIco_outside_list() {
            return ico_outside_list;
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

        public LiveModule.SelfBean.RoleBean getRole() {
            return role;
        }

        public LiveModule.SelfBean.ChatBgBean getChat_bg() {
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

            private int live_mike_invite;
            private int live_danmu_gold;
            private int live_noble_danmu_gold;
            private int live_danmu_overall_gold;

            public int getLive_mike_invite() {
                return live_mike_invite;
            }

            public int getLive_danmu_gold() {
                return live_danmu_gold;
            }

            public int getLive_noble_danmu_gold() {
                return live_noble_danmu_gold;
            }

            public int getLive_danmu_overall_gold() {
                return live_danmu_overall_gold;
            }
        }

        public static class GradeBean implements IUserGrade {

            private int lv;
            private long next;
            private long exp;
            private int id;
            private String name;
            private String bg_color_from;
            private String bg_color_to;
            private String border_color;
            private String color;
            private String image;
            private float progress;
            private int ranking;
            private String ranking_bg;
            private String ranking_ico;
            private long upgrade;

            public int getLv() {
                return lv;
            }

            public void setLv(int lv) {
                this.lv = lv;
            }

            public long getNext() {
                return next;
            }

            public void setNext(long next) {
                this.next = next;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public float getProgress() {
                return progress;
            }

            public void setProgress(float progress) {
                this.progress = progress;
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

            public long getUpgrade() {
                return upgrade;
            }

            public void setUpgrade(long upgrade) {
                this.upgrade = upgrade;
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
            private boolean is_gift_sound;
            private boolean is_gift_shock;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }

            public void setIs_mysterious(boolean is_mysterious) {
                this.is_mysterious = is_mysterious;
            }

            public boolean isIs_gift_sound() {
                return is_gift_sound;
            }

            public void setIs_gift_sound(boolean is_gift_sound) {
                this.is_gift_sound = is_gift_sound;
            }

            public boolean isIs_gift_shock() {
                return is_gift_shock;
            }

            public void setIs_gift_shock(boolean is_gift_shock) {
                this.is_gift_shock = is_gift_shock;
            }
        }

        public static class UserCarBean {

            private UserCarInfo car;

            public UserCarInfo getCar() {
                return car;
            }
        }

        public static class UserFrameBean implements IUserAvatarFrame {

            private LiveModule.SelfBean.UserFrameBean.FrameBean frame;

            public LiveModule.SelfBean.UserFrameBean.FrameBean getFrame() {
                return frame;
            }

            public static class FrameBean implements IAvatarFrame {

                private String webp;
                private String image;
                private int id;

                public String getWebp() {
                    return webp;
                }

                public String getImage() {
                    return image;
                }

                public int getId() {
                    return id;
                }
            }
        }

        public static class UserPackListBean {

            private PackBean pack;
            private int number;

            public PackBean getPack() {
                return pack;
            }

            public int getNumber() {
                return number;
            }

            public static class PackBean {

                private int type;

                public int getType() {
                    return type;
                }
            }
        }

        public static class UserRoleBean {

            private int role_id;

            public int getRole_id() {
                return role_id;
            }
        }
    }

    public static class SpeakBean {

        private String text;

        public String getText() {
            return text;
        }
    }
}
