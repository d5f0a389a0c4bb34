package com.daltador.alive.entities.favorites;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Removing a favorite phrase from one phrasebook keeps the same phrase stored as a favorite of
 * another phrasebook.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoritePhrasesManagerTest {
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
    public void removingKeepsTheSamePhraseInOtherPhrasebooks() throws Exception {
        IHPAccountEnvironment environment = SignedInUser.signIn(10001).getEnvironment();
        FavoritePhrasesManager manager = new FavoritePhrasesManager(environment);
        JPhrase first = new JPhrase(new JSONObject("{\"id\":7,\"fb\":1}"));
        JPhrase second = new JPhrase(new JSONObject("{\"id\":7,\"fb\":2}"));
        manager.putFavorite(first);
        manager.putFavorite(second);

        manager.removeFavorite(first);
        assertEquals(0, environment.getDataProviders().favoritePhrases().getByPhrasebook(1).size());
        assertEquals(1, environment.getDataProviders().favoritePhrases().getByPhrasebook(2).size());
    }
}
