package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29 (mini-games): a refused game list shows nothing; a given one is shown ordered by game id.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(7);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void gameListSortedById() throws Exception {
        GameListViewModel model = new GameListViewModel();
        server.answer("client/game-list", "{\"ret\":1,\"msg\":\"closed\"}");
        model.getList();
        assertEquals("7", Sent.last(server, "client/game-list", 1).getString("uid"));
        assertNull(model.getGameData().getValue());

        server.answer("client/game-list", "{\"ret\":0,\"msg\":\"\",\"list\":[{\"id\":9,\"name\":\"Dice\"},"
                + "{\"id\":2,\"name\":\"Slots\"},{\"id\":5,\"name\":\"Ludo\"}]}");
        model.getList();
        LocalServer.until(() -> model.getGameData().getValue() != null);
        assertEquals("Slots", model.getGameData().getValue().getList().get(0).getName());
        assertEquals("Dice", model.getGameData().getValue().getList().get(2).getName());
    }
}
