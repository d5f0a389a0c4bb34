package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityRoom;
import com.daltador.alive.ui.dialogs.DialogRoomGift;
import com.daltador.alive.ui.fragments.live.FragmentRoomGiftItem;
import com.daltador.alive.ui.fragments.live.FragmentRoomGiftPanel;
import com.daltador.alive.ui.fragments.live.FragmentRoomGiftPocket;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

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
 * Job 46 (gift in a room): the room's gift button opens DialogRoomGift on the room's gifts with the
 * seated host as the receiver; a count whose price is above the gold balance sends nothing and says
 * so, a count within it sends the gift to user/party/gift/send and shows the gold left; a gift from the
 * pocket tab is sent as a pack gift.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftPresenterTest {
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
    public void giftNeedsEnoughGold() throws Exception {
        SignedInUser.signIn(4601);
        ActivityRoom activity = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), 802, 802L)).setup().get();
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(LocalServer.until(() -> "Aria's lounge".equals(name.getText().toString())));

        activity.findViewById(R.id.ivGift).performClick();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        assertTrue(LocalServer.until(() -> giftView(ui, FragmentRoomGiftPanel.class) != null));
        DialogRoomGift dialog = (DialogRoomGift) ui.getChildFragmentManager().findFragmentByTag(DialogRoomGift.TAG);
        View panel = dialog.getDialog().getWindow().getDecorView();
        assertEquals("3500", ((TextView) panel.findViewById(R.id.tvGold)).getText().toString());
        giftView(ui, FragmentRoomGiftPanel.class).performClick();
        RecyclerView counts = panel.findViewById(R.id.recyclerViewNumSelect);
        assertTrue(LocalServer.until(() -> counts.getChildCount() == 2));

        counts.getChildAt(1).performClick();
        panel.findViewById(R.id.tvSend).performClick();
        Sent.settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.lack_of_gold), Sent.toast());
        assertFalse(server.asked("user/party/gift/send"));

        counts.getChildAt(0).performClick();
        panel.findViewById(R.id.tvSend).performClick();
        JSONObject body = Sent.last(server, "user/party/gift/send", 1);
        assertEquals(20001, body.getInt("to_uid"));
        assertEquals(12, body.getInt("gift_id"));
        assertEquals(1, body.getInt("gift_number"));
        assertEquals(802, body.getInt("party_id"));
        assertEquals(802, body.getLong("roomid"));
        TextView gold = panel.findViewById(R.id.tvGold);
        assertTrue(LocalServer.until(() -> "3000".equals(gold.getText().toString())));

        panel.findViewById(R.id.tvPocket).performClick();
        assertTrue(LocalServer.until(() -> giftView(ui, FragmentRoomGiftPocket.class) != null));
        giftView(ui, FragmentRoomGiftPocket.class).performClick();
        panel.findViewById(R.id.tvSend).performClick();
        JSONObject pack = Sent.last(server, "user/party/gift/send", 2);
        assertEquals(10, pack.getInt("gift_id"));
        assertTrue(pack.getBoolean("is_pack"));
    }

    /** A noble record without its noble (dealGift's case) sends the gift with no noble id. */
    @Test
    public void emptyNobleRecordSendsGift() throws Exception {
        String data = "stubs/com/daltador/alive/standin/data/";
        String self = new String(Files.readAllBytes(Paths.get(data + "viewer/party.json")), StandardCharsets.UTF_8);
        String into = new String(Files.readAllBytes(Paths.get(data + "user/party/user/into.json")), StandardCharsets.UTF_8);
        server.answer("user/party/user/into", into.replace("${@viewer/party}", self.replaceFirst("\\{", "{\"user_noble\":{\"id\":7},")));
        SignedInUser.signIn(4601);
        ActivityController<ActivityRoom> room = Robolectric.buildActivity(ActivityRoom.class,
                ActivityRoom.createIntent(RuntimeEnvironment.getApplication(), 802, 802L)).setup();
        ActivityRoom activity = room.get();
        TextView name = activity.findViewById(R.id.tvName);
        assertTrue(LocalServer.until(() -> "Aria's lounge".equals(name.getText().toString())));

        activity.findViewById(R.id.ivGift).performClick();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.roomUiFrame);
        assertTrue(LocalServer.until(() -> giftView(ui, FragmentRoomGiftPanel.class) != null));
        DialogRoomGift dialog = (DialogRoomGift) ui.getChildFragmentManager().findFragmentByTag(DialogRoomGift.TAG);
        View panel = dialog.getDialog().getWindow().getDecorView();
        giftView(ui, FragmentRoomGiftPanel.class).performClick();
        RecyclerView counts = panel.findViewById(R.id.recyclerViewNumSelect);
        assertTrue(LocalServer.until(() -> counts.getChildCount() == 2));
        counts.getChildAt(0).performClick();
        panel.findViewById(R.id.tvSend).performClick();
        JSONObject body = Sent.last(server, "user/party/gift/send", 1);
        assertEquals(12, body.getInt("gift_id"));
        assertFalse(body.has("noble_id"));
        room.pause().stop().destroy();
    }

    /** The first gift on the first page of the dialog's gift or pocket tab, once it is laid out. */
    private static View giftView(Fragment ui, Class<? extends Fragment> tab) {
        Fragment dialog = ui.getChildFragmentManager().findFragmentByTag(DialogRoomGift.TAG);
        Fragment shown = dialog == null ? null : find(dialog, tab);
        FragmentRoomGiftItem page = shown == null || shown.isHidden() ? null : find(shown, FragmentRoomGiftItem.class);
        if (page == null || page.getView() == null) {
            return null;
        }
        RecyclerView grid = page.getView().findViewById(R.id.recycler_view);
        return grid.getChildCount() > 0 ? grid.getChildAt(0) : null;
    }

    private static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = find(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
