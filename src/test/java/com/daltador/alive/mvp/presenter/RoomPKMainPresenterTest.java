package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.RoomModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.dialogs.DialogRoomPKInvite;
import com.daltador.alive.ui.dialogs.DialogRoomPKMain;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Job 49 (room PK), on DialogRoomPKMain in the room of a host on the mic: starting without an
 * opponent sends nothing and says so; the opponent avatar opens the room's invite list, the seated
 * user picked there shows as the opponent, and starting invites that user for the default duration
 * through user/party/pk/invite/add and closes the dialog. No code of the app opens DialogRoomPKMain
 * (its caller is lost), so the test opens it in the room UI as the room UI opens its other dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPKMainPresenterTest {
    private static final String ROOM = "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":4901,\"gold\":100},"
            + "\"user_party\":{\"id\":5,\"roomid\":500,\"uid\":4901,\"trtc_roomid\":500,\"user_sig\":\"sig\",\"title\":\"PK room\","
            + "\"user_party_mic_list\":[{\"position\":0,\"uid\":4901,\"is_owner\":true,\"user\":{\"uid\":4901,\"nickname\":\"Me\"}},"
            + "{\"position\":1,\"uid\":4902,\"user\":{\"uid\":4902,\"nickname\":\"Rival\"}},{\"position\":2}]}}";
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
    public void inviteThePickedOpponent() throws Exception {
        SignedInUser.signIn(4901);
        server.answer("user/party/user/into", ROOM);
        ActivityRoom activity = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), 5, 500L)).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(LocalServer.until(() -> "PK room".equals(name.getText().toString())));
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        Gson gson = new Gson();
        ArrayList<RoomModule.PKDurationListBean> durations = gson.fromJson("[{\"second\":180},{\"is_default\":1,\"second\":300}]",
                new TypeToken<ArrayList<RoomModule.PKDurationListBean>>() { }.getType());
        DialogRoomPKMain dialog = DialogRoomPKMain.newInstance(durations);
        new RoomPKMainPresenter(dialog, gson.fromJson(ROOM, RoomModule.class), activity.getAccount());
        FragmentAddUtils.addFragmentDialog(ui.getChildFragmentManager(), dialog, DialogRoomPKMain.TAG);
        assertTrue(LocalServer.until(() -> dialog.getDialog() != null && dialog.getDialog().isShowing()));

        dialog.getDialog().findViewById(R.id.tvAction).performClick();
        Sent.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pvp_error), Sent.toast());
        assertFalse(server.asked("user/party/pk/invite/add"));

        dialog.getDialog().findViewById(R.id.ivAvatarCustomer).performClick();
        assertTrue(LocalServer.until(() -> inviteList(ui) != null && inviteList(ui).getChildCount() == 3));
        inviteList(ui).getChildAt(1).performClick();
        TextView opponent = dialog.getDialog().findViewById(R.id.tvNicknameCustomer);
        assertTrue(LocalServer.until(() -> "Rival".equals(opponent.getText().toString())));

        dialog.getDialog().findViewById(R.id.tvAction).performClick();
        JSONObject body = Sent.last(server, "user/party/pk/invite/add", 1);
        assertEquals(4902, body.getInt("invite_uid"));
        assertEquals(300, body.getInt("duration"));
        assertEquals(5, body.getInt("party_id"));
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag(DialogRoomPKMain.TAG) == null));
    }

    private static RecyclerView inviteList(Fragment ui) {
        Fragment invite = ui.getChildFragmentManager().findFragmentByTag("room_pk_invite_dialog");
        if (!(invite instanceof DialogRoomPKInvite) || ((DialogRoomPKInvite) invite).getDialog() == null) {
            return null;
        }
        return ((DialogRoomPKInvite) invite).getDialog().findViewById(R.id.recyclerView);
    }
}
