/*
 * Static helpers that read element extras. The title is read under "title" and defaults to "". The
 * play order is stored as a string holding the ordinal of Common.EPlayOrder under "plordr", and it
 * defaults to BEFORE when absent or empty.
 */
package com.daltador.alive.entities;

import android.text.TextUtils;

public class ElementHelper {

    private static final String ExtrasTitle = "title";
    private static final String ExtrasIsTitle = "isTitle";
    // Enum ePlayOrder ordinal
    private static final String ExtrasPlayOrder = "plordr";

    public static String getTitleText(Element element){
        return element.getExtra(ExtrasTitle, getDefaultTitle());
    }

    public static Common.EPlayOrder getPlayOrder(Element element){
        String playOrderString = element.getExtra(ExtrasPlayOrder, null);
        return playOrderString == null ? getDefaultPlayOrder() : getPlayOrderByString(playOrderString);
    }

    /**
     * An empty or null string gives the default. Otherwise the text is parsed and used as an index
     * into values(), so "1" gives values()[1]. Non-numeric text throws NumberFormatException, and
     * an out-of-range number throws ArrayIndexOutOfBoundsException.
     */
    public static Common.EPlayOrder getPlayOrderByString(String playOrderString){
        if(TextUtils.isEmpty(playOrderString)){
            return getDefaultPlayOrder();
        }

        int code = Integer.parseInt(playOrderString);

        return Common.EPlayOrder.values()[code];
    }

    public static Common.EPlayOrder getDefaultPlayOrder(){
        return Common.EPlayOrder.BEFORE;
    }

    public static String getDefaultTitle(){
        return "";
    }
}
