package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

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
 * Job 62: the Chat tab's system notice row opens the message centre on its system tab, which lists the
 * notices that the system account "2" has sent (im-server.json), newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ActivityLiveNoticeTest {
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
    public void systemRowOpensSystemNotices() throws Exception {
        SignedInUser.signIn(6201);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        ActivityMessageList chats = Robolectric.buildActivity(ActivityMessageList.class,
                ActivityMessageList.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = chats.findViewById(R.id.recycler_view);
        String title = chats.getString(R.string.system_message_conversation);
        assertTrue(LocalServer.until(() -> row(list, title) != null));
        row(list, title).performClick();

        Intent next = shadowOf(chats).getNextStartedActivity();
        assertEquals(ActivityLiveNotice.class.getName(), next.getComponent().getClassName());
        ActivityLiveNotice notice = Robolectric.buildActivity(ActivityLiveNotice.class, next).setup().get();
        List<String> shown = new ArrayList<>();
        assertTrue(LocalServer.until(() -> {
            RecyclerView messages = laidOut(notice.findViewById(R.id.rvMsgList));
            shown.clear();
            for (int i = 0; messages != null && i < messages.getChildCount(); i++) {
                View item = messages.getChildAt(i);
                shown.add(((TextView) item.findViewById(R.id.tvTitle)).getText() + ": "
                        + ((TextView) item.findViewById(R.id.tvDescription)).getText());
            }
            return shown.size() == 2;
        }));
        assertEquals("Top-up received: 100 coins have been added to your wallet.", shown.get(0));
        assertEquals("Account verified: Your phone number has been verified.", shown.get(1));
    }

    private static View row(RecyclerView list, String name) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tvName = list.getChildAt(i).findViewById(R.id.tvName);
            if (tvName != null && name.contentEquals(tvName.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView list) {
        if (list != null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
        }
        return list;
    }
}
