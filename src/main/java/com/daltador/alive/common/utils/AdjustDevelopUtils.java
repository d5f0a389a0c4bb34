/*
 * Sends Adjust analytics events by turning the app's own event names into Adjust event tokens. A
 * caller passes a name such as "join_room" to trackEvent, and getEvent looks it up in a string
 * switch and returns the matching static token field, or an empty string when the name has no
 * case, in which case nothing is sent. For a known name an AdjustEvent is built from the token,
 * given the shared userid parameter through AdjustBase.addPublicParams, in the two-argument form
 * given first_charge_type too, and passed to Adjust.trackEvent.
 */
package com.daltador.alive.common.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

public class AdjustDevelopUtils extends AdjustBase {
    /**
     * Returns the same constant string on every call, independent of the event token table below.
     */
    public static String getAdjustToken() {
        return "YOUR_ADJUST_APP_TOKEN";
    }


    /**
     * Sends one event for the given name carrying only the shared userid parameter.
     */
    public static void trackEvent(String token) {
        // An unknown name maps to an empty string and the method returns without building an
        // event; a null name throws NullPointerException from the switch in getEvent.
        if (getEvent(token).isEmpty()) {
            return;
        }
        // The AdjustEvent is built from the looked-up token, not from the name passed in.
        AdjustEvent event = new AdjustEvent(getEvent(token));
        // The userid parameter is added before sending, so it travels with every event this method
        // tracks.
        addPublicParams(event);
        Adjust.trackEvent(event);
    }

    /**
     * Same path as the one-argument form, but the event also carries the charge value.
     */
    public static void trackEvent(String token, int charge) {
        if (getEvent(token).isEmpty()) {
            return;
        }
        AdjustEvent event = new AdjustEvent(getEvent(token));
        addPublicParams(event);
        // The int becomes its decimal text, so a charge of 2 is sent as "2" and -1 as "-1".
        event.addCallbackParameter("first_charge_type", charge + "");
        Adjust.trackEvent(event);
    }

    /**
     * Maps an event name to this setup's token; names without a case, such as click_voice or
     * voice_mic_on, return an empty string.
     */
    public static String getEvent(String token) {
        // Matching is exact and case-sensitive, as for any String switch, so "Join_Room" falls
        // through to the default.
        switch (token) {
            case "fb_login_request":
                // Each case reads its field when called; the fields are public static and not
                // final, so a reassigned field changes the token sent from then on.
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

            // Only the 1, 3, 5, 10 and 15 minute marks have cases, so a name such as
            // "user_in_room_min_2" returns an empty string.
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

            // The empty string is the only sign of an unknown name; trackEvent tests it with
            // isEmpty before sending anything.
            default:
                return "";
        }
    }

    //fb注册并登入
    public static String fb_login_request = "95qq3s";
    //邮箱注册并登入
    public static String email_login_request = "jhzxht";
    //谷歌注册并登入
    public static String gp_login_request = "8ey899";
    //id注册并登入
    public static String id_login_request = "54415f";

    //fb注册并登入成功
    public static String fb_login_success = "vmqcft";
    //邮箱注册并登入成功
    public static String email_login_success = "ltslqc";
    //谷歌注册并登入成功
    public static String gp_login_success = "dhpd9b";
    //id注册并登入成功
    public static String id_login_success = "c4don0";

    //im登入
    public static String im_login_request = "95jay0";
    //im登入成功
    public static String im_login_success = "jb8vc2";

    //登入或注册按钮
    public static String login_or_register = "f66exh";
    //注册成功并登入成功
    public static String register_success = "k8uxvr";

    //登入
    public static String again_login_request = "iiimq2";
    //登入成功
    public static String again_login_success = "dnp6mt";

    /**
     * Returned for the name "deeplink_success".
     */
    public static String deeplink_success = "zap5mt";


    /**
     * app_launch, enter_homepage and follow_guide are each returned by the getEvent case with the
     * same name.
     */
    public static String app_launch = "9iem1p";
    public static String enter_homepage = "81em9v";
    public static String click_voice = "k83jqt";
    public static String follow_guide = "tegory";
    //滑次引导
    public static String slide_guide = "v4hqqp";
    public static String send_gift_guide = "6zg14w";

    //签到成功
    public static String sign_success = "bbvsc6";
    //首次关注主播
    public static String first_follow_host = "j8uwu1";
    //首次打开礼物面板
    public static String first_gift_open = "c2lh4u";
    /**
     * Returned for "buy_newbie_pack"; buy_pack_successfully below has a separate case.
     */
    public static String buy_newbie_pack = "kox9ow";
    //点击购买新用户包成功
    public static String buy_pack_successfully = "1z952h";


    //点击确定
    public static String click_ok = "xrtjin";
    //调起支付
    public static String go_pay = "2krj3m";
    //直播间聊天
    public static String in_room_chat = "2n7wse";
    //用户私信
    public static String private_chat = "faanqq";
    //送萤光棒
    public static String send_glow_sticks = "brbqau";

    //点击关注
    public static String click_follow = "azy168";
    //进房
    public static String join_room = "ejzq1y";
    //点击福利box
    public static String click_box = "h00tia";
    //点开礼物
    public static String click_gift = "5119vd";
    //送礼
    public static String send_gift = "43rpe5";
    /**
     * Returned for "click_send", whose case sits among the gate parse cases in getEvent.
     */
    public static String click_send = "tzotom";

    /**
     * The two gate parse tokens, returned for the names "gate_parse_fail_a" and
     * "gate_parse_fail_b".
     */
    public static String gate_parse_fail_a = "baahdr";
    public static String gate_parse_fail_b = "sqsg5l";

    //点击七日签到打开弹窗
    public static String signin_seven_open = "ntrr47";
    //七日签到成功
    public static String signin_seven_success = "mudgd3";

    //用户在房间内1分钟
    public static String user_in_room_min_1 = "waum6w";
    //用户在房间内3分钟
    public static String user_in_room_min_3 = "qtsz6p";
    //用户在房间内5分钟
    public static String user_in_room_min_5 = "6yo00g";
    //用户在房间内10分钟
    public static String user_in_room_min_10 = "d58zfw";
    //用户在房间内15分钟
    public static String user_in_room_min_15 = "vz0924";

    //观众点亮麦 or 观众打开麦克风
    public static String voice_mic_on = "x50xew";
    //用户创建语聊房间
    public static String voice_room_created = "459ax0";
    //用户加入语聊房间
    public static String voice_room_enter = "k9919l";

}
