package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.ShareSettingHelper;

public class LiveCheckModule extends EmptyModule {

    private CheckBean check;
    private ShareSettingHelper.ShareSetting setting;
    private SelfBean self;
    private int anchor_level;
    private int user_role;

    public CheckBean getCheck() {
        return check;
    }

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public SelfBean getSelf() {
        return self;
    }

    public int getAnchor_level() {
        return anchor_level;
    }

    public int getUser_role() {
        return user_role;
    }

    public static class CheckBean {

        private boolean is_first;
        private int anchorVerifyFlag;
        private boolean is_china;
        private boolean is_certification;
        private boolean is_face;
        private int lang_count;
        private String liveTitle;
        private String liveCover;
        private int coverState;
        private boolean coverTag;

        public boolean isIs_first() {
            return is_first;
        }

        public int getAnchorVerifyFlag() {
            return anchorVerifyFlag;
        }

        public boolean isIs_china() {
            return is_china;
        }

        public boolean isIs_certification() {
            return is_certification;
        }

        public boolean isIs_face() {
            return is_face;
        }

        public int getLang_count() {
            return lang_count;
        }

        public String getLiveTitle() {
            return liveTitle;
        }

        public String getLiveCover() {
            return liveCover;
        }

        public int getCoverState() {
            return coverState;
        }

        public boolean isCoverTag() {
            return coverTag;
        }
    }

    public static class SelfBean {

        private CertificationBean certification;
        private SettingBean setting;
        private int family_id;

        public CertificationBean getCertification() {
            return certification;
        }

        public SettingBean getSetting() {
            return setting;
        }

        public int getFamily_id() {
            return family_id;
        }

        public static class CertificationBean {

            private int status;

            public int getStatus() {
                return status;
            }
        }

        public static class SettingBean {

            private int live_quality;

            public int getLive_quality() {
                return live_quality;
            }
        }
    }
}
