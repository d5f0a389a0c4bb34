package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.mvp.contract.ChooseEditContract;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A chosen and uploaded avatar that the profile edit fails to save tells the user so.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseEditPresenterTest {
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
    public void failedAvatarEditTellsTheUser() throws Exception {
        ChooseEditPresenter presenter = new ChooseEditPresenter(new ChooseEditContract.View() {
            public void setPresenter(ChooseEditContract.Presenter presenter) { }
            public void onChooseAvatar(String path) { }
            public void onEditComplete() { }
        }, SignedInUser.signIn(10001), 0);
        server.answer("user/edit", "");
        presenter.editAvatar("https://oss.example/a1.jpg", "a1.jpg");
        assertTrue(Sent.last(server, "user/edit", 1).toString().contains("a1.jpg"));
        assertTrue(LocalServer.until(() -> ShadowToast.getLatestToast() != null));
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.network_fail), toast.getText().toString());
        presenter.unsubscribe();
    }
}
