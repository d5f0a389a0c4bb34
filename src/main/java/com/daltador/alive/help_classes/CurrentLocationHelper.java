/*
 * Classifies the device's service region by asking AppServices, defaulting to OUTSIDE_CHINA, and
 * maps each region to a localized label.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.EnumInfo;
import com.daltador.alive.servers.AppServices;

public class CurrentLocationHelper {

    /**
     * The China check runs first, so it wins if both checks would pass. If either check throws,
     * the exception is logged and the default or any value already set is returned.
     */
    public static ECurrentLocation getCurrentLocation() {
        ECurrentLocation cl = ECurrentLocation.OUTSIDE_CHINA;
        try {
            if ( AppServices.isChina() )
                cl = ECurrentLocation.CHINA;
            else if ( AppServices.isAsiaDEV() )
                cl = ECurrentLocation.ASIA_DEV;

        } catch (Exception ex) {
            LogWriter.e(ex);
        }

        return cl;
    }

    public static String getText(ECurrentLocation cl) {

        switch (cl) {
            case CHINA:
                return ContextHelper.getString(R.string.china);
            case OUTSIDE_CHINA:
                return ContextHelper.getString(R.string.outside_china);
            case ASIA_DEV:
                return ContextHelper.getString(R.string.asia_dev);
        }

        return "";
    }

    /**
     * Each constant carries a distinct integer code of 1, 2 or 4.
     */
    @EnumInfo(isFlag=false, isInteger = true)
    public enum ECurrentLocation {

        OUTSIDE_CHINA(1),
        CHINA(2),
        ASIA_DEV(4)
        ;

        public final int value;
        private ECurrentLocation(int value){
            this.value=value;
        }

        /**
         * A linear search over the constants; any other code, such as 3 or 0, throws
         * IllegalArgumentException instead of returning null.
         */
        public static ECurrentLocation fromInt(int value){
            ECurrentLocation returnEnum=null;
            for(ECurrentLocation e: ECurrentLocation.values()){
                if(e.value==value){
                    returnEnum=e;
                    break;
                }
            }
            if(returnEnum==null){
                throw new IllegalArgumentException("ECurrentLocation - fromInt");
            }
            return returnEnum;
        }
    }
}
