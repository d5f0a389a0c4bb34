package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.mvp.contract.ChatTeamMainContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 60: a team chat loads team/chat (never for the big broadcast group); a reply without the caller as member is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTeamMainPresenterTest {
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
    public void groupChangeReloadsTeamAndChecksMembership() throws Exception {
        Recorder view = new Recorder();
        ChatTeamMainPresenter presenter = new ChatTeamMainPresenter(view.of(ChatTeamMainContract.View.class), SignedInUser.signIn(1401), "123");
        presenter.subscribe();
        server.answer("team/chat", "{\"ret\":0,\"info\":{\"id\":123,\"tid\":\"123\",\"name\":\"Club\"},\"self\":{\"uid\":1401},"
                + "\"team_user\":{\"uid\":1401}}");

        presenter.getTeam(IMHelp.BIG_GROUP_ID);
        presenter.getTeam("123");
        assertTrue(LocalServer.until(() -> view.called("bindInfo")));
        assertTrue(Sent.texts(server, "team/chat").get(0).contains("\"tid\":123"));
        assertTrue(Sent.texts(server, "team/chat").size() == 1);
        assertFalse(view.called("onError"));

        server.answer("team/chat", "{\"ret\":0,\"info\":{\"id\":123},\"self\":{\"uid\":1401}}");
        presenter.getTeam("123");
        assertTrue(LocalServer.until(() -> view.called("onError")));
        presenter.unsubscribe();
    }
}
