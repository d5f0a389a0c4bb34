package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.fragments.FragmentLuckyBagItemPage;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 28 (lucky bag): a live opened as the live list opens it (ActivityLivePlay.createIntent) shows the room's
 * open lucky bags (live/lucky-bag-list); tapping the bag opens the list, and opening the bag (live/spin-lucky-bag)
 * shows the coins won.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveLuckyBagListPresenterTest {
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
    public void openBagShowsCoinsWon() throws Exception {
        SignedInUser.signIn(7);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        View bag = ui.requireView().findViewById(R.id.fl_lucky_bag_recive);
        assertTrue(LocalServer.until(() -> bag.getVisibility() == View.VISIBLE));

        bag.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment list = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("DialogLuckyBagList");
        assertNotNull(list);
        assertTrue(LocalServer.until(() -> page(list) != null && page(list).getView() != null));
        JSONObject asked = Sent.last(server, "live/lucky-bag-list", 2);
        assertEquals("7", asked.getString("uid"));
        assertEquals(20001, asked.getInt("liveUId"));

        page(list).requireView().findViewById(R.id.shimmerLayout).performClick();
        JSONObject spin = Sent.last(server, "live/spin-lucky-bag", 1);
        assertEquals(5, spin.getInt("luckyBagId"));
        assertEquals(20001, spin.getInt("liveUId"));
        TextView won = page(list).requireView().findViewById(R.id.tv_lucky_bag_reward_coin);
        assertTrue(LocalServer.until(() -> "50".equals(won.getText().toString())));
    }

    private static FragmentLuckyBagItemPage page(DialogFragment list) {
        for (Fragment fragment : list.getChildFragmentManager().getFragments()) {
            if (fragment instanceof FragmentLuckyBagItemPage) {
                return (FragmentLuckyBagItemPage) fragment;
            }
        }
        return null;
    }
}
