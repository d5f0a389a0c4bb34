/*
 * Routes analytics event tracking and token lookup to one of three build-specific helper classes.
 * The helper is chosen on every call by comparing the running application's package name with the
 * two package constants. Both trackEvent overloads forward an event name, normally one of the
 * string fields here, and getAdjustToken returns the token of whichever helper matches. Each
 * method reads the package through ContextHelper.getApplicationContext(), so that context must be
 * available before any of them run.
 */
package com.daltador.alive.common.utils;

import com.daltador.alive.common.help_classes.ContextHelper;

public class AdjustUtils {

    /**
     * These are matched with String.equals against the installed package name. Only an exact,
     * case-sensitive match selects the enterprise or store helper. Any other package name,
     * including one with a suffix added, falls through to the develop helper.
     */
    public static final String enterprisePageName = "com.example.enterpriseapp";
    public static final String googlePageName = "com.example.storeapp";

    /**
     * What trackEvent sends is the field's string value, not the field name. Each minute mark (1,
     * 3, 5, 10, 15) has its own separate event name rather than one event with a number attached.
     */
    public static String user_in_room_min_1 = "user_in_room_min_1";
    public static String user_in_room_min_3 = "user_in_room_min_3";
    public static String user_in_room_min_5 = "user_in_room_min_5";
    public static String user_in_room_min_10 = "user_in_room_min_10";
    public static String user_in_room_min_15 = "user_in_room_min_15";

    public static String app_launch = "app_launch";

    public static String enter_homepage = "enter_homepage";
    public static String login_or_register = "login_or_register";
    public static String email_login_request = "email_login_request";
    public static String email_login_success = "email_login_success";
    public static String fb_login_request = "fb_login_request";
    public static String fb_login_success = "fb_login_success";
    public static String gp_login_request = "gp_login_request";
    public static String gp_login_success = "gp_login_success";
    public static String id_login_request = "id_login_request";
    public static String id_login_success = "id_login_success";
    public static String again_login_request = "again_login_request";
    public static String again_login_success = "again_login_success";

    public static String in_room_chat = "in_room_chat";

    public static String join_room = "join_room";

    public static String click_follow = "click_follow";

    public static String private_chat = "private_chat";

    public static String click_voice = "click_voice";
    public static String click_ok = "click_ok";
    public static String voice_mic_on = "voice_mic_on";

    public static String click_gift = "click_gift";
    public static String send_glow_sticks = "send_glow_sticks";
    public static String im_login_request = "im_login_request";
    public static String im_login_success = "im_login_success";
    public static String click_send = "click_send";

    public static String buy_newbie_pack = "buy_newbie_pack";
    public static String buy_pack_successfully = "buy_pack_successfully";
    public static String go_pay = "go_pay";
    public static String send_gift = "send_gift";
    public static String first_gift_open = "first_gift_open";

    public static String gate_parse_fail_a = "gate_parse_fail_a";
    public static String gate_parse_fail_b = "gate_parse_fail_b";
    public static String deeplink_success = "deeplink_success";
    public static String sign_success = "sign_success";
    public static String register_success = "register_success";


    public static String voice_room_enter = "voice_room_enter";
    public static String voice_room_created = "voice_room_created";

    /* 新手指引相关*/
    public static String click_box = "click_box";
    public static String slide_guide = "slide_guide";
    public static String follow_guide = "follow_guide";
    public static String send_gift_guide = "send_gift_guide";
    public static String first_follow_host = "first_follow_host";

    // 签到
    public static String signin_seven_open = "signin_seven_open";
    public static String signin_seven_success = "signin_seven_success";

    /**
     * The enterprise check runs first, then the store check. Because the two constants differ, at
     * most one can match, and the develop helper is the fallback. For example, a package of
     * com.example.storeapp picks AdjustGoogleUtils.
     */
    public static void trackEvent(String event) {
        String apkPageName = ContextHelper.getApplicationContext().getPackageName();
        if (apkPageName.equals(enterprisePageName)) {
            AdjustEnterpriseUtils.trackEvent(event);
        } else if (apkPageName.equals(googlePageName)) {
            AdjustGoogleUtils.trackEvent(event);
        } else {
            AdjustDevelopUtils.trackEvent(event);
        }
    }

    /**
     * Uses the same routing as the single-argument overload and passes the int price unchanged to
     * the chosen helper. The package name is read again on every call rather than cached.
     */
    public static void trackEvent(String event, int price) {
        String apkPageName = ContextHelper.getApplicationContext().getPackageName();
        if (apkPageName.equals(enterprisePageName)) {
            AdjustEnterpriseUtils.trackEvent(event, price);
        } else if (apkPageName.equals(googlePageName)) {
            AdjustGoogleUtils.trackEvent(event, price);
        } else {
            AdjustDevelopUtils.trackEvent(event, price);
        }
    }

    /**
     * Returns the token from the helper for the current package. If neither constant matches, the
     * develop helper's token comes back, so the result depends only on which package the app runs
     * as.
     */
    public static String getAdjustToken() {
        String apkPageName = ContextHelper.getApplicationContext().getPackageName();
        if (apkPageName.equals(enterprisePageName)) {
            return AdjustEnterpriseUtils.getAdjustToken();
        } else if (apkPageName.equals(googlePageName)) {
            return AdjustGoogleUtils.getAdjustToken();
        } else {
            return AdjustDevelopUtils.getAdjustToken();
        }
    }
}
