package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class UserSearchModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private boolean is_follow;
        private String flag_circle;
        private String flag;
        private String nickname;
        private int age;
        private int gender;
        private String avatar;
        private GradeBean grade;
        private List<String> ico_list;
        private UserRoleBean user_role;
        private boolean beautiful;
        private String uidxUrl;
        private int uidx;

        public int getUid() {
            return uid;
        }

        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public String getFlag_circle() {
            return flag_circle;
        }

        public String getFlag() {
            return flag;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAge() {
            return age;
        }

        public int getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public boolean isBeautiful() {
            return beautiful;
        }

        public String getUidxUrl() {
            return uidxUrl;
        }

        public int getUidx() {
            return uidx;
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

        public static class UserRoleBean {

            private RoleBean role;

            public RoleBean getRole() {
                return role;
            }

            public static class RoleBean {

                private String ico;

                public String getIco() {
                    return ico;
                }
            }
        }
    }
}
