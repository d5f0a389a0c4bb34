package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalFeedbackContract;
import com.daltador.alive.controllers.live.ControllerAliyunFiles;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Job 84: feedback is sent with the user's id and contact, images only when there are some, and the answer
 * ends the progress.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalFeedbackPresentTest {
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
    public void feedbackCarriesImagesOnlyWhenGiven() throws Exception {
        IHPAccount account = SignedInUser.signIn(513);
        ControllerAliyunFiles.Config config = ControllerAliyunFiles.Config.builder()
                .environment(account.getEnvironment())
                .context(RuntimeEnvironment.getApplication())
                .type(1)
                .builder();
        PersonalFeedbackPresent presenter = new PersonalFeedbackPresent(new PersonalFeedbackContract.View() {
            @Override
            public void setPresenter(PersonalFeedbackContract.Presenter p) {
            }

            @Override
            public <T extends BaseModule> void postInfoFinished(T model) {
                calls.add("finished:" + model.getRet());
            }

            @Override
            public void chooseImage(String filePath, int position, boolean isSecondGroup) {
            }

            @Override
            public void uploadImageFinished(String data, String filePath, int position, boolean isSecondGroup) {
            }

            @Override
            public void dismissProgress() {
                calls.add("dismiss");
            }
        }, config);
        presenter.subscribe();
        server.answer("feedback/add", "{\"ret\":0,\"msg\":\"\"}");

        presenter.postInfo(HPAccountManager.edit(account.getEnvironment().getAccount()), "app freezes", "me@mail", Collections.emptyList());
        JSONObject plain = Sent.last(server, "feedback/add", 1);
        assertEquals("513", plain.getString("uid"));
        assertEquals("me@mail", plain.getString("contact"));
        assertFalse(plain.has("image_list"));
        assertTrue(LocalServer.until(() -> calls.contains("finished:0")));
        assertEquals("dismiss", calls.get(0));

        presenter.postInfo(HPAccountManager.edit(account.getEnvironment().getAccount()), "see pictures", "", Arrays.asList("https://o/1.png", "https://o/2.png"));
        assertEquals(2, Sent.last(server, "feedback/add", 2).getJSONArray("image_list").length());
    }
}
