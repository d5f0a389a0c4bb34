/*
 * Maps numeric VoIP server error codes to localised message text through ContextHelper.getString.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;

public class VoipServerErrors {

    /**
     * Error and UnknownError have no text of their own and share the generic message.
     */
    public static final int
        Error = 0,
        TemporaryError = 1,
        DailyLimit = 2,
        MonthlyLimit = 3,
        UnknownError = 4,
        RegionIsNotSupported = 5,
        PlanNotSupported = 6,
        PalNotAvailable = 7;

    public static String getVoipServerError(int errCode){
        // A code outside the listed cases, for example 9 or -1, falls out of the switch and gets
        // the same generic text as codes 0 and 4.
        switch (errCode) {
            case MonthlyLimit:
                return ContextHelper.getString(R.string.voip_error_monthly_limit);
            case DailyLimit:
                return ContextHelper.getString(R.string.voip_error_daily_limit);
            case RegionIsNotSupported:
                return ContextHelper.getString(R.string.voip_error_region_not_supported);
            case PlanNotSupported:
                return ContextHelper.getString(R.string.voip_error_plan_doesnt_support);
            case PalNotAvailable:
                return ContextHelper.getString(R.string.voip_error_pal_not_available);
            case UnknownError:
            case Error:
                return getDefaultErrorText();
            case TemporaryError:
                return ContextHelper.getString(R.string.temporrary_error_please_try_again_later);
        }

        return getDefaultErrorText();
    }

    public static String getDefaultErrorText(){
        return ContextHelper.getString(R.string.error);
    }

}
