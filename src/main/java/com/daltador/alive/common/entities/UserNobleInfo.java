/*
 * Carries a user's noble rank for chat display. UserNobleInfo wraps a single Noble, which stores
 * icon, id, name, entry id, frame id, danmu values, privilege flags and privilege ids, all read
 * through INoble and filled through setters. UserMsgInfo keeps a bare Noble and pushes it into a
 * lazily created UserNobleInfo whenever its noble wrapper is requested.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.INoble;
import com.daltador.alive.common.retrofit.module_interface.IUserNoble;

/**
 * @类描述：贵族实体类
 */
public class UserNobleInfo implements IUserNoble {

    /**
     * noble : {"ico":"","id":0,"name":"","into_id":0}
     */

    private Noble noble;

    @Override
    public Noble getNoble() {
        return noble;
    }

    public void setNoble(Noble noble) {
        this.noble = noble;
    }

    /**
     * Static nested, so it can exist without an enclosing UserNobleInfo, as UserMsgInfo does when
     * it holds a Noble and copies it into the wrapper later.
     */
    public static class Noble implements INoble {
        /**
         * ico :
         * id : 0
         * name :
         * into_id : 0
         */

        private String ico;
        private int id;
        private String name;
        private int into_id;
        private int frame_id;
        private int danmu;
        private int danmu_overall;
        /**
         * An unfilled Noble reads false for each of these flags and 0 for each int field, since
         * nothing here assigns defaults.
         */
        private boolean is_chat_bg;
        private boolean is_gift;
        private boolean is_mysterious;
        /**
         * Held and returned as a single String, with no parsing or validation in this class.
         */
        private String privilege_ids;

        @Override
        public String getPrivilege_ids() {
            return privilege_ids;
        }

        public void setPrivilege_ids(String privilege_ids) {
            this.privilege_ids = privilege_ids;
        }

        @Override
        public int getFrame_id() {
            return frame_id;
        }

        public void setFrame_id(int frame_id) {
            this.frame_id = frame_id;
        }

        @Override
        public int getDanmu() {
            return danmu;
        }

        public void setDanmu(int danmu) {
            this.danmu = danmu;
        }

        @Override
        public int getDanmu_overall() {
            return danmu_overall;
        }

        public void setDanmu_overall(int danmu_overall) {
            this.danmu_overall = danmu_overall;
        }

        @Override
        public boolean isIs_chat_bg() {
            return is_chat_bg;
        }

        public void setIs_chat_bg(boolean is_chat_bg) {
            this.is_chat_bg = is_chat_bg;
        }

        @Override
        public boolean isIs_gift() {
            return is_gift;
        }

        public void setIs_gift(boolean is_gift) {
            this.is_gift = is_gift;
        }

        @Override
        public boolean isIs_mysterious() {
            return is_mysterious;
        }

        public void setIs_mysterious(boolean is_mysterious) {
            this.is_mysterious = is_mysterious;
        }

        @Override
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        @Override
        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getInto_id() {
            return into_id;
        }

        public void setInto_id(int into_id) {
            this.into_id = into_id;
        }

        @Override
        public int getDanmu_gold() {
            return 0;
        }

        @Override
        public int getDanmu_overall_gold() {
            return 0;
        }
    }
}
