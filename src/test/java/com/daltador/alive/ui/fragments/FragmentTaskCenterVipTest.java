package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityTaskCenterNew;
import com.daltador.alive.ui.activities.ActivityVipCenter;
import com.daltador.alive.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The task centre's VIP tab: the experience still left to the next level follows the sign status, also when the
 * status is fetched again after the daily VIP coins are received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentTaskCenterVipTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Level list: 500 then 2000 to upgrade, 320 earned; the status names level 1, and level 0 after the claim. */
    @Test
    public void refetchedStatusUpdatesExperience() throws Exception {
        SignedInUser.signIn(507);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ActivityVipCenter vip = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createIntent(main)).setup().get();
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_receive).equals(text(vip, R.id.tvVipSign))));
        vip.findViewById(R.id.tvVipSign).performClick();
        ActivityTaskCenterNew tasks = Robolectric.buildActivity(ActivityTaskCenterNew.class,
                shadowOf(vip).getNextStartedActivity()).setup().get();
        assertTrue(LocalServer.until(() -> "To upgrade: 1680".equals(text(tasks, R.id.tvExpDetail))));

        server.answer("user/getUserRoleCoinReceiveStatus", "{\"ret\":0,\"msg\":\"\",\"data\":{\"status\":1,\"roleId\":0,\"coin\":50}}");
        tasks.findViewById(R.id.tvCheckIn).performClick();
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_over).equals(text(tasks, R.id.tvCheckIn))));
        assertTrue(LocalServer.until(() -> "To upgrade: 180".equals(text(tasks, R.id.tvExpDetail))));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
