package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AvatarFrameListModule extends EmptyModule {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private boolean is_use;
        private int frame_id;
        private String expire;
        private FrameBean frame;

        public boolean isIs_use() {
            return is_use;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public int getFrame_id() {
            return frame_id;
        }

        public String getExpire() {
            return expire;
        }

        public FrameBean getFrame() {
            return frame;
        }

        public static class FrameBean {

            private String webp;
            private String image;

            public String getWebp() {
                return webp;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
