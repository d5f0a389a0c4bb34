package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.AppStartTest;
import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.alive.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Moments feed (job 55): the signed-in user deletes an own moment from the Moments tab of the main screen.
 * The feed itself (job 51) is tested in MainActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FragmentMomentListItemTest {
    private static final int UID = 10001;
    private final LocalServer server = new LocalServer();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 55: the own moment's menu deletes it after a confirmation; the row leaves the feed only when the server accepts. */
    @Test
    public void deleteOwnMomentFromFeed() throws Exception {
        open();
        main.findViewById(R.id.btnTabMoments).findViewById(R.id.imgAva).performClick();
        assertTrue(LocalServer.until(() -> row("Practising a new song") != null));

        server.answer("moment/del", "{\"ret\":1,\"msg\":\"no\"}");
        delete("Practising a new song");
        assertTrue(LocalServer.until(() -> server.asked("moment/del")));
        assertEquals("7003", Sent.last(server, "moment/del", 1).getString("id"));
        // (the row also ignores a second tap on its menu within a second)
        Sent.settle(1000);
        assertNotNull("a refused delete removed the row", row("Practising a new song"));

        server.answer("moment/del", "{\"ret\":0,\"msg\":\"\"}");
        delete("Practising a new song");
        assertTrue(LocalServer.until(() -> Sent.texts(server, "moment/del").size() == 2));
        assertTrue(LocalServer.until(() -> row("Practising a new song") == null));
        assertNotNull(row("First sunset of the year"));
    }

    /** Taps the row's menu, its Delete entry and Yes in the confirmation, as the user does. */
    private void delete(String text) {
        row(text).findViewById(R.id.ivAction).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.itemDelete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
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
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    /** The feed row on screen (the child of the moments list) holding the text, or null. */
    private View row(String text) {
        return find(main.getWindow().getDecorView(), text, null);
    }

    private static View find(View view, String text, View row) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            // The next tag's page is laid out beside the current one, off the screen.
            return row != null && row.getGlobalVisibleRect(new Rect()) ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                View found = find(child, text, view.getId() == R.id.recyclerView ? child : row);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
