package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

public class GradeRankModule extends EmptyModule {

    public static class ListBean implements MultiItemEntity {

        private String avatar;
        private String nickname;
        private String ranking;
        private GradeBean grade;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRanking() {
            return ranking;
        }

        public GradeBean getGrade() {
            return grade;
        }

        /**
         * The placeholder row added to an empty list has no user (uid 0) and shows the empty layout (1);
         * ranked users show as rows (2).
         */
        @Override
        public int getItemType() {
            return uid == 0 ? 1 : 2;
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
    }
}
