/*
 * Sends Adjust events for app event names through a token table of its own, with the same names
 * and switch cases as the other Adjust helpers in this package. Each trackEvent call first
 * resolves the name with getEvent; an empty result stops the call, otherwise an AdjustEvent is
 * created from the token, given userid through AdjustBase.addPublicParams, optionally given
 * first_charge_type, and sent with Adjust.trackEvent. The token fields are public static and
 * non-final, so the token sent is whatever the field holds when getEvent runs.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustGoogleUtils extends AdjustBase {
    /**
     * Gives back the same constant string each time it is called.
     */
    public static String getAdjustToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }

    /**
     * Tracks the named event with only the userid parameter added.
     */
    public static void trackEvent(String token) {
        // An unrecognised name returns early without contacting Adjust; null fails with
        // NullPointerException inside getEvent's switch.
        if (getEvent(token).isEmpty()) {
            return;
        }
        // The event is identified by the token from the table, not by the name the caller gave.
        AdjustEvent event = new AdjustEvent(getEvent(token));
        // Adds userid before sending so it is part of the tracked event.
        addPublicParams(event);
        Adjust.trackEvent(event);
    }

    /**
     * Two-argument form: the same lookup and send, with the charge value attached as well.
     */
    public static void trackEvent(String token, int charge) {
        if (getEvent(token).isEmpty()) {
            return;
        }
        AdjustEvent event = new AdjustEvent(getEvent(token));
        addPublicParams(event);
        // Integer to text by string concatenation, so a charge of 12 is sent as "12".
        event.addCallbackParameter("first_charge_type", charge + "");
        Adjust.trackEvent(event);
    }

    /**
     * Resolves an event name to this class's token by exact, case-sensitive comparison; any name
     * without a case returns an empty string, and null throws NullPointerException.
     */
    public static String getEvent(String token) {
        switch (token) {
            // Cases read their fields at call time, so a field reassigned elsewhere changes the
            // token returned from then on.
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

            // Only minutes 1, 3, 5, 10 and 15 have cases; "user_in_room_min_20" returns an empty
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

            // An empty string, which both trackEvent forms check with isEmpty and treat as nothing
            // to send.
            default:
                return "";
        }
    }

    //fb注册并登入
    public static String fb_login_request = "o226zl";
    //邮箱注册并登入
    public static String email_login_request = "b1acvn";
    //谷歌注册并登入
    public static String gp_login_request = "stsqbd";
    //id注册并登入
    public static String id_login_request = "lblr0q";

    //fb注册并登入成功
    public static String fb_login_success = "wrqria";
    //邮箱注册并登入成功
    public static String email_login_success = "xlwr98";
    //谷歌注册并登入成功
    public static String gp_login_success = "50ejpf";
    //id注册并登入成功
    public static String id_login_success = "qpfvvv";

    //im登入
    public static String im_login_request = "8s0d3h";
    //im登入成功
    public static String im_login_success = "nj3txb";

    //登入或注册按钮
    public static String login_or_register = "a9wqrc";
    //注册成功并登入成功
    public static String register_success = "wytmog";

    //登入
    public static String again_login_request = "lh48la";
    //登入成功
    public static String again_login_success = "j7nxfl";

    /**
     * Returned for the name "deeplink_success".
     */
    public static String deeplink_success = "r2148o";


    /**
     * Returned for "app_launch"; enter_homepage and follow_guide are likewise returned by cases of
     * their own names.
     */
    public static String app_launch = "e4bace";
    public static String enter_homepage = "nvp4gw";
    public static String click_voice = "8vss6h";
    public static String follow_guide = "hl3taa";
    //滑次引导
    public static String slide_guide = "5xq08u";
    public static String send_gift_guide = "sdqvtf";

    //签到成功
    public static String sign_success = "3jueyc";
    //首次关注主播
    public static String first_follow_host = "ecd2it";
    //首次打开礼物面板
    public static String first_gift_open = "650wwe";
    /**
     * Returned for "buy_newbie_pack"; the successful purchase has its own token below.
     */
    public static String buy_newbie_pack = "wz0y06";
    //点击购买新用户包成功
    public static String buy_pack_successfully = "j16wvt";

    //点击确定
    public static String click_ok = "5cyxhl";
    //调起支付
    public static String go_pay = "b3wob1";
    //直播间聊天
    public static String in_room_chat = "du3o0j";
    //用户私信
    public static String private_chat = "xx3jec";
    //送萤光棒
    public static String send_glow_sticks = "s51f3a";

    //点击关注
    public static String click_follow = "n3f388";
    //进房
    public static String join_room = "zfktp1";
    //点击福利box
    public static String click_box = "8o4g0f";
    //点开礼物
    public static String click_gift = "2vg85t";
    //送礼
    public static String send_gift = "gjomxo";
    //点击发送
    public static String click_send = "ei2o42";

    /**
     * Tokens for the "gate_parse_fail_a" and "gate_parse_fail_b" cases.
     */
    public static String gate_parse_fail_a = "d4xj1x";
    public static String gate_parse_fail_b = "mryswc";

    //点击七日签到打开弹窗
    public static String signin_seven_open = "csvmn1";
    //七日签到成功
    public static String signin_seven_success = "n9xw6f";

    //用户在房间内1分钟
    public static String user_in_room_min_1 = "mbaoie";
    //用户在房间内3分钟
    public static String user_in_room_min_3 = "jpiurs";
    //用户在房间内5分钟
    public static String user_in_room_min_5 = "3dk13f";
    //用户在房间内10分钟
    public static String user_in_room_min_10 = "52ntm5";
    //用户在房间内15分钟
    public static String user_in_room_min_15 = "31c5tb";

    //观众点亮麦 or 观众打开麦克风
    public static String voice_mic_on = "qipk8e";
    //用户创建语聊房间
    public static String voice_room_created = "7qk6ih";
    //用户加入语聊房间
    public static String voice_room_enter = "rnmv4z";
}
