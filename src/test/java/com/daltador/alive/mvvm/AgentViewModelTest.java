package com.daltador.alive.mvvm;

import static org.junit.Assert.assertEquals;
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

/**
 * Job 41 (agency income): the settle date comes back stamped with the asking screen's type, and the
 * income history asks for the chosen date and record type.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentViewModelTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(22);
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() throws Exception {
        RxJavaPlugins.reset();
        server.shutdown();
    }

    @Test
    public void settleDateKeepsTypeAndHistoryAsksByType() throws Exception {
        AgentViewModel model = new AgentViewModel();
        server.answer("live/settle/date", "{\"ret\":0,\"msg\":\"\",\"list\":[]}");
        model.getSettleDate(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, model.liveSettleDateModuleMutableLiveData.getValue().getType());

        server.answer("user/earning/agent/income/record", "{\"ret\":0,\"msg\":\"\"}");
        model.agentRecordIncomeList("2024-05-01", 2);
        shadowOf(Looper.getMainLooper()).idle();
        JSONObject body = new JSONObject(Sent.texts(server, "user/earning/agent/income/record").get(0));
        assertEquals(2, body.getInt("type"));
        assertEquals("2024-05-01", body.getString("date"));
        assertEquals("22", body.getString("uid"));
        assertEquals(0, model.agentIncomeRecordModuleMutableLiveData.getValue().getRet());
    }
}
