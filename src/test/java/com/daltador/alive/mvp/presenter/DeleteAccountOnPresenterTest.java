package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.mvp.contract.DeleteAccountOnContract;
import com.daltador.alive.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 11 (cancel account deletion): user/logout/del for the uid kept from the status-3 sign-in reports
 * success only on ret 0, and a failed request reports an error.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountOnPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cancelDeletion() throws Exception {
        HPChatContextHelper.getInstance().setUid(31);
        DeleteAccountOnPresenter presenter = new DeleteAccountOnPresenter((DeleteAccountOnContract.View) Proxy.newProxyInstance(
                DeleteAccountOnContract.View.class.getClassLoader(), new Class<?>[]{DeleteAccountOnContract.View.class},
                (p, m, a) -> calls.add(m.getName()) ? null : null));
        presenter.subscribe();

        presenter.cancelDelete();
        assertTrue(LocalServer.until(() -> calls.contains("deleteError")));

        server.answer("user/logout/del", "{\"ret\":1,\"msg\":\"too late\"}");
        presenter.cancelDelete();
        assertTrue(LocalServer.until(() -> server.requests.size() == 2));
        server.answer("user/logout/del", "{\"ret\":0,\"msg\":\"\"}");
        presenter.cancelDelete();
        assertTrue(LocalServer.until(() -> calls.contains("deleteSuccess")));
        assertEquals(3, calls.size());
        assertTrue(server.requests.get(2).getBody().readUtf8().contains("\"uid\":31"));
    }
}
