package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.entities.event.RoomExitEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 50 (minimise a room): "keep" without the overlay permission sends the user to the permission
 * screen and opens no window; with it, the floating window is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogRoomExitActionTest {
    private final List<RoomExitEvent> events = new ArrayList<>();

    @Before
    public void setUp() {
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onExit(RoomExitEvent event) {
        events.add(event);
    }

    @Test
    public void keepNeedsOverlayPermission() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        ShadowSettings.setCanDrawOverlays(false);
        keep(activity);
        assertTrue(events.isEmpty());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivity().getAction());

        ShadowSettings.setCanDrawOverlays(true);
        keep(activity);
        assertEquals(1, events.size());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DialogRoomExitAction.TAG));
    }

    private static void keep(FragmentActivity activity) {
        DialogRoomExitAction dialog = DialogRoomExitAction.newInstance();
        dialog.show(activity.getSupportFragmentManager(), DialogRoomExitAction.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getDialog().findViewById(R.id.imgTxtKeep).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
