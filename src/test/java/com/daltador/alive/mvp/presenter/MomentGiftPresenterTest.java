package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityMomentInfo;
import com.daltador.alive.ui.dialogs.DialogMomentGift;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 54: the gift button of someone's moment opens the gift dialog with the user's coins and the
 * moment gifts (moment/gift/list); sending the first gift asks moment/gift/send, closes the dialog
 * and adds the gifts to the moment's count.
 */
@RunWith(RobolectricTestRunner.class)
public class MomentGiftPresenterTest {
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
    public void giftAMomentFromItsScreen() throws Exception {
        SignedInUser.signIn(1001);
        ActivityMomentInfo activity = Robolectric.buildActivity(ActivityMomentInfo.class,
                ActivityMomentInfo.createIntent(RuntimeEnvironment.getApplication(), 7001, "Aria")).setup().get();
        assertTrue(LocalServer.until(() -> activity.findViewById(R.id.ivGift) != null));

        activity.findViewById(R.id.ivGift).performClick();
        FragmentManager fragments = activity.getSupportFragmentManager().findFragmentById(R.id.flContainer).getChildFragmentManager();
        assertTrue(LocalServer.until(() -> dialogText(fragments, R.id.tvGold) != null && "3500".equals(dialogText(fragments, R.id.tvGold))));
        assertTrue(LocalServer.until(() -> "Rose".equals(dialogText(fragments, R.id.txtName))));
        assertEquals("Aria", dialogText(fragments, R.id.tvNickname));

        dialog(fragments).getView().findViewById(R.id.tvAction).performClick();
        JSONObject sent = Sent.last(server, "moment/gift/send", 1);
        assertEquals(7001, sent.getInt("moment_id"));
        assertEquals(9, sent.getInt("gift_id"));
        assertEquals(1, sent.getInt("gift_number"));
        assertTrue(LocalServer.until(() -> dialog(fragments) == null));
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvGift)).getText().toString());
    }

    private static DialogMomentGift dialog(FragmentManager fragments) {
        Fragment dialog = fragments.findFragmentByTag(DialogMomentGift.TAG);
        return dialog != null && dialog.isAdded() ? (DialogMomentGift) dialog : null;
    }

    private static String dialogText(FragmentManager fragments, int id) {
        DialogMomentGift dialog = dialog(fragments);
        View view = dialog == null || dialog.getView() == null ? null : dialog.getView().findViewById(id);
        return view == null ? null : ((TextView) view).getText().toString();
    }
}
