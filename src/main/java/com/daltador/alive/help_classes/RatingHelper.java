/*
 * Maps a rating of 1 to 5 to a localized label from bad to expert; 0, negatives and anything above
 * 5 get the none string.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.R;

public class RatingHelper
{
    /**
     * The context is used only to resolve the string resources.
     */
    public static String getRatingText(int rating, Context context)
    {
        switch (rating)
        {
            case 1:
                return context.getString(R.string.bad);
            case 2:
                return context.getString(R.string.not_so_good);
            case 3:
                return context.getString(R.string.normal);
            case 4:
                return context.getString(R.string.good);
            case 5:
                return context.getString(R.string.expert);
            default:
                return context.getString(R.string.none);
        }
    }
}
