package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalSettingPasswodContract;

import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 80: a password change goes out only when the form checks pass, with both passwords RSA-encrypted,
 * and the server's answer is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingPasswordPresenterTest {
    private final LocalServer server = new LocalServer();
    private final List<EmptyModule> shown = new ArrayList<>();
    private String[] form;

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void changeIsEncryptedAndNeedsValidForm() throws Exception {
        PersonalSettingPasswordPresenter presenter = new PersonalSettingPasswordPresenter(
                new PersonalSettingPasswodContract.View() {
                    @Override
                    public void setPresenter(PersonalSettingPasswodContract.Presenter p) {
                    }

                    @Override
                    public void bindSetPassword(EmptyModule model) {
                    }

                    @Override
                    public void progress(boolean show) {
                    }

                    @Override
                    public void exitFragment() {
                    }

                    @Override
                    public String[] checkPassword() {
                        return form;
                    }

                    @Override
                    public void showDialog(RequestBody data, EmptyModule model) {
                        shown.add(model);
                    }
                }, SignedInUser.signIn(512));
        server.answer("user/password/edit", "{\"ret\":1,\"msg\":\"wrong old password\"}");

        form = null;
        presenter.confirmPassword();
        Sent.settle();
        assertTrue(Sent.bodies(server, "user/password/edit").isEmpty());

        form = new String[]{"oldSecret1", "newSecret2"};
        presenter.confirmPassword();
        JSONObject sent = Sent.last(server, "user/password/edit", 1);
        assertFalse(sent.getString("new_password").isEmpty());
        assertNotEquals("newSecret2", sent.getString("new_password"));
        assertNotEquals("oldSecret1", sent.getString("old_password"));
        assertEquals("512", sent.getString("uid"));
        assertTrue(LocalServer.until(() -> !shown.isEmpty()));
        assertEquals("wrong old password", shown.get(0).getMsg());
    }
}
