package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.tencent.imsdk.v2.V2TIMManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * Job 27 (accept a mic invite): in a live opened as the live list opens it (ActivityLivePlay.createIntent), the
 * host's voice-mic invite (an IM notice of type 200 to the viewer) shows the invite with the host's name;
 * accepting sends live/voice/invite/agree, and the invite closes only once the server agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class MicInvitePresenterTest {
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
    public void inviteShownAndClosedOnlyWhenAcceptAgreed() throws Exception {
        SignedInUser.signIn(7);
        HPAccountManager.getEnvironment().bindChat(); // as the main screen's ChatStarter does, so IM notices are heard
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);
        TextView nickname = ui.requireView().findViewById(R.id.viewStubTop).findViewById(R.id.tvNickname);
        assertTrue(LocalServer.until(() -> "Aria".equals(nickname.getText().toString())));

        // The invite reaches the viewer as the server's IM notice addressed to them.
        String invite = "{\"type\":200,\"live\":{\"uid\":20001},\"send\":{\"uid\":20001,\"nickname\":\"Aria\"},\"receive\":{\"uid\":7}}";
        V2TIMManager.getInstance().sendC2CCustomMessage(invite.getBytes(StandardCharsets.UTF_8),
                V2TIMManager.getInstance().getLoginUser(), null);
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite") != null));
        DialogFragment dialog = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite");
        assertNotNull(dialog);
        assertEquals("Aria", ((TextView) dialog.requireView().findViewById(R.id.tvNickname)).getText().toString());

        server.answer("live/voice/invite/agree", "{\"ret\":1,\"msg\":\"expired\"}");
        dialog.requireView().findViewById(R.id.tvAccept).performClick();
        JSONObject body = Sent.last(server, "live/voice/invite/agree", 1);
        assertEquals("7", body.getString("uid"));
        assertEquals(20001, body.getInt("invite_uid"));
        assertEquals(20001, body.getInt("live_uid"));
        assertTrue(dialog.isAdded());

        server.answer("live/voice/invite/agree", "{\"ret\":0,\"msg\":\"\"}");
        dialog.requireView().findViewById(R.id.tvAccept).performClick();
        Sent.last(server, "live/voice/invite/agree", 2);
        assertTrue(LocalServer.until(() -> !dialog.isAdded()));
        assertTrue(Sent.bodies(server, "live/multi/invite/agree").isEmpty());
    }
}
