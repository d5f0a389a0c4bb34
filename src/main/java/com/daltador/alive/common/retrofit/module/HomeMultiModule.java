package com.daltador.alive.common.retrofit.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daltador.alive.common.retrofit.IListCreateUtils;
import com.daltador.alive.common.retrofit.module_interface.IBarBind;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import java.util.ArrayList;
import java.util.List;

public class HomeMultiModule extends EmptyModule {

    private List<BarListBean> bar_list;
    private List<ListBean> list;

    public List<IBarBind> getBar_list() {
        return IListCreateUtils.createList(bar_list);
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Flattens the sections into adapter items: one item per live, carrying its section's line count.
     * Sections and lives that are null are skipped.
     */
    public List<LiveMultiList> format() {
        List<LiveMultiList> result = new ArrayList<>();
        if (list == null) return result;
        for (ListBean section : list) {
            if (section == null || section.getLive_list() == null) continue;
            for (LiveListData live : section.getLive_list()) {
                if (live != null) result.add(new LiveMultiList(section.getLine(), live));
            }
        }
        return result;
    }

    public static class BarListBean implements IBarBind {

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

    public static class ListBean {

        private List<LiveListData> live_list;
        private int line;

        public List<LiveListData> getLive_list() {
            return live_list;
        }

        public int getLine() {
            return line;
        }
    }

    public static class LiveMultiList implements MultiItemEntity {

        private LiveListData data;
        private int line;

        public LiveListData getData() {
            return data;
        }

        public int getLine() {
            return line;
        }

        public LiveMultiList(int line, LiveListData data) {
            this.line = line;
            this.data = data;
        }

        /**
         * A section with one live per line shows single rows (1); any other section shows grid cells (2).
         */
        @Override
        public int getItemType() {
            return line == 1 ? 1 : 2;
        }
    }
}
