/*
 * Holds a home section with a recommend flag: a status code and message, an InfoBean with layout
 * numbers and a list of live entries, and a list of bar entries. format() turns the InfoBean into
 * one LiveSingleList per live entry and copies the shared line, h_ratio and w_ratio onto each row.
 * Bar entries are stored as BarListBean but handed out as IBarBind through IListCreateUtils. Apart
 * from is_recommend and the extra bar setters, the structure matches HomeSingleModule. Call
 * format() only after info and its live list are set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class HomeSubModule extends ErrorModule {

    private int ret;
    private String msg;
    /**
     * Top-level flag that reads false when never set; format() does not read it, so it has no
     * effect on the rows built there.
     */
    private boolean is_recommend;
    private InfoBean info;
    /**
     * Stored with the concrete BarListBean type, while getBar_list returns IBarBind, so the setter
     * and getter use different element types.
     */
    private List<BarListBean> bar_list;



    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Calls IListCreateUtils.createList on the field each time instead of returning the field
     * itself, which is what gives the IBarBind element type.
     */
    public List<IBarBind> getBar_list() {
        return IListCreateUtils.createList(bar_list);
    }

    public void setBar_list(List<BarListBean> bar_list) {
        this.bar_list = bar_list;
    }

    public boolean isIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(boolean is_recommend) {
        this.is_recommend = is_recommend;
    }

    public List<LiveSingleList> format() {
        List<LiveSingleList>data=new ArrayList<>();
        for (LiveListData bean : getInfo().getLive_list()) {
            LiveSingleList listData=new LiveSingleList();
            listData.setData(bean);
            // getInfo() and the info field are the same object, so all rows share the layout
            // values of the InfoBean being iterated.
            listData.setLine(info.getLine());
            listData.setH_ratio(info.getH_ratio());
            listData.setW_ratio(info.getW_ratio());
            data.add(listData);
        }
        return data;
    }

    /**
     * Section description plus its live entries; line, h_ratio and w_ratio apply to the whole
     * section and are copied onto each row by format().
     */
    public static class InfoBean {

        private int id;
        private String template;
        private String numerical;
        private String name;
        private boolean is_show_name;
        private int line;
        private int h_ratio;
        private int w_ratio;
        private List<LiveListData> live_list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        public String getNumerical() {
            return numerical;
        }

        public void setNumerical(String numerical) {
            this.numerical = numerical;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isIs_show_name() {
            return is_show_name;
        }

        public void setIs_show_name(boolean is_show_name) {
            this.is_show_name = is_show_name;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getH_ratio() {
            return h_ratio;
        }

        public void setH_ratio(int h_ratio) {
            this.h_ratio = h_ratio;
        }

        public int getW_ratio() {
            return w_ratio;
        }

        public void setW_ratio(int w_ratio) {
            this.w_ratio = w_ratio;
        }

        public List<LiveListData> getLive_list() {
            return live_list;
        }

        public void setLive_list(List<LiveListData> live_list) {
            this.live_list = live_list;
        }

    }

    /**
     * Bar entry behind the IBarBind interface. Unlike the bar entry in HomeSingleModule, every
     * field here has a setter, including name, show_level, jump_outside and append_user_token.
     */
    public static class BarListBean implements IBarBind {

        private int id;
        private String image;
        private String parameters;
        private String name;
        private int show_level;
        private int showRed;


        private int jump_outside;
        private int append_user_token;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void setId(int id) {
            this.id = id;
        }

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
            this.showRed=showRed;
        }

        @Override
        public int getShowRed() {
            return showRed;
        }


        public void setName(String name) {
            this.name = name;
        }

        public void setShow_level(int show_level) {
            this.show_level = show_level;
        }

        public void setJump_outside(int jump_outside) {
            this.jump_outside = jump_outside;
        }

        public void setAppend_user_token(int append_user_token) {
            this.append_user_token = append_user_token;
        }

        @Override
        public int getJump_outside() {
            return jump_outside;
        }
        @Override
        public int getAppend_user_token() {
            return append_user_token;
        }
    }


    /**
     * One flattened row produced by format(). The fields are package-private, so code in this
     * package can also set them directly.
     */
    public static class LiveSingleList {
        LiveListData data;
        int line;
        int h_ratio;
        int w_ratio;

        public LiveListData getData() {
            return data;
        }

        public void setData(LiveListData data) {
            this.data = data;
        }

        public int getLine() {
            return line;
        }

        public void setLine(int line) {
            this.line = line;
        }

        public int getW_ratio() {
            return w_ratio;
        }

        public void setW_ratio(int w_ratio) {
            this.w_ratio = w_ratio;
        }

        public int getH_ratio() {
            return h_ratio;
        }

        public void setH_ratio(int h_ratio) {
            this.h_ratio = h_ratio;
        }
    }

}
