package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 24 (user card, follow): in a live opened as the live list opens it (ActivityLivePlay.createIntent), tapping
 * the host's avatar opens the user card, filled from user/info; its follow button follows the host
 * (user/follow/add) and shows it followed, and an unfollow the server refuses (user/follow/del) leaves it
 * followed.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveUserInfoPresenterTest {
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
    public void hostCardFollowsAndKeepsARefusedUnfollow() throws Exception {
        SignedInUser.signIn(6);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        View top = ui.requireView().findViewById(R.id.viewStubTop);
        TextView nickname = top.findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        top.findViewById(R.id.avatarFrameView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment card = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_live_user_info");
        assertNotNull(card);
        JSONObject info = Sent.last(server, "user/info", 1);
        assertEquals("6", info.getString("uid"));
        assertEquals("20001", info.getString("to_uid"));
        assertTrue(LocalServer.until(() -> shows(card.requireView(), "ID: 20001")));

        ImageView follow = card.requireView().findViewById(R.id.ivFollow);
        follow.performClick();
        JSONObject add = Sent.last(server, "user/follow/add", 1);
        assertEquals("6", add.getString("uid"));
        assertEquals("20001", add.getString("follow_uid"));
        assertTrue(LocalServer.until(() -> shadowOf(follow.getDrawable()).getCreatedFromResId() == R.drawable.ic_live_user_followed_default));

        server.answer("user/follow/del", "{\"ret\":1,\"msg\":\"busy\"}");
        follow.performClick();
        assertEquals("20001", Sent.last(server, "user/follow/del", 1).getString("follow_uid"));
        assertEquals(R.drawable.ic_live_user_followed_default, shadowOf(follow.getDrawable()).getCreatedFromResId());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
