package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.mvp.contract.TeenSettingContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityTeenSetting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 83: turning teen mode on starts the server's countdown, which then opens the time-out lock; turning it
 * off cancels the countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class TeenSettingPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void countdownLocksAndOffCancels() throws Exception {
        // The lock opens from the context ContextHelper keeps, bound once per JVM: point it at this test's app.
        Application app = RuntimeEnvironment.getApplication();
        Field bound = ContextHelper.class.getDeclaredField("ApplicationContext");
        bound.setAccessible(true);
        bound.set(null, app);
        TeenSettingPresenter presenter = new TeenSettingPresenter(new TeenSettingContract.View() {
            @Override
            public void setPresenter(TeenSettingContract.Presenter p) {
            }

            @Override
            public void addSuccess() {
                calls.add("add");
            }

            @Override
            public void unBlockSuccess() {
            }

            @Override
            public void delSuccess() {
                calls.add("del");
            }
        }, SignedInUser.signIn(509));
        server.answer("user/teen/add", "{\"ret\":0,\"info\":{\"countdown\":1}}");
        server.answer("user/teen/del", "{\"ret\":0,\"msg\":\"\"}");

        presenter.addTeen("1234");
        assertEquals("1234", Sent.last(server, "user/teen/add", 1).getString("password"));
        assertTrue(LocalServer.until(() -> calls.contains("add")));
        Intent[] lock = {null};
        assertTrue(LocalServer.until(() -> (lock[0] = shadowOf(app).getNextStartedActivity()) != null));
        assertEquals(ActivityTeenSetting.class.getName(), lock[0].getComponent().getClassName());

        presenter.addTeen("1234");
        assertTrue(LocalServer.until(() -> calls.size() == 2));
        presenter.delTeen("1234");
        assertTrue(LocalServer.until(() -> calls.contains("del")));
        Thread.sleep(1300);
        Sent.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
