package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.ShareSettingHelper;

import java.util.List;

public class PreloadModule extends EmptyModule {

    private ShareSettingHelper.ShareSetting setting;
    private ChannelBean channel;
    private List<RoomMemberRoleListBean> user_party_member_role_list;
    private PartyChosenBean party_chosen;
    private List<LiveHeatsDictBean> live_heats_dict;
    private List<GuardListBean> guard_list;
    private List<LivePartyListBean> live_party_type;

    public ShareSettingHelper.ShareSetting getSetting() {
        return setting;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public List<RoomMemberRoleListBean> getUser_party_member_role_list() {
        return user_party_member_role_list;
    }

    public PartyChosenBean getParty_chosen() {
        return party_chosen;
    }

    public List<LiveHeatsDictBean> getLive_heats_dict() {
        return live_heats_dict;
    }

    public List<GuardListBean> getGuard_list() {
        return guard_list;
    }

    public List<LivePartyListBean> getLive_party_type() {
        return live_party_type;
    }

    public static class ChannelBean {

        private int home;

        public int getHome() {
            return home;
        }
    }

    public static class GuardListBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class LiveHeatsDictBean {

        private String key;
        private String title;
        private String describe;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public String getDescribe() {
            return describe;
        }
    }

    public static class LivePartyListBean {

        private int type;
        private boolean show;
        private String url;
        private String name;

        public int getType() {
            return type;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }

    public static class PartyChosenBean {

        private boolean is_default;
        private boolean is_available;

        public boolean isIs_default() {
            return is_default;
        }

        public boolean isIs_available() {
            return is_available;
        }
    }

    public static class RoomMemberRoleListBean {

        private String name;
        private String ico;

        public String getName() {
            return name;
        }

        public String getIco() {
            return ico;
        }
    }
}
