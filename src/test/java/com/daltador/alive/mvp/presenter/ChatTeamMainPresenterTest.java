package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterMessageList;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityChatTeam;
import com.daltador.alive.ui.activities.ActivityMessageList;
import com.tencent.imsdk.v2.V2TIMConversation;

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
 * Job 60: a club's group chat, opened from its conversation's row in the Chat tab's list, asks team/chat
 * for the team, shows its name and member count and the messages the IM server keeps for the group
 * (im-server.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatTeamMainPresenterTest {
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
    public void groupChatShowsTheTeamAndItsMessages() throws Exception {
        SignedInUser.signIn(1401);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        // the group's row in the conversation list of the Chat tab (FragmentMessageList, here in its own screen)
        ActivityMessageList host = Robolectric.buildActivity(ActivityMessageList.class,
                ActivityMessageList.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View[] row = {null};
        assertTrue(LocalServer.until(() -> (row[0] = groupRow(host.findViewById(R.id.flContainer), "2001")) != null));
        row[0].performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(ActivityChatTeam.class.getName(), next.getComponent().getClassName());
        ActivityChatTeam activity = Robolectric.buildActivity(ActivityChatTeam.class, next).setup().get();
        View root = activity.getWindow().getDecorView();

        String title = activity.getString(R.string.str_num_format, "Night Owls", 3);
        assertTrue(LocalServer.until(() -> title.equals(((TextView) activity.findViewById(R.id.tvTitle)).getText().toString())));
        assertEquals(2001, Sent.last(server, "team/chat", 1).getLong("tid"));
        List<String> shown = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, shown).contains("Welcome to Night Owls!")));
    }

    @Test
    public void unknownGroupIsNotKeptAsTeamInfo() throws Exception {
        SignedInUser.signIn(1402);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        // a group the IM server does not know answers with an error code: nothing is kept, so the next ask fetches again
        boolean[] answered = {false};
        assertNull(IMTeamManager.getInstance().getTeamInfo("2999", new RequestCallback() {
            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onSuccess(Object data) {
                answered[0] = true;
            }
        }));
        assertTrue(LocalServer.until(() -> answered[0]));
        assertNull(IMTeamManager.getInstance().getTeamInfo("2999", null));
    }

    /** The row of the group's conversation, laid out. */
    private static View groupRow(View list, String groupId) {
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        if (rows == null) {
            return null;
        }
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 4000);
        AdapterMessageList adapter = (AdapterMessageList) rows.getAdapter();
        for (int i = 0; i < rows.getChildCount(); i++) {
            int position = rows.getChildAdapterPosition(rows.getChildAt(i));
            V2TIMConversation contact = position < 0 ? null : adapter.getData().get(position).getContact();
            if (contact != null && groupId.equals(contact.getGroupID())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static List<String> shown(View root, List<String> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        texts(root, out);
        return out;
    }

    /** The texts of the chat's text messages, top to bottom. */
    private static void texts(View view, List<String> out) {
        if (view.getId() == R.id.tvText && view instanceof TextView) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
