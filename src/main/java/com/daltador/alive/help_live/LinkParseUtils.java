/*
 * Turns link strings into web addresses to open. A link is either a bare URL starting with "http"
 * or a "type|url" pair split on the pipe, and among the pair types only "html" leads anywhere;
 * "tag", "live" and unknown types are ignored. The activity overload appends a live_uid query
 * parameter and opens the result in the in-app browser. The callback overload appends a
 * caller-named id parameter, then a culture parameter, then a token for the app's own hosts, and
 * hands the URL to the callback. The Context overloads forward only when the context is an
 * HPActivityBase.
 */
package com.daltador.alive.help_live;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.intents.IntentActivityBrowser;
import com.daltador.alive.ui.activities.HPActivityBase;

import okhttp3.HttpUrl;

public class LinkParseUtils {

    public static void parseUri(HPActivityBase activity, String uriStr, int id) {
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        String type = "";
        String url = "";
        String[] params = uriStr.split("\\|");
        // Only the first two pipe pieces are used and any further ones are dropped. A string
        // without a pipe that does not start with "http" leaves type empty, falls to the default
        // case and does nothing.
        if (null != params && uriStr.length() > 1 && params.length > 1) {// 是包含url的跳转协议
            type = params[0];
            url = params[1];
        } else if (uriStr.startsWith("http")) {// 默认处理
            if (id > 0) {
                if (uriStr.contains("?")) {
                    uriStr += "&live_uid=" + id;
                } else {
                    uriStr += "?live_uid=" + id;
                }
            }
            IntentActivityBrowser.openWebLink(uriStr, null, ContextHelper.getString(R.string.active), activity, HPLanguageHelper.getCurrentAppLanguage(activity.getAccount().getEnvironment()));
            return;
        }
        switch (type) {
            case "tag":
                break;
            case "html":

                if (id > 0) {
                    if (url.contains("?")) {
                        url += "&live_uid=" + id;
                    } else {
                        url += "?live_uid=" + id;
                    }
                }
                IntentActivityBrowser.openWebLink(url, null, "", activity, HPLanguageHelper.getCurrentAppLanguage(activity.getAccount().getEnvironment()));
                break;
            case "live":
                break;
            default:
                break;
        }
    }

    // 建议用这个
    public static void parseUri(String uriStr, String activitySelfKey, int activitySelfId, Functions.IAction1<String> iAction1) {
        if (TextUtils.isEmpty(uriStr)) {
            return;
        }
        String type = "";
        String url = "";
        String[] params = uriStr.split("\\|");
        if (null != params && uriStr.length() > 1 && params.length > 1) {// 是包含url的跳转协议
            type = params[0];
            url = params[1];
        } else if (uriStr.startsWith("http")) {// 默认处理
            if (activitySelfId > 0) {
                if (uriStr.contains("?")) {
                    uriStr += "&" + activitySelfKey + "=" + activitySelfId;
                } else {
                    uriStr += "?" + activitySelfKey + "=" + activitySelfId;
                }
            }
            // Order matters: addLanguage always leaves a '?' in the URL, which addToken relies on
            // when it appends with '&'.
            uriStr = addLanguage(uriStr);
            uriStr = addToken(uriStr);
            iAction1.run(uriStr);
            return;
        }
        switch (type) {
            case "tag":
                break;
            case "html":

                if (activitySelfId > 0) {
                    if (url.contains("?")) {
                        url += "&" + activitySelfKey + "=" + activitySelfId;
                    } else {
                        url += "?" + activitySelfKey + "=" + activitySelfId;
                    }
                }
                url = addLanguage(url);
                url = addToken(url);
                iAction1.run(url);
                break;
            case "live":
                break;
            default:
                break;
        }
    }

    private static String addLanguage(String url) {
        return url + (url.contains("?") ? "&" : "?") + "culture=" + HPChatContextHelper.getInstance().getEnvironment().getLanguage();
    }

    private static String addToken(String url) {
        // HttpUrl.parse returns null for a URL it cannot parse, and isOwnHost treats null as
        // foreign, so no token is added.
        return TextUtils.isEmpty(HPChatContextHelper.getInstance().getToken()) || !isOwnHost(HttpUrl.parse(url)) ? url : url + "&token=" + HPChatContextHelper.getInstance().getToken();
    }

    // The token goes only to the app's own domains (API hosts, the stored gateway) and their subdomains, e.g. the h5 pages.
    private static boolean isOwnHost(HttpUrl url) {
        if (url == null) {
            return false;
        }
        for (String own : new String[]{RetrofitNetwork.API_HOST, RetrofitNetwork.API_HOST_NEW, RetrofitNetwork.DEV_HOST, RetrofitNetwork.DEV_HOST_NEW, SaveGlobalHelper.getInstance().getCurrentGateWay()}) {
            // Empty entries, such as an unset gateway, are skipped; the leading dot in the suffix
            // check keeps a host like "notexample.com" from matching "example.com".
            if (!TextUtils.isEmpty(own) && (url.host().equals(own) || url.host().endsWith("." + own))) {
                return true;
            }
        }
        return false;
    }


    public static void parseUri(Context context, String uriStr, int id) {
        // Contexts that are not an HPActivityBase are ignored silently.
        if (context instanceof HPActivityBase) {
            parseUri(((HPActivityBase) context), uriStr, id);
        }
    }

    public static void parseUri(Context context, String uriStr) {
        if (context instanceof HPActivityBase) {
            // Passing 0 means no live_uid parameter is appended.
            parseUri(((HPActivityBase) context), uriStr, 0);
        }
    }

}
