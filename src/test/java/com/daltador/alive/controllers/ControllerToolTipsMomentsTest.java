package com.daltador.alive.controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.help_classes.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Showing the moments tooltips again while they are shown rebuilds them, and a tap on the panel
 * still closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ControllerToolTipsMomentsTest {

    @Test
    public void showingAgainKeepsTheTipsAndTapCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View anchor = new View(activity);
        root.addView(anchor, 40, 40);
        HudRootView hud = new HudRootView(activity);
        root.addView(hud);
        activity.setContentView(root);
        ControllerToolTipsMoments controller = new ControllerToolTipsMoments(hud);
        controller.setToolTips(Collections.singletonList(new ControllerToolTipsMoments.ModelToolTip(anchor, "tip",
                R.drawable.ic_team_chat_moment_placeholder).setBackground(R.drawable.ic_team_chat_moment_placeholder, new Size(40, 40))));

        controller.show(Color.BLACK, true);
        int shown = hud.getChildCount();
        controller.show(Color.BLACK, true);

        assertTrue(shown > 0);
        assertEquals(shown, hud.getChildCount());
        hud.performClick();
        assertEquals(View.GONE, hud.getVisibility());
    }
}
