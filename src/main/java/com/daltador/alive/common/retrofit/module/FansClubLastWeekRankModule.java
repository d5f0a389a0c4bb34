package com.daltador.alive.common.retrofit.module;

public class FansClubLastWeekRankModule extends EmptyModule {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SelfinfoBean selfinfo;
        private OtherInfoBean otherInfo;

        public SelfinfoBean getSelfinfo() {
            return selfinfo;
        }

        public OtherInfoBean getOtherInfo() {
            return otherInfo;
        }

        public static class OtherInfoBean {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }
        }

        public static class SelfinfoBean {

            private String avatar;
            private String nickname;
            private long value;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public long getValue() {
                return value;
            }
        }
    }
}
