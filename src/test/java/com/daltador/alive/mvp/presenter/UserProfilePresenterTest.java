package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.retrofit.module.VideoListModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.mvp.contract.UserProfileContract;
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
 * Job 72: someone's profile is asked for with viewer and to_uid, and following or blocking reports back only
 * when the server accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class UserProfilePresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void otherProfileFollowAndBlock() throws Exception {
        IHPAccount account = SignedInUser.signIn(505);
        UserProfilePresenter presenter = new UserProfilePresenter(new UserProfileContract.View() {
            @Override
            public void setPresenter(UserProfileContract.Presenter p) {
            }

            @Override
            public <T extends BaseModule> void bindInfo(T moduleBase) {
                calls.add("info:" + moduleBase.getClass().getSimpleName());
            }

            @Override
            public void bindVideoList(VideoListModule module) {
            }

            @Override
            public void blockSuccess(int type) {
                calls.add("block:" + type);
            }

            @Override
            public void unBlockSuccess() {
            }

            @Override
            public void followerSuccess() {
                calls.add("follow");
            }

            @Override
            public void updateFollower(boolean isFollower) {
            }

            @Override
            public void goEdit() {
            }

            @Override
            public void onlineChange() {
            }
        }, account, "777");

        server.answer("user/profile", "{\"ret\":0,\"msg\":\"\"}");
        presenter.getInfo();
        assertTrue(LocalServer.until(() -> calls.contains("info:" + UserProfileModule.class.getSimpleName())));
        JSONObject asked = Sent.last(server, "user/profile", 1);
        assertEquals("505", asked.getString("uid"));
        assertEquals("777", asked.getString("to_uid"));
        assertTrue(Sent.bodies(server, "user/self").isEmpty());

        server.answer("user/follow/add", "{\"ret\":1,\"msg\":\"limit\"}");
        presenter.setFollow("777", true);
        assertEquals("777", Sent.last(server, "user/follow/add", 1).getString("follow_uid"));
        assertFalse(calls.contains("follow"));
        server.answer("user/follow/del", "{\"ret\":0,\"msg\":\"\"}");
        presenter.setFollow("777", false);
        assertTrue(LocalServer.until(() -> calls.contains("follow")));

        server.answer("user/black/add", "{\"ret\":0,\"msg\":\"\"}");
        presenter.blockUser("777", 2);
        assertTrue(LocalServer.until(() -> calls.contains("block:2")));
    }
}
