package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.mvp.contract.PrivacyContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 82: each privacy switch sends its own setting key, and the switch is kept only when the server accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> saved = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void switchSendsItsKeyAndKeepsOnlySuccess() throws Exception {
        PrivacyPresenter presenter = new PrivacyPresenter(new PrivacyContract.View() {
            @Override
            public void setPresenter(PrivacyContract.Presenter p) {
            }

            @Override
            public void settingSuccess(int index, boolean isChecked) {
                saved.add(index + ":" + isChecked);
            }

            @Override
            public <T extends BaseModule> void bindSelf(T t) {
            }
        }, SignedInUser.signIn(510));

        server.answer("user/setting/edit", "{\"ret\":1,\"msg\":\"vip only\"}");
        presenter.setting(2, true);
        JSONObject stealthy = Sent.last(server, "user/setting/edit", 1);
        assertTrue(stealthy.getBoolean("is_stealthy"));
        assertFalse(stealthy.has("is_city"));
        assertTrue(saved.isEmpty());

        server.answer("user/setting/edit", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setting(3, false);
        assertFalse(Sent.last(server, "user/setting/edit", 2).getBoolean("is_disturb"));
        assertTrue(LocalServer.until(() -> !saved.isEmpty()));
        assertEquals("3:false", saved.get(0));
    }
}
