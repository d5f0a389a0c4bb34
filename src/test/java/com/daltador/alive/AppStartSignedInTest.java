package com.daltador.alive;

import static com.daltador.alive.AppStartTest.show;
import static com.daltador.alive.AppStartTest.startProviders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.daltador.alive.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as AppStartTest does, with the REST server stand-in of stubs/ (AppServer), chosen as the
 * Debug API mode: the splash, the sign-in screen, the ID panel with a user ID and password typed and its
 * button clicked, then the main screen and each of its five tabs in turn. Prints each screen's visible
 * texts and saves its picture to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartSignedInTest {

    @Test
    public void signedInWithServer() throws Exception {
        LocalServer server = new LocalServer().start();
        try {
            ProgramController app = (ProgramController) RuntimeEnvironment.getApplication();
            startProviders(app);
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(app, ActivitySplash.class);
            Robolectric.buildActivity(ActivitySplash.class, launch).setup();
            Intent next = nextStarted(app);
            assertNotNull("the splash started no activity", next);
            assertEquals(ActivityLogin2.class.getName(), next.getComponent().getClassName());

            Activity login = Robolectric.buildActivity(ActivityLogin2.class, next).setup().get();
            Sent.settle(1000);
            View byId = login.findViewById(R.id.viewId);
            (byId.getVisibility() == View.VISIBLE ? byId : login.findViewById(R.id.viewOtherId)).performClick();
            Sent.settle(1000);
            ((EditText) login.findViewById(R.id.editId)).setText("10001");
            ((EditText) login.findViewById(R.id.editPassword)).setText("secret1");
            show(login, "FragmentLoginID");
            login.findViewById(R.id.tvAction).performClick();
            next = nextStarted(app);
            assertNotNull("the sign-in opened nothing", next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            Sent.settle(2000);
            show(main);
            int[] tabs = {R.id.btnTabLives, R.id.btnTabParty, R.id.btnTabMoments, R.id.btnTabChat, R.id.btnTabSettings};
            String[] names = {"Lives", "Party", "Moments", "Chat", "Me"};
            for (int i = 0; i < tabs.length; i++) {
                main.findViewById(tabs[i]).findViewById(R.id.imgAva).performClick();
                Sent.settle(3000);
                show(main, "MainActivity-" + names[i]);
            }
        } finally {
            server.shutdown();
        }
    }

    /** Runs the main looper until the app starts an activity, at most 30 s. */
    private static Intent nextStarted(Context app) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 600 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf((Application) app).getNextStartedActivity();
            if (next == null) {
                Thread.sleep(50);
            }
        }
        return next;
    }
}
