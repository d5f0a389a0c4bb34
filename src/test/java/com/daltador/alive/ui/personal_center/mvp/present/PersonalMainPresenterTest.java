package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.retrofit.entities.RoomInfo;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalMainContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 71: the Me tab shows the signed-in user's self data (keeping the agent flag) and ignores a failed room answer.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalMainPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<Object> dealt = new ArrayList<>();
    private final List<RoomInfoModule> rooms = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void selfIsShownAndFailedRoomIgnored() throws Exception {
        SignedInUser.signIn(504);
        PersonalMainPresenter presenter = new PersonalMainPresenter(new PersonalMainContract.View() {
            @Override
            public void setPresenter(PersonalMainContract.Presenter p) {
            }

            @Override
            public void postSelf() {
            }

            @Override
            public void onRoomCreate(RoomInfo data) {
            }

            @Override
            public <T extends BaseModule> void dealSelf(T basePostEntity) {
                dealt.add(basePostEntity);
            }

            @Override
            public <T extends BaseModule> void checkRoom(T data) {
            }

            @Override
            public void bindInfo(RoomInfoModule data) {
                rooms.add(data);
            }
        }, null);
        presenter.subscribe();

        server.answer("user/self", "{\"ret\":0,\"self\":{\"uid\":504,\"nickname\":\"Me\",\"is_agent\":true}}");
        presenter.getSelf();
        assertTrue(LocalServer.until(() -> !dealt.isEmpty()));
        assertEquals("504", Sent.last(server, "user/self", 1).getString("uid"));
        assertEquals("Me", ((UserSelfModule) dealt.get(0)).getSelf().getNickname());
        assertTrue(GlobalData.newInstance().getValueForBool(GlobalDef.KEY_SELF_AGENT));

        server.answer("user/party/my", "{\"ret\":1,\"msg\":\"none\"}");
        presenter.getInfo();
        Sent.last(server, "user/party/my", 1);
        assertTrue(rooms.isEmpty());
        server.answer("user/party/my", "{\"ret\":0,\"msg\":\"\"}");
        presenter.getInfo();
        assertTrue(LocalServer.until(() -> rooms.size() == 1));
        presenter.unsubscribe();
    }
}
