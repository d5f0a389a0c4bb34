package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLivePush;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 36 (guests on the mic), on the host's live screen: the host's mic button opens the guest
 * settings, which show guests closed as user/self has it; switching them on sends live/multi/edit, and
 * the switch turns on once the server opens the seats.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveMicListPresenterTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void hostOpensTheMicSeats() throws Exception {
        ActivityLivePush activity = LivePushPresenterTest.onAir();
        LivePKMainPresenterTest.button(activity.getWindow().getDecorView(), R.id.viewMic).performClick();
        assertTrue(LocalServer.until(() -> LivePushPresenterTest.dialog(activity, "dialog_video_chat_setting") != null
                && LivePushPresenterTest.dialog(activity, "dialog_video_chat_setting").findViewById(R.id.cbVideoChat)
                .hasOnClickListeners()));
        Dialog settings = LivePushPresenterTest.dialog(activity, "dialog_video_chat_setting");
        CheckBox guests = settings.findViewById(R.id.cbVideoChat);
        assertFalse(guests.isChecked());

        guests.performClick();
        // The first tap only marks the first-time tip as seen: the tip goes under the settings' own tag,
        // which is showing, so it is not added and nothing is sent.
        Sent.settle();
        assertFalse(guests.isChecked());
        assertFalse(server.asked("live/multi/edit"));
        guests.performClick();
        assertFalse(guests.isChecked());
        JSONObject edit = Sent.last(server, "live/multi/edit", 1);
        assertTrue(edit.getBoolean("is_open"));
        assertTrue(edit.getBoolean("is_video"));
        assertTrue(LocalServer.until(guests::isChecked));
    }
}
