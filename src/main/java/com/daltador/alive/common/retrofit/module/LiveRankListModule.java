package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.IUserGrade;

import java.util.List;

public class LiveRankListModule extends EmptyModule {

    private List<ListBean> list;
    private long sum;
    private long sumCoinWater;
    private int luckyGiftGold;
    private int otherGiftGold;
    private ListBean info;

    public List<ListBean> getList() {
        return list;
    }

    public long getSum() {
        return sum;
    }

    public long getSumCoinWater() {
        return sumCoinWater;
    }

    public int getLuckyGiftGold() {
        return luckyGiftGold;
    }

    public int getOtherGiftGold() {
        return otherGiftGold;
    }

    public ListBean getInfo() {
        return info;
    }

    public static class ListBean {

        private boolean is_mysterious;
        private int uid;
        private String nickname;
        private boolean is_exclusive_nickname;
        private long value;
        private String noble_ico;
        private String avatar;
        private GradeBean grade;
        private int gender;
        private int age;
        private String frame_webp;
        private String frame_image;
        private int role_id;
        private List<String> user_medal_list_new;
        private int ranking;

        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public boolean isIs_exclusive_nickname() {
            return is_exclusive_nickname;
        }

        public long getValue() {
            return value;
        }

        public String getNoble_ico() {
            return noble_ico;
        }

        public String getAvatar() {
            return avatar;
        }

        public GradeBean getGrade() {
            return grade;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public String getFrame_webp() {
            return frame_webp;
        }

        public String getFrame_image() {
            return frame_image;
        }

        public int getRole_id() {
            return role_id;
        }

        public List<String> getUser_medal_list_new() {
            return user_medal_list_new;
        }

        public int getRanking() {
            return ranking;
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
