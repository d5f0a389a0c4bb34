package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 21 (watch a live stream): a live opened as the live list opens it (ActivityLivePlay.createIntent) asks
 * live/user/into for the host; an open room shows the host on the screen's top bar, a room the viewer is not let
 * into shows the not-started tip, and leaving tells the server (live/user/exit).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayPresenterTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** A room the viewer is not let into (the data files answer an open room). */
    private static String closed() {
        return "{\"ret\":0,\"msg\":\"\",\"is_into\":false,\"live\":{\"uid\":20001,\"roomid\":501,\"is_open\":true,"
                + "\"user\":{\"uid\":20001,\"nickname\":\"Aria\",\"avatar\":\"\"}},"
                + "\"self\":{\"uid\":19,\"nickname\":\"User19\",\"gold\":100}}";
    }

    @Test
    public void openRoomShowsHostClosedShowsTipAndLeaving() throws Exception {
        SignedInUser.signIn(19);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        JSONObject body = Sent.last(server, "live/user/into", 1);
        assertEquals("19", body.getString("uid"));
        assertEquals(20001, body.getInt("live_uid"));
        TextView nickname = activity.findViewById(R.id.liveUiFrame).findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));
        assertEquals(View.GONE, activity.findViewById(R.id.viewNoStartTip).getVisibility());

        activity.onBackPressed();
        assertEquals("20001", Sent.last(server, "live/user/exit", 1).getString("live_uid"));
        assertTrue(activity.isFinishing());

        server.answer("live/user/into", closed());
        ActivityLivePlay closed = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Sent.last(server, "live/user/into", 2);
        assertEquals(View.VISIBLE, closed.findViewById(R.id.viewNoStartTip).getVisibility());
        TextView closedNickname = closed.findViewById(R.id.liveUiFrame).findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertNotEquals("Aria", closedNickname.getText().toString());
    }
}
