package com.daltador.alive.ui.fragments.live;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The VIP subscription history: pulling to refresh stops the spinner when the list does not come back.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentSubscriptionVipHistoryTest {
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
    public void failedRefreshStopsTheSpinner() throws Exception {
        FragmentSubscriptionVipHistory fragment = FragmentSubscriptionVipHistory.newInstance();
        fragment.setAccount(SignedInUser.signIn(3401));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Sent.last(server, "user/orders/role/subscribe_list", 1);
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshView);

        server.answer("user/orders/role/subscribe_list", "busy");
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        Sent.last(server, "user/orders/role/subscribe_list", 2);
        assertTrue(LocalServer.until(() -> !refresh.isRefreshing()));
    }
}
