package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 40 (streamer earnings): the income records page from 1 on a first load or refresh and one page
 * further on each load-more, for the signed-in streamer.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorEarningsViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(21);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void recordsPageFromOneAndLoadMoreAdvances() throws Exception {
        AnchorEarningsViewModel model = new AnchorEarningsViewModel();
        server.answer("user/earning/income/record", "{\"ret\":0,\"msg\":\"\"}");
        model.rinCianLive(LoadType.TYPE_NONE, "2024-05-01");
        model.rinCianLive(LoadType.TYPE_LOAD, "2024-05-01");
        model.rinCianLive(LoadType.TYPE_REFRESH, "2024-05-01");
        shadowOf(Looper.getMainLooper()).idle();
        List<String> bodies = Sent.texts(server, "user/earning/income/record");
        assertEquals(3, bodies.size());
        assertEquals(1, new JSONObject(bodies.get(0)).getInt("pageindex"));
        assertEquals(2, new JSONObject(bodies.get(1)).getInt("pageindex"));
        assertEquals(1, new JSONObject(bodies.get(2)).getInt("pageindex"));
        assertEquals("21", new JSONObject(bodies.get(0)).getString("uid"));
        assertNotNull(model.anchorEarningsRecordModuleMutableLiveData.getValue());
    }
}
