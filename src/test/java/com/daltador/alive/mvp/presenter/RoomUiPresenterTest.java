package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoom;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 45 (take/lock a mic seat), on FragmentRoomUi inside ActivityRoom: a guest who taps a free seat
 * asks for it; a members-only refusal (ret 7) offers membership, which user/party/member/add buys, and
 * a granted seat shows the audio toggle. The owner's tap on a free seat opens the seat menu, whose lock
 * item locks that seat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomUiPresenterTest {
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
    public void guestTakesASeatAndOwnerLocksOne() throws Exception {
        SignedInUser.signIn(10001);
        ActivityController<ActivityRoom> guest = open(802);
        View audio = guest.get().findViewById(R.id.ivAudio);
        assertEquals(View.GONE, audio.getVisibility());

        server.answer("user/party/mic/into", "{\"ret\":7,\"msg\":\"members only\"}");
        seat(guest.get(), 2).performClick();
        JSONObject into = Sent.last(server, "user/party/mic/into", 1);
        assertEquals(2, into.getInt("position"));
        assertEquals(802, into.getInt("party_id"));
        assertTrue(LocalServer.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.room_join_need_tip, "30"),
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(802, Sent.last(server, "user/party/member/add", 1).getInt("party_id"));
        assertTrue(LocalServer.until(() -> RuntimeEnvironment.getApplication().getString(R.string.successfully_sent)
                .equals(Sent.toast())));
        assertEquals(View.GONE, audio.getVisibility());

        server.answer("user/party/mic/into", "{\"ret\":0,\"msg\":\"\"}");
        seat(guest.get(), 3).performClick();
        assertEquals(3, Sent.last(server, "user/party/mic/into", 2).getInt("position"));
        assertTrue(LocalServer.until(() -> audio.getVisibility() == View.VISIBLE));
        guest.pause().stop().destroy();

        ActivityController<ActivityRoom> owner = open(801);
        seat(owner.get(), 2).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        menu.findViewById(R.id.item2).performClick();
        JSONObject lock = Sent.last(server, "user/party/mic/lock", 1);
        assertEquals(2, lock.getInt("position"));
        assertEquals(801, lock.getLong("roomid"));
        assertEquals(2, Sent.texts(server, "user/party/mic/into").size());
    }

    /** Opens the room as its callers do: Aria's lounge (802: Aria and Leo seated, seats 2 to 6 free), or the user's own (801). */
    private ActivityController<ActivityRoom> open(int room) throws Exception {
        ActivityController<ActivityRoom> controller = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), room, room)).setup();
        RecyclerView seats = controller.get().findViewById(R.id.recyclerViewJoin);
        assertTrue(LocalServer.until(() -> seats.getChildCount() == 8));
        return controller;
    }

    private static View seat(ActivityRoom activity, int index) {
        RecyclerView seats = activity.findViewById(R.id.recyclerViewJoin);
        return seats.getChildAt(index);
    }
}
