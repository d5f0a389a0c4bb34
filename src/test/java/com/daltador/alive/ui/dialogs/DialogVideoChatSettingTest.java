package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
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
 * The host's video chat switch: turning it on asks live/multi/edit; when that request fails the switch stays off
 * and the failure is told.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogVideoChatSettingTest {
    private final LocalServer server = new LocalServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        SignedInUser.signIn(10001);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void switchOnThatFailsIsTold() throws Exception {
        ContextHelper.getSharedPreferences().edit().putBoolean("hasPopupOpenMic", true).commit();
        server.answer("live/multi/edit", "busy");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogVideoChatSetting dialog = DialogVideoChatSetting.newInstance("10001", 10001);
        dialog.show(activity.getSupportFragmentManager(), DialogVideoChatSetting.TAG);
        shadowOf(Looper.getMainLooper()).idle();
        View control = dialog.getDialog().findViewById(R.id.viewControl);
        assertTrue(LocalServer.until(() -> control.getVisibility() == View.VISIBLE));

        CheckBox box = dialog.getDialog().findViewById(R.id.cbVideoChat);
        box.performClick();
        Sent.last(server, "live/multi/edit", 1);
        assertTrue(LocalServer.until(() -> RuntimeEnvironment.getApplication().getString(R.string.network_fail).equals(Sent.toast())));
        assertFalse(box.isChecked());
    }
}
