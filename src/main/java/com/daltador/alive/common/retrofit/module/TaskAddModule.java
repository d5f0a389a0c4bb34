package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.GradientInfo;
import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;
import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserChatBg;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;
import com.daltador.alive.common.retrofit.module_interface.IUserGuardian;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;
import com.daltador.alive.common.retrofit.module_interface.IUserRole;
import com.daltador.alive.common.retrofit.module_interface.IUserSetting;

import java.util.List;

public class TaskAddModule extends EmptyModule {

    private SelfBean self;
    private List<LiveModule.GiftPackListBean> gift_pack_list;

    public SelfBean getSelf() {
        return self;
    }

    public List<LiveModule.GiftPackListBean> getGift_pack_list() {
        return gift_pack_list;
    }

    public static class SelfBean implements IChatRoomUser {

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
        private RoleBean role;
        private GradeBean grade;
        private GuardBean guard;
        private UserNobleBean user_noble;
        private SettingBean setting;
        private UserFrameBean user_frame;
        private int fan_level;
        private int fan_level_type;
        private String fan_lamp_name;
        private ChatBgBean chat_bg;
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

        public RoleBean getRole() {
            return role;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public GuardBean getGuard() {
            return guard;
        }

        public UserNobleBean getUser_noble() {
            return user_noble;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public UserFrameBean getUser_frame() {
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

        public ChatBgBean getChat_bg() {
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

            private FrameBean frame;

            public FrameBean getFrame() {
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
}
