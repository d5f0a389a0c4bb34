package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class BlockListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int uid;
        private SettingBean setting;
        private String avatar;
        private String nickname;
        private int gender;
        private GradeBean grade;
        private String flag;
        private int age;

        public int getUid() {
            return uid;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getGender() {
            return gender;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public String getFlag() {
            return flag;
        }

        public int getAge() {
            return age;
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

        public static class SettingBean {

            private boolean is_mysterious;

            public boolean isIs_mysterious() {
                return is_mysterious;
            }
        }
    }
}
