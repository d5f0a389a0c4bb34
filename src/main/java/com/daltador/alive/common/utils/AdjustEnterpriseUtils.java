/*
 * Turns app event names into Adjust event tokens and sends them, using its own token table with
 * the same field names and switch cases as the other Adjust helpers in this package. trackEvent
 * asks getEvent for the token; a name with no case yields an empty string and the call ends
 * without sending. Otherwise an AdjustEvent is built from the token, tagged with userid by
 * AdjustBase.addPublicParams and, in the two-argument form, with first_charge_type, then passed to
 * Adjust.trackEvent.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustEnterpriseUtils extends AdjustBase {
    /**
     * Returns one fixed string, whichever event is being tracked.
     */
    public static String getAdjustToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }


    /**
     * Tracks a named event with just the shared userid parameter attached.
     */
    public static void trackEvent(String token) {
        // Names without a case give an empty token, so the method returns early; a null name
        // throws NullPointerException in the switch.
        if (getEvent(token).isEmpty()) {
            return;
        }
        // The token, not the caller's name, becomes the Adjust event identifier.
        AdjustEvent event = new AdjustEvent(getEvent(token));
        // Shared parameters go on before the event is handed to Adjust, since they cannot be
        // attached afterwards through this code.
        addPublicParams(event);
        Adjust.trackEvent(event);
    }

    /**
     * Like the one-argument form, plus a first_charge_type parameter.
     */
    public static void trackEvent(String token, int charge) {
        if (getEvent(token).isEmpty()) {
            return;
        }
        AdjustEvent event = new AdjustEvent(getEvent(token));
        addPublicParams(event);
        // The charge is sent as text: 5 becomes "5" and 0 becomes "0".
        event.addCallbackParameter("first_charge_type", charge + "");
        Adjust.trackEvent(event);
    }

    /**
     * Maps an event name to this class's token by an exact, case-sensitive String switch; a name
     * with no case returns an empty string, and a null name throws NullPointerException.
     */
    public static String getEvent(String token) {
        switch (token) {
            // Each case returns the field of the same name as it stands at call time; the fields
            // are public and non-final, so reassigning one changes later lookups.
            case "fb_login_request":
                return fb_login_request;
            case "email_login_request":
                return email_login_request;
            case "gp_login_request":
                return gp_login_request;
            case "id_login_request":
                return id_login_request;
            case "fb_login_success":
                return fb_login_success;
            case "email_login_success":
                return email_login_success;
            case "gp_login_success":
                return gp_login_success;
            case "id_login_success":
                return id_login_success;
            case "im_login_request":
                return im_login_request;
            case "im_login_success":
                return im_login_success;
            case "login_or_register":
                return login_or_register;
            case "register_success":
                return register_success;
            case "again_login_request":
                return again_login_request;
            case "again_login_success":
                return again_login_success;
            case "deeplink_success":
                return deeplink_success;

            case "app_launch":
                return app_launch;
            case "enter_homepage":
                return enter_homepage;
            case "follow_guide":
                return follow_guide;
            case "slide_guide":
                return slide_guide;
            case "send_gift_guide":
                return send_gift_guide;

            case "sign_success":
                return sign_success;
            case "first_follow_host":
                return first_follow_host;
            case "first_gift_open":
                return first_gift_open;
            case "buy_newbie_pack":
                return buy_newbie_pack;
            case "buy_pack_successfully":
                return buy_pack_successfully;

            case "click_ok":
                return click_ok;
            case "go_pay":
                return go_pay;
            case "in_room_chat":
                return in_room_chat;
            case "private_chat":
                return private_chat;
            case "send_glow_sticks":
                return send_glow_sticks;
            case "click_follow":
                return click_follow;
            case "join_room":
                return join_room;
            case "click_box":
                return click_box;
            case "click_gift":
                return click_gift;
            case "send_gift":
                return send_gift;

            //gate parse
            case "gate_parse_fail_a":
                return gate_parse_fail_a;
            case "gate_parse_fail_b":
                return gate_parse_fail_b;
            case "click_send":
                return click_send;
            case "signin_seven_open":
                return signin_seven_open;
            case "signin_seven_success":
                return signin_seven_success;

            // Cases exist for minutes 1, 3, 5, 10 and 15 only; "user_in_room_min_4" gets an empty
            // string.
            case "user_in_room_min_1":
                return user_in_room_min_1;
            case "user_in_room_min_3":
                return user_in_room_min_3;
            case "user_in_room_min_5":
                return user_in_room_min_5;
            case "user_in_room_min_10":
                return user_in_room_min_10;
            case "user_in_room_min_15":
                return user_in_room_min_15;

            // The empty string here is what both trackEvent forms test with isEmpty to skip
            // sending.
            default:
                return "";
        }
    }

    //fb注册并登入
    public static String fb_login_request = "4dn3ar";
    //邮箱注册并登入
    public static String email_login_request = "uj8yia";
    //谷歌注册并登入
    public static String gp_login_request = "w3hc92";
    //id注册并登入
    public static String id_login_request = "97g0iy";

    //fb注册并登入成功
    public static String fb_login_success = "d72zpn";
    //邮箱注册并登入成功
    public static String email_login_success = "rqljgy";
    //谷歌注册并登入成功
    public static String gp_login_success = "gmdrm2";
    //id注册并登入成功
    public static String id_login_success = "3dendm";

    //im登入
    public static String im_login_request = "oqyu7e";
    //im登入成功
    public static String im_login_success = "l713ih";

    //登入或注册按钮
    public static String login_or_register = "k7w7yn";
    //注册成功并登入成功
    public static String register_success = "eeo6zh";

    //登入
    public static String again_login_request = "h7t2l7";
    //登入成功
    public static String again_login_success = "qxss0t";

    /**
     * Returned for "deeplink_success".
     */
    public static String deeplink_success = "ha7q5l";


    /**
     * Returned for "app_launch"; enter_homepage and follow_guide below are likewise returned by
     * cases of the same names.
     */
    public static String app_launch = "vhfimu";
    public static String enter_homepage = "sk0oow";
    public static String click_voice = "hl53fz";
    public static String follow_guide = "yqfou1";
    //滑次引导
    public static String slide_guide = "3xkm0r";
    public static String send_gift_guide = "ut80uz";

    //签到成功
    public static String sign_success = "lrx1lb";
    //首次关注主播
    public static String first_follow_host = "pfis4y";
    //首次打开礼物面板
    public static String first_gift_open = "77wryc";
    /**
     * Returned for "buy_newbie_pack", separate from the buy_pack_successfully token below.
     */
    public static String buy_newbie_pack = "dtvhnp";
    //点击购买新用户包成功
    public static String buy_pack_successfully = "oe1ten";

    //点击确定
    public static String click_ok = "tfay8c";
    //调起支付
    public static String go_pay = "738x0o";
    //直播间聊天
    public static String in_room_chat = "l20b9c";
    //用户私信
    public static String private_chat = "lkb42b";
    //送萤光棒
    public static String send_glow_sticks = "uyi16g";

    //点击关注
    public static String click_follow = "ornjzl";
    //进房
    public static String join_room = "sw3gq1";
    //点击福利box
    public static String click_box = "eiv22a";
    //点开礼物
    public static String click_gift = "1jpw4v";
    //送礼
    public static String send_gift = "icwufp";
    //点击发送
    public static String click_send = "y8fxrj";

    /**
     * Returned for "gate_parse_fail_a" and, on the next line, for "gate_parse_fail_b".
     */
    public static String gate_parse_fail_a = "uc5qny";
    public static String gate_parse_fail_b = "xs25yp";

    //点击七日签到打开弹窗
    public static String signin_seven_open = "aqel11";
    //七日签到成功
    public static String signin_seven_success = "vdrcje";

    //用户在房间内1分钟
    public static String user_in_room_min_1 = "jlo59d";
    //用户在房间内3分钟
    public static String user_in_room_min_3 = "mc0lw0";
    //用户在房间内5分钟
    public static String user_in_room_min_5 = "uxjdmi";
    //用户在房间内10分钟
    public static String user_in_room_min_10 = "eto06u";
    //用户在房间内15分钟
    public static String user_in_room_min_15 = "l934cg";

    //观众点亮麦 or 观众打开麦克风
    public static String voice_mic_on = "k7meqs";
    //用户创建语聊房间
    public static String voice_room_created = "3i5qbu";
    //用户加入语聊房间
    public static String voice_room_enter = "3gavbb";




}
