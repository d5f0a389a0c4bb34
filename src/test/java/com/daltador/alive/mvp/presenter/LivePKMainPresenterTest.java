package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLivePush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 37 (PK invite), on the host's live screen (FragmentLiveUI in ActivityLivePush): the PK button
 * asks live/mike/check and opens the PK invite center, which lists the hosts of live/mike/invite/all_list;
 * a refused invite says so, and an accepted one (live/mike/invite/add names the host) shows the call
 * to that host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LivePKMainPresenterTest {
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
    public void hostInvitesAnotherToPk() throws Exception {
        ActivityLivePush activity = LivePushPresenterTest.onAir();
        button(activity.getWindow().getDecorView(), R.id.tll_pk).performClick();
        Sent.last(server, "live/mike/check", 1);
        assertTrue(LocalServer.until(() -> center(activity) != null && center(activity).isShowing()));
        Dialog center = center(activity);
        assertTrue(LocalServer.until(() -> hosts(center) != null && hosts(center).getAdapter().getItemCount() == 2
                && hosts(center).getChildCount() > 0));
        View mia = hosts(center).getChildAt(0);
        assertEquals("Mia", ((TextView) mia.findViewById(R.id.tv_name)).getText().toString());

        server.answer("live/mike/invite/add", "{\"ret\":1,\"msg\":\"busy\"}");
        mia.findViewById(R.id.tv_invite).performClick();
        assertEquals(3702, Sent.last(server, "live/mike/invite/add", 1).getInt("invite_uid"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pk_invite_reject), Sent.toast());

        server.answer("live/mike/invite/add", "{\"ret\":0,\"msg\":\"\"}");
        mia.findViewById(R.id.tv_invite).performClick();
        Sent.last(server, "live/mike/invite/add", 2);
        TextView calling = center.findViewById(R.id.tvNickname);
        assertTrue(calling != null && calling.isShown());
        assertEquals("Mia", calling.getText().toString());
    }

    /** The shown view of the id that the screen listens to (the live UI's layouts hold two of some buttons). */
    static View button(View view, int id) {
        if (view.getId() == id && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = button(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Dialog center(ActivityLivePush activity) {
        return LivePushPresenterTest.dialog(activity, "dialog_pk_invite_center");
    }

    /** The shown page's list (the "All" tab). */
    private static RecyclerView hosts(Dialog center) {
        View page = center.findViewById(R.id.vp2_content);
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rv_content);
    }
}
