package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class TeenListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String video_url;
        private String image;
        private String title;

        public String getVideo_url() {
            return video_url;
        }

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }
    }
}
