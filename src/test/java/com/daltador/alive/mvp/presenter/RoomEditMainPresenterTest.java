package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoomEdit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 48 (manage a room): ActivityRoomEdit, opened as FragmentRoomInfo opens it, loads the room from
 * user/party/info into FragmentRoomEdit; choosing "members only" in the seat permission menu saves
 * the shown room (title, cover, tag) with the new mic type to user/party/edit. A room that can't be
 * loaded closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomEditMainPresenterTest {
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
    public void permissionSavesTheShownRoom() throws Exception {
        SignedInUser.signIn(10001);
        ActivityRoomEdit activity = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 801)).setup().get();
        assertEquals(801, Sent.last(server, "user/party/info", 1).getInt("id"));
        assertTrue(LocalServer.until(() -> "Mila's room".equals(summary(activity, R.id.viewRoomName))));
        assertEquals("Chat", summary(activity, R.id.viewRoomTopic));
        assertEquals("Welcome", summary(activity, R.id.viewRoomNotice));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.anyone), summary(activity, R.id.viewPermission));

        activity.findViewById(R.id.viewPermission).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.item2).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.members_only),
                summary(activity, R.id.viewPermission));
        JSONObject edit = Sent.last(server, "user/party/edit", 1);
        assertEquals(801, edit.getInt("id"));
        assertEquals(2, edit.getInt("mic_type"));
        assertEquals("Mila's room", edit.getString("title"));
        assertEquals("", edit.optString("cover"));
        assertEquals("Welcome", edit.getString("bulletin"));
        assertEquals(3, edit.getInt("tag_id"));

        server.answer("user/party/info", "{\"ret\":1,\"msg\":\"no such room\"}");
        ActivityRoomEdit missing = Robolectric.buildActivity(ActivityRoomEdit.class,
                ActivityRoomEdit.createIntent(RuntimeEnvironment.getApplication(), 6)).setup().get();
        assertTrue(LocalServer.until(missing::isFinishing));
    }

    private static String summary(ActivityRoomEdit activity, int id) {
        View item = activity.findViewById(id);
        return item == null ? null : ((TextView) item.findViewById(R.id.tvSummary)).getText().toString();
    }
}
