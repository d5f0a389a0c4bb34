package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityPacket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 32 (backpack and charm exchange), from the viewer's action sheet of a live opened as the live list opens
 * it (ActivityLivePlay.createIntent): the charm exchange shows the charm balance (user/getUserWealth) and the
 * charm offers (exchange/list); a confirmed offer the server refuses shows its reason and stays, an accepted
 * one (user/exchange/add, type 2, the offer's charm) closes the exchange. The backpack entry opens the backpack
 * for this live, whose first tab lists the avatar frames (user/frame/list); using one (user/frame/use) marks it
 * in use in place of the other.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogLivePlayActionTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void exchangeCharmFromTheLive() throws Exception {
        DialogFragment actions = openActions();
        actions.requireView().findViewById(R.id.viewCharmExchange).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment exchange = (DialogFragment) actions.getChildFragmentManager().findFragmentByTag("DialogCharmExchange");
        View sheet = exchange.requireView();
        TextView balance = sheet.findViewById(R.id.tvCharmBalance);
        RecyclerView offers = sheet.findViewById(R.id.rvData);
        assertTrue(LocalServer.until(() -> "1,200".equals(balance.getText().toString())
                && offers.getAdapter().getItemCount() == 2));

        laidOut(offers).findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) exchange.getChildFragmentManager().findFragmentByTag("DialogClubCancelApplication");
        assertNotNull(confirm);
        assertEquals("1000", ((TextView) confirm.requireView().findViewById(R.id.tvCredits)).getText().toString());
        assertEquals("120", ((TextView) confirm.requireView().findViewById(R.id.tvCoin)).getText().toString());

        server.answer("user/exchange/add", "{\"ret\":3,\"msg\":\"Not enough charm\"}");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        Sent.last(server, "user/exchange/add", 1);
        assertEquals("Not enough charm", Sent.toast());
        assertTrue(exchange.isAdded());

        server.answer("user/exchange/add", "{\"ret\":0,\"msg\":\"\"}");
        confirm.requireView().findViewById(R.id.btnOk).performClick();
        JSONObject body = Sent.last(server, "user/exchange/add", 2);
        assertEquals(1000, body.getLong("credits"));
        assertEquals(2, body.getInt("type"));
        assertEquals("7", body.getString("uid"));
        assertTrue(LocalServer.until(() -> !exchange.isAdded() && !confirm.isAdded()));
    }

    @Test
    public void backpackUsesAFrame() throws Exception {
        DialogFragment actions = openActions();
        shadowOf(app).clearNextStartedActivities();
        actions.requireView().findViewById(R.id.ll_pack).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityPacket.class.getName(), next.getComponent().getClassName());
        assertEquals(20001, next.getIntExtra("LiveUid", 0));

        ActivityPacket packet = Robolectric.buildActivity(ActivityPacket.class, next).setup().get();
        Fragment[] page = {null};
        assertTrue(LocalServer.until(() -> (page[0] = framesPage(packet)) != null
                && ((RecyclerView) page[0].requireView().findViewById(R.id.recyclerView)).getAdapter() != null
                && ((RecyclerView) page[0].requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2));
        RecyclerView frames = laidOut(page[0].requireView().findViewById(R.id.recyclerView));
        assertEquals(View.VISIBLE, frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUse).getVisibility());
        assertEquals(View.GONE, frames.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvUse).getVisibility());

        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sure = (DialogFragment) page[0].getChildFragmentManager().findFragmentByTag("dialog_container");
        sure.requireView().findViewById(R.id.viewSure).performClick();
        JSONObject use = Sent.last(server, "user/frame/use", 1);
        assertEquals(32, use.getInt("frame_id"));
        assertEquals(20001, use.getInt("live_uid"));
        assertTrue(LocalServer.until(() -> laidOut(frames).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tvUse).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, frames.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvUse).getVisibility());
    }

    /** Opens the live as a signed-in viewer and taps its action button. */
    private DialogFragment openActions() throws Exception {
        SignedInUser.signIn(7);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                app, "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));
        activity.findViewById(R.id.liveUiTopFrame).findViewById(R.id.viewActionContainer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_live_play_action");
    }

    /** The backpack's first page, the avatar frames (ViewPager2 tags its fragments "f" + position). */
    private static Fragment framesPage(ActivityPacket packet) {
        Fragment fragment = packet.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        Fragment page = fragment == null ? null : fragment.getChildFragmentManager().findFragmentByTag("f0");
        return page == null || page.getView() == null ? null : page;
    }

    /** A list measured and laid out so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }
}
