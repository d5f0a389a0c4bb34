package com.daltador.alive.ui.personal_center.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.testing.LocalServer;
import com.daltador.alive.testing.Sent;
import com.daltador.alive.testing.SignedInUser;
import com.daltador.alive.ui.personal_center.ui.phone.FragmentChangePhone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The phone binding flow keeps its screen over a rotation: the change-number screen stays the only one shown and
 * still checks the number typed.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityPhoneTest {
    private final LocalServer server = new LocalServer();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void changeNumberScreenSurvivesRecreation() throws Exception {
        SignedInUser.signIn(10001);
        ActivityController<ActivityPhone> controller = Robolectric.buildActivity(ActivityPhone.class,
                ActivityPhone.createIntent(app, 0, "8613800000000", new AtomicBoolean(false), false, "86", "13800000000"))
                .setup();
        controller.get().findViewById(R.id.tvConfirmPwd).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ActivityPhone activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof FragmentChangePhone);
        assertEquals(app.getString(R.string.change_mobile_number),
                ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        shown.get(0).getView().findViewById(R.id.tvConfirmPwd).performClick();
        assertEquals(app.getString(R.string.enter_your_mobile_number), Sent.toast());
    }
}
