package com.daltador.alive.help_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.FreezeEvent;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLogin2;
import com.daltador.alive.ui.activities.ActivityProgress;
import com.daltador.alive.ui.activities.ActivitySplash;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Jobs 10 and 12 (log out; frozen account): logging out drops the account and goes through the progress
 * screen to the splash; a 1003 (frozen) answer posts a FreezeEvent that, handled as MainActivity does,
 * shows the server's message and starts the logout a second later.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockLogoutUtilsTest {
    private final LocalServer server = new LocalServer();
    private final List<FreezeEvent> freezes = new ArrayList<>();
    private Application app;
    private IHPAccount account;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        account = SignedInUser.signIn(21);
        Robolectric.buildActivity(ActivityLogin2.class).setup();
        shadowOf(app).clearNextStartedActivities();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onFreeze(FreezeEvent event) {
        freezes.add(event);
    }

    /** Job 10: logout by account ID, as the settings' confirmation does. */
    @Test
    public void logoutReachesSplash() throws Exception {
        HPAccountManager.logout(account.getEnvironment().getAccountID());
        assertEquals(ActivityProgress.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertSplashWithoutAccount();
    }

    /** Job 12: a frozen answer from any call ends in a logout with the server's message. */
    @Test
    public void frozenAnswerLogsOut() throws Exception {
        assertFalse(HttpStatusHelp.isSuccess(new Gson().fromJson("{\"ret\":1003,\"msg\":\"frozen 3 days\"}", EmptyModule.class)));
        assertEquals(1, freezes.size());
        assertTrue(HPChatContextHelper.getInstance().isFreeze());
        BlockLogoutUtils.freezeLogout(freezes.get(0).getDay(), freezes.get(0).getMsg(), account.getEnvironment());
        assertFalse(HPChatContextHelper.getInstance().isFreeze());
        assertNotNull(HPAccountManager.getHPAccount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("frozen 3 days", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        assertNull(HPAccountManager.getHPAccount());
        assertEquals(ActivityProgress.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertSplashWithoutAccount() throws InterruptedException {
        boolean[] splash = {false};
        assertTrue(LocalServer.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                splash[0] |= next.getComponent().getClassName().equals(ActivitySplash.class.getName());
            }

            return splash[0] && HPAccountManager.getHPAccount() == null;
        }));
        assertNull(HPAccountManager.getHPAccount());
    }
}
