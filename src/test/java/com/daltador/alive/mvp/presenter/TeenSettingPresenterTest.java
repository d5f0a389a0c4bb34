package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityTeenList;
import com.daltador.alive.ui.activities.ActivityTeenSetting;
import com.daltador.alive.ui.activities.ActivityTeenTip;
import com.daltador.alive.ui.activities.MainActivity;
import com.daltador.alive.ui.custom.pin_entry.PinEntryView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Job 83: from the teen-mode notice the user sets a PIN and confirms it (a different PIN is refused); the server's
 * answer opens the teen list and starts its countdown, which then opens the time-out lock. Leaving teen mode with
 * the PIN returns to the main screen and cancels the countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenSettingPresenterTest {
    private final LocalServer server = new LocalServer();
    /** The countdown's clock, moved by the test alone, so a slow machine can't let it run out early. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        RxJavaPlugins.reset();
    }

    @Test
    public void pinTurnsTeenModeOnAndOff() throws Exception {
        // The lock opens from the context ContextHelper keeps, bound once per JVM: point it at this test's app.
        Application app = RuntimeEnvironment.getApplication();
        Field bound = ContextHelper.class.getDeclaredField("ApplicationContext");
        bound.setAccessible(true);
        bound.set(null, app);
        SignedInUser.signIn(509);
        server.answer("user/teen/add", "{\"ret\":0,\"info\":{\"countdown\":1}}");

        ActivityTeenTip tip = Robolectric.buildActivity(ActivityTeenTip.class, ActivityTeenTip.createIntent(app))
                .setup().get();
        action(tip).performClick();
        ActivityTeenSetting set = open(shadowOf(tip).getNextStartedActivity());
        ((PinEntryView) set.findViewById(R.id.etxtSmsCode)).setText("1234");
        action(set).performClick();
        ActivityTeenSetting confirm = open(shadowOf(set).getNextStartedActivity());
        assertEquals(app.getString(R.string.confirm_password),
                ((TextView) confirm.findViewById(R.id.tvTip1)).getText().toString());

        ((PinEntryView) confirm.findViewById(R.id.etxtSmsCode)).setText("4321");
        action(confirm).performClick();
        assertEquals(app.getString(R.string.password_must_match), Sent.toast());
        Sent.settle();
        assertFalse(server.asked("user/teen/add"));

        ((PinEntryView) confirm.findViewById(R.id.etxtSmsCode)).setText("1234");
        action(confirm).performClick();
        assertEquals("1234", Sent.last(server, "user/teen/add", 1).getString("password"));
        assertEquals(ActivityTeenList.class.getName(), next(confirm).getComponent().getClassName());
        Intent[] lock = {null};
        assertTrue(LocalServer.until(() -> {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            return (lock[0] = shadowOf(confirm).getNextStartedActivity()) != null;
        }));
        assertEquals(ActivityTeenSetting.class.getName(), lock[0].getComponent().getClassName());
        assertEquals(4, lock[0].getIntExtra("Type", 0));

        action(confirm).performClick();
        Sent.last(server, "user/teen/add", 2);
        assertEquals(ActivityTeenList.class.getName(), next(confirm).getComponent().getClassName());
        ActivityTeenSetting exit = open(ActivityTeenSetting.createIntent(confirm, 3));
        ((PinEntryView) exit.findViewById(R.id.etxtSmsCode)).setText("1234");
        action(exit).performClick();
        assertEquals("1234", Sent.last(server, "user/teen/del", 1).getString("password"));
        assertEquals(MainActivity.class.getName(), next(exit).getComponent().getClassName());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        Sent.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void tapWithoutPinDoesNotGoOn() throws Exception {
        SignedInUser.signIn(509);
        ActivityTeenSetting set = open(ActivityTeenSetting.createIntent(RuntimeEnvironment.getApplication(), 1));
        View button = action(set);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    /** The fragment's action button (the screen's header has a view of that id too). */
    private static View action(Activity activity) {
        return activity.findViewById(R.id.flContainer).findViewById(R.id.tvAction);
    }

    private static ActivityTeenSetting open(Intent intent) {
        assertEquals(ActivityTeenSetting.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ActivityTeenSetting.class, intent).setup().get();
    }

    /** The next activity started (from the screen or, for the lock, from the app), waiting for it. */
    private static Intent next(Activity activity) throws InterruptedException {
        Intent[] next = {null};
        assertTrue(LocalServer.until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return next[0];
    }
}
