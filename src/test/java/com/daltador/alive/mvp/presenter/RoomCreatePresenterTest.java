package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.activities.ActivityRoomCreate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 47 (create a room), on FragmentRoomCreate inside ActivityRoomCreate: an empty name or notice
 * sends nothing and asks for input; the typed name and notice go to user/party/add, a refusal keeps
 * the screen, and an accepted room opens ActivityRoom on it and closes the create screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomCreatePresenterTest {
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
    public void createOpensTheNewRoom() throws Exception {
        SignedInUser.signIn(4701);
        ActivityRoomCreate activity = Robolectric.buildActivity(ActivityRoomCreate.class,
                ActivityRoomCreate.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditText) activity.findViewById(R.id.edRoomName)).setText("Night talk");
        activity.findViewById(R.id.viewCreate).performClick();
        Sent.settle(600);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.live_chat_input_hint), Sent.toast());
        assertFalse(server.asked("user/party/add"));

        ((EditText) activity.findViewById(R.id.edRoomNotice)).setText("Welcome");
        server.answer("user/party/add", "{\"ret\":1,\"msg\":\"name taken\"}");
        activity.findViewById(R.id.viewCreate).performClick();
        JSONObject body = Sent.last(server, "user/party/add", 1);
        assertEquals("Night talk", body.getString("title"));
        assertEquals("Welcome", body.getString("bulletin"));
        assertEquals("4701", body.getString("uid"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        server.answer("user/party/add", "{\"ret\":0,\"msg\":\"\",\"info\":{\"id\":5,\"roomid\":500}}");
        activity.findViewById(R.id.viewCreate).performClick();
        assertTrue(LocalServer.until(activity::isFinishing));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityRoom.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("Id", 0));
        assertEquals(500, next.getLongExtra("RoomId", 0));
    }
}
