package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Job 42 (convert charm): a refused exchange only shows the message; a conversion lands in the
 * exchange result, a send to a user (to_uid) in the send result.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertCoinViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(23);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void exchangeAndSendGoToTheirOwnResults() throws Exception {
        ConvertCoinViewModel model = new ConvertCoinViewModel();
        server.answer("user/exchange/add", "{\"ret\":1,\"msg\":\"not enough\"}");
        model.exchangeAdd(100, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(model.getExchangeData().getValue());

        server.answer("user/exchange/add", "{\"ret\":0,\"msg\":\"\"}");
        model.exchangeAdd(100, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(model.getExchangeData().getValue());
        assertNull(model.getSendData().getValue());

        model.exchangeAdd(50, "77");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(model.getSendData().getValue());
        List<String> bodies = Sent.texts(server, "user/exchange/add");
        assertFalse(new JSONObject(bodies.get(1)).has("to_uid"));
        JSONObject send = new JSONObject(bodies.get(2));
        assertEquals("77", send.getString("to_uid"));
        assertEquals(50, send.getLong("credits"));
        assertEquals(2, send.getInt("type"));
    }
}
