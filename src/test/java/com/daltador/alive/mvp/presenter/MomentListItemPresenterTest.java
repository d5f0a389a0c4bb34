package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.entities.event.MomentActionEvent;
import com.daltador.alive.entities.event.MomentFollowEvent;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.mvp.contract.MomentListItemContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.view.live.LoadType;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Moments feed (job 55): deleting a moment reports back. The feed itself (job 51) is tested through the main
 * screen, in MainActivityTest.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentListItemPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<MomentListModel> deleted = new ArrayList<>();
    private IHPAccount account;

    @Before
    public void setUp() throws Exception {
        server.start();
        account = SignedInUser.signIn(1001);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Job 55: deleting a moment posts moment/del with its id and binds the deletion only on success. */
    @Test
    public void deleteMomentBindsOnSuccess() throws Exception {
        server.answer("moment/del", "{\"ret\":0}");
        MomentListItemPresenter presenter = new MomentListItemPresenter(new View(), account, 1);
        MomentListModel model = new MomentListModel();
        model.setMoment(new Gson().fromJson("{\"id\":42,\"user\":{\"uid\":1001}}", MomentInfo.class));
        presenter.delMoment(model);
        assertTrue(LocalServer.until(() -> !deleted.isEmpty()));
        assertTrue(Sent.texts(server, "moment/del").get(0).contains("42"));

        deleted.clear();
        server.answer("moment/del", "{\"ret\":1,\"msg\":\"no\"}");
        presenter.delMoment(model);
        assertTrue(LocalServer.until(() -> Sent.texts(server, "moment/del").size() == 2));
        Sent.settle(500);
        assertTrue(deleted.isEmpty());
    }

    private class View implements MomentListItemContract.View {
        @Override public void dealAction(MomentActionEvent event) { }
        @Override public void bindList(MomentListModule listModule, LoadType loadType, boolean isHelp) { }
        @Override public void dealFollow(MomentFollowEvent event) { }
        @Override public void bindLike(MomentListModel model) { }
        @Override public void bindFollow(MomentListModel model) { }
        @Override public void bindFollowUser(MomentListModel model) { }
        @Override public void bindError() { }
        @Override public void bindBlock(MomentListModel model, int currentPosition) { }
        @Override public void bindDel(MomentListModel model) { deleted.add(model); }
        @Override public void beginInit() { }
        @Override public void endInit() { }
        @Override public boolean isInit() { return false; }
        @Override public void setPresenter(MomentListItemContract.Presenter presenter) { }
    }
}
