package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityNobleCenter;
import com.daltador.alive.ui.fragments.FragmentNobleItem;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 68: the noble centre, opened from a party room's user list, shows each title the server offers; a title not
 * held offers "Activate", whose dialog buys the chosen term for the party room. A refused purchase leaves the page
 * as it was; a bought title turns the page to its valid period and "Renew".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NobleTopUpPresenterTest {
    private static final String TITLES = "{\"ret\":0,\"msg\":\"\",\"list\":["
            + "{\"id\":1,\"name\":\"Knight\",\"ico\":\"\",\"privilege_list\":["
            + "{\"id\":\"1\",\"title\":\"Noble badge\",\"is_available\":true},"
            + "{\"id\":\"2\",\"title\":\"Free danmu\",\"is_available\":false}],"
            + "\"rate_list\":[{\"id\":11,\"gold\":3000,\"indate\":\"30\",\"is_default\":true},"
            + "{\"id\":12,\"gold\":8000,\"indate\":\"90\",\"send_gold\":500,\"send\":\"500 coins back\"}]},"
            + "{\"id\":2,\"name\":\"Duke\",\"ico\":\"\",\"privilege_list\":["
            + "{\"id\":\"1\",\"title\":\"Noble badge\",\"is_available\":true}],"
            + "\"rate_list\":[{\"id\":21,\"gold\":12000,\"indate\":\"30\",\"is_default\":true}]}]}";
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
    public void titleBoughtForThePartyRoom() throws Exception {
        SignedInUser.signIn(501);
        server.answer("user/noble/list", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        server.answer("user/self", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":501,\"nickname\":\"User501\",\"gold\":20000}}");
        server.answer("noble/list", TITLES);
        ActivityNobleCenter activity = Robolectric.buildActivity(ActivityNobleCenter.class,
                ActivityNobleCenter.createIntent(RuntimeEnvironment.getApplication(), -42)).setup().get();
        FragmentNobleItem[] page = {null};
        // The centre sets up its pages a quarter second after the titles arrive.
        assertTrue(LocalServer.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (page[0] = page(activity.getSupportFragmentManager(), "Knight")) != null;
        }));
        assertEquals(activity.getString(R.string.not_activated), text(page[0], R.id.tvExpire));
        assertEquals(activity.getString(R.string.noble_top_up_tip, "Knight", "3000.0", "30"), text(page[0], R.id.tvNoble));
        assertEquals(activity.getString(R.string.activate), text(page[0], R.id.tvNobleTopUp));

        page[0].getView().findViewById(R.id.tvNobleTopUp).performClick();
        DialogFragment[] dialog = {null};
        assertTrue(LocalServer.until(() -> (dialog[0] = (DialogFragment) page[0].getChildFragmentManager()
                .findFragmentByTag("dialog_noble_top_up")) != null && dialog[0].getDialog() != null));
        assertEquals("Knight", ((TextView) dialog[0].getDialog().findViewById(R.id.tvNoble)).getText().toString());

        server.answer("user/noble/add", "{\"ret\":1,\"msg\":\"no gold\"}");
        dialog[0].getDialog().findViewById(R.id.tvPurchase).performClick();
        JSONObject sent = Sent.last(server, "user/noble/add", 1);
        assertEquals("501", sent.getString("uid"));
        assertEquals(11, sent.getInt("id"));
        assertEquals(42, sent.getInt("party_id"));
        assertFalse(sent.has("live_uid"));
        assertTrue(dialog[0].isAdded());
        assertEquals(activity.getString(R.string.activate), text(page[0], R.id.tvNobleTopUp));

        server.answer("user/noble/add", "{\"ret\":0,\"msg\":\"\",\"data\":{\"id\":5,\"uid\":501,\"noble_id\":1,"
                + "\"is_use\":true,\"expire\":\"2027-02-01\",\"noble\":{\"id\":1,\"name\":\"Knight\"}}}");
        dialog[0].getDialog().findViewById(R.id.tvPurchase).performClick();
        Sent.last(server, "user/noble/add", 2);
        assertTrue(LocalServer.until(() -> activity.getString(R.string.renew).equals(text(page[0], R.id.tvNobleTopUp))));
        assertEquals(activity.getString(R.string.valid_period, "2027-02-01"), text(page[0], R.id.tvExpire));
        assertEquals(activity.getString(R.string.renew_noble_format, "Knight"), text(page[0], R.id.tvNoble));
        assertFalse(dialog[0].isAdded());
    }

    @Test
    public void centreWithoutTitlesStaysOpen() throws Exception {
        SignedInUser.signIn(501);
        server.answer("user/noble/list", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        server.answer("user/self", "{\"ret\":0,\"msg\":\"\",\"self\":{\"uid\":501,\"nickname\":\"User501\",\"gold\":20000}}");
        server.answer("noble/list", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        ActivityNobleCenter activity = Robolectric.buildActivity(ActivityNobleCenter.class,
                ActivityNobleCenter.createIntent(RuntimeEnvironment.getApplication(), -42)).setup().get();
        ViewPager2[] pager = {null};
        // The centre sets up its pages a quarter second after the titles arrive.
        assertTrue(LocalServer.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (pager[0] = activity.findViewById(R.id.viewPager)) != null && pager[0].getAdapter() != null;
        }));
        assertEquals(0, pager[0].getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
    }

    /** The page of the title with that name, searched through the fragments the screen holds. */
    private static FragmentNobleItem page(FragmentManager manager, String name) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FragmentNobleItem && fragment.getView() != null
                    && text(fragment, R.id.tvNoble).contains(name)) {
                return (FragmentNobleItem) fragment;
            }
            FragmentNobleItem found = fragment.isAdded() ? page(fragment.getChildFragmentManager(), name) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String text(Fragment fragment, int id) {
        TextView view = fragment.getView().findViewById(id);
        assertNotNull(view);
        return view.getText().toString();
    }
}
