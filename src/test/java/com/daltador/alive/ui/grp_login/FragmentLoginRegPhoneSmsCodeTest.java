package com.daltador.alive.ui.grp_login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.testing.LocalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;

/** Need help on the SMS code step opens a mail chooser with the error log attached as a content Uri. */
@RunWith(RobolectricTestRunner.class)
public class FragmentLoginRegPhoneSmsCodeTest {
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
    public void needHelpAttachesLogThroughProvider() throws Exception {
        StateActivityLogin state = new StateActivityLogin();
        state.setFragment(ActivityLogin.EFragment.RegPhoneSmsCode);
        Bundle saved = new Bundle();
        saved.putString("state", StateActivityLogin.toJSON(state));
        ActivityController<ActivityLogin> controller = Robolectric.buildActivity(ActivityLogin.class).create(saved);
        ActivityLogin activity = controller.get();
        // the code step needs the phone login, which the login helper makes once the ping answers
        assertTrue(LocalServer.until(() -> activity.getHpLogin().getPhone() != null));
        controller.start().resume().visible();
        File log = new File(PathHelper.getErrorLogPath());
        log.getParentFile().mkdirs();
        log.createNewFile();

        activity.findViewById(R.id.btnNeedHelp).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertNotNull(chooser);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        ArrayList<Uri> files = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, files.size());
        assertEquals("content", files.get(0).getScheme());
    }
}
