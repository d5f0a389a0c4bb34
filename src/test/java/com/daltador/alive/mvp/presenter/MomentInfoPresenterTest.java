package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityMomentInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 53: an opened moment shows its text and its comments (moment/comment/list, less those of blocked
 * users); a comment the user writes goes to moment/comment/add and shows first.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentInfoPresenterTest {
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
    public void momentShowsCommentsAndTakesOne() throws Exception {
        server.answer("user/black/all_list", "{\"ret\":0,\"msg\":\"\",\"list\":[3002]}");
        SignedInUser.signIn(1001);
        ActivityMomentInfo activity = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.createIntent(RuntimeEnvironment.getApplication(), 7001, "Mia")).setup().get();
        View root = activity.getWindow().getDecorView();

        List<String> texts = new ArrayList<>();
        assertTrue(LocalServer.until(() -> shown(root, texts).size() == 2));
        assertEquals("First sunset of the year", texts.get(0));
        assertEquals("What a view!", texts.get(1));
        assertEquals(7001, Sent.last(server, "moment/info", 1).getInt("id"));

        ((EditText) activity.findViewById(R.id.edInput)).setText("Lovely colours");
        activity.findViewById(R.id.ivSend).performClick();
        JSONObject sent = Sent.last(server, "moment/comment/add", 1);
        assertEquals(7001, sent.getInt("moment_id"));
        assertEquals("Lovely colours", sent.getString("text"));
        assertTrue(LocalServer.until(() -> shown(root, texts).contains("Lovely colours")));
        assertEquals("Lovely colours", texts.get(1));
        assertEquals("What a view!", texts.get(2));
    }

    @Test
    public void momentThatFailsToLoadTellsTheUser() throws Exception {
        server.answer("moment/info", "");
        SignedInUser.signIn(1001);
        ActivityMomentInfo activity = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.createIntent(RuntimeEnvironment.getApplication(), 7001, "Mia")).setup().get();

        assertTrue(LocalServer.until(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_fail), toast.getText().toString());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void commentTranslatedFromItsMenu() throws Exception {
        SignedInUser.signIn(1001);
        ActivityMomentInfo activity = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.createIntent(RuntimeEnvironment.getApplication(), 7001, "Mia")).setup().get();
        View root = activity.getWindow().getDecorView();
        assertTrue(LocalServer.until(() -> shown(root, new ArrayList<>()).contains("What a view!")));
        View row = row(activity.findViewById(R.id.recyclerView), "What a view!");

        server.answer("translate/text", "{\"ret\":0,\"text\":\"Quelle vue !\"}");
        row.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.itemTranslate).performClick();
        assertTrue(Sent.last(server, "translate/text", 1).toString().contains("What a view!"));
        assertTrue(LocalServer.until(() -> shown(root, new ArrayList<>()).contains("What a view!") && "Quelle vue !".equals(
                ((TextView) row(activity.findViewById(R.id.recyclerView), "What a view!").findViewById(R.id.tvTranslateText)).getText().toString())));
    }

    /** The comment row that shows that text. */
    private static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(R.id.tvText);
            if (view != null && text.equals(String.valueOf(view.getText()))) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row: " + text);
    }

    /** The moment's text, then its comments' texts, top to bottom. */
    private static List<String> shown(View root, List<String> out) {
        out.clear();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        texts(root, out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getId() == R.id.tvText && view instanceof TextView && view.isShown()) {
            out.add(String.valueOf(((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
