package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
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
 * Job 67: the VIP centre shows the user's level page (activated, experience, privileges) and, while the daily VIP
 * coins are due, a button that leads to the task centre's VIP tab; there a refusal shows the server's message, and
 * the coins received are confirmed and the button turns to "received".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VipContentViewModelTest {
    private static final String LEVELS = "{\"ret\":0,\"msg\":\"\",\"list\":["
            + "{\"id\":1,\"name\":\"VIP1\",\"upgrade_exp\":500,\"loop_mp4_url\":\"\",\"role_privilege_list\":["
            + "{\"id\":\"1\",\"title\":\"VIP tag\",\"is_available\":true},"
            + "{\"id\":\"2\",\"title\":\"Colorful name\",\"is_available\":false}]},"
            + "{\"id\":2,\"name\":\"VIP2\",\"upgrade_exp\":2000,\"loop_mp4_url\":\"\",\"role_privilege_list\":["
            + "{\"id\":\"1\",\"title\":\"VIP tag\",\"is_available\":true},"
            + "{\"id\":\"2\",\"title\":\"Colorful name\",\"is_available\":true}]}],"
            + "\"roleInfo\":{\"role_id\":1,\"current_exp\":320,\"expire\":\"2027-01-31\"}}";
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
    public void levelShownAndDailyCoinsReceived() throws Exception {
        SignedInUser.signIn(507);
        server.answer("role/list", LEVELS);
        server.answer("user/getUserRoleCoinReceiveStatus", "{\"ret\":0,\"msg\":\"\",\"data\":{\"status\":0,\"roleId\":1,\"coin\":50}}");
        // The Me tab of the main screen opens the VIP centre; the main screen holds the shared view models.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ActivityVipCenter vip = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createIntent(main)).setup().get();
        assertTrue(LocalServer.until(() -> "VIP level 1".equals(text(vip, R.id.tvLevel))));
        assertEquals(vip.getString(R.string.vip_level_activated), text(vip, R.id.tvIsActivation));
        assertEquals("320/ 500", text(vip, R.id.tvExpire));
        assertEquals(vip.getString(R.string.vip_privilege) + "(1/ 2)", text(vip, R.id.tvPrivilege));
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_receive).equals(text(vip, R.id.tvVipSign))));

        vip.findViewById(R.id.tvVipSign).performClick();
        Intent next = shadowOf(vip).getNextStartedActivity();
        assertEquals(ActivityTaskCenterNew.class.getName(), next.getComponent().getClassName());
        ActivityTaskCenterNew tasks = Robolectric.buildActivity(ActivityTaskCenterNew.class, next).setup().get();
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_receive_now).equals(text(tasks, R.id.tvCheckIn))));
        assertEquals("50", text(tasks, R.id.tvCount));

        server.answer("user/receiveUserRoleCoin", "{\"ret\":2,\"msg\":\"already received\"}");
        tasks.findViewById(R.id.tvCheckIn).performClick();
        assertEquals("507", Sent.last(server, "user/receiveUserRoleCoin", 1).getString("uid"));
        assertEquals("already received", Sent.toast());

        server.answer("user/receiveUserRoleCoin", "{\"ret\":0,\"msg\":\"\"}");
        server.answer("user/getUserRoleCoinReceiveStatus", "{\"ret\":0,\"msg\":\"\",\"data\":{\"status\":1,\"roleId\":1,\"coin\":50}}");
        tasks.findViewById(R.id.tvCheckIn).performClick();
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_receive_success).equals(Sent.toast())));
        assertTrue(LocalServer.until(() -> vip.getString(R.string.vip_reward_over).equals(text(tasks, R.id.tvCheckIn))));
    }

    /** A level that comes with no privilege list shows the level with no privileges. */
    @Test
    public void levelWithoutPrivilegesShown() throws Exception {
        SignedInUser.signIn(507);
        server.answer("role/list", "{\"ret\":0,\"msg\":\"\",\"list\":["
                + "{\"id\":1,\"name\":\"VIP1\",\"upgrade_exp\":500,\"loop_mp4_url\":\"\"}],"
                + "\"roleInfo\":{\"role_id\":1,\"current_exp\":320,\"expire\":\"2027-01-31\"}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ActivityVipCenter vip = Robolectric.buildActivity(ActivityVipCenter.class,
                ActivityVipCenter.createIntent(main)).setup().get();
        assertTrue(LocalServer.until(() -> "VIP level 1".equals(text(vip, R.id.tvLevel))));
        assertEquals(vip.getString(R.string.vip_privilege) + "(0/ 0)", text(vip, R.id.tvPrivilege));
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }
}
