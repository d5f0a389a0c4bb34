package com.daltador.alive.ui.fragments.live;

import static org.junit.Assert.assertFalse;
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
 * A room's contribution ranking: pulling to refresh stops the spinner whether the list comes back refused or not at all.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentContributionItemTest {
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
        FragmentContributionItem fragment = FragmentContributionItem.newInstance(1, null, 20001, 10);
        fragment.setAccount(SignedInUser.signIn(10001));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Sent.last(server, "live/rank/list_2", 1);
        SwipeRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshView);

        server.answer("live/rank/list_2", "{\"ret\":1,\"msg\":\"busy\"}");
        pull(refresh);
        Sent.last(server, "live/rank/list_2", 2);
        assertTrue(LocalServer.until(() -> !refresh.isRefreshing()));

        server.answer("live/rank/list_2", "busy");
        pull(refresh);
        Sent.last(server, "live/rank/list_2", 3);
        assertTrue(LocalServer.until(() -> !refresh.isRefreshing()));
    }

    /** What a pull does: the spinner shows and the layout's refresh listener runs. */
    private static void pull(SwipeRefreshLayout refresh) {
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
    }
}
