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
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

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

        grid.getChildAt(0).performClick();
        send.performClick();
        JSONObject body = Sent.last(server, "live/gift/send", 1);
        assertEquals("20001", body.getString("live_uid"));
        assertEquals("20001", body.getString("to_uid"));
        assertEquals(101, body.getInt("gift_id"));
        assertEquals(1, body.getInt("gift_number"));
        TextView balance = gift.requireView().findViewById(R.id.tvGold);
        assertTrue(LocalServer.until(() -> "3,490".equals(balance.getText().toString())));
        assertEquals(1, Sent.bodies(server, "live/gift/send").size());
    }
}
