package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityMessageList;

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
 * Job 57: signed in, the Chat tab's list shows the conversations that the IM server keeps for the user
 * (im-server.json): other users and groups with their last messages, the system accounts as notice rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessageListPresenterTest {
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
    public void listShowsServerConversationsAndNotices() throws Exception {
        SignedInUser.signIn(5701);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        ActivityMessageList activity = Robolectric.buildActivity(ActivityMessageList.class,
                ActivityMessageList.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        assertTrue(LocalServer.until(() -> rows(list).contains("Mia: I'll send you a rose")));
        List<String> rows = rows(list);
        assertTrue(rows.toString(), rows.contains("Leo: See you in the party room"));
        assertTrue(rows.toString(), rows.contains("Night Owls: Party starts at 9 pm"));
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.system_message_conversation) + ": Top-up received"));
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.official_message) + ": Maintenance"));
        assertTrue(rows.toString(), rows.contains(activity.getString(R.string.club_message_conversation) + ": Club level up"));
        assertFalse(rows.toString(), rows.toString().contains("System:"));
    }

    /** Each row of the list as "name: content". */
    private static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            rows.add(text(row, R.id.tvName) + ": " + text(row, R.id.tvContent));
        }
        return rows;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        return view == null ? null : String.valueOf(view.getText());
    }
}
