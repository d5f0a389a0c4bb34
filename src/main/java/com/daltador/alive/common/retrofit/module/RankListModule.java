package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class RankListModule extends EmptyModule {

    private List<ListBean> list;
    private InfoBean info;

    public List<ListBean> getList() {
        return list;
    }

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {

        private RankListModule.InfoBean.PrizeBean prize;
        private RankListModule.InfoBean.GradeBean grade;
        private String avatar;
        private String nickname;
        private long value;
        private int ranking;
        private boolean is_exclusive_nickname;
        private String noble_ico;
        private List<String> ico_list;

        public RankListModule.InfoBean.PrizeBean getPrize() {
            return prize;
        }

        public RankListModule.InfoBean.GradeBean getGrade() {
            return grade;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public long getValue() {
            return value;
        }

        public int getRanking() {
            return ranking;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public List<String> getIco_list() {
            return ico_list;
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

        public static class PrizeBean {

            private boolean is_receive;

            public boolean isIs_receive() {
                return is_receive;
            }
        }
    }

    public static class ListBean implements MultiItemEntity {

        private String nickname;
        private long value;
        private RankListModule.ListBean.PrizeBean prize;
        private RankListModule.ListBean.GradeBean grade;
        private int uid;
        private String avatar;
        private boolean is_mysterious;
        private boolean is_exclusive_nickname;
        private String noble_ico;
        private List<String> ico_list;
        private String ranking;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public long getValue() {
            return value;
        }

        public RankListModule.ListBean.PrizeBean getPrize() {
            return prize;
        }

        public RankListModule.ListBean.GradeBean getGrade() {
            return grade;
        }

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public List<String> getIco_list() {
            return ico_list;
        }

        public String getRanking() {
            return ranking;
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

        public static class PrizeBean {

            private String prize;

            public String getPrize() {
                return prize;
            }
        }
    }
}
