package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.UserLabelModule;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Recorder;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalEditContract;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Job 73 (edit profile, labels): the user's saved sub-label ids ("3,7") mark those sub labels selected; saving
 * sends the selected ids comma-joined, and a refused save shows the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalEditPresentTest {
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
    public void labelsMarkSelectedAndSaveJoinsIds() throws Exception {
        IHPAccount account = SignedInUser.signIn(7301);
        Recorder view = new Recorder();
        PersonalEditPresent presenter = new PersonalEditPresent(view.of(PersonalEditContract.View.class), null,
                account.getEnvironment());
        presenter.subscribe();
        server.answer("user/getUserLabelForSelf", "{\"ret\":0,\"data\":{\"uid\":7301,"
                + "\"userLabels\":[{\"parentLabelId\":1,\"labelSubIds\":\"3,7\"}],"
                + "\"labelConfig\":[{\"parentLabelId\":1,\"subConfigs\":[{\"subLabelId\":3},{\"subLabelId\":5},"
                + "{\"subLabelId\":7}]}]}}");

        presenter.getUserLabelSelf();
        assertTrue(LocalServer.until(() -> view.called("bindUserLabel")));
        UserLabelModule module = view.arg("bindUserLabel");
        List<UserLabelModule.SubConfig> subs = module.getData().getLabelConfig().get(0).getSubConfigs();
        assertEquals("true false true", subs.get(0).isSelected() + " " + subs.get(1).isSelected() + " "
                + subs.get(2).isSelected());

        server.answer("user/saveOrUpdateUserLabel", "{\"ret\":1,\"msg\":\"too many labels\"}");
        presenter.saveUserLabel(1, subs);
        JSONObject body = Sent.last(server, "user/saveOrUpdateUserLabel", 1);
        assertEquals("3,7", body.getString("subLabelIds"));
        assertEquals(1, body.getInt("parentId"));
        assertTrue(LocalServer.until(() -> "too many labels".equals(Sent.toast())));
        presenter.unsubscribe();
    }
}
