package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.module_interface.IDan;
import com.daltador.alive.common.retrofit.module_interface.IUserDan;

import java.util.List;

public class LivePKInviteListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements MultiItemEntity {

        private UserBean user;
        private int uid;
        private String text;
        private boolean need_refresh;
        private LivePkGradeBean live_pk_grade;
        private boolean is_mike_begin;
        private long coinWater;
        private int id;

        public UserBean getUser() {
            return user;
        }

        public int getUid() {
            return uid;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public boolean isNeed_refresh() {
            return need_refresh;
        }

        public void setNeed_refresh(boolean need_refresh) {
            this.need_refresh = need_refresh;
        }

        public LivePkGradeBean getLive_pk_grade() {
            return live_pk_grade;
        }

        public boolean isIs_mike_begin() {
            return is_mike_begin;
        }

        public long getCoinWater() {
            return coinWater;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The presenter marks its section rows by id: -1 for the invite list row (3), -2 for a header
         * text (2); anchors from the server show as invite items (1).
         */
        @Override
        public int getItemType() {
            if (id == -1) return 3;
            if (id == -2) return 2;
            return 1;
        }

        public static class LivePkGradeBean implements IUserDan {

            private PkGradeBean pk_grade;
            private long score;
            private int uid;
            private int victory;

            public PkGradeBean getPk_grade() {
                return pk_grade;
            }

            public long getScore() {
                return score;
            }

            public int getUid() {
                return uid;
            }

            public int getVictory() {
                return victory;
            }

            public static class PkGradeBean implements IDan {

                private int id;
                private String image;
                private String name;
                private String color;
                private String color_to;
                private String color_from;
                private int lv;
                private int star;
                private boolean is_star_digital;
                private int sub_lv;

                public int getId() {
                    return id;
                }

                public String getImage() {
                    return image;
                }

                public String getName() {
                    return name;
                }

                public String getColor() {
                    return color;
                }

                public String getColor_to() {
                    return color_to;
                }

                public String getColor_from() {
                    return color_from;
                }

                public int getLv() {
                    return lv;
                }

                public int getStar() {
                    return star;
                }

                public boolean isIs_star_digital() {
                    return is_star_digital;
                }

                public int getSub_lv() {
                    return sub_lv;
                }
            }
        }

        public static class UserBean {

            private int uid;
            private String uidx;
            private String nickname;
            private String avatar;
            private String flag_circle;
            private int gender;
            private int age;

            public int getUid() {
                return uid;
            }

            public String getUidx() {
                return uidx;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getFlag_circle() {
                return flag_circle;
            }

            public int getGender() {
                return gender;
            }

            public int getAge() {
                return age;
            }
        }
    }
}
