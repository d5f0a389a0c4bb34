/*
 * Carries a list of banner entries with a ret code and msg that override ErrorModule's accessors.
 * The list is stored as concrete ListBean objects but handed out as IBarBind through
 * IListCreateUtils, so callers see only the interface.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;

import java.util.List;

public class PopBannerModule extends ErrorModule {

    private int ret;
    private String msg;
    private List<ListBean> data;



    @Override
    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Builds a new result on each call by passing the stored list to IListCreateUtils.createList;
     * what comes back for a null list depends on that helper.
     */
    public List<IBarBind> getData() {
        return  IListCreateUtils.createList(data);
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    /**
     * Implements IBarBind from fields. Only image, parameters and showRed have setters here, while
     * name, show_level, jump_outside and append_user_token can only be read through this class.
     */
    public static class ListBean implements IBarBind {

        private String image;
        private String parameters;
        private String name;
        private int show_level;
        private int showRed;
        private int jump_outside;
        private int append_user_token;

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getParameters() {
            return parameters;
        }

        @Override
        public void setImage(String image) {
            this.image = image;
        }

        @Override
        public void setParameters(String parameters) {
            this.parameters = parameters;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getShow_level() {
            return show_level;
        }

        @Override
        public void setShowRed(int showRed) {
            this.showRed = showRed;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }

        @Override
        public int getJump_outside() {
            return jump_outside;
        }

        @Override
        public int getAppend_user_token() {
            return append_user_token;
        }

        /**
         * Always 0, since the bean keeps no id field. setId below ignores its argument, so an id
         * set through IBarBind never reads back.
         */
        @Override
        public int getId() {
            return 0;
        }

        @Override
        public void setId(int id) {

        }
    }
}
