package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLivePush;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 39 (host room settings: welcome word), on the host's live screen: the menu's welcome item opens
 * the welcome word dialog; a word live/edit refuses leaves it open, an accepted one (trimmed) is
 * confirmed and closes it, and reopening the dialog shows the word set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SetWelcomeWordPresenterTest {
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
    public void hostSetsTheWelcomeWord() throws Exception {
        ActivityLivePush activity = LivePushPresenterTest.onAir();
        Dialog welcome = open(activity);

        server.answer("live/edit", "{\"ret\":1,\"msg\":\"bad word\"}");
        ((EditText) welcome.findViewById(R.id.edInput)).setText("hi");
        welcome.findViewById(R.id.viewAction).performClick();
        assertEquals("hi", Sent.last(server, "live/edit", 1).getString("welcome"));
        assertTrue(welcome.isShowing());
        assertNull(Sent.toast());

        server.answer("live/edit", "{\"ret\":0,\"msg\":\"\"}");
        ((EditText) welcome.findViewById(R.id.edInput)).setText(" Welcome to my room ");
        welcome.findViewById(R.id.viewAction).performClick();
        assertEquals("Welcome to my room", Sent.last(server, "live/edit", 2).getString("welcome"));
        assertTrue(LocalServer.until(() -> RuntimeEnvironment.getApplication().getString(R.string.setting_success)
                .equals(Sent.toast())));
        assertTrue(LocalServer.until(() -> !welcome.isShowing()));

        assertEquals("Welcome to my room", ((EditText) open(activity).findViewById(R.id.edInput)).getText().toString());
    }

    /** Opens the host's menu and taps its welcome item. */
    private static Dialog open(ActivityLivePush activity) throws Exception {
        LivePKMainPresenterTest.button(activity.getWindow().getDecorView(), R.id.viewActionContainer).performClick();
        assertTrue(LocalServer.until(() -> LivePushPresenterTest.dialog(activity, "dialog_push_action") != null
                && LivePushPresenterTest.dialog(activity, "dialog_push_action").isShowing()));
        LivePushPresenterTest.dialog(activity, "dialog_push_action").findViewById(R.id.viewWelcome).performClick();
        assertTrue(LocalServer.until(() -> LivePushPresenterTest.dialog(activity, "dialog_set_welcome_word") != null
                && LivePushPresenterTest.dialog(activity, "dialog_set_welcome_word").isShowing()));
        return LivePushPresenterTest.dialog(activity, "dialog_set_welcome_word");
    }
}
