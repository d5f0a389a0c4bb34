package com.daltador.alive.common.ui.controls;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.daltador.alive.common.help_classes.FlipperGestureFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * A swipe on a zoomed picture pans it on an axis where the picture is larger than the view, rather
 * than being passed on as a page flip.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlZoomImageViewTest {

    private final boolean[] flipped = {false};

    private FlipperGestureFilter zoomedImageFilter(int width, int height) throws Exception {
        ControlZoomImageView view = new ControlZoomImageView(RuntimeEnvironment.getApplication());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.setImageDrawable(new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap));
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        view.setScaleValue(1.5f);
        view.setListener(new FlipperGestureFilter.FlipperGestureFilterListener() {
            @Override
            public void onBottomToTopSwipe() {
                flipped[0] = true;
            }

            @Override
            public void onLeftToRightSwipe() {
                flipped[0] = true;
            }
        });
        Field filter = ControlZoomImageView.class.getDeclaredField("_flipperGestureFilter");
        filter.setAccessible(true);
        return (FlipperGestureFilter) filter.get(view);
    }

    @Test
    public void upSwipeOnPictureTallerThanTheViewPans() throws Exception {
        // 50x100 fits the 100x100 view; zoomed 1.5 times it is 75 wide and 150 high.
        zoomedImageFilter(50, 100).onBottomToTopSwipe();
        assertFalse(flipped[0]);
    }

    @Test
    public void rightSwipeOnPictureWiderThanTheViewPans() throws Exception {
        // 100x50 zoomed 1.5 times is 150 wide and 75 high.
        zoomedImageFilter(100, 50).onLeftToRightSwipe();
        assertFalse(flipped[0]);
    }
}
