package com.daltador.alive.common.retrofit.module;

public class AgentIncomeModule extends EmptyModule {

    private InfoBean data;
    private int familyStatus;
    private int familyUId;

    public InfoBean getInfoBean() {
        return data;
    }

    public int getFamilyStatus() {
        return familyStatus;
    }

    public int getFamilyUId() {
        return familyUId;
    }

    public static class InfoBean {

        private int uid;
        private String avatar;
        private String nickname;
        private String rolename;
        private int family_id;
        private String family_name;
        private long credits;

        public int getUid() {
            return uid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRolename() {
            return rolename;
        }

        public int getFamily_id() {
            return family_id;
        }

        public String getFamily_name() {
            return family_name;
        }

        public long getCredits() {
            return credits;
        }
    }
}
