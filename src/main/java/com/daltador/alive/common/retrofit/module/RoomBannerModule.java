package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class RoomBannerModule extends EmptyModule {

    private List<ListBean> list;

    public List<IBarBind> getList() {
        return IListCreateUtils.createList(list);
    }

    public static class ListBean implements IBarBind {

        private String image;
        private int id;
        private int append_user_token;
        private int show_level;
        private String parameters;
        private String name;
        private int jump_outside;
        private int showRed;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppend_user_token() {
            return append_user_token;
        }

        public int getShow_level() {
            return show_level;
        }

        public String getParameters() {
            return parameters;
        }

        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        public String getName() {
            return name;
        }

        public int getJump_outside() {
            return jump_outside;
        }

        public int getShowRed() {
            return showRed;
        }

        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }
    }
}
