package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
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

/**
 * Job 35 (audio live / party), on FragmentAudioLivePreview inside ActivityLivePush opened as the Party
 * tab opens it: the party types from preload are offered; a refused live/check (asked as a party) shows
 * the server's message, a blank title is refused, and a titled party with 12 seats of the chosen type
 * goes to live/begin and opens the party room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class LiveAudioPreviewPresenterTest {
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
    public void hostStartsAParty() throws Exception {
        SignedInUser.signIn(10001);
        ActivityLivePush activity = Robolectric.buildActivity(ActivityLivePush.class,
                ActivityLivePush.createIntent(RuntimeEnvironment.getApplication(), false, false, true, false, 2, 2, 1,
                        "", "", 2, true)).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.rlLabel) != null
                && ((RecyclerView) activity.findViewById(R.id.rlLabel)).getChildCount() == 2));
        RecyclerView labels = activity.findViewById(R.id.rlLabel);
        assertEquals("Music", ((TextView) labels.getChildAt(1).findViewById(R.id.tvChat)).getText().toString());
        View start = activity.findViewById(R.id.txtStart);

        server.answer("live/check", "{\"ret\":1,\"msg\":\"no club\"}");
        start.performClick();
        assertTrue(Sent.last(server, "live/check", 1).getBoolean("is_party"));
        assertTrue(LocalServer.until(() -> "no club".equals(Sent.toast())));

        server.answer("live/check", "{\"ret\":0,\"msg\":\"\",\"check\":{\"coverTag\":true}}");
        start.performClick();
        Sent.last(server, "live/check", 2);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.live_title_empty), Sent.toast());

        activity.findViewById(R.id.llSeat12).performClick();
        labels.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.ed_title)).setText("Night talk");
        start.performClick();
        JSONObject begin = Sent.last(server, "live/begin", 1);
        assertTrue(begin.getBoolean("is_party"));
        assertEquals("Night talk", begin.getString("live_title"));
        assertEquals(12, begin.getInt("party_person_num"));
        assertEquals(2, begin.getInt("party_type"));
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.viewStubTop) != null && "Mila".equals(
                ((TextView) activity.findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname)).getText().toString())));
    }

    /** A party started without tapping a label gets the type of the first label, the one shown as chosen. */
    @Test
    public void partyTakesTheFirstLabelsType() throws Exception {
        server.answer("preload", "{\"ret\":0,\"msg\":\"\",\"live_party_type\":["
                + "{\"type\":2,\"show\":true,\"url\":\"\",\"name\":\"Music\"},"
                + "{\"type\":1,\"show\":true,\"url\":\"\",\"name\":\"Chat\"}]}");
        SignedInUser.signIn(10001);
        ActivityLivePush activity = Robolectric.buildActivity(ActivityLivePush.class,
                ActivityLivePush.createIntent(RuntimeEnvironment.getApplication(), false, false, true, false, 2, 2, 1,
                        "", "", 2, true)).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.rlLabel) != null
                && ((RecyclerView) activity.findViewById(R.id.rlLabel)).getChildCount() == 2));
        RecyclerView labels = activity.findViewById(R.id.rlLabel);
        assertEquals("Music", ((TextView) labels.getChildAt(0).findViewById(R.id.tvChat)).getText().toString());

        server.answer("live/check", "{\"ret\":0,\"msg\":\"\",\"check\":{\"coverTag\":true}}");
        ((EditText) activity.findViewById(R.id.ed_title)).setText("Night talk");
        activity.findViewById(R.id.txtStart).performClick();
        assertEquals(2, Sent.last(server, "live/begin", 1).getInt("party_type"));
    }
}
