package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.mvp.contract.MessageListContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.SignedInUser;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 57: the chat tab needs an IM login (user/signin_token), then lists user conversations without the system accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListPresenterTest {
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
    public void listNeedsImLoginAndHidesSystemAccounts() throws Exception {
        Recorder view = new Recorder();
        MessageListPresenter presenter = new MessageListPresenter(view.of(MessageListContract.View.class), SignedInUser.signIn(1101));
        IMHelp.getInstance().logout();
        assertTrue(LocalServer.until(() -> !IMHelp.getInstance().isLogin()));
        presenter.subscribe();
        presenter.initData();
        assertEquals(false, view.arg("linkState"));
        assertFalse(view.called("bindData"));

        server.answer("user/signin_token", "{\"ret\":0,\"self\":{\"uid\":1101,\"netease_token\":\"sig1101\"}}");
        presenter.loginIm();
        assertTrue(LocalServer.until(() -> view.called("bindData")));
        assertTrue(IMHelp.getInstance().isLogin());
        assertEquals(true, view.arg("linkState"));

        for (String to : new String[]{"5000", IMHelp.SYS_MSG_ACCOUNT, "50"}) {
            V2TIMManager.getInstance().sendC2CTextMessage("{}", to, null);
        }
        assertTrue(LocalServer.until(() -> view.called("addNewConversations")));
        view.clear();
        presenter.updateData();
        assertTrue(LocalServer.until(() -> view.called("bindData")));
        List<V2TIMConversation> shown = view.arg("bindData");
        assertEquals(1, shown.size());
        assertEquals("5000", shown.get(0).getUserID());
        assertEquals(IMHelp.SYS_MSG_ACCOUNT, IMHelp.getInstance().getSystemConversation().getUserID());
        presenter.unsubscribe();
    }
}
