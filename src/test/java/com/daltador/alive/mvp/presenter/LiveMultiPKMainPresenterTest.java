package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePush;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 38 (multi-host PK), on the host's live screen (FragmentLiveUI in ActivityLivePush) of a host
 * linked with another (live_connect): the multi-PK panel shows the linked host; the PK button opens
 * the link's seats (DialogMultiPKAdd), whose empty seat opens the invite list (DialogMultiPkInvite).
 * It lists the mutual friends of live/connect/invite/list and the recommended hosts of
 * live/connect/invite/all_list under a header each, a host online in another link reading as ongoing
 * (live/connect/status/list); inviting a free host sends live/connect/invite/add and marks the row
 * invited, as the reloaded status says.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveMultiPKMainPresenterTest {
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
    public void hostInvitesAnotherToMultiPk() throws Exception {
        // The host goes live as LivePushPresenterTest.onAir does, linked with Mia: live/begin carries the
        // link (live_connect) and the multi-PK panel shows both hosts.
        SignedInUser.signIn(3801);
        ActivityLivePush activity = Robolectric.buildActivity(ActivityLivePush.class,
                ActivityLivePush.createIntent(RuntimeEnvironment.getApplication(), false, false, true, false, 2, 2, 1,
                        "", "", 2, false)).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.txtStart) != null));
        server.answer("live/begin", "{\"ret\":0,\"msg\":\"\",\"live\":{\"uid\":3801,\"is_open\":true,"
                + "\"user\":{\"uid\":3801,\"nickname\":\"User3801\"}},\"self\":{\"uid\":3801},"
                + "\"live_connect\":{\"uid\":3801,\"pk_id\":0,\"user_list\":[{\"uid\":3801,\"nickname\":\"User3801\"},"
                + "{\"uid\":3802,\"nickname\":\"Mia\"}]}}");
        activity.findViewById(R.id.txtStart).performClick();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.viewMultiPKPanel) != null
                && activity.findViewById(R.id.viewMultiPKPanel).isShown()
                && nicknames(activity.findViewById(R.id.viewMultiPKPanel)).contains("Mia")));

        // The PK button of a connected host opens the link's seats; an empty seat opens the invite list.
        LivePKMainPresenterTest.button(activity.getWindow().getDecorView(), R.id.tll_pk).performClick();
        assertTrue(LocalServer.until(() -> dialog(activity, "multi_pk_add_dialog") != null));
        RecyclerView seats = dialog(activity, "multi_pk_add_dialog").findViewById(R.id.recyclerView);
        assertTrue(LocalServer.until(() -> seats.getChildCount() == 4));
        seats.getChildAt(3).performClick();
        assertTrue(LocalServer.until(() -> dialog(activity, "multi_pk_invite_dialog") != null));
        Dialog invites = dialog(activity, "multi_pk_invite_dialog");
        assertTrue(LocalServer.until(() -> hosts(invites).getAdapter().getItemCount() == 6
                && hosts(invites).getChildCount() == 6));
        RecyclerView hosts = hosts(invites);
        assertEquals(string(R.string.mutual_friends), text(hosts.getChildAt(0), R.id.tvText));
        assertEquals("Mia", text(hosts.getChildAt(1), R.id.tvNickname));
        assertEquals(string(R.string.invite), text(hosts.getChildAt(1), R.id.tvInvite));
        assertEquals("Leo", text(hosts.getChildAt(2), R.id.tvNickname));
        assertEquals(string(R.string.ongoing), text(hosts.getChildAt(2), R.id.tvInvite));
        assertEquals(string(R.string.recommended_streamers), text(hosts.getChildAt(3), R.id.tvText));
        assertEquals("Ava", text(hosts.getChildAt(4), R.id.tvNickname));
        assertEquals("Sam", text(hosts.getChildAt(5), R.id.tvNickname));

        server.answer("live/connect/status/list", "{\"ret\":0,\"msg\":\"\",\"online_list\":[{\"uid\":3803,\"online\":2}],"
                + "\"apply_list\":[],\"invite_list\":[3804]}");
        hosts.getChildAt(4).findViewById(R.id.tvInvite).performClick();
        JSONObject invite = Sent.last(server, "live/connect/invite/add", 1);
        assertEquals("3801", invite.getString("uid"));
        assertEquals(3804, invite.getInt("invite_uid"));
        assertEquals(string(R.string.invite_sent), Sent.toast());
        Sent.last(server, "live/connect/status/list", 2);
        assertTrue(LocalServer.until(() -> hosts(invites).getChildCount() == 6
                && string(R.string.invited2).equals(text(hosts(invites).getChildAt(4), R.id.tvInvite))));
    }

    private static Dialog dialog(ActivityLivePush activity, String tag) {
        return LivePushPresenterTest.dialog(activity, tag);
    }

    private static RecyclerView hosts(Dialog invites) {
        return invites.findViewById(R.id.recyclerView);
    }

    /** The names the panel's cells show. */
    private static List<String> nicknames(View panel) {
        List<String> names = new ArrayList<>();
        RecyclerView cells = panel.findViewById(R.id.recyclerView);
        for (int i = 0; cells != null && i < cells.getChildCount(); i++) {
            names.add(text(cells.getChildAt(i), R.id.tvNickname));
        }
        return names;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
