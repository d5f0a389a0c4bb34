package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 30 (share a live): the share link comes from the server's share config, and "copy" puts it on
 * the clipboard with the sharer's code and the room; a share config that fails to come is told as a network failure.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogLiveShareActionTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(7);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void copyShareLink() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogLiveShareAction dialog = DialogLiveShareAction.newInstance(1, 77, 20001);
        dialog.setData(20001, null);
        dialog.show(activity.getSupportFragmentManager(), DialogLiveShareAction.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        TextView url = dialog.getDialog().findViewById(R.id.textShareUrl);
        assertTrue(LocalServer.until(() -> "https://h5.appserver.example/share/live".equals(url.getText().toString())));

        dialog.getDialog().findViewById(R.id.viewShareCopy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(copied, copied.startsWith("https://h5.appserver.example/share/live?t=1&c="));
        assertTrue(copied, copied.contains("&code=77&liveuid=20001&ct=1"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.copy_success), Sent.toast());
    }

    @Test
    public void shareConfigThatFailsIsTold() throws Exception {
        server.answer("client/getShareConfig", "busy");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogLiveShareAction.newInstance(1, 77, 20001).show(activity.getSupportFragmentManager(), DialogLiveShareAction.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        Sent.last(server, "client/getShareConfig", 1);
        assertTrue(LocalServer.until(() -> RuntimeEnvironment.getApplication().getString(R.string.network_fail).equals(Sent.toast())));
    }
}
