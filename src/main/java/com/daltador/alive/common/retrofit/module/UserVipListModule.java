package com.daltador.alive.common.retrofit.module;

import java.io.Serializable;
import java.util.List;

public class UserVipListModule extends EmptyModule implements Serializable {

    private List<ListBean> list;
    private RoleInfoBean roleInfo;

    public List<ListBean> getList() {
        return list;
    }

    public RoleInfoBean getRoleInfo() {
        return roleInfo;
    }

    public static class ListBean implements Serializable {

        private int upgrade_exp;
        private int id;
        private List<RolePrivilege> role_privilege_list;
        private String loop_mp4_url;
        private String name;

        public int getUpgrade_exp() {
            return upgrade_exp;
        }

        public int getId() {
            return id;
        }

        public List<RolePrivilege> getRole_privilege_list() {
            return role_privilege_list;
        }

        public String getLoop_mp4_url() {
            return loop_mp4_url;
        }

        public String getName() {
            return name;
        }

        public static class RolePrivilege implements Serializable {

            private String name;
            private String title;
            private String image;
            private boolean is_available;
            private String id;
            private String ico;
            private String ico_grey;

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getImage() {
                return image;
            }

            public boolean getIs_available() {
                return is_available;
            }

            public String getId() {
                return id;
            }

            public String getIco() {
                return ico;
            }

            public String getIco_grey() {
                return ico_grey;
            }
        }
    }

    public static class RoleInfoBean implements Serializable {

        private int current_exp;
        private int role_id;
        private String expire;

        public int getCurrent_exp() {
            return current_exp;
        }

        public int getRole_id() {
            return role_id;
        }

        public String getExpire() {
            return expire;
        }
    }
}
