package com.daltador.alive.ui.fragments;

import static org.junit.Assert.assertNotNull;

import android.os.Bundle;
import android.widget.GridView;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.HPActivityBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The moments interest filter: its grid gets its adapter also when the view is made again after a rotation.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentMomentFilterTest {
    private final LocalServer server = new LocalServer();

    /** A signed-in screen with nothing of its own, to hold the filter. */
    public static class Host extends HPActivityBase {
        @Override
        protected void onInitialize(Bundle savedInstanceState, IHPAccountEnvironment environment) {
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void gridShownAfterRecreation() throws Exception {
        SignedInUser.signIn(10001);
        ActivityController<Host> host = Robolectric.buildActivity(Host.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new FragmentMomentFilter()).commitNow();
        Host again = host.recreate().get();
        FragmentMomentFilter filter = (FragmentMomentFilter) again.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertNotNull(((GridView) filter.getView().findViewById(R.id.gridCategory)).getAdapter());
    }
}
