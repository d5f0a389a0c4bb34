package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 25 (fans club): in a live opened as the live list opens it (ActivityLivePlay.createIntent), a viewer who
 * is in the host's fans club taps the fans badge and sees the club (anchorInfo/getAnchorFansBaseInfo): the
 * host, the member count, the viewer's level and what is left to the next one, and the club's tasks with
 * their progress (anchorInfo/getFansTaskList), both asked for this host.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogFansClubMemberInfoTest {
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
    public void fanSeesClubLevelAndTasks() throws Exception {
        SignedInUser.signIn(7);
        // a viewer in the fans club (the data files answer one who is not)
        server.answer("live/user/into", "{\"ret\":0,\"msg\":\"\",\"is_into\":true,\"is_fan\":true,"
                + "\"live\":{\"uid\":20001,\"roomid\":501,\"is_open\":true,\"user\":{\"uid\":20001,\"nickname\":\"Aria\",\"avatar\":\"\"}},"
                + "\"self\":{\"uid\":7,\"nickname\":\"User7\",\"gold\":100}}");
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                app, "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.flFans).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment club = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_fans_club_member_info");
        View view = club.requireView();
        TextView members = view.findViewById(R.id.tvMemberCount);
        assertTrue(LocalServer.until(() -> members.getText().toString().endsWith(":128 >")));
        assertEquals(String.format(app.getString(R.string.fans_club_name), "Aria"), text(view, R.id.tvName));
        assertEquals("Leo", text(view, R.id.tvRankNickName));
        assertEquals(20001, Sent.last(server, "anchorInfo/getAnchorFansBaseInfo", 1).getInt("anchorId"));

        RecyclerView tasks = view.findViewById(R.id.recycleView);
        assertTrue(LocalServer.until(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2));
        assertEquals(20001, Sent.last(server, "anchorInfo/getFansTaskList", 1).getInt("anchorId"));
        assertEquals("3", text(view, R.id.tvUserLevel));
        assertEquals(String.format(app.getString(R.string.fans_club_upgrade_tip), "60"), text(view, R.id.tvNextTip));
        tasks.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tasks.layout(0, 0, 1080, tasks.getMeasuredHeight());
        View gift = tasks.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Send a gift", text(gift, R.id.tvTitle));
        assertEquals("0", text(gift, R.id.tvCurrentValue));
        assertEquals("/1", text(gift, R.id.tvTargetValue));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
