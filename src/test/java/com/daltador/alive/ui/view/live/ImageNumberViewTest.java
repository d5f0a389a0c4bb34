package com.daltador.alive.ui.view.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A roll to a smaller number, asked for while a longer one is still rolling, draws without error.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageNumberViewTest {

    @Test
    public void smallerTargetDuringRollDraws() {
        ImageNumberView view = new ImageNumberView(RuntimeEnvironment.getApplication());
        view.startRoll(120);
        view.startRoll(50);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
