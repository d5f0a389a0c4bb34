package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.common.retrofit.module.MomentListModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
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
 * Moments feed page (jobs 51 and 55): the page drops blocked authors and others' hidden moments; delete reports back.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentListItemPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<MomentListModule> bound = new ArrayList<>();
    private final List<MomentListModel> deleted = new ArrayList<>();
    private final int[] ended = {0};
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

    /** Job 51: blocked authors are removed, then one status-1 moment by someone else; own status-1 moment stays. */
    @Test
    public void feedPageFiltersBlockedAndHiddenMoments() throws Exception {
        server.answer("moment/list", "{\"ret\":0,\"list\":["
                + "{\"id\":1,\"status\":0,\"user\":{\"uid\":7}},"
                + "{\"id\":2,\"status\":1,\"user\":{\"uid\":8}},"
                + "{\"id\":3,\"status\":1,\"user\":{\"uid\":1001}},"
                + "{\"id\":4,\"status\":0,\"user\":{\"uid\":9}}]}");
        server.answer("user/black/all_list", "{\"ret\":0,\"list\":[9]}");
        MomentListItemPresenter presenter = new MomentListItemPresenter(new View(), account, 1, 5, true);
        presenter.getList(LoadType.TYPE_REFRESH);
        assertTrue(LocalServer.until(() -> !bound.isEmpty()));
        List<Integer> ids = new ArrayList<>();
        for (MomentInfo info : bound.get(0).getList()) {
            ids.add(info.getId());
        }
        assertEquals(List.of(1, 3), ids);
        String body = Sent.texts(server, "moment/list").get(0);
        assertTrue(body, body.contains("tag_id") && body.contains("pageindex"));

        // a failed block list binds nothing
        bound.clear();
        server.answer("user/black/all_list", "{\"ret\":1,\"msg\":\"x\"}");
        ended[0] = 0;
        presenter.getList(LoadType.TYPE_LOAD);
        assertTrue(LocalServer.until(() -> ended[0] > 0));
        assertTrue(bound.isEmpty());
        assertTrue(Sent.texts(server, "moment/list").get(1).contains("\"pageindex\":2"));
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
        @Override public void bindList(MomentListModule listModule, LoadType loadType, boolean isHelp) { bound.add(listModule); }
        @Override public void dealFollow(MomentFollowEvent event) { }
        @Override public void bindLike(MomentListModel model) { }
        @Override public void bindFollow(MomentListModel model) { }
        @Override public void bindFollowUser(MomentListModel model) { }
        @Override public void bindError() { }
        @Override public void bindBlock(MomentListModel model, int currentPosition) { }
        @Override public void bindDel(MomentListModel model) { deleted.add(model); }
        @Override public void beginInit() { }
        @Override public void endInit() { ended[0]++; }
        @Override public boolean isInit() { return false; }
        @Override public void setPresenter(MomentListItemContract.Presenter presenter) { }
    }
}
