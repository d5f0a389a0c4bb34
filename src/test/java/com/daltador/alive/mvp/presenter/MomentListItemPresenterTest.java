package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.mvp.contract.MomentListItemContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page of moments drops every status-1 moment written by another user, not only the first.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentListItemPresenterTest {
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
    public void everyStatusOneMomentOfOthersIsDropped() throws Exception {
        server.answer("user/moment/list", "{\"ret\":0,\"list\":["
                + "{\"id\":1,\"status\":1,\"user\":{\"uid\":7}},"
                + "{\"id\":2,\"status\":0,\"user\":{\"uid\":7}},"
                + "{\"id\":3,\"status\":1,\"user\":{\"uid\":8}}]}");
        server.answer("user/black/all_list", "{\"ret\":0,\"list\":[]}");
        MomentListModule[] bound = {null};
        MomentListItemContract.View view = (MomentListItemContract.View) Proxy.newProxyInstance(
                MomentListItemContract.View.class.getClassLoader(), new Class<?>[]{MomentListItemContract.View.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("bindList")) bound[0] = (MomentListModule) args[0];
                    return null;
                });
        MomentListItemPresenter presenter = new MomentListItemPresenter(view, SignedInUser.signIn(2701), 2, 7);
        presenter.getList(LoadType.TYPE_NONE);
        assertTrue(LocalServer.until(() -> bound[0] != null));
        assertEquals(1, bound[0].getList().size());
        assertEquals(2, bound[0].getList().get(0).getId());
    }
}
