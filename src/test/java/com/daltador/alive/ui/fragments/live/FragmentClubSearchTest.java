package com.daltador.alive.ui.fragments.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityClubSearch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Club search: the results follow the search field; a field cleared while a search is on its way shows no results.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentClubSearchTest {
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
    public void clearedFieldKeepsNoResults() throws Exception {
        SignedInUser.signIn(2501);
        ActivityClubSearch activity = Robolectric.buildActivity(ActivityClubSearch.class,
                ActivityClubSearch.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        EditText word = activity.findViewById(R.id.edWord);
        BaseQuickAdapter<?, ?> results = (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();

        word.setText("Night");
        assertTrue(LocalServer.until(() -> results.getData().size() == 1));

        word.setText("Chess");
        word.setText("");
        Sent.last(server, "user/family/search", 2);
        Sent.settle(1000);
        assertEquals(0, results.getData().size());
    }
}
