/*
 * Static helpers for RecyclerViews backed by a LinearLayoutManager. They read the first and last
 * visible positions, and they scroll smoothly to a far target by jumping near it first, so that
 * the animated part covers at most a set number of items.
 */
package com.daltador.alive.ui.custom;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.help_classes.LogWriter;

public final class ListUtil {
    private ListUtil(){}

    public static final int NO_POSITION = -1;

    public static final int SMOOTH_LENGTH_10 = 10;
    public static final int SMOOTH_LENGTH_50 = 50;

    /**
     * A null list or a missing layout manager gives NO_POSITION; any other layout manager is cast
     * to LinearLayoutManager.
     */
    private static int getPosition(RecyclerView list, Functions.IF1<Integer, LinearLayoutManager> visiblePosition) {
        if (list == null || list.getLayoutManager() == null)
            return NO_POSITION;
        return visiblePosition.call((LinearLayoutManager) list.getLayoutManager());
    }

    public static int firstPosition(RecyclerView list) {
        return getPosition(list, LinearLayoutManager::findFirstVisibleItemPosition);
    }

    public static int lastPosition(RecyclerView list) {
        return getPosition(list, LinearLayoutManager::findLastVisibleItemPosition);
    }

    public static void smoothScrollToPosition(RecyclerView list, int positionTo){
        smoothScrollToPosition(list, positionTo, SMOOTH_LENGTH_50);
    }

    public static void smoothScrollToPosition(RecyclerView list, int positionTo, int smoothLength){
        smoothScrollToPosition(list, firstPosition(list), positionTo, smoothLength);
    }

    public static void smoothScrollToPosition(RecyclerView list, int positionFrom, int positionTo, int smoothLength){
        // A negative target, NO_POSITION included, does nothing.
        if (list == null || positionTo<0)
            return;
        int delta = positionTo - positionFrom;
        try {
            // From 0 to 120 with length 50, it jumps to 70 and animates the last 50; copySign
            // handles upward scrolls, so 120 to 0 jumps to 50.
            if (Math.abs(delta) > smoothLength)
                list.scrollToPosition(positionTo - (int) Math.copySign(smoothLength, delta));
            list.smoothScrollToPosition(positionTo);
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
