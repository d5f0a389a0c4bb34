/*
 * When the text measures at least twice maxWidth, a key longer than six characters is shortened
 * everywhere in it, so "abcdefghij" becomes "abcdef...".
 */
package com.daltador.alive.help_live;

import android.widget.TextView;

public class TextEllipsizeHelper {

    public static String ellipsizeText(TextView view, String text,String requestKey,int maxWidth) {
        if (view.getPaint().measureText(text) < (maxWidth*2)){
            return text;
        }else {
            if (requestKey.length() > 6){
                return text.replace(requestKey,requestKey.replace(requestKey.substring(6),"..."));
            }
        }
        return text;
    }

}
