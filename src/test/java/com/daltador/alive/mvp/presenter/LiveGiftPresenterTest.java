package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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
 * Job 23 (send a gift in a live room): in a live opened as the live list opens it (ActivityLivePlay.createIntent),
 * the gift button opens the gift panel with the room's gifts; a gift beyond the balance asks for a top-up and
 * sends nothing, one within it goes to live/gift/send for the host and the panel shows the balance the server
 * gives back.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftPresenterTest {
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
    public void giftBeyondBalanceAsksTopUpElseIsSent() throws Exception {
        SignedInUser.signIn(12);
        server.answer("live/user/into", "{\"ret\":0,\"msg\":\"\",\"is_into\":true,"
                + "\"live\":{\"uid\":300,\"roomid\":300,\"is_open\":true,"
                + "\"user\":{\"uid\":300,\"nickname\":\"Host300\",\"avatar\":\"\"}},"
                + "\"gift_tag_list\":[{\"id\":1,\"name\":\"Hot\",\"number_list\":[1,10],\"list\":["
                + "{\"id\":9,\"tag_id\":1,\"name\":\"Rose\",\"from_gold\":30,\"is_usable\":true,\"mode\":1},"
                + "{\"id\":10,\"tag_id\":1,\"name\":\"Car\",\"from_gold\":300,\"is_usable\":true,\"mode\":1}]}],"
                + "\"self\":{\"uid\":12,\"nickname\":\"User12\",\"gold\":100}}");
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/300", 300, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Host300".equals(nickname.getText().toString())));

        activity.findViewById(R.id.liveUiTopFrame).findViewById(R.id.ivGift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment gift = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("live_gift_fragment");
        assertNotNull(gift);
        RecyclerView grid = gift.requireView().findViewById(R.id.flContainer).findViewById(R.id.recycler_view);
        assertTrue(LocalServer.until(() -> grid.getChildCount() == 2));
        TextView send = gift.requireView().findViewById(R.id.tvSend);

        grid.getChildAt(1).performClick();
        send.performClick();
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_tip_sure_cancel") != null));
        DialogFragment tip = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_tip_sure_cancel");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.coin_not_enough),
                ((TextView) tip.requireView().findViewById(R.id.tvTipInfo)).getText().toString());

        server.answer("live/gift/send", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":12,\"gold\":70}}");
        grid.getChildAt(0).performClick();
        send.performClick();
        JSONObject body = Sent.last(server, "live/gift/send", 1);
        assertEquals("300", body.getString("live_uid"));
        assertEquals("300", body.getString("to_uid"));
        assertEquals(9, body.getInt("gift_id"));
        assertEquals(1, body.getInt("gift_number"));
        TextView balance = gift.requireView().findViewById(R.id.tvGold);
        assertTrue(LocalServer.until(() -> "70".equals(balance.getText().toString())));
        assertEquals(1, Sent.bodies(server, "live/gift/send").size());
    }
}
