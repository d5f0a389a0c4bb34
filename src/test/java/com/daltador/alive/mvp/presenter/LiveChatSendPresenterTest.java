package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.view.live.LiveChatView;
import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 22 (chat in a live room): in a live opened as the live list opens it (ActivityLivePlay.createIntent), the
 * chat button opens the chat input; a typed line goes through the text check (user/filter-text) to the room and
 * shows in the room's chat list, and in the danmu tab it goes to live/danmu/send, whose ret 2 refusal shows the
 * server's tip.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveChatSendPresenterTest {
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
    public void chatLineShowsInRoomDanmuRefusalShowsTip() throws Exception {
        SignedInUser.signIn(12);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        activity.findViewById(R.id.liveUiTopFrame).findViewById(R.id.ivChat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chat = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("live_chat_fragment");
        assertNotNull(chat);
        ((EditText) chat.requireView().findViewById(R.id.edInput)).setText("Hello everyone");
        chat.requireView().findViewById(R.id.btnSend).performClick();
        assertEquals("Hello everyone", Sent.last(server, "user/filter-text", 1).getString("text"));
        View list = ui.requireView().findViewById(R.id.viewLiveChat);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(LocalServer.until(() -> rowShows(rows, "Hello everyone")));

        server.answer("live/danmu/send", "{\"ret\":2,\"msg\":\"not enough coins\"}");
        chat.requireView().findViewById(R.id.viewBullet).performClick();
        Sent.settle(2000); // the send button takes one tap in 2 s
        ((EditText) chat.requireView().findViewById(R.id.edInput)).setText("Hi Aria!");
        chat.requireView().findViewById(R.id.btnSend).performClick();
        JSONObject danmu = Sent.last(server, "live/danmu/send", 1);
        assertEquals("20001", danmu.getString("live_uid"));
        assertEquals("12", danmu.getString("uid"));
        assertEquals("Hi Aria!", danmu.getString("text"));
        assertTrue(LocalServer.until(() -> {
            DialogFragment tip = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_tip_sure_cancel");
            return tip != null && tip.getView() != null && shows(tip.getView(), "not enough coins");
        }));
    }

    @Test
    public void muteNoticeWithoutSenderShows() throws Exception {
        SignedInUser.signIn(12);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        // A mute notice names only the muted user (receive), with no send object.
        LiveChatView list = ui.requireView().findViewById(R.id.viewLiveChat);
        list.add(new Gson().fromJson("{\"type\":16,\"receive\":{\"uid\":3001,\"nickname\":\"Mia\"}}", ChatRoomData.class));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(LocalServer.until(() -> rowShows(rows, "Message ban: Mia")));
    }

    /** Whether a row the list has drawn shows the text. */
    private static boolean rowShows(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
