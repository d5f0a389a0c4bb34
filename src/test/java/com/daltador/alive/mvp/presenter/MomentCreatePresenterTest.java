package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityMomentCreate;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 52: the post screen offers the server's topics (moment/topic/list); posting with nothing in it
 * sends nothing and says what is lacking; a text with a picked topic goes to moment/add and the
 * screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentCreatePresenterTest {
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
    public void postATextWithATopic() throws Exception {
        server.answer("moment/topic/list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":11,\"name\":\"Sunsets\"},{\"id\":12,\"name\":\"Music\"}]}");
        server.answer("moment/add", "{\"ret\":0,\"msg\":\"\"}");
        SignedInUser.signIn(1001);
        ActivityMomentCreate activity = Robolectric.buildActivity(ActivityMomentCreate.class,
                ActivityMomentCreate.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View root = activity.getWindow().getDecorView();

        List<TextView> topics = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, topics).size() == 2));
        assertEquals("# Sunsets", topics.get(0).getText().toString());
        assertEquals("# Music", topics.get(1).getText().toString());

        activity.findViewById(R.id.viewSend).performClick();
        assertEquals(activity.getString(R.string.lack_of_information), Sent.toast());
        Sent.settle(300);
        assertTrue(Sent.texts(server, "moment/add").isEmpty());

        ((EditText) activity.findViewById(R.id.editText)).setText("Hello moments");
        ((View) topics.get(1).getParent().getParent()).performClick();
        activity.findViewById(R.id.viewSend).performClick();
        JSONObject sent = Sent.last(server, "moment/add", 1);
        assertEquals("Hello moments", sent.getString("text"));
        assertEquals(12, sent.getInt("topic_id"));
        assertEquals("1001", sent.getString("uid"));
        assertTrue(LocalServer.until(activity::isFinishing));
    }

    /** The topics offered, left to right. */
    private static List<TextView> shown(View root, List<TextView> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        topics(root, out);
        return out;
    }

    private static void topics(View view, List<TextView> out) {
        if (view.getId() == R.id.tvText && view instanceof TextView && view.isShown()) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                topics(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
