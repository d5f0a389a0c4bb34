/*
 * Holds the twenty special-frame drawable IDs, in order 1 to 20, as one shared list returned by
 * getLiveEffectFrames.
 */
package com.daltador.alive.constant;

import com.daltador.alive.R;

import java.util.Arrays;
import java.util.List;

public class LiveItemEffectConstants
{
    /**
     * Arrays.asList gives a fixed-size list backed by its array, so add or remove throws
     * UnsupportedOperationException. The getter hands out this same instance, so a set by one
     * caller is seen by all.
     */
    private static List<Integer> listFrame = Arrays.asList(
            R.drawable.special_frame_1,  R.drawable.special_frame_2,  R.drawable.special_frame_3,  R.drawable.special_frame_4,  R.drawable.special_frame_5,
            R.drawable.special_frame_6,  R.drawable.special_frame_7,  R.drawable.special_frame_8,  R.drawable.special_frame_9,  R.drawable.special_frame_10,
            R.drawable.special_frame_11,  R.drawable.special_frame_12,  R.drawable.special_frame_13,  R.drawable.special_frame_14,  R.drawable.special_frame_15,
            R.drawable.special_frame_16, R.drawable.special_frame_17, R.drawable.special_frame_18, R.drawable.special_frame_19, R.drawable.special_frame_20);

    public static List<Integer> getLiveEffectFrames()
    {
        return listFrame;
    }
}
