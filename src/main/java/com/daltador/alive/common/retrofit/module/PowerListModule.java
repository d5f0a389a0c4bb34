/*
 * Carries a ret code, msg and a list of ListDataBean entries. Each entry holds an id, name, icon
 * string, fourteen boxed Boolean power flags, tag and title URLs, a list of name colours and two
 * bubble URLs. The module and the bean implement Serializable so the whole list can go through
 * Java serialization. The bean's instance initializer sets every flag to false, so a freshly built
 * bean returns false, not null, from each flag getter.
 */
package com.daltador.alive.common.retrofit.module;

import java.io.Serializable;
import java.util.List;

/**
 * description: 特权列表
 */
public class PowerListModule extends ErrorModule implements Serializable {

    /**
     * Own copies of ret and msg, returned by the overridden ErrorModule accessors below.
     */
    private int ret;
    private String msg;
    /**
     * Serializing this module writes this list, so both the List implementation and each element
     * in it must be Serializable; ListDataBean is.
     */
    private List<ListDataBean> list;

    /**
     * Overrides ErrorModule so a reference of that type reads the ret declared here.
     */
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

    public List<ListDataBean> getList() {
        return list;
    }

    public void setList(List<ListDataBean> list) {
        this.list = list;
    }

    /**
     * Static so it can be serialized and built on its own without a PowerListModule instance; a
     * non-static inner class would also carry a hidden reference to the outer object.
     */
    public static class ListDataBean implements Serializable {

        /**
         * Primitive, so 0 when not set.
         */
        private int id;
        private String name;
        private String ico;
        /**
         * Boxed Boolean rather than boolean, so each flag can hold null as well as true or false;
         * the initializer below sets the starting value.
         */
        private Boolean vip_tag_power;
        private Boolean colorful_name_power;
        private Boolean dynamic_frame_power;
        private Boolean exclusive_seat_power;
        private Boolean car_power;
        private Boolean gif_avatar_power;
        private Boolean long_intro_power;
        private Boolean chat_bubble_power;
        private Boolean customer_power;
        private Boolean personal_card_power;
        private Boolean room_effect_power;
        private Boolean background_power;
        private Boolean anti_kick_power;
        private Boolean gift_runway_power;
        /**
         * The URL and colour fields have no default and stay null until set.
         */
        private String vip_tag_url;
        private String vip_title_url;
        /**
         * Kept as given: getColorful_name_color returns the same list instance, so changes made
         * through it affect this bean.
         */
        private List<String> colorful_name_color;
        private String bubble_left_url;
        private String bubble_right_url;

        {
            vip_tag_power = false;
            colorful_name_power = false;
            dynamic_frame_power = false;
            exclusive_seat_power = false;
            car_power = false;
            gif_avatar_power = false;
            long_intro_power = false;
            chat_bubble_power = false;
            customer_power = false;
            personal_card_power = false;
            room_effect_power = false;
            background_power = false;
            anti_kick_power = false;
            gift_runway_power = false;

        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIco() {
            return ico;
        }

        public void setIco(String ico) {
            this.ico = ico;
        }

        /**
         * Returns the boxed value. Code such as if (bean.getVip_tag_power()) unboxes it and throws
         * NullPointerException if a setter stored null.
         */
        public Boolean getVip_tag_power() {
            return vip_tag_power;
        }

        /**
         * Accepts null, which replaces the false set by the initializer; each flag setter below
         * behaves the same way.
         */
        public void setVip_tag_power(Boolean vip_tag_power) {
            this.vip_tag_power = vip_tag_power;
        }

        public Boolean getColorful_name_power() {
            return colorful_name_power;
        }

        public void setColorful_name_power(Boolean colorful_name_power) {
            this.colorful_name_power = colorful_name_power;
        }

        public Boolean getDynamic_frame_power() {
            return dynamic_frame_power;
        }

        public void setDynamic_frame_power(Boolean dynamic_frame_power) {
            this.dynamic_frame_power = dynamic_frame_power;
        }

        public Boolean getExclusive_seat_power() {
            return exclusive_seat_power;
        }

        public void setExclusive_seat_power(Boolean exclusive_seat_power) {
            this.exclusive_seat_power = exclusive_seat_power;
        }

        /**
         * Like every flag getter here, reads false on a new bean until its setter runs.
         */
        public Boolean getCar_power() {
            return car_power;
        }

        public void setCar_power(Boolean car_power) {
            this.car_power = car_power;
        }

        public Boolean getGif_avatar_power() {
            return gif_avatar_power;
        }

        public void setGif_avatar_power(Boolean gif_avatar_power) {
            this.gif_avatar_power = gif_avatar_power;
        }

        public Boolean getLong_intro_power() {
            return long_intro_power;
        }

        public void setLong_intro_power(Boolean long_intro_power) {
            this.long_intro_power = long_intro_power;
        }

        public Boolean getChat_bubble_power() {
            return chat_bubble_power;
        }

        public void setChat_bubble_power(Boolean chat_bubble_power) {
            this.chat_bubble_power = chat_bubble_power;
        }

        public Boolean getCustomer_power() {
            return customer_power;
        }

        public void setCustomer_power(Boolean customer_power) {
            this.customer_power = customer_power;
        }

        public Boolean getPersonal_card_power() {
            return personal_card_power;
        }

        public void setPersonal_card_power(Boolean personal_card_power) {
            this.personal_card_power = personal_card_power;
        }

        public Boolean getRoom_effect_power() {
            return room_effect_power;
        }

        public void setRoom_effect_power(Boolean room_effect_power) {
            this.room_effect_power = room_effect_power;
        }

        public Boolean getBackground_power() {
            return background_power;
        }

        public void setBackground_power(Boolean background_power) {
            this.background_power = background_power;
        }

        public Boolean getAnti_kick_power() {
            return anti_kick_power;
        }

        public void setAnti_kick_power(Boolean anti_kick_power) {
            this.anti_kick_power = anti_kick_power;
        }

        public Boolean getGift_runway_power() {
            return gift_runway_power;
        }

        public void setGift_runway_power(Boolean gift_runway_power) {
            this.gift_runway_power = gift_runway_power;
        }

        public String getVip_tag_url() {
            return vip_tag_url;
        }

        /**
         * Stores the string as given, with no check on its format.
         */
        public void setVip_tag_url(String vip_tag_url) {
            this.vip_tag_url = vip_tag_url;
        }

        public String getVip_title_url() {
            return vip_title_url;
        }

        public void setVip_title_url(String vip_title_url) {
            this.vip_title_url = vip_title_url;
        }

        public List<String> getColorful_name_color() {
            return colorful_name_color;
        }

        /**
         * Stores the reference itself, so a later change to the caller's list shows up here.
         */
        public void setColorful_name_color(List<String> colorful_name_color) {
            this.colorful_name_color = colorful_name_color;
        }

        public String getBubble_left_url() {
            return bubble_left_url;
        }

        public void setBubble_left_url(String bubble_left_url) {
            this.bubble_left_url = bubble_left_url;
        }

        public String getBubble_right_url() {
            return bubble_right_url;
        }

        /**
         * Like bubble_left_url, stored without checks and null until set.
         */
        public void setBubble_right_url(String bubble_right_url) {
            this.bubble_right_url = bubble_right_url;
        }
    }
}
