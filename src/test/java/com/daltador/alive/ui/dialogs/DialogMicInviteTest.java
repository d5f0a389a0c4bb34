package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/**
 * In a live, the mic invite dialog is reused: a voice-mic invite (IM notice 200) that follows a
 * withdrawn video-chat invite (500, then 501) is still accepted as a voice invite.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogMicInviteTest {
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
    public void voiceInviteAfterVideoInviteIsAcceptedAsVoice() throws Exception {
        SignedInUser.signIn(7);
        HPAccountManager.getEnvironment().bindChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityLivePlay activity = Robolectric.buildActivity(ActivityLivePlay.class, ActivityLivePlay.createIntent(
                RuntimeEnvironment.getApplication(), "rtmp://play/20001", 20001, "")).setup().get();
        Fragment ui = activity.getSupportFragmentManager().findFragmentById(R.id.liveUiFrame);

        String parties = ",\"live\":{\"uid\":20001},\"send\":{\"uid\":20001,\"nickname\":\"Aria\"},\"receive\":{\"uid\":7}}";
        notice("{\"type\":500" + parties);
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite") != null));
        notice("{\"type\":501" + parties);
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite") == null));

        notice("{\"type\":200" + parties);
        assertTrue(LocalServer.until(() -> ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite") != null));
        DialogFragment dialog = (DialogFragment) ui.getChildFragmentManager().findFragmentByTag("dialog_mic_invite");
        dialog.requireView().findViewById(R.id.tvAccept).performClick();
        Sent.last(server, "live/voice/invite/agree", 1);
        assertTrue(Sent.bodies(server, "live/multi/invite/agree").isEmpty());
    }

    private static void notice(String json) {
        V2TIMManager.getInstance().sendC2CCustomMessage(json.getBytes(StandardCharsets.UTF_8),
                V2TIMManager.getInstance().getLoginUser(), null);
    }
}
