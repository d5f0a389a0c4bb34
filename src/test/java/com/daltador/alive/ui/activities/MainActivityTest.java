package com.daltador.alive.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.AppStartTest;
import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs (jobs 15, 43, 51 and 71): a signed-in user gets MainActivity from the splash,
 * taps a tab's button, and the tab shows what the server answers for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final int UID = 31;
    private final LocalServer server = new LocalServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
        server.answer("user/black/all_list", "{\"ret\":0,\"msg\":\"\",\"list\":[9]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 15: the Lives tab shows the home tags and the first tag's lives, each with its audience count. */
    @Test
    public void livesTabShowsTagsAndLives() throws Exception {
        open();
        tap(R.id.btnTabLives);
        assertTrue(LocalServer.until(() -> shown().containsAll(List.of("Popular", "New", "Aria", "Leo", "1200", "856"))));
        assertFalse(shown().contains("true"));
        assertEquals(String.valueOf(UID), Sent.last(server, "home/tag", 1).getString("uid"));
    }

    /** Job 43: the Party tab shows the party tags and the rooms of the first one, without blocked hosts. */
    @Test
    public void partyTabShowsRoomsOfUnblockedHosts() throws Exception {
        server.answer("home/live_party/tag_list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":1,\"name\":\"Chat\"},{\"id\":2,\"name\":\"Music\"}]}");
        server.answer("home/live_party/live_list", "{\"ret\":0,\"msg\":\"\",\"info\":{\"live_list\":["
                + "{\"uid\":7,\"live_title\":\"Evening talk\",\"user\":{\"nickname\":\"Lena\"}},"
                + "{\"uid\":9,\"live_title\":\"Blocked room\",\"user\":{\"nickname\":\"Ivo\"}},"
                + "{\"uid\":8,\"live_title\":\"Guitar night\",\"user\":{\"nickname\":\"Omar\"}}]}}");
        open();
        tap(R.id.btnTabParty);
        assertTrue(LocalServer.until(() -> shown().containsAll(List.of("Chat", "Music", "Evening talk", "Guitar night"))));
        assertFalse(shown().contains("Blocked room"));
    }

    /** Job 51: the Moments tab shows the moment tags and the feed, without blocked authors, with the user's own moment in review. */
    @Test
    public void momentsTabShowsFeed() throws Exception {
        server.answer("moment/tag/list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":1,\"name\":\"Latest\"},{\"id\":2,\"name\":\"Video\"}]}");
        server.answer("moment/list", "{\"ret\":0,\"msg\":\"\",\"list\":["
                + "{\"id\":1,\"status\":100,\"uid\":7,\"text\":\"Sunny day\",\"user\":{\"uid\":7,\"nickname\":\"Lena\"}},"
                + "{\"id\":2,\"status\":100,\"uid\":9,\"text\":\"Blocked post\",\"user\":{\"uid\":9,\"nickname\":\"Ivo\"}},"
                + "{\"id\":3,\"status\":1,\"uid\":" + UID + ",\"text\":\"My own draft\",\"user\":{\"uid\":" + UID + ",\"nickname\":\"Me\"}}]}");
        open();
        tap(R.id.btnTabMoments);
        assertTrue(LocalServer.until(() -> shown().containsAll(List.of("Latest", "Video", "Sunny day", "My own draft"))));
        assertFalse(shown().contains("Blocked post"));
    }

    /** Job 71: the Me tab shows the signed-in user's own data. */
    @Test
    public void meTabShowsSelf() throws Exception {
        server.answer("user/self", "{\"ret\":0,\"msg\":\"\",\"user_role\":0,\"self\":{\"uid\":" + UID + ",\"uidx\":123456,"
                + "\"nickname\":\"Nadia\",\"gold\":250,\"credits\":40,\"binding\":{},\"setting\":{},"
                + "\"user_role\":{\"role_id\":0,\"role\":{\"ico\":\"\"}}}}");
        open();
        tap(R.id.btnTabSettings);
        assertTrue(LocalServer.until(() -> shown().contains("Nadia")));
        assertEquals(String.valueOf(UID), Sent.last(server, "user/self", 1).getString("uid"));
    }

    /** Signs in and opens MainActivity with the intent the splash starts it with. */
    @SuppressWarnings("unchecked")
    private void open() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.startProviders(app);
        SignedInUser.signIn(UID);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, ActivitySplash.class);
        Robolectric.buildActivity(ActivitySplash.class, launch).setup();
        Intent[] next = {null};
        LocalServer.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("the splash started nothing", next[0]);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** Taps the tab button's icon, the view MainActivity listens on. */
    private void tap(int tab) {
        main.findViewById(tab).findViewById(R.id.imgAva).performClick();
    }

    /** The texts of the TextViews on screen. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        collect(main.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
