package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.IMTeamManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityChatTeam;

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
 * Job 60: a club's group chat, opened from its conversation (group_ and the team id, as the teams list
 * opens it), asks team/chat for the team, shows its name and member count and the messages the IM
 * server keeps for the group (im-server.json).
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
        // the conversations as the Chat tab lists them at the start
        IMHelp.getInstance().getConversationList(null);
        assertTrue(LocalServer.until(() -> IMTeamManager.getInstance().getConversationByID("group_2001") != null));
        ActivityChatTeam activity = Robolectric.buildActivity(ActivityChatTeam.class,
                ActivityChatTeam.createIntent(RuntimeEnvironment.getApplication(), "group_2001")).setup().get();
        View root = activity.getWindow().getDecorView();

        String title = activity.getString(R.string.str_num_format, "Night Owls", 3);
        assertTrue(LocalServer.until(() -> title.equals(((TextView) activity.findViewById(R.id.tvTitle)).getText().toString())));
        assertEquals(2001, Sent.last(server, "team/chat", 1).getLong("tid"));
        List<String> shown = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, shown).contains("Welcome to Night Owls!")));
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
