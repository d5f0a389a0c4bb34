/*
 * Decides whether a user counts as online and turns that into display text. Last-seen values are
 * millisecond timestamps, and they are compared against a remote-config period given in minutes,
 * so every online check goes through getOnlineDuration. The format helpers create a
 * FormatterStatusV2 on each call and pass it an online flag plus the last-seen time.
 */
package com.daltador.alive.status;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.central.UserDynamicData;
import com.daltador.alive.status.formatter.FormatterStatusV2;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public interface IUserActivityStatusManager {
    static String format(UserOnlineStatus status) {
        // A missing status yields an empty string rather than null.
        if (status == null) return "";
        long minutesFromOnline = status.getLastOnline();
        // An explicit ONLINE status forces the online text; otherwise the stamp alone decides, so
        // an OFFLINE status seen recently still reads as online.
        return status.getStatus() == UserOnlineStatus.ONLINE
                ? FormatterStatusV2.newInstance().format(true, new Date(minutesFromOnline))
                : FormatterStatusV2.newInstance().format(isOnline(minutesFromOnline), new Date(minutesFromOnline));
    }

    void getOnlineStatus(String userId, UserOnlineStatusCallback callback);

    void updateStatusByMessage(String userId, int status);

    static boolean isOnline(boolean status, long minutesFromOnline) {
        return status || isOnline(minutesFromOnline);
    }

    static boolean isOnline(String dateTimeOnline) {
        long minutesFromOnline = StringHelper.longFromLongDate(dateTimeOnline, -1);
        return isOnline(minutesFromOnline);
    }

    static boolean isOnline(long minutesFromOnline) {
        // Example: with a 5-minute period (300000 ms), a stamp 120000 ms old is online and one
        // 400000 ms old is not; zero or -1 never counts as online.
        return minutesFromOnline > 0 && getOnlineDuration() > System.currentTimeMillis() - minutesFromOnline;
    }

    static String formatFindPal(UserDynamicData dynamicData) {
        if (StringHelper.isEmptyJson(dynamicData.toString())) return "";
        long minutesFromOnline = StringHelper.longFromLongDate(dynamicData.getLastSeen(), -1);
        return FormatterStatusV2.newInstance().format(isOnline(dynamicData.isOnline(), minutesFromOnline), new Date(minutesFromOnline));
    }

    static String formatProfileDetails(UserDynamicData dynamicData) {
        if (StringHelper.isEmptyJson(dynamicData.toString())) return null;
        long minutesFromOnline = StringHelper.longFromLongDate(dynamicData.getLastSeen(), -1);
        // Returns null while the last-seen time is within the online period, so only older
        // activity gets a text.
        if (getOnlineDuration() > System.currentTimeMillis() - minutesFromOnline) return null;
        return FormatterStatusV2.newInstance().format(isOnline(dynamicData.isOnline(), minutesFromOnline), new Date(minutesFromOnline));
    }

    static long getOnlineDuration() {
        return TimeUnit.MINUTES.toMillis(AppServices.getRemoteConfigService().getOnlinePeriod());
    }
}
