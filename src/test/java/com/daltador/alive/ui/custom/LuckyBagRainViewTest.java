package com.daltador.alive.ui.custom;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A tap on a falling bag is reported to the envelope click listener with the bag's value.
 */
@RunWith(RobolectricTestRunner.class)
public class LuckyBagRainViewTest {

    @Test
    public void tapOnFallingBagIsReported() {
        LuckyBagRainView view = new LuckyBagRainView(RuntimeEnvironment.getApplication());
        // A 10x10 view: the one bag (at least 15 px wide) covers x 5, and once it has fallen half
        // its 2 s drop (bags move by wall-clock time) its bottom edge is at y 2 or 5, so (5, 1)
        // is on it.
        view.layout(0, 0, 10, 10);
        view.setMaxEnvelopes(1);
        int[] amount = {0};
        view.setOnEnvelopeClickListener(value -> amount[0] = value);
        view.startRain();
        // Frames run on the paused clock in no real time, so a second of real time is spent
        // between them.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) {
            }
        }, 500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 1, 0));
        assertTrue(amount[0] > 0);
    }

    @Test
    public void stopRainClearsFallingBags() {
        LuckyBagRainView view = new LuckyBagRainView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 10, 10);
        view.startRain();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(view).clearWasInvalidated();

        view.stopRain();
        // The view is redrawn, so the bags left on screen go away.
        assertTrue(shadowOf(view).wasInvalidated());
    }
}
