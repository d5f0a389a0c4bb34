package com.daltador.alive.ui.personal_center.mvp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccount;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.mvp.contract.PersonalInterestsContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Leaving the interests screen with changed interests sends them (user/edit); a save that fails is told as a network
 * failure.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalInterestPresenterTest {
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
    public void saveThatFailsIsTold() throws Exception {
        IHPAccount account = SignedInUser.signIn(10001);
        PersonalInterestPresenter presenter = new PersonalInterestPresenter(new PersonalInterestsContract.View() {
            public void setPresenter(PersonalInterestsContract.Presenter presenter) { }
            public void editInterests() { }
            public void exit() { }
            public void updateInterests(IHPAccountEnvironment module, IPublicProfile profile) { }
        }, account.getEnvironment());
        presenter.subscribe();
        server.answer("user/edit", "busy");
        EditorProfile editor = HPAccountManager.edit(account.getProfile());
        editor.setInterestsArray(Collections.singletonList("music"));
        presenter.postInfo(editor);
        assertEquals("[\"music\"]", Sent.last(server, "user/edit", 1).getString("hobby"));
        assertTrue(LocalServer.until(() -> RuntimeEnvironment.getApplication().getString(R.string.network_fail).equals(Sent.toast())));
        presenter.unsubscribe();
    }
}
