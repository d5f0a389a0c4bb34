/*
 * Throttles repeated taps using one static timestamp that both isFastClick overloads share, so a
 * call that passes either overload restarts the wait for the other.
 */
package com.daltador.alive.ui.personal_center.utils;

public class FastClick {
    /**
     * 定义防抖间隔时间
     */
    public static final int ONE_SECOND = 1000;
    public static final int THREE_SECOND = 3000;
    public static final int HALF_SECOND = 500;

    /**
     * 最后一次点击的时间戳
     */
    private static long lastClickTime = 0;

    /**
     * 判断是否快速连续点击
     * @return true 表示是快速连续点击（不允许通过），false 表示正常点击（允许通过）
     */
    public static synchronized boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // 如果距离上次点击不足 HALF_SECOND，则认为是快速点击
        if (currentTime - lastClickTime < HALF_SECOND) {
            return true;
        }
        // 否则更新最后点击时间并允许本次点击
        lastClickTime = currentTime;
        return false;
    }

    public static synchronized boolean isFastClick(int time) {
        long currentTime = System.currentTimeMillis();
        // 如果距离上次点击不足 time 毫秒，则认为是快速点击，并重置最后点击时间
        if (currentTime - lastClickTime < time) {
            // Zeroing the timestamp lets the next call of either overload pass.
            lastClickTime = 0;
            return true;
        }
        // 否则更新最后点击时间并允许本次点击
        lastClickTime = currentTime;
        return false;
    }
}
