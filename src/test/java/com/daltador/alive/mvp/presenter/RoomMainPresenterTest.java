package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.dialogs.DialogRoomExitAction;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 44 (enter a voice room): ActivityRoom, opened as its callers open it, enters the party on the
 * server and shows the room's title and seats; leaving through the exit button leaves the party on the
 * server, and a refused entry closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomMainPresenterTest {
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
    public void enterShowsTheRoomAndRefusalCloses() throws Exception {
        SignedInUser.signIn(4401);
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), 802, 802L)).setup();
        ActivityRoom activity = controller.get();
        JSONObject into = Sent.last(server, "user/party/user/into", 1);
        assertEquals(802, into.getInt("party_id"));
        assertEquals(802, into.getLong("roomid"));
        assertTrue(into.getBoolean("is_msg"));
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(LocalServer.until(() -> "Aria's lounge".equals(name.getText().toString())));
        RecyclerView seats = activity.findViewById(R.id.recyclerViewJoin);
        assertTrue(LocalServer.until(() -> seats.getAdapter().getItemCount() == 8));
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.ivExit).performClick();
        assertTrue(LocalServer.until(() -> exitDialog(activity) != null));
        exitDialog(activity).getDialog().findViewById(R.id.imgTxtExit).performClick();
        assertTrue(LocalServer.until(activity::isFinishing));
        controller.pause().stop().destroy();
        JSONObject exit = Sent.last(server, "user/party/user/exit", 1);
        assertEquals(802, exit.getInt("party_id"));
        assertEquals(802, exit.getLong("roomid"));

        server.answer("user/party/user/into", "{\"ret\":4,\"msg\":\"closed\"}");
        ActivityRoom refused = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), 6, 600L)).setup().get();
        assertTrue(LocalServer.until(refused::isFinishing));
    }

    private static DialogRoomExitAction exitDialog(ActivityRoom activity) {
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        return (DialogRoomExitAction) ui.getChildFragmentManager().findFragmentByTag("dialog_room_exit_action");
    }
}
