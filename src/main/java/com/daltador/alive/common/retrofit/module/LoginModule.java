package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.TaskInfo;

import java.util.List;

public class LoginModule extends EmptyModule {

    private SelfBean self;
    private boolean isNew;
    private String token;

    public SelfBean getSelf() {
        return self;
    }

    public boolean isNew() {
        return isNew;
    }

    public String getToken() {
        return token;
    }

    public static class SelfBean {

        private String nationality;
        private String bday;
        private int gender;
        private List<UserImageListBean> user_image_list;
        private int uid;
        private boolean official;
        private int status;
        private String token;
        private UserLogoutBean user_logout;
        private String netease_token;
        private boolean is_screenshot;
        private List<TaskInfo> task_list;
        private boolean is_rank_level;
        private boolean is_rank;
        private boolean is_rank_live_user;
        private boolean is_rank_live_live;
        private int region;
        private UserRoleBean user_role;
        private String avatar;
        private String nickname;
        private String lang_learning;
        private String lang_native;
        private String hobby;
        private String culture;
        private boolean is_new_user;

        public String getNationality() {
            return nationality;
        }

        public String getBday() {
            return bday;
        }

        public int getGender() {
            return gender;
        }

        public List<UserImageListBean> getUser_image_list() {
            return user_image_list;
        }

        public int getUid() {
            return uid;
        }

        public boolean isOfficial() {
            return official;
        }

        public int getStatus() {
            return status;
        }

        public String getToken() {
            return token;
        }

        public UserLogoutBean getUser_logout() {
            return user_logout;
        }

        public String getNetease_token() {
            return netease_token;
        }

        public boolean isIs_screenshot() {
            return is_screenshot;
        }

        public List<TaskInfo> getTask_list() {
            return task_list;
        }

        public boolean isIs_rank_level() {
            return is_rank_level;
        }

        public boolean isIs_rank() {
            return is_rank;
        }

        public boolean isIs_rank_live_user() {
            return is_rank_live_user;
        }

        public boolean isIs_rank_live_live() {
            return is_rank_live_live;
        }

        public int getRegion() {
            return region;
        }

        public UserRoleBean getUser_role() {
            return user_role;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLang_learning() {
            return lang_learning;
        }

        public String getLang_native() {
            return lang_native;
        }

        public String getHobby() {
            return hobby;
        }

        public String getCulture() {
            return culture;
        }

        public boolean isIs_new_user() {
            return is_new_user;
        }

        public static class UserImageListBean {

            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class UserLogoutBean {

            private String dateline;
            private String expire;

            public String getDateline() {
                return dateline;
            }

            public String getExpire() {
                return expire;
            }
        }

        public static class UserRoleBean {

            private int role_id;

            public int getRole_id() {
                return role_id;
            }
        }
    }
}
