package com.daltador.alive.help_classes;

import static org.junit.Assert.assertNotEquals;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.cache.EntryCache;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.rest.response.ResponseNews;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The news screen's first load reads the news cache with a three minute lifetime; news cached
 * longer ago than that is not shown, the server is asked instead.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadNewsTaskTest {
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
    public void staleCachedNewsIsNotReturned() throws Exception {
        SignedInUser.signIn(2201);
        IHPAccountEnvironment environment = HPAccountManager.getEnvironment();
        environment.getDataProviders().cacheProvider().insert(new EntryCache(-1, 0, EWebCache.NEWS.getKey(),
                "{\"count\":7,\"news\":[]}", System.nanoTime() - TimeUnit.MINUTES.toNanos(10)));

        ResponseNews.ResponseNewsData result = new LoadNewsTask(environment) {
        }.doInBackground(new LoadNewsTask.Args(20, 0, "en", true).setUseCache(true, 3 * 60 * 1000));

        assertNotEquals(7, result == null ? -1 : result.getCount());
    }
}
