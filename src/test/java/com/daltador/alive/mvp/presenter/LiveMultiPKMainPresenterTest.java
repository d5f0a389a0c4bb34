package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.mvp.contract.LiveMultiPKMainContract;
import com.daltador.alive.testing.LocalServer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 38 (multi-host PK): the host lists get a header row each, and each host's state follows the
 * status list (online 2, applied 3, invited 4, the later one winning).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMultiPKMainPresenterTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void listsMarkEachHostsState() throws Exception {
        List<Object[]> bound = new ArrayList<>();
        LiveMultiPKMainContract.View view = (LiveMultiPKMainContract.View) Proxy.newProxyInstance(
                LiveMultiPKMainContract.View.class.getClassLoader(), new Class<?>[]{LiveMultiPKMainContract.View.class},
                (p, m, a) -> {
                    if (m.getName().equals("bindItem")) {
                        bound.add(a);
                    }
                    return null;
                });
        LiveMultiPKMainPresenter presenter = new LiveMultiPKMainPresenter(view, "7");

        server.answer("live/connect/status/list", "{\"ret\":0,\"msg\":\"\",\"online_list\":[{\"uid\":1,\"online\":1}],"
                + "\"apply_list\":[2],\"invite_list\":[1,3]}");
        server.answer("live/connect/invite/list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"user\":{\"uid\":1}},{\"user\":{\"uid\":2}}]}");
        server.answer("live/connect/invite/all_list", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        presenter.list();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, bound.size());
        List<MultiPkInfo> friends = (List<MultiPkInfo>) bound.get(0)[0];
        assertEquals(Boolean.TRUE, bound.get(0)[1]);
        assertEquals(3, friends.size());
        assertEquals(-1, friends.get(0).getId());
        assertEquals(4, friends.get(1).getUser().getStatus());
        assertEquals(3, friends.get(2).getUser().getStatus());
        List<MultiPkInfo> recommended = (List<MultiPkInfo>) bound.get(1)[0];
        assertEquals(1, recommended.size());
        assertTrue(recommended.get(0).getText() != null);
    }
}
