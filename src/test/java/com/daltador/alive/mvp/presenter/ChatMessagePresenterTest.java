package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityChatMessage;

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
 * Job 58: signed in, a 1:1 chat opened with another user shows the messages that user sent (kept by the IM
 * server, im-server.json), oldest first; a message the user writes is sent and shows below them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ChatMessagePresenterTest {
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
    public void chatShowsThePeersMessages() throws Exception {
        SignedInUser.signIn(5801);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        ActivityChatMessage activity = Robolectric.buildActivity(ActivityChatMessage.class,
                ActivityChatMessage.createIntent(RuntimeEnvironment.getApplication(), "3001")).setup().get();
        View root = activity.getWindow().getDecorView();

        List<String> shown = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, shown).size() == 2));
        assertEquals("Hi! Are you streaming tonight?", shown.get(0));
        assertEquals("I'll send you a rose", shown.get(1));
        assertTrue(LocalServer.until(() -> server.asked("user/private_chat_judge")));
        Sent.settle();

        ((EditText) activity.findViewById(R.id.edInput)).setText("Yes, at nine");
        activity.findViewById(R.id.ivSend).performClick();
        assertTrue(LocalServer.until(() -> shown(root, shown).size() == 3));
        assertEquals("Yes, at nine", shown.get(2));
    }

    @Test
    public void lookupOfAnUnknownMessageFails() throws Exception {
        SignedInUser.signIn(5802);
        assertTrue(LocalServer.until(() -> IMHelp.getInstance().isLogin()));
        // a revoke names a message this machine does not keep: the lookup fails instead of throwing
        int[] failed = {-1};
        IMHelp.getMessageByMessageId("no-such-message", new RequestCallback() {
            @Override
            public void onFailed(int code) {
                failed[0] = code;
            }
        });
        assertTrue(LocalServer.until(() -> failed[0] == 0));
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
