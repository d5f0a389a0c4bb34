package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class VideoListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int status;
        private int sum_view;
        private String video_image;
        private String video_url;
        private int id;

        public ListBean(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public int getSum_view() {
            return sum_view;
        }

        public void setSum_view(int sum_view) {
            this.sum_view = sum_view;
        }

        public String getVideo_image() {
            return video_image;
        }

        public String getVideo_url() {
            return video_url;
        }

        public int getId() {
            return id;
        }
    }
}
