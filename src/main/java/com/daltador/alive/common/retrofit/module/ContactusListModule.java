package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class ContactusListModule extends EmptyModule {

    private ContactusListDataBean contactusListData;

    public ContactusListDataBean getContactusListData() {
        return contactusListData;
    }

    public static class ContactUsListInfo {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

    public static class ContactusListDataBean {

        private List<ContactUsListInfo> commonList;
        private List<ContactUsListInfo> laborList;
        private List<ContactUsListInfo> vipList;

        public List<ContactUsListInfo> getCommonList() {
            return commonList;
        }

        public List<ContactUsListInfo> getLaborList() {
            return laborList;
        }

        public List<ContactUsListInfo> getVipList() {
            return vipList;
        }
    }
}
